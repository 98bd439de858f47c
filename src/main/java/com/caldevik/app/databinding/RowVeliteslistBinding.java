/*
 * Binds the row_veliteslist layout, whose root is a RelativeLayout, and exposes five child views
 * as final fields: an ImageViewTopCrop, two text views, a LinearLayout container and a nested
 * RelativeLayout. The inflate overloads inflate the layout, optionally add it to a parent, and
 * hand the result to bind. bind checks the children in declaration order and builds the binding
 * only when all five are present.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.ImageViewTopCrop;

public final class RowVeliteslistBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the received root to that class; a root of another
   * type fails before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewTopCrop rowVeliteslistBackground;

  @NonNull
  public final AppCompatTextView rowVeliteslistDescription;

  @NonNull
  public final LinearLayout rowVeliteslistInfoContainer;

  @NonNull
  public final RelativeLayout rowVeliteslistLockContainer;

  @NonNull
  public final AppCompatTextView rowVeliteslistTitle;

  /**
   * Called only from bind once every lookup is non-null, so none of the fields is ever null.
   */
  private RowVeliteslistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewTopCrop rowVeliteslistBackground,
      @NonNull AppCompatTextView rowVeliteslistDescription,
      @NonNull LinearLayout rowVeliteslistInfoContainer,
      @NonNull RelativeLayout rowVeliteslistLockContainer,
      @NonNull AppCompatTextView rowVeliteslistTitle) {
    this.rootView = rootView;
    this.rowVeliteslistBackground = rowVeliteslistBackground;
    this.rowVeliteslistDescription = rowVeliteslistDescription;
    this.rowVeliteslistInfoContainer = rowVeliteslistInfoContainer;
    this.rowVeliteslistLockContainer = rowVeliteslistLockContainer;
    this.rowVeliteslistTitle = rowVeliteslistTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVeliteslistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVeliteslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lets it build layout params, and the addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_veliteslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVeliteslistBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // Lookups run background, description, info container, lock container and then title. Example:
    // with the background present but no description, the block exits with id equal to
    // R.id.row_veliteslist_description, and the remaining three views are never looked up.
    missingId: {
      id = R.id.row_veliteslist_background;
      ImageViewTopCrop rowVeliteslistBackground = rootView.findViewById(id);
      if (rowVeliteslistBackground == null) {
        break missingId;
      }

      id = R.id.row_veliteslist_description;
      AppCompatTextView rowVeliteslistDescription = rootView.findViewById(id);
      if (rowVeliteslistDescription == null) {
        break missingId;
      }

      id = R.id.row_veliteslist_info_container;
      LinearLayout rowVeliteslistInfoContainer = rootView.findViewById(id);
      if (rowVeliteslistInfoContainer == null) {
        break missingId;
      }

      id = R.id.row_veliteslist_lock_container;
      RelativeLayout rowVeliteslistLockContainer = rootView.findViewById(id);
      if (rowVeliteslistLockContainer == null) {
        break missingId;
      }

      id = R.id.row_veliteslist_title;
      AppCompatTextView rowVeliteslistTitle = rootView.findViewById(id);
      if (rowVeliteslistTitle == null) {
        break missingId;
      }

      // All five checks passed; only the cast to RelativeLayout can still fail.
      return new RowVeliteslistBinding((RelativeLayout) rootView, rowVeliteslistBackground,
          rowVeliteslistDescription, rowVeliteslistInfoContainer, rowVeliteslistLockContainer,
          rowVeliteslistTitle);
    }
    // Turns the failing id into its resource name for the message; this throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
