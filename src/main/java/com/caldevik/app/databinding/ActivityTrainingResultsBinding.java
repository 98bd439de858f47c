/*
 * Gives typed access to the views of the activity_training_results layout: a bottom button, a
 * container for result rows, five star image views, and the included header. Both inflate methods
 * create the view tree and pass it to bind, which checks each required id in turn. If a view is
 * missing, bind throws a NullPointerException naming the first missing id; otherwise it builds the
 * binding through the private constructor. The root LinearLayout is stored as both rootView and
 * container.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;

/**
 * Can only be created by bind, so every public field is known to be non-null and of the declared
 * type.
 */
public final class ActivityTrainingResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GreenBottomButton resultsBottomButton;

  @NonNull
  public final LinearLayout resultsRowsContainers;

  @NonNull
  public final AppCompatImageView resultsStars1;

  @NonNull
  public final AppCompatImageView resultsStars2;

  @NonNull
  public final AppCompatImageView resultsStars3;

  @NonNull
  public final AppCompatImageView resultsStars4;

  @NonNull
  public final AppCompatImageView resultsStars5;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  private ActivityTrainingResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull GreenBottomButton resultsBottomButton,
      @NonNull LinearLayout resultsRowsContainers, @NonNull AppCompatImageView resultsStars1,
      @NonNull AppCompatImageView resultsStars2, @NonNull AppCompatImageView resultsStars3,
      @NonNull AppCompatImageView resultsStars4, @NonNull AppCompatImageView resultsStars5,
      @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.container = container;
    this.resultsBottomButton = resultsBottomButton;
    this.resultsRowsContainers = resultsRowsContainers;
    this.resultsStars1 = resultsStars1;
    this.resultsStars2 = resultsStars2;
    this.resultsStars3 = resultsStars3;
    this.resultsStars4 = resultsStars4;
    this.resultsStars5 = resultsStars5;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without attaching. The optional attach is done by hand just below, and then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_training_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before any
      // id is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.results_bottom_button;
      GreenBottomButton resultsBottomButton = (GreenBottomButton) rootView.findViewById(id);
      if (resultsBottomButton == null) {
        break missingId;
      }

      id = R.id.results_rows_containers;
      LinearLayout resultsRowsContainers = (LinearLayout) rootView.findViewById(id);
      if (resultsRowsContainers == null) {
        break missingId;
      }

      // The stars are checked in order 1 to 5. For example, if stars 3 and 5 are both missing, id
      // holds R.id.results_stars_3 when the block is left, and only that view is named in the
      // error.
      id = R.id.results_stars_1;
      AppCompatImageView resultsStars1 = (AppCompatImageView) rootView.findViewById(id);
      if (resultsStars1 == null) {
        break missingId;
      }

      id = R.id.results_stars_2;
      AppCompatImageView resultsStars2 = (AppCompatImageView) rootView.findViewById(id);
      if (resultsStars2 == null) {
        break missingId;
      }

      id = R.id.results_stars_3;
      AppCompatImageView resultsStars3 = (AppCompatImageView) rootView.findViewById(id);
      if (resultsStars3 == null) {
        break missingId;
      }

      id = R.id.results_stars_4;
      AppCompatImageView resultsStars4 = (AppCompatImageView) rootView.findViewById(id);
      if (resultsStars4 == null) {
        break missingId;
      }

      id = R.id.results_stars_5;
      AppCompatImageView resultsStars5 = (AppCompatImageView) rootView.findViewById(id);
      if (resultsStars5 == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header row is turned into its own binding, so callers reach its inner views through
      // viewHeader rather than a raw View.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityTrainingResultsBinding((LinearLayout) rootView, container,
          resultsBottomButton, resultsRowsContainers, resultsStars1, resultsStars2, resultsStars3,
          resultsStars4, resultsStars5, binding_viewHeader);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // "com.caldevik.app:id/results_stars_3", which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
