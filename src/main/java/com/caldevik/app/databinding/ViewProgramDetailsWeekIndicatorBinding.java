/*
 * Wraps a layout whose root is a single AppCompatTextView with no children to look up, so bind
 * only checks and casts the root. The inflate paths follow the same order as the other bindings:
 * inflate without attaching, add to the parent if asked, then bind.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ViewProgramDetailsWeekIndicatorBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ViewProgramDetailsWeekIndicatorBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgramDetailsWeekIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgramDetailsWeekIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_program_details_week_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgramDetailsWeekIndicatorBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this null check is the only guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ViewProgramDetailsWeekIndicatorBinding((AppCompatTextView) rootView);
  }
}
