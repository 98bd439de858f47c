/*
 * Binds the row_result layout: inflate builds the view tree and bind looks up the editable result
 * field and its title by id under a LinearLayout root. A missing view throws a
 * NullPointerException naming its id, with result checked before results_title.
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

public final class RowResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText result;

  @NonNull
  public final AppCompatTextView resultsTitle;

  private RowResultBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText result,
      @NonNull AppCompatTextView resultsTitle) {
    this.rootView = rootView;
    this.result = result;
    this.resultsTitle = resultsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the row itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks past the return to the exception code, with id holding the failed
    // id.
    missingId: {
      id = R.id.result;
      AppCompatEditText result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.results_title;
      AppCompatTextView resultsTitle = rootView.findViewById(id);
      if (resultsTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless the layout root is a LinearLayout.
      return new RowResultBinding((LinearLayout) rootView, result, resultsTitle);
    }
    // Produces a name of the form package:id/results_title when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
