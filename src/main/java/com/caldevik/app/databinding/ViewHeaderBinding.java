/*
 * Binds the view_header layout, a RelativeLayout root holding a left icon, a right icon and a
 * title, and exposes those three views as final fields. Both inflate overloads finish in bind,
 * which checks each child and then builds the binding, or throws with the id of the first view it
 * could not find.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ViewHeaderBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after the cast to RelativeLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView headerLefticon;

  @NonNull
  public final AppCompatImageView headerRighticon;

  @NonNull
  public final AppCompatTextView headerTitle;

  private ViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView headerLefticon, @NonNull AppCompatImageView headerRighticon,
      @NonNull AppCompatTextView headerTitle) {
    this.rootView = rootView;
    this.headerLefticon = headerLefticon;
    this.headerRighticon = headerRighticon;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the header is returned detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; parent supplies only
    // layout params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // The left icon is checked before the right icon and the title, so a header missing all three
    // reports header_lefticon.
    missingId: {
      id = R.id.header_lefticon;
      AppCompatImageView headerLefticon = rootView.findViewById(id);
      if (headerLefticon == null) {
        break missingId;
      }

      id = R.id.header_righticon;
      AppCompatImageView headerRighticon = rootView.findViewById(id);
      if (headerRighticon == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must also be a RelativeLayout for this cast to pass.
      return new ViewHeaderBinding((RelativeLayout) rootView, headerLefticon, headerRighticon,
          headerTitle);
    }
    // Converts the failing id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
