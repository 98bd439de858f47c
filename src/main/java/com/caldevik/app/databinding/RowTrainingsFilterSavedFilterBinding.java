/*
 * Binds the row_trainings_filter_saved_filter layout, a LinearLayout root with a delete image and
 * a name text view, and exposes both views as final fields. The inflate overloads inflate the
 * layout, optionally add it to a parent, and pass it to bind. bind verifies each child in turn and
 * either builds the binding or throws with the first missing id.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class RowTrainingsFilterSavedFilterBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to LinearLayout; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView rowSavedFilterDelete;

  @NonNull
  public final TextView rowSavedFilterName;

  private RowTrainingsFilterSavedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView rowSavedFilterDelete, @NonNull TextView rowSavedFilterName) {
    this.rootView = rootView;
    this.rowSavedFilterDelete = rowSavedFilterDelete;
    this.rowSavedFilterName = rowSavedFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrainingsFilterSavedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_* attributes have no parent to produce
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrainingsFilterSavedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by the addView call below rather than by the inflater; a true
    // attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.row_trainings_filter_saved_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrainingsFilterSavedFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // The delete image is checked before the name, so its id is the one reported when both are
    // absent.
    missingId: {
      id = R.id.row_saved_filter_delete;
      AppCompatImageView rowSavedFilterDelete = rootView.findViewById(id);
      if (rowSavedFilterDelete == null) {
        break missingId;
      }

      id = R.id.row_saved_filter_name;
      TextView rowSavedFilterName = rootView.findViewById(id);
      if (rowSavedFilterName == null) {
        break missingId;
      }

      // Both views were found; the root must also be a LinearLayout for this cast to succeed.
      return new RowTrainingsFilterSavedFilterBinding((LinearLayout) rootView,
          rowSavedFilterDelete, rowSavedFilterName);
    }
    // Resolves the failing id to its resource name so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
