/*
 * Binds the row_trainings_filter_training_type layout, a LinearLayout root holding a checkbox and
 * a text view, and exposes both views as final fields. inflate creates the view tree and, when
 * asked, adds it to a parent before calling bind. bind looks up the two children in a fixed order
 * and either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class RowTrainingsFilterTrainingTypeBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after the cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox rowTrainingTypeFilterCheckbox;

  @NonNull
  public final TextView rowTrainingTypeFilterName;

  private RowTrainingsFilterTrainingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox rowTrainingTypeFilterCheckbox,
      @NonNull TextView rowTrainingTypeFilterName) {
    this.rootView = rootView;
    this.rowTrainingTypeFilterCheckbox = rowTrainingTypeFilterCheckbox;
    this.rowTrainingTypeFilterName = rowTrainingTypeFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrainingsFilterTrainingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the row is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrainingsFilterTrainingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a supplied parent only shapes the root's layout
    // params, and addView attaches it below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_trainings_filter_training_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrainingsFilterTrainingTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // The checkbox comes first and the name second, so a row missing both reports
    // row_training_type_filter_checkbox.
    missingId: {
      id = R.id.row_training_type_filter_checkbox;
      AppCompatCheckBox rowTrainingTypeFilterCheckbox = rootView.findViewById(id);
      if (rowTrainingTypeFilterCheckbox == null) {
        break missingId;
      }

      id = R.id.row_training_type_filter_name;
      TextView rowTrainingTypeFilterName = rootView.findViewById(id);
      if (rowTrainingTypeFilterName == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new RowTrainingsFilterTrainingTypeBinding((LinearLayout) rootView,
          rowTrainingTypeFilterCheckbox, rowTrainingTypeFilterName);
    }
    // Reached only by a break; the message carries the resource name of the id held at that
    // moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
