/*
 * Binds the views of the fragment_profile_equipment layout to typed, final fields so callers can
 * reach them without their own id lookups. Callers start from either inflate method or call bind
 * on a view that is already inflated, and both inflate paths end in bind. bind looks up each of
 * the 53 required child views in a fixed order. The first one it cannot find stops the work and
 * becomes a NullPointerException that names that id. Only when every lookup succeeds does the
 * private constructor run, storing the root and each view, and getRoot then hands back that root
 * wherever a View is expected.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

/**
 * Implements the androidx ViewBinding contract, whose one required method is getRoot. The
 * constructor is private, so instances come only from bind, and any binding that exists holds a
 * non-null reference in every field. The class is final and its fields cannot be reassigned, so
 * the views it names stay fixed for its lifetime.
 */
public final class FragmentProfileEquipmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts the
   * root it is given to RelativeLayout, so the layout must have that class at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields come in pairs, a LinearLayout named ...Container and an AppCompatImageView named
   * ...Image, for each of 26 names from AirBike to Yoke, plus the single title text view. Each
   * field holds the view whose id is the snake_case form of its name, such as
   * edit_profile_material_air_bike_container for this one.
   */
  @NonNull
  public final LinearLayout editProfileMaterialAirBikeContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialAirBikeImage;

  @NonNull
  public final LinearLayout editProfileMaterialAirSkiContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialAirSkiImage;

  @NonNull
  public final LinearLayout editProfileMaterialBarContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialBarImage;

  @NonNull
  public final LinearLayout editProfileMaterialBattlingRopeContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialBattlingRopeImage;

  @NonNull
  public final LinearLayout editProfileMaterialBoxContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialBoxImage;

  @NonNull
  public final LinearLayout editProfileMaterialDumbbellContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialDumbbellImage;

  @NonNull
  public final LinearLayout editProfileMaterialElasticBandContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialElasticBandImage;

  @NonNull
  public final LinearLayout editProfileMaterialGhdContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialGhdImage;

  @NonNull
  public final LinearLayout editProfileMaterialJumpRopeContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialJumpRopeImage;

  @NonNull
  public final LinearLayout editProfileMaterialKettleContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialKettleImage;

  @NonNull
  public final LinearLayout editProfileMaterialMedicinalContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialMedicinalImage;

  @NonNull
  public final LinearLayout editProfileMaterialPesoCorporalContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialPesoCorporalImage;

  @NonNull
  public final LinearLayout editProfileMaterialPlateContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialPlateImage;

  @NonNull
  public final LinearLayout editProfileMaterialRackContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialRackImage;

  @NonNull
  public final LinearLayout editProfileMaterialRampStairsContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialRampStairsImage;

  @NonNull
  public final LinearLayout editProfileMaterialRemoContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialRemoImage;

  @NonNull
  public final LinearLayout editProfileMaterialRingsContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialRingsImage;

  @NonNull
  public final LinearLayout editProfileMaterialRollerContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialRollerImage;

  @NonNull
  public final LinearLayout editProfileMaterialRopeContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialRopeImage;

  @NonNull
  public final LinearLayout editProfileMaterialSlamBallContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialSlamBallImage;

  @NonNull
  public final LinearLayout editProfileMaterialSledContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialSledImage;

  @NonNull
  public final LinearLayout editProfileMaterialSpinAirBikeContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialSpinAirBikeImage;

  @NonNull
  public final LinearLayout editProfileMaterialTireContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialTireImage;

  /**
   * The one text view among the fields and the only lookup outside a Container and Image pair. It
   * sits between Tire and TrapBar because fields, parameters and lookups all follow the
   * alphabetical order of their ids (tire, title, trap_bar).
   */
  @NonNull
  public final AppCompatTextView editProfileMaterialTitle;

  @NonNull
  public final LinearLayout editProfileMaterialTrapBarContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialTrapBarImage;

  @NonNull
  public final LinearLayout editProfileMaterialVestContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialVestImage;

  @NonNull
  public final LinearLayout editProfileMaterialYokeContainer;

  @NonNull
  public final AppCompatImageView editProfileMaterialYokeImage;

  /**
   * Takes the root plus all 53 child views by position, in the same order as the fields, and only
   * copies them in. It makes no checks of its own and relies on bind having rejected every null
   * before calling it. Many arguments share a type, so swapping two neighbouring LinearLayout or
   * AppCompatImageView arguments would still compile but wire the wrong views. Any change to this
   * list must keep bind's call in matching order.
   */
  private FragmentProfileEquipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout editProfileMaterialAirBikeContainer,
      @NonNull AppCompatImageView editProfileMaterialAirBikeImage,
      @NonNull LinearLayout editProfileMaterialAirSkiContainer,
      @NonNull AppCompatImageView editProfileMaterialAirSkiImage,
      @NonNull LinearLayout editProfileMaterialBarContainer,
      @NonNull AppCompatImageView editProfileMaterialBarImage,
      @NonNull LinearLayout editProfileMaterialBattlingRopeContainer,
      @NonNull AppCompatImageView editProfileMaterialBattlingRopeImage,
      @NonNull LinearLayout editProfileMaterialBoxContainer,
      @NonNull AppCompatImageView editProfileMaterialBoxImage,
      @NonNull LinearLayout editProfileMaterialDumbbellContainer,
      @NonNull AppCompatImageView editProfileMaterialDumbbellImage,
      @NonNull LinearLayout editProfileMaterialElasticBandContainer,
      @NonNull AppCompatImageView editProfileMaterialElasticBandImage,
      @NonNull LinearLayout editProfileMaterialGhdContainer,
      @NonNull AppCompatImageView editProfileMaterialGhdImage,
      @NonNull LinearLayout editProfileMaterialJumpRopeContainer,
      @NonNull AppCompatImageView editProfileMaterialJumpRopeImage,
      @NonNull LinearLayout editProfileMaterialKettleContainer,
      @NonNull AppCompatImageView editProfileMaterialKettleImage,
      @NonNull LinearLayout editProfileMaterialMedicinalContainer,
      @NonNull AppCompatImageView editProfileMaterialMedicinalImage,
      @NonNull LinearLayout editProfileMaterialPesoCorporalContainer,
      @NonNull AppCompatImageView editProfileMaterialPesoCorporalImage,
      @NonNull LinearLayout editProfileMaterialPlateContainer,
      @NonNull AppCompatImageView editProfileMaterialPlateImage,
      @NonNull LinearLayout editProfileMaterialRackContainer,
      @NonNull AppCompatImageView editProfileMaterialRackImage,
      @NonNull LinearLayout editProfileMaterialRampStairsContainer,
      @NonNull AppCompatImageView editProfileMaterialRampStairsImage,
      @NonNull LinearLayout editProfileMaterialRemoContainer,
      @NonNull AppCompatImageView editProfileMaterialRemoImage,
      @NonNull LinearLayout editProfileMaterialRingsContainer,
      @NonNull AppCompatImageView editProfileMaterialRingsImage,
      @NonNull LinearLayout editProfileMaterialRollerContainer,
      @NonNull AppCompatImageView editProfileMaterialRollerImage,
      @NonNull LinearLayout editProfileMaterialRopeContainer,
      @NonNull AppCompatImageView editProfileMaterialRopeImage,
      @NonNull LinearLayout editProfileMaterialSlamBallContainer,
      @NonNull AppCompatImageView editProfileMaterialSlamBallImage,
      @NonNull LinearLayout editProfileMaterialSledContainer,
      @NonNull AppCompatImageView editProfileMaterialSledImage,
      @NonNull LinearLayout editProfileMaterialSpinAirBikeContainer,
      @NonNull AppCompatImageView editProfileMaterialSpinAirBikeImage,
      @NonNull LinearLayout editProfileMaterialTireContainer,
      @NonNull AppCompatImageView editProfileMaterialTireImage,
      @NonNull AppCompatTextView editProfileMaterialTitle,
      @NonNull LinearLayout editProfileMaterialTrapBarContainer,
      @NonNull AppCompatImageView editProfileMaterialTrapBarImage,
      @NonNull LinearLayout editProfileMaterialVestContainer,
      @NonNull AppCompatImageView editProfileMaterialVestImage,
      @NonNull LinearLayout editProfileMaterialYokeContainer,
      @NonNull AppCompatImageView editProfileMaterialYokeImage) {
    // Assignment order mirrors the parameter list; every field is final, so each must be set
    // exactly once here or the class will not compile.
    this.rootView = rootView;
    this.editProfileMaterialAirBikeContainer = editProfileMaterialAirBikeContainer;
    this.editProfileMaterialAirBikeImage = editProfileMaterialAirBikeImage;
    this.editProfileMaterialAirSkiContainer = editProfileMaterialAirSkiContainer;
    this.editProfileMaterialAirSkiImage = editProfileMaterialAirSkiImage;
    this.editProfileMaterialBarContainer = editProfileMaterialBarContainer;
    this.editProfileMaterialBarImage = editProfileMaterialBarImage;
    this.editProfileMaterialBattlingRopeContainer = editProfileMaterialBattlingRopeContainer;
    this.editProfileMaterialBattlingRopeImage = editProfileMaterialBattlingRopeImage;
    this.editProfileMaterialBoxContainer = editProfileMaterialBoxContainer;
    this.editProfileMaterialBoxImage = editProfileMaterialBoxImage;
    this.editProfileMaterialDumbbellContainer = editProfileMaterialDumbbellContainer;
    this.editProfileMaterialDumbbellImage = editProfileMaterialDumbbellImage;
    this.editProfileMaterialElasticBandContainer = editProfileMaterialElasticBandContainer;
    this.editProfileMaterialElasticBandImage = editProfileMaterialElasticBandImage;
    this.editProfileMaterialGhdContainer = editProfileMaterialGhdContainer;
    this.editProfileMaterialGhdImage = editProfileMaterialGhdImage;
    this.editProfileMaterialJumpRopeContainer = editProfileMaterialJumpRopeContainer;
    this.editProfileMaterialJumpRopeImage = editProfileMaterialJumpRopeImage;
    this.editProfileMaterialKettleContainer = editProfileMaterialKettleContainer;
    this.editProfileMaterialKettleImage = editProfileMaterialKettleImage;
    this.editProfileMaterialMedicinalContainer = editProfileMaterialMedicinalContainer;
    this.editProfileMaterialMedicinalImage = editProfileMaterialMedicinalImage;
    this.editProfileMaterialPesoCorporalContainer = editProfileMaterialPesoCorporalContainer;
    this.editProfileMaterialPesoCorporalImage = editProfileMaterialPesoCorporalImage;
    this.editProfileMaterialPlateContainer = editProfileMaterialPlateContainer;
    this.editProfileMaterialPlateImage = editProfileMaterialPlateImage;
    this.editProfileMaterialRackContainer = editProfileMaterialRackContainer;
    this.editProfileMaterialRackImage = editProfileMaterialRackImage;
    this.editProfileMaterialRampStairsContainer = editProfileMaterialRampStairsContainer;
    this.editProfileMaterialRampStairsImage = editProfileMaterialRampStairsImage;
    this.editProfileMaterialRemoContainer = editProfileMaterialRemoContainer;
    this.editProfileMaterialRemoImage = editProfileMaterialRemoImage;
    this.editProfileMaterialRingsContainer = editProfileMaterialRingsContainer;
    this.editProfileMaterialRingsImage = editProfileMaterialRingsImage;
    this.editProfileMaterialRollerContainer = editProfileMaterialRollerContainer;
    this.editProfileMaterialRollerImage = editProfileMaterialRollerImage;
    this.editProfileMaterialRopeContainer = editProfileMaterialRopeContainer;
    this.editProfileMaterialRopeImage = editProfileMaterialRopeImage;
    this.editProfileMaterialSlamBallContainer = editProfileMaterialSlamBallContainer;
    this.editProfileMaterialSlamBallImage = editProfileMaterialSlamBallImage;
    this.editProfileMaterialSledContainer = editProfileMaterialSledContainer;
    this.editProfileMaterialSledImage = editProfileMaterialSledImage;
    this.editProfileMaterialSpinAirBikeContainer = editProfileMaterialSpinAirBikeContainer;
    this.editProfileMaterialSpinAirBikeImage = editProfileMaterialSpinAirBikeImage;
    this.editProfileMaterialTireContainer = editProfileMaterialTireContainer;
    this.editProfileMaterialTireImage = editProfileMaterialTireImage;
    this.editProfileMaterialTitle = editProfileMaterialTitle;
    this.editProfileMaterialTrapBarContainer = editProfileMaterialTrapBarContainer;
    this.editProfileMaterialTrapBarImage = editProfileMaterialTrapBarImage;
    this.editProfileMaterialVestContainer = editProfileMaterialVestContainer;
    this.editProfileMaterialVestImage = editProfileMaterialVestImage;
    this.editProfileMaterialYokeContainer = editProfileMaterialYokeContainer;
    this.editProfileMaterialYokeImage = editProfileMaterialYokeImage;
  }

  /**
   * Returns the stored root with its concrete type RelativeLayout, narrower than the View that the
   * ViewBinding interface declares, so callers can use RelativeLayout methods without a cast. The
   * same object is returned on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and no attaching. With no parent,
   * LayoutInflater has nothing to build layout parameters from, so the root's layout_ attributes
   * are ignored.
   */
  @NonNull
  public static FragmentProfileEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, serves two roles: it supplies the root's layout parameters during
   * inflation, and it receives the root through addView when attachToParent is true. If
   * attachToParent is true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentProfileEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attachToRoot even when attaching is wanted. With true, LayoutInflater
    // returns the parent instead of the inflated view, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_equipment, parent, false);
    // Attaches only after inflation has finished. With attachToParent false, any parent only
    // supplied layout parameters, and the caller must add the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw here, possibly after the step above has already
    // added the root to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one inflated by this class.
   * findViewById searches the view and its descendants, so a matching id anywhere below rootView
   * counts, and if an id appears more than once the first match found is used.
   */
  @NonNull
  public static FragmentProfileEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup one exit. break missingId skips the rest of the
    // block, including the return, and lands on the error code after it, so no lookup needs its
    // own throw. The variable id is declared outside the block, so it survives the break and still
    // holds the id that failed.
    missingId: {
      // Lookups follow the same alphabetical id order as the fields, and one failure stops every
      // later lookup. For example, if only edit_profile_material_air_ski_image were absent, the
      // first three lookups would succeed and the fourth would break with id set to that image's
      // id. The remaining 49 lookups would never run.
      id = R.id.edit_profile_material_air_bike_container;
      // The result is assigned to a LinearLayout without a written cast because findViewById is
      // generic in its return type. If the layout gave this id to a view of another class, the
      // assignment would fail with a ClassCastException rather than the missing-view error.
      LinearLayout editProfileMaterialAirBikeContainer = rootView.findViewById(id);
      if (editProfileMaterialAirBikeContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_air_bike_image;
      // Each Image lookup follows its Container lookup directly. The code does not check that the
      // image sits inside that container, only that both ids exist somewhere under rootView.
      AppCompatImageView editProfileMaterialAirBikeImage = rootView.findViewById(id);
      if (editProfileMaterialAirBikeImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_air_ski_container;
      LinearLayout editProfileMaterialAirSkiContainer = rootView.findViewById(id);
      if (editProfileMaterialAirSkiContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_air_ski_image;
      AppCompatImageView editProfileMaterialAirSkiImage = rootView.findViewById(id);
      if (editProfileMaterialAirSkiImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_bar_container;
      LinearLayout editProfileMaterialBarContainer = rootView.findViewById(id);
      if (editProfileMaterialBarContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_bar_image;
      AppCompatImageView editProfileMaterialBarImage = rootView.findViewById(id);
      if (editProfileMaterialBarImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_battling_rope_container;
      LinearLayout editProfileMaterialBattlingRopeContainer = rootView.findViewById(id);
      if (editProfileMaterialBattlingRopeContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_battling_rope_image;
      AppCompatImageView editProfileMaterialBattlingRopeImage = rootView.findViewById(id);
      if (editProfileMaterialBattlingRopeImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_box_container;
      LinearLayout editProfileMaterialBoxContainer = rootView.findViewById(id);
      if (editProfileMaterialBoxContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_box_image;
      AppCompatImageView editProfileMaterialBoxImage = rootView.findViewById(id);
      if (editProfileMaterialBoxImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_dumbbell_container;
      LinearLayout editProfileMaterialDumbbellContainer = rootView.findViewById(id);
      if (editProfileMaterialDumbbellContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_dumbbell_image;
      AppCompatImageView editProfileMaterialDumbbellImage = rootView.findViewById(id);
      if (editProfileMaterialDumbbellImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_elastic_band_container;
      LinearLayout editProfileMaterialElasticBandContainer = rootView.findViewById(id);
      if (editProfileMaterialElasticBandContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_elastic_band_image;
      AppCompatImageView editProfileMaterialElasticBandImage = rootView.findViewById(id);
      if (editProfileMaterialElasticBandImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_ghd_container;
      LinearLayout editProfileMaterialGhdContainer = rootView.findViewById(id);
      if (editProfileMaterialGhdContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_ghd_image;
      AppCompatImageView editProfileMaterialGhdImage = rootView.findViewById(id);
      if (editProfileMaterialGhdImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_jump_rope_container;
      LinearLayout editProfileMaterialJumpRopeContainer = rootView.findViewById(id);
      if (editProfileMaterialJumpRopeContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_jump_rope_image;
      AppCompatImageView editProfileMaterialJumpRopeImage = rootView.findViewById(id);
      if (editProfileMaterialJumpRopeImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_kettle_container;
      LinearLayout editProfileMaterialKettleContainer = rootView.findViewById(id);
      if (editProfileMaterialKettleContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_kettle_image;
      AppCompatImageView editProfileMaterialKettleImage = rootView.findViewById(id);
      if (editProfileMaterialKettleImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_medicinal_container;
      LinearLayout editProfileMaterialMedicinalContainer = rootView.findViewById(id);
      if (editProfileMaterialMedicinalContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_medicinal_image;
      AppCompatImageView editProfileMaterialMedicinalImage = rootView.findViewById(id);
      if (editProfileMaterialMedicinalImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_peso_corporal_container;
      LinearLayout editProfileMaterialPesoCorporalContainer = rootView.findViewById(id);
      if (editProfileMaterialPesoCorporalContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_peso_corporal_image;
      AppCompatImageView editProfileMaterialPesoCorporalImage = rootView.findViewById(id);
      if (editProfileMaterialPesoCorporalImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_plate_container;
      LinearLayout editProfileMaterialPlateContainer = rootView.findViewById(id);
      if (editProfileMaterialPlateContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_plate_image;
      AppCompatImageView editProfileMaterialPlateImage = rootView.findViewById(id);
      if (editProfileMaterialPlateImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_rack_container;
      LinearLayout editProfileMaterialRackContainer = rootView.findViewById(id);
      if (editProfileMaterialRackContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_rack_image;
      AppCompatImageView editProfileMaterialRackImage = rootView.findViewById(id);
      if (editProfileMaterialRackImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_ramp_stairs_container;
      LinearLayout editProfileMaterialRampStairsContainer = rootView.findViewById(id);
      if (editProfileMaterialRampStairsContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_ramp_stairs_image;
      AppCompatImageView editProfileMaterialRampStairsImage = rootView.findViewById(id);
      if (editProfileMaterialRampStairsImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_remo_container;
      LinearLayout editProfileMaterialRemoContainer = rootView.findViewById(id);
      if (editProfileMaterialRemoContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_remo_image;
      AppCompatImageView editProfileMaterialRemoImage = rootView.findViewById(id);
      if (editProfileMaterialRemoImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_rings_container;
      LinearLayout editProfileMaterialRingsContainer = rootView.findViewById(id);
      if (editProfileMaterialRingsContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_rings_image;
      AppCompatImageView editProfileMaterialRingsImage = rootView.findViewById(id);
      if (editProfileMaterialRingsImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_roller_container;
      LinearLayout editProfileMaterialRollerContainer = rootView.findViewById(id);
      if (editProfileMaterialRollerContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_roller_image;
      AppCompatImageView editProfileMaterialRollerImage = rootView.findViewById(id);
      if (editProfileMaterialRollerImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_rope_container;
      LinearLayout editProfileMaterialRopeContainer = rootView.findViewById(id);
      if (editProfileMaterialRopeContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_rope_image;
      AppCompatImageView editProfileMaterialRopeImage = rootView.findViewById(id);
      if (editProfileMaterialRopeImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_slam_ball_container;
      LinearLayout editProfileMaterialSlamBallContainer = rootView.findViewById(id);
      if (editProfileMaterialSlamBallContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_slam_ball_image;
      AppCompatImageView editProfileMaterialSlamBallImage = rootView.findViewById(id);
      if (editProfileMaterialSlamBallImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_sled_container;
      LinearLayout editProfileMaterialSledContainer = rootView.findViewById(id);
      if (editProfileMaterialSledContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_sled_image;
      AppCompatImageView editProfileMaterialSledImage = rootView.findViewById(id);
      if (editProfileMaterialSledImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_spin_air_bike_container;
      LinearLayout editProfileMaterialSpinAirBikeContainer = rootView.findViewById(id);
      if (editProfileMaterialSpinAirBikeContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_spin_air_bike_image;
      AppCompatImageView editProfileMaterialSpinAirBikeImage = rootView.findViewById(id);
      if (editProfileMaterialSpinAirBikeImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_tire_container;
      LinearLayout editProfileMaterialTireContainer = rootView.findViewById(id);
      if (editProfileMaterialTireContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_tire_image;
      AppCompatImageView editProfileMaterialTireImage = rootView.findViewById(id);
      if (editProfileMaterialTireImage == null) {
        break missingId;
      }

      // The title is looked up as an AppCompatTextView, so the view with this id must be of that
      // class or one of its subclasses for the typed assignment to succeed.
      id = R.id.edit_profile_material_title;
      AppCompatTextView editProfileMaterialTitle = rootView.findViewById(id);
      if (editProfileMaterialTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_trap_bar_container;
      LinearLayout editProfileMaterialTrapBarContainer = rootView.findViewById(id);
      if (editProfileMaterialTrapBarContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_trap_bar_image;
      AppCompatImageView editProfileMaterialTrapBarImage = rootView.findViewById(id);
      if (editProfileMaterialTrapBarImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_vest_container;
      LinearLayout editProfileMaterialVestContainer = rootView.findViewById(id);
      if (editProfileMaterialVestContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_vest_image;
      AppCompatImageView editProfileMaterialVestImage = rootView.findViewById(id);
      if (editProfileMaterialVestImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_material_yoke_container;
      LinearLayout editProfileMaterialYokeContainer = rootView.findViewById(id);
      if (editProfileMaterialYokeContainer == null) {
        break missingId;
      }

      // Last of the 53 lookups; getting past it means every required view was found and none of
      // the local variables is null.
      id = R.id.edit_profile_material_yoke_image;
      AppCompatImageView editProfileMaterialYokeImage = rootView.findViewById(id);
      if (editProfileMaterialYokeImage == null) {
        break missingId;
      }

      // Builds the binding only after all lookups succeed, passing the root and the locals in the
      // constructor's parameter order. The cast to RelativeLayout is the only check on the root
      // itself: a layout whose top view has another class would pass every lookup and still fail
      // here with a ClassCastException.
      return new FragmentProfileEquipmentBinding((RelativeLayout) rootView,
          editProfileMaterialAirBikeContainer, editProfileMaterialAirBikeImage,
          editProfileMaterialAirSkiContainer, editProfileMaterialAirSkiImage,
          editProfileMaterialBarContainer, editProfileMaterialBarImage,
          editProfileMaterialBattlingRopeContainer, editProfileMaterialBattlingRopeImage,
          editProfileMaterialBoxContainer, editProfileMaterialBoxImage,
          editProfileMaterialDumbbellContainer, editProfileMaterialDumbbellImage,
          editProfileMaterialElasticBandContainer, editProfileMaterialElasticBandImage,
          editProfileMaterialGhdContainer, editProfileMaterialGhdImage,
          editProfileMaterialJumpRopeContainer, editProfileMaterialJumpRopeImage,
          editProfileMaterialKettleContainer, editProfileMaterialKettleImage,
          editProfileMaterialMedicinalContainer, editProfileMaterialMedicinalImage,
          editProfileMaterialPesoCorporalContainer, editProfileMaterialPesoCorporalImage,
          editProfileMaterialPlateContainer, editProfileMaterialPlateImage,
          editProfileMaterialRackContainer, editProfileMaterialRackImage,
          editProfileMaterialRampStairsContainer, editProfileMaterialRampStairsImage,
          editProfileMaterialRemoContainer, editProfileMaterialRemoImage,
          editProfileMaterialRingsContainer, editProfileMaterialRingsImage,
          editProfileMaterialRollerContainer, editProfileMaterialRollerImage,
          editProfileMaterialRopeContainer, editProfileMaterialRopeImage,
          editProfileMaterialSlamBallContainer, editProfileMaterialSlamBallImage,
          editProfileMaterialSledContainer, editProfileMaterialSledImage,
          editProfileMaterialSpinAirBikeContainer, editProfileMaterialSpinAirBikeImage,
          editProfileMaterialTireContainer, editProfileMaterialTireImage, editProfileMaterialTitle,
          editProfileMaterialTrapBarContainer, editProfileMaterialTrapBarImage,
          editProfileMaterialVestContainer, editProfileMaterialVestImage,
          editProfileMaterialYokeContainer, editProfileMaterialYokeImage);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into a name of the form package:id/entry, for the case traced above one ending in
    // id/edit_profile_material_air_ski_image. It throws Resources.NotFoundException if the id has
    // no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message is the fixed prefix
    // followed by the resource name, so the log shows which id was absent rather than a bare null.
    // concat appends the name as it is, after the prefix's trailing space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
