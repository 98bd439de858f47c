/*
 * Binds the activity_forgot_password layout under a LinearLayout root: an email field with its
 * header text, a bottom button and a nested header binding. Inflation feeds bind, which checks the
 * four views in order. It either returns a full binding or throws a NullPointerException that
 * names the first missing id.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GreenBottomButton forgotPasswordBottomButton;

  /**
   * An editable field; the binding stores only a reference to the view, never its text.
   */
  @NonNull
  public final AppCompatEditText forgotPasswordEmail;

  @NonNull
  public final AppCompatTextView forgotPasswordEmailHeader;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  /**
   * Private, so only bind creates instances.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GreenBottomButton forgotPasswordBottomButton,
      @NonNull AppCompatEditText forgotPasswordEmail,
      @NonNull AppCompatTextView forgotPasswordEmailHeader, @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.forgotPasswordBottomButton = forgotPasswordBottomButton;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.forgotPasswordEmailHeader = forgotPasswordEmailHeader;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used here only for layout params; attaching happens in the next step, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both this button and the email field were absent, the message would
      // name forgot_password_bottom_button.
      id = R.id.forgot_password_bottom_button;
      GreenBottomButton forgotPasswordBottomButton = rootView.findViewById(id);
      if (forgotPasswordBottomButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_email;
      AppCompatEditText forgotPasswordEmail = rootView.findViewById(id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_header;
      AppCompatTextView forgotPasswordEmailHeader = rootView.findViewById(id);
      if (forgotPasswordEmailHeader == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // Always receives a found header view, because the check above breaks out first when it is
      // null.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityForgotPasswordBinding((LinearLayout) rootView,
          forgotPasswordBottomButton, forgotPasswordEmail, forgotPasswordEmailHeader,
          binding_viewHeader);
    }
    // Reached only through a break. getResourceName turns the int id left from the failed lookup
    // into a full name such as com.caldevik.app:id/forgot_password_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
