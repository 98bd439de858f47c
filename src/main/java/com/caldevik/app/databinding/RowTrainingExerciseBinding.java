/*
 * Wraps the row_training_exercise layout and exposes its nine id-bearing child views as final
 * fields, so callers reach the header, body containers, texts, images, player view and progress
 * bar without doing their own lookups. Both inflate overloads end in bind, and bind is the only
 * path to the private constructor. bind can also be called on a view tree that was inflated
 * elsewhere. The binding holds view references only and keeps no other state, so it stays usable
 * for as long as the inflated row does.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caldevik.app.R;

public final class RowTrainingExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowTrainingExerciseBodyContainer;

  @NonNull
  public final LinearLayout rowTrainingExerciseDescriptionsContainer;

  @NonNull
  public final AppCompatImageView rowTrainingExerciseHeaderArrow;

  @NonNull
  public final LinearLayout rowTrainingExerciseHeaderContainer;

  @NonNull
  public final AppCompatImageView rowTrainingExerciseHeaderThumbnail;

  @NonNull
  public final AppCompatTextView rowTrainingExerciseTitle;

  @NonNull
  public final PlayerView rowTrainingExerciseVideo;

  @NonNull
  public final ProgressBar rowTrainingExerciseVideoLoading;

  @NonNull
  public final AppCompatTextView trainingDetailsTitle;

  private RowTrainingExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowTrainingExerciseBodyContainer,
      @NonNull LinearLayout rowTrainingExerciseDescriptionsContainer,
      @NonNull AppCompatImageView rowTrainingExerciseHeaderArrow,
      @NonNull LinearLayout rowTrainingExerciseHeaderContainer,
      @NonNull AppCompatImageView rowTrainingExerciseHeaderThumbnail,
      @NonNull AppCompatTextView rowTrainingExerciseTitle, @NonNull PlayerView rowTrainingExerciseVideo,
      @NonNull ProgressBar rowTrainingExerciseVideoLoading,
      @NonNull AppCompatTextView trainingDetailsTitle) {
    this.rootView = rootView;
    this.rowTrainingExerciseBodyContainer = rowTrainingExerciseBodyContainer;
    this.rowTrainingExerciseDescriptionsContainer = rowTrainingExerciseDescriptionsContainer;
    this.rowTrainingExerciseHeaderArrow = rowTrainingExerciseHeaderArrow;
    this.rowTrainingExerciseHeaderContainer = rowTrainingExerciseHeaderContainer;
    this.rowTrainingExerciseHeaderThumbnail = rowTrainingExerciseHeaderThumbnail;
    this.rowTrainingExerciseTitle = rowTrainingExerciseTitle;
    this.rowTrainingExerciseVideo = rowTrainingExerciseVideo;
    this.rowTrainingExerciseVideoLoading = rowTrainingExerciseVideoLoading;
    this.trainingDetailsTitle = trainingDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind, so after either inflate overload it is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static RowTrainingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root therefore has no container from which the
    // inflater could build layout params; use the three-argument overload when a container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrainingExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent here only lets it build the
    // root's layout params. Attaching happens by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_training_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown while the
    // root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static RowTrainingExerciseBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // Each step stores its id in id before calling findViewById, which searches rootView and all
    // its descendants, so after a break the variable names exactly the view that came back null.
    // Example: if the first six views exist but row_training_exercise_video is absent, the block
    // exits with id set to that view's id, and the last two views are never looked up.
    missingId: {
      id = R.id.row_training_exercise_body_container;
      LinearLayout rowTrainingExerciseBodyContainer = rootView.findViewById(id);
      if (rowTrainingExerciseBodyContainer == null) {
        break missingId;
      }

      id = R.id.row_training_exercise_descriptions_container;
      LinearLayout rowTrainingExerciseDescriptionsContainer = rootView.findViewById(id);
      if (rowTrainingExerciseDescriptionsContainer == null) {
        break missingId;
      }

      id = R.id.row_training_exercise_header_arrow;
      AppCompatImageView rowTrainingExerciseHeaderArrow = rootView.findViewById(id);
      if (rowTrainingExerciseHeaderArrow == null) {
        break missingId;
      }

      id = R.id.row_training_exercise_header_container;
      LinearLayout rowTrainingExerciseHeaderContainer = rootView.findViewById(id);
      if (rowTrainingExerciseHeaderContainer == null) {
        break missingId;
      }

      id = R.id.row_training_exercise_header_thumbnail;
      AppCompatImageView rowTrainingExerciseHeaderThumbnail = rootView.findViewById(id);
      if (rowTrainingExerciseHeaderThumbnail == null) {
        break missingId;
      }

      id = R.id.row_training_exercise_title;
      AppCompatTextView rowTrainingExerciseTitle = rootView.findViewById(id);
      if (rowTrainingExerciseTitle == null) {
        break missingId;
      }

      id = R.id.row_training_exercise_video;
      PlayerView rowTrainingExerciseVideo = rootView.findViewById(id);
      if (rowTrainingExerciseVideo == null) {
        break missingId;
      }

      id = R.id.row_training_exercise_video_loading;
      ProgressBar rowTrainingExerciseVideoLoading = rootView.findViewById(id);
      if (rowTrainingExerciseVideoLoading == null) {
        break missingId;
      }

      id = R.id.training_details_title;
      AppCompatTextView trainingDetailsTitle = rootView.findViewById(id);
      if (trainingDetailsTitle == null) {
        break missingId;
      }

      // All nine checks have passed at this point; the cast of rootView is the only step left that
      // can fail.
      return new RowTrainingExerciseBinding((LinearLayout) rootView,
          rowTrainingExerciseBodyContainer, rowTrainingExerciseDescriptionsContainer,
          rowTrainingExerciseHeaderArrow, rowTrainingExerciseHeaderContainer,
          rowTrainingExerciseHeaderThumbnail, rowTrainingExerciseTitle, rowTrainingExerciseVideo,
          rowTrainingExerciseVideoLoading, trainingDetailsTitle);
    }
    // Reached only through a break, because the block otherwise returns. getResourceName turns the
    // int id into its "package:type/entry" name for the message, and it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops bind from ever returning a binding with a null field, so later code can
    // use each field without a check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
