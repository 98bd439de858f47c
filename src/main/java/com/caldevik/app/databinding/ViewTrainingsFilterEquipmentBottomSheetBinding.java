/*
 * Binds a filter panel layout, rooted at a LinearLayout, to an edit text, a clear icon, a done
 * text view and a row container. The inflate overloads create the layout and pass its root to
 * bind, which checks four IDs in order and builds the binding only if all are present, otherwise
 * throwing a NullPointerException that names the first missing one.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ViewTrainingsFilterEquipmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root into this field instead of looking it up by ID.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView equipmentFilterDone;

  @NonNull
  public final AppCompatEditText equipmentFilterEdittext;

  @NonNull
  public final LinearLayoutCompat equipmentsContainer;

  @NonNull
  public final AppCompatImageView filterInfoClear;

  private ViewTrainingsFilterEquipmentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView equipmentFilterDone,
      @NonNull AppCompatEditText equipmentFilterEdittext,
      @NonNull LinearLayoutCompat equipmentsContainer, @NonNull AppCompatImageView filterInfoClear) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.equipmentFilterDone = equipmentFilterDone;
    this.equipmentFilterEdittext = equipmentFilterEdittext;
    this.equipmentsContainer = equipmentsContainer;
    this.filterInfoClear = filterInfoClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingsFilterEquipmentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainingsFilterEquipmentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens only through the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_trainings_filter_equipment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainingsFilterEquipmentBottomSheetBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException, before any ID is
    // checked.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id;
    missingId: {
      // First of four lookups; if both this view and filter_info_clear are absent, the error names
      // equipment_filter_done because the check stops at the first null.
      id = R.id.equipment_filter_done;
      TextView equipmentFilterDone = rootView.findViewById(id);
      if (equipmentFilterDone == null) {
        break missingId;
      }

      id = R.id.equipment_filter_edittext;
      AppCompatEditText equipmentFilterEdittext = rootView.findViewById(id);
      if (equipmentFilterEdittext == null) {
        break missingId;
      }

      id = R.id.equipments_container;
      LinearLayoutCompat equipmentsContainer = rootView.findViewById(id);
      if (equipmentsContainer == null) {
        break missingId;
      }

      id = R.id.filter_info_clear;
      AppCompatImageView filterInfoClear = rootView.findViewById(id);
      if (filterInfoClear == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is passed as both rootView and
      // bottomSheet.
      return new ViewTrainingsFilterEquipmentBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          equipmentFilterDone, equipmentFilterEdittext, equipmentsContainer, filterInfoClear);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
