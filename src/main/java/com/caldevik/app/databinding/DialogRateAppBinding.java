/*
 * Binds a rate-the-app dialog layout rooted at a LinearLayout, giving typed access to its title
 * and two response text views. Inflation through either inflate overload ends in bind, which also
 * accepts an already inflated view. bind fetches the three children in the order loveit,
 * should_improve, title. It stops at the first absent one and throws a NullPointerException
 * carrying that view's resource name.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dialogRateappLoveit;

  @NonNull
  public final AppCompatTextView dialogRateappShouldImprove;

  @NonNull
  public final AppCompatTextView dialogRateappTitle;

  private DialogRateAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dialogRateappLoveit,
      @NonNull AppCompatTextView dialogRateappShouldImprove,
      @NonNull AppCompatTextView dialogRateappTitle) {
    this.rootView = rootView;
    this.dialogRateappLoveit = dialogRateappLoveit;
    this.dialogRateappShouldImprove = dialogRateappShouldImprove;
    this.dialogRateappTitle = dialogRateappTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached. When it is true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // The id of the current lookup. It is reassigned before each findViewById so that the
    // exception after the labelled block names the view that failed.
    int id;
    missingId: {
      id = R.id.dialog_rateapp_loveit;
      AppCompatTextView dialogRateappLoveit = rootView.findViewById(id);
      if (dialogRateappLoveit == null) {
        break missingId;
      }

      id = R.id.dialog_rateapp_should_improve;
      AppCompatTextView dialogRateappShouldImprove = rootView.findViewById(id);
      if (dialogRateappShouldImprove == null) {
        break missingId;
      }

      id = R.id.dialog_rateapp_title;
      AppCompatTextView dialogRateappTitle = rootView.findViewById(id);
      if (dialogRateappTitle == null) {
        break missingId;
      }

      return new DialogRateAppBinding((LinearLayout) rootView, dialogRateappLoveit,
          dialogRateappShouldImprove, dialogRateappTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
