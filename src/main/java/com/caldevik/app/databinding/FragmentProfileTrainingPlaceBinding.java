/*
 * Holds direct references to the views of the fragment_profile_training_place layout so callers
 * avoid repeated lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which finds eight required child views (a container and an image for each of box, gym, home and
 * outside) and passes them with the root to the private constructor. If any of them is absent,
 * bind throws instead of returning a partly filled object, so every public field is non-null once
 * an instance exists. All references are set once at construction and point into the single tree
 * returned by getRoot.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class FragmentProfileTrainingPlaceBinding implements ViewBinding {
  /**
   * The root of the bound tree; it is a RelativeLayout because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout editProfileTrainingPlaceBoxContainer;

  @NonNull
  public final AppCompatImageView editProfileTrainingPlaceBoxImage;

  @NonNull
  public final LinearLayout editProfileTrainingPlaceGymContainer;

  @NonNull
  public final AppCompatImageView editProfileTrainingPlaceGymImage;

  @NonNull
  public final LinearLayout editProfileTrainingPlaceHomeContainer;

  @NonNull
  public final AppCompatImageView editProfileTrainingPlaceHomeImage;

  @NonNull
  public final LinearLayout editProfileTrainingPlaceOutsideContainer;

  @NonNull
  public final AppCompatImageView editProfileTrainingPlaceOutsideImage;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private FragmentProfileTrainingPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout editProfileTrainingPlaceBoxContainer,
      @NonNull AppCompatImageView editProfileTrainingPlaceBoxImage,
      @NonNull LinearLayout editProfileTrainingPlaceGymContainer,
      @NonNull AppCompatImageView editProfileTrainingPlaceGymImage,
      @NonNull LinearLayout editProfileTrainingPlaceHomeContainer,
      @NonNull AppCompatImageView editProfileTrainingPlaceHomeImage,
      @NonNull LinearLayout editProfileTrainingPlaceOutsideContainer,
      @NonNull AppCompatImageView editProfileTrainingPlaceOutsideImage) {
    this.rootView = rootView;
    this.editProfileTrainingPlaceBoxContainer = editProfileTrainingPlaceBoxContainer;
    this.editProfileTrainingPlaceBoxImage = editProfileTrainingPlaceBoxImage;
    this.editProfileTrainingPlaceGymContainer = editProfileTrainingPlaceGymContainer;
    this.editProfileTrainingPlaceGymImage = editProfileTrainingPlaceGymImage;
    this.editProfileTrainingPlaceHomeContainer = editProfileTrainingPlaceHomeContainer;
    this.editProfileTrainingPlaceHomeImage = editProfileTrainingPlaceHomeImage;
    this.editProfileTrainingPlaceOutsideContainer = editProfileTrainingPlaceOutsideContainer;
    this.editProfileTrainingPlaceOutsideImage = editProfileTrainingPlaceOutsideImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTrainingPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTrainingPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only supplies the
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_profile_training_place, parent, false);
    // Attaching is done here by hand instead; with attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, but findViewById searches only the root and its descendants,
    // so attaching does not change what is found.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTrainingPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step reassigns id before its lookup, so at a break id names exactly the view that
    // failed; for example, if only the gym image is absent, the box checks and the gym container
    // pass and id holds R.id.edit_profile_training_place_gym_image.
    missingId: {
      id = R.id.edit_profile_training_place_box_container;
      LinearLayout editProfileTrainingPlaceBoxContainer = rootView.findViewById(id);
      if (editProfileTrainingPlaceBoxContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_training_place_box_image;
      AppCompatImageView editProfileTrainingPlaceBoxImage = rootView.findViewById(id);
      if (editProfileTrainingPlaceBoxImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_training_place_gym_container;
      LinearLayout editProfileTrainingPlaceGymContainer = rootView.findViewById(id);
      if (editProfileTrainingPlaceGymContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_training_place_gym_image;
      AppCompatImageView editProfileTrainingPlaceGymImage = rootView.findViewById(id);
      if (editProfileTrainingPlaceGymImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_training_place_home_container;
      LinearLayout editProfileTrainingPlaceHomeContainer = rootView.findViewById(id);
      if (editProfileTrainingPlaceHomeContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_training_place_home_image;
      AppCompatImageView editProfileTrainingPlaceHomeImage = rootView.findViewById(id);
      if (editProfileTrainingPlaceHomeImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_training_place_outside_container;
      LinearLayout editProfileTrainingPlaceOutsideContainer = rootView.findViewById(id);
      if (editProfileTrainingPlaceOutsideContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_training_place_outside_image;
      AppCompatImageView editProfileTrainingPlaceOutsideImage = rootView.findViewById(id);
      if (editProfileTrainingPlaceOutsideImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentProfileTrainingPlaceBinding((RelativeLayout) rootView,
          editProfileTrainingPlaceBoxContainer, editProfileTrainingPlaceBoxImage,
          editProfileTrainingPlaceGymContainer, editProfileTrainingPlaceGymImage,
          editProfileTrainingPlaceHomeContainer, editProfileTrainingPlaceHomeImage,
          editProfileTrainingPlaceOutsideContainer, editProfileTrainingPlaceOutsideImage);
    }
    // Runs only after a break, because the return inside the block skips it on success;
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
