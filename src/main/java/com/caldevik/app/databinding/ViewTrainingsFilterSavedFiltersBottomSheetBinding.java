/*
 * Binds a filter panel layout, rooted at a LinearLayout, to a cancel text view, a clear icon, a
 * row container and an edit text. The inflate overloads build the layout and pass its root to
 * bind. bind checks four IDs in a fixed order and either returns a fully filled binding or throws
 * a NullPointerException that names the first missing view.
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

/**
 * Instances come only from bind, so every public field is non-null for the life of the object.
 */
public final class ViewTrainingsFilterSavedFiltersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: it is the root view cast to LinearLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView savedFiltersCancel;

  @NonNull
  public final AppCompatImageView savedFiltersClear;

  @NonNull
  public final LinearLayoutCompat savedFiltersContainer;

  @NonNull
  public final AppCompatEditText savedFiltersEdittext;

  private ViewTrainingsFilterSavedFiltersBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView savedFiltersCancel,
      @NonNull AppCompatImageView savedFiltersClear,
      @NonNull LinearLayoutCompat savedFiltersContainer,
      @NonNull AppCompatEditText savedFiltersEdittext) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.savedFiltersCancel = savedFiltersCancel;
    this.savedFiltersClear = savedFiltersClear;
    this.savedFiltersContainer = savedFiltersContainer;
    this.savedFiltersEdittext = savedFiltersEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingsFilterSavedFiltersBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainingsFilterSavedFiltersBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params from it;
    // attaching happens below only if the flag is set, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_trainings_filter_saved_filters_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainingsFilterSavedFiltersBottomSheetBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type throws ClassCastException
    // instead of the missing-view error.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id;
    missingId: {
      // Order matters for error reporting: if saved_filters_cancel and saved_filters_edittext are
      // both absent, the message names saved_filters_cancel, the first one checked.
      id = R.id.saved_filters_cancel;
      TextView savedFiltersCancel = rootView.findViewById(id);
      if (savedFiltersCancel == null) {
        break missingId;
      }

      id = R.id.saved_filters_clear;
      AppCompatImageView savedFiltersClear = rootView.findViewById(id);
      if (savedFiltersClear == null) {
        break missingId;
      }

      id = R.id.saved_filters_container;
      LinearLayoutCompat savedFiltersContainer = rootView.findViewById(id);
      if (savedFiltersContainer == null) {
        break missingId;
      }

      id = R.id.saved_filters_edittext;
      AppCompatEditText savedFiltersEdittext = rootView.findViewById(id);
      if (savedFiltersEdittext == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null views.
      return new ViewTrainingsFilterSavedFiltersBottomSheetBinding((LinearLayout) rootView,
          bottomSheet, savedFiltersCancel, savedFiltersClear, savedFiltersContainer,
          savedFiltersEdittext);
    }
    // Turns the failing ID into its full resource name so the error says which view is missing
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
