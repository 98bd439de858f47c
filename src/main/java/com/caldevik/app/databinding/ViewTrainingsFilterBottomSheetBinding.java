/*
 * Binds one filter panel layout, rooted at a LinearLayout, to typed public fields: switches, a
 * range slider with two text views, image and text views, an edit text and two row containers, one
 * of them inside a horizontal scroll view. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each required child by ID in a fixed order and hands them all to the
 * private constructor. If any child is absent, bind stops at the first missing ID and throws a
 * NullPointerException naming that resource, so a binding object exists only when every field is
 * filled.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.caldevik.app.R;

/**
 * Every field is final and set once in the constructor, and the view fields are public so callers
 * read them directly instead of searching the tree again.
 */
public final class ViewTrainingsFilterBottomSheetBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind stores this same view object in bottomSheet as well.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final SwitchMaterial downloadedSwitch;

  @NonNull
  public final AppCompatTextView equipmentTextview;

  @NonNull
  public final SwitchMaterial favoritesSwitch;

  @NonNull
  public final TextView filterCancelButton;

  @NonNull
  public final TextView filterResetButton;

  @NonNull
  public final SwitchMaterial nodoneSwitch;

  /**
   * The binding does not link this slider to the rangeSeekBarMin and rangeSeekBarMax text views;
   * nothing here copies slider values into them.
   */
  @NonNull
  public final RangeSlider rangeSeekBar;

  @NonNull
  public final TextView rangeSeekBarMax;

  @NonNull
  public final TextView rangeSeekBarMin;

  @NonNull
  public final AppCompatImageView saveFilterInfoClear;

  @NonNull
  public final LinearLayoutCompat saveFilterInfoContainer;

  @NonNull
  public final AppCompatEditText saveFilterInfoEdittext;

  @NonNull
  public final TextView saveFilterInfoSave;

  @NonNull
  public final SwitchMaterial saveFilterSwitch;

  @NonNull
  public final AppCompatTextView savedFiltersTextview;

  @NonNull
  public final LinearLayoutCompat tagsContainer;

  /**
   * Looked up from the root independently of tagsContainer; bind checks only that each ID exists,
   * not how the two views are nested.
   */
  @NonNull
  public final HorizontalScrollView tagsScrollview;

  @NonNull
  public final TextView trainingsFilterButton;

  @NonNull
  public final AppCompatTextView trainingsFiltersDifficultyAll;

  @NonNull
  public final AppCompatTextView trainingsFiltersDifficultyEasy;

  @NonNull
  public final AppCompatTextView trainingsFiltersDifficultyHard;

  @NonNull
  public final AppCompatTextView trainingsFiltersDifficultyMedium;

  @NonNull
  public final AppCompatTextView trainingtypesTextview;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; references are stored as given, with no further checks.
   */
  private ViewTrainingsFilterBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull SwitchMaterial downloadedSwitch,
      @NonNull AppCompatTextView equipmentTextview, @NonNull SwitchMaterial favoritesSwitch,
      @NonNull TextView filterCancelButton, @NonNull TextView filterResetButton,
      @NonNull SwitchMaterial nodoneSwitch, @NonNull RangeSlider rangeSeekBar,
      @NonNull TextView rangeSeekBarMax, @NonNull TextView rangeSeekBarMin,
      @NonNull AppCompatImageView saveFilterInfoClear,
      @NonNull LinearLayoutCompat saveFilterInfoContainer,
      @NonNull AppCompatEditText saveFilterInfoEdittext, @NonNull TextView saveFilterInfoSave,
      @NonNull SwitchMaterial saveFilterSwitch, @NonNull AppCompatTextView savedFiltersTextview,
      @NonNull LinearLayoutCompat tagsContainer, @NonNull HorizontalScrollView tagsScrollview,
      @NonNull TextView trainingsFilterButton,
      @NonNull AppCompatTextView trainingsFiltersDifficultyAll,
      @NonNull AppCompatTextView trainingsFiltersDifficultyEasy,
      @NonNull AppCompatTextView trainingsFiltersDifficultyHard,
      @NonNull AppCompatTextView trainingsFiltersDifficultyMedium,
      @NonNull AppCompatTextView trainingtypesTextview) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.downloadedSwitch = downloadedSwitch;
    this.equipmentTextview = equipmentTextview;
    this.favoritesSwitch = favoritesSwitch;
    this.filterCancelButton = filterCancelButton;
    this.filterResetButton = filterResetButton;
    this.nodoneSwitch = nodoneSwitch;
    this.rangeSeekBar = rangeSeekBar;
    this.rangeSeekBarMax = rangeSeekBarMax;
    this.rangeSeekBarMin = rangeSeekBarMin;
    this.saveFilterInfoClear = saveFilterInfoClear;
    this.saveFilterInfoContainer = saveFilterInfoContainer;
    this.saveFilterInfoEdittext = saveFilterInfoEdittext;
    this.saveFilterInfoSave = saveFilterInfoSave;
    this.saveFilterSwitch = saveFilterSwitch;
    this.savedFiltersTextview = savedFiltersTextview;
    this.tagsContainer = tagsContainer;
    this.tagsScrollview = tagsScrollview;
    this.trainingsFilterButton = trainingsFilterButton;
    this.trainingsFiltersDifficultyAll = trainingsFiltersDifficultyAll;
    this.trainingsFiltersDifficultyEasy = trainingsFiltersDifficultyEasy;
    this.trainingsFiltersDifficultyHard = trainingsFiltersDifficultyHard;
    this.trainingsFiltersDifficultyMedium = trainingsFiltersDifficultyMedium;
    this.trainingtypesTextview = trainingtypesTextview;
  }

  /**
   * Covariant override: it narrows the ViewBinding return type to LinearLayout, so callers get the
   * root's concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingsFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from a container, so
    // code that adds the root somewhere later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainingsFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false leaves attaching to the flag checked below.
    View root = inflater.inflate(R.layout.view_trainings_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ViewTrainingsFilterBottomSheetBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view message.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block ends in a
    // return, so the throw is reached only through a break.
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the
      // earliest one: if both favorites_switch and nodone_switch are missing, the message names
      // favorites_switch.
      id = R.id.downloaded_switch;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's type, so a view with this ID but an incompatible class fails with
      // ClassCastException.
      SwitchMaterial downloadedSwitch = rootView.findViewById(id);
      if (downloadedSwitch == null) {
        break missingId;
      }

      id = R.id.equipment_textview;
      AppCompatTextView equipmentTextview = rootView.findViewById(id);
      if (equipmentTextview == null) {
        break missingId;
      }

      id = R.id.favorites_switch;
      SwitchMaterial favoritesSwitch = rootView.findViewById(id);
      if (favoritesSwitch == null) {
        break missingId;
      }

      id = R.id.filter_cancel_button;
      TextView filterCancelButton = rootView.findViewById(id);
      if (filterCancelButton == null) {
        break missingId;
      }

      id = R.id.filter_reset_button;
      TextView filterResetButton = rootView.findViewById(id);
      if (filterResetButton == null) {
        break missingId;
      }

      id = R.id.nodone_switch;
      SwitchMaterial nodoneSwitch = rootView.findViewById(id);
      if (nodoneSwitch == null) {
        break missingId;
      }

      id = R.id.range_seek_bar;
      RangeSlider rangeSeekBar = rootView.findViewById(id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.range_seek_bar_max;
      TextView rangeSeekBarMax = rootView.findViewById(id);
      if (rangeSeekBarMax == null) {
        break missingId;
      }

      id = R.id.range_seek_bar_min;
      TextView rangeSeekBarMin = rootView.findViewById(id);
      if (rangeSeekBarMin == null) {
        break missingId;
      }

      id = R.id.save_filter_info_clear;
      AppCompatImageView saveFilterInfoClear = rootView.findViewById(id);
      if (saveFilterInfoClear == null) {
        break missingId;
      }

      id = R.id.save_filter_info_container;
      LinearLayoutCompat saveFilterInfoContainer = rootView.findViewById(id);
      if (saveFilterInfoContainer == null) {
        break missingId;
      }

      id = R.id.save_filter_info_edittext;
      AppCompatEditText saveFilterInfoEdittext = rootView.findViewById(id);
      if (saveFilterInfoEdittext == null) {
        break missingId;
      }

      id = R.id.save_filter_info_save;
      TextView saveFilterInfoSave = rootView.findViewById(id);
      if (saveFilterInfoSave == null) {
        break missingId;
      }

      id = R.id.save_filter_switch;
      SwitchMaterial saveFilterSwitch = rootView.findViewById(id);
      if (saveFilterSwitch == null) {
        break missingId;
      }

      id = R.id.saved_filters_textview;
      AppCompatTextView savedFiltersTextview = rootView.findViewById(id);
      if (savedFiltersTextview == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayoutCompat tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tags_scrollview;
      HorizontalScrollView tagsScrollview = rootView.findViewById(id);
      if (tagsScrollview == null) {
        break missingId;
      }

      id = R.id.trainings_filter_button;
      TextView trainingsFilterButton = rootView.findViewById(id);
      if (trainingsFilterButton == null) {
        break missingId;
      }

      id = R.id.trainings_filters_difficulty_all;
      AppCompatTextView trainingsFiltersDifficultyAll = rootView.findViewById(id);
      if (trainingsFiltersDifficultyAll == null) {
        break missingId;
      }

      id = R.id.trainings_filters_difficulty_easy;
      AppCompatTextView trainingsFiltersDifficultyEasy = rootView.findViewById(id);
      if (trainingsFiltersDifficultyEasy == null) {
        break missingId;
      }

      id = R.id.trainings_filters_difficulty_hard;
      AppCompatTextView trainingsFiltersDifficultyHard = rootView.findViewById(id);
      if (trainingsFiltersDifficultyHard == null) {
        break missingId;
      }

      id = R.id.trainings_filters_difficulty_medium;
      AppCompatTextView trainingsFiltersDifficultyMedium = rootView.findViewById(id);
      if (trainingsFiltersDifficultyMedium == null) {
        break missingId;
      }

      id = R.id.trainingtypes_textview;
      AppCompatTextView trainingtypesTextview = rootView.findViewById(id);
      if (trainingtypesTextview == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root goes in twice, once as rootView and once
      // as bottomSheet.
      return new ViewTrainingsFilterBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          downloadedSwitch, equipmentTextview, favoritesSwitch, filterCancelButton,
          filterResetButton, nodoneSwitch, rangeSeekBar, rangeSeekBarMax, rangeSeekBarMin,
          saveFilterInfoClear, saveFilterInfoContainer, saveFilterInfoEdittext, saveFilterInfoSave,
          saveFilterSwitch, savedFiltersTextview, tagsContainer, tagsScrollview,
          trainingsFilterButton, trainingsFiltersDifficultyAll, trainingsFiltersDifficultyEasy,
          trainingsFiltersDifficultyHard, trainingsFiltersDifficultyMedium, trainingtypesTextview);
    }
    // getResourceName returns the full package:type/entry name of the failing ID, for example one
    // ending in id/downloaded_switch if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing in the signatures of bind or inflate warns
    // callers; only the first missing view is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
