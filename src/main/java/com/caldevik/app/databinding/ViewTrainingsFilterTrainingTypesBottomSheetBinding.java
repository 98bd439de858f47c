/*
 * Binds a filter panel layout, rooted at a LinearLayout, to a clear icon, a row container, a done
 * text view and an edit text. The inflate overloads create the layout and hand its root to bind.
 * bind checks four IDs in a fixed order and returns a binding only when every view is found;
 * otherwise it throws a NullPointerException that names the first missing resource.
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

public final class ViewTrainingsFilterTrainingTypesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, cast by bind, rather than a child found by ID.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * The equipment panel binding uses the same ID name, but each bind searches only its own root,
   * so the two layouts do not interfere.
   */
  @NonNull
  public final AppCompatImageView filterInfoClear;

  @NonNull
  public final LinearLayoutCompat trainingTypesContainer;

  @NonNull
  public final TextView trainingTypesFilterDone;

  @NonNull
  public final AppCompatEditText trainingTypesFilterEdittext;

  private ViewTrainingsFilterTrainingTypesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatImageView filterInfoClear,
      @NonNull LinearLayoutCompat trainingTypesContainer,
      @NonNull TextView trainingTypesFilterDone,
      @NonNull AppCompatEditText trainingTypesFilterEdittext) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.filterInfoClear = filterInfoClear;
    this.trainingTypesContainer = trainingTypesContainer;
    this.trainingTypesFilterDone = trainingTypesFilterDone;
    this.trainingTypesFilterEdittext = trainingTypesFilterEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingsFilterTrainingTypesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainingsFilterTrainingTypesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_trainings_filter_training_types_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainingsFilterTrainingTypesBottomSheetBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before any ID lookup.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id;
    missingId: {
      // First lookup: if this view and training_types_container are both absent, the error names
      // filter_info_clear.
      id = R.id.filter_info_clear;
      AppCompatImageView filterInfoClear = rootView.findViewById(id);
      if (filterInfoClear == null) {
        break missingId;
      }

      id = R.id.training_types_container;
      LinearLayoutCompat trainingTypesContainer = rootView.findViewById(id);
      if (trainingTypesContainer == null) {
        break missingId;
      }

      id = R.id.training_types_filter_done;
      TextView trainingTypesFilterDone = rootView.findViewById(id);
      if (trainingTypesFilterDone == null) {
        break missingId;
      }

      id = R.id.training_types_filter_edittext;
      AppCompatEditText trainingTypesFilterEdittext = rootView.findViewById(id);
      if (trainingTypesFilterEdittext == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is passed as both rootView and
      // bottomSheet.
      return new ViewTrainingsFilterTrainingTypesBottomSheetBinding((LinearLayout) rootView,
          bottomSheet, filterInfoClear, trainingTypesContainer, trainingTypesFilterDone,
          trainingTypesFilterEdittext);
    }
    // id still holds the failed lookup, so the message names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
