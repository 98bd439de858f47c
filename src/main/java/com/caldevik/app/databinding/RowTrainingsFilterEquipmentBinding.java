/*
 * Binds the row_trainings_filter_equipment layout, whose LinearLayout root holds a checkbox and a
 * text view, and exposes those two views as final fields. Each inflate overload leaves the row
 * detached or adds it to the given parent, then delegates to bind. bind checks both children and
 * then builds the object through the private constructor.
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

public final class RowTrainingsFilterEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox rowEquipmentFilterCheckbox;

  @NonNull
  public final TextView rowEquipmentFilterName;

  private RowTrainingsFilterEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox rowEquipmentFilterCheckbox,
      @NonNull TextView rowEquipmentFilterName) {
    this.rootView = rootView;
    this.rowEquipmentFilterCheckbox = rowEquipmentFilterCheckbox;
    this.rowEquipmentFilterName = rowEquipmentFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrainingsFilterEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrainingsFilterEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below does the
    // attaching. For that reason parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_trainings_filter_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrainingsFilterEquipmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // The checkbox is looked up first, so if both children are missing the message names
    // row_equipment_filter_checkbox and never the name view.
    missingId: {
      id = R.id.row_equipment_filter_checkbox;
      AppCompatCheckBox rowEquipmentFilterCheckbox = rootView.findViewById(id);
      if (rowEquipmentFilterCheckbox == null) {
        break missingId;
      }

      id = R.id.row_equipment_filter_name;
      TextView rowEquipmentFilterName = rootView.findViewById(id);
      if (rowEquipmentFilterName == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new RowTrainingsFilterEquipmentBinding((LinearLayout) rootView,
          rowEquipmentFilterCheckbox, rowEquipmentFilterName);
    }
    // Reached only through a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
