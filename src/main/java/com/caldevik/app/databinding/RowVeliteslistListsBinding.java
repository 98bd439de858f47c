/*
 * Binds the row_veliteslist_lists layout, a RelativeLayout root holding an ImageViewTopCrop, an
 * arrow image and a title text view, and exposes those three views as final fields. inflate
 * creates the tree, optionally adds it to a parent, and calls bind. bind resolves each child in
 * turn and either builds the binding or throws with the first missing id.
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
import com.caldevik.app.ui.ImageViewTopCrop;

public final class RowVeliteslistListsBinding implements ViewBinding {
  /**
   * The root passed to bind after it has been cast to RelativeLayout; getRoot returns this same
   * reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewTopCrop rowVeliteslistBackground;

  @NonNull
  public final AppCompatImageView rowVeliteslistListsArrowRight;

  @NonNull
  public final AppCompatTextView rowVeliteslistListsTitle;

  private RowVeliteslistListsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewTopCrop rowVeliteslistBackground,
      @NonNull AppCompatImageView rowVeliteslistListsArrowRight,
      @NonNull AppCompatTextView rowVeliteslistListsTitle) {
    this.rootView = rootView;
    this.rowVeliteslistBackground = rowVeliteslistBackground;
    this.rowVeliteslistListsArrowRight = rowVeliteslistListsArrowRight;
    this.rowVeliteslistListsTitle = rowVeliteslistListsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVeliteslistListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no container, so the root comes back detached and without parent-built layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVeliteslistListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens through addView below, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.row_veliteslist_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVeliteslistListsBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Uses the same id, row_veliteslist_background, as the row_veliteslist binding; each binding
      // searches only its own root's tree, so the shared id does not make them conflict.
      id = R.id.row_veliteslist_background;
      ImageViewTopCrop rowVeliteslistBackground = rootView.findViewById(id);
      if (rowVeliteslistBackground == null) {
        break missingId;
      }

      id = R.id.row_veliteslist_lists_arrow_right;
      AppCompatImageView rowVeliteslistListsArrowRight = rootView.findViewById(id);
      if (rowVeliteslistListsArrowRight == null) {
        break missingId;
      }

      id = R.id.row_veliteslist_lists_title;
      AppCompatTextView rowVeliteslistListsTitle = rootView.findViewById(id);
      if (rowVeliteslistListsTitle == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException for a root that is not a
      // RelativeLayout.
      return new RowVeliteslistListsBinding((RelativeLayout) rootView, rowVeliteslistBackground,
          rowVeliteslistListsArrowRight, rowVeliteslistListsTitle);
    }
    // Reached only through a break, so id names the first view in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
