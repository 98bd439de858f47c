/*
 * Gives typed access to the child views of the row_program layout, so callers reach each view
 * through a field instead of looking it up again. Both inflate overloads inflate
 * R.layout.row_program and pass the resulting root to bind. bind finds each child by ID, casts it
 * to the type its field declares and hands the full set to the private constructor. Every public
 * field is final and set only there, so an instance either holds all 52 child views or is never
 * created, because bind throws instead. getRoot returns the RelativeLayout at the top of that
 * tree.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

/**
 * Implements ViewBinding, whose contract is getRoot. An instance holds only view references that
 * are fixed at construction and has no mutable state of its own.
 */
public final class RowProgramBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout in bind before it reaches the constructor.
   * It is kept private and read only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView rowProgramComingSoonDarkLayout;

  /**
   * The dark layout, info container and title are separate lookups with no link kept between them,
   * so showing or hiding them as a group is up to the caller.
   */
  @NonNull
  public final LinearLayout rowProgramComingSoonInfoContainer;

  @NonNull
  public final TextView rowProgramComingSoonTitle;

  /**
   * Declared as AppCompatTextView rather than TextView, so the cast in bind needs the view at
   * row_program_completed_percentage to be that class or a subclass, or a ClassCastException is
   * thrown.
   */
  @NonNull
  public final AppCompatTextView rowProgramCompletedPercentage;

  @NonNull
  public final TextView rowProgramDescription;

  /**
   * Start of 26 equipment image views, AirBike through Yoke, each with its own ID. No collection
   * groups them, so code that walks all equipment icons must name each field.
   */
  @NonNull
  public final AppCompatImageView rowProgramEquipmentAirBike;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentAirSki;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentBar;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentBattlingRope;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentBodyweight;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentBox;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentDumbbell;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentElasticBands;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentGhd;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentJumpRope;

  /**
   * The field name and the ID bind looks up, row_program_equipment_kettlebel, share this spelling,
   * and the lookup needs the layout ID to match it exactly.
   */
  @NonNull
  public final AppCompatImageView rowProgramEquipmentKettlebel;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentMedicineball;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentPlate;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentRack;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentRampStairs;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentRings;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentRoller;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentRope;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentRower;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentSlamBall;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentSled;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentSpinAirBike;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentTire;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentTrapBar;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentVest;

  @NonNull
  public final AppCompatImageView rowProgramEquipmentYoke;

  @NonNull
  public final TextView rowProgramGoal;

  @NonNull
  public final AppCompatImageView rowProgramImage;

  /**
   * The two line containers are plain LinearLayout references, and the binding records no relation
   * between them and the equipment icons.
   */
  @NonNull
  public final LinearLayout rowProgramItemsLine1Container;

  @NonNull
  public final LinearLayout rowProgramItemsLine2Container;

  /**
   * Declared as RelativeLayout, the same type as the root, and cast to it in bind.
   */
  @NonNull
  public final RelativeLayout rowProgramLockContainer;

  /**
   * Typed as plain ImageView, unlike most image fields here, so any ImageView subclass at
   * row_program_new_image passes the cast in bind.
   */
  @NonNull
  public final ImageView rowProgramNewImage;

  @NonNull
  public final TextView rowProgramNewText;

  @NonNull
  public final AppCompatTextView rowProgramRating;

  /**
   * Five star views in separate fields, numbered 1 to 5 to match IDs row_program_stars_1 to
   * row_program_stars_5. Turning a rating into star images is left to callers.
   */
  @NonNull
  public final AppCompatImageView rowProgramStars1;

  @NonNull
  public final AppCompatImageView rowProgramStars2;

  @NonNull
  public final AppCompatImageView rowProgramStars3;

  @NonNull
  public final AppCompatImageView rowProgramStars4;

  @NonNull
  public final AppCompatImageView rowProgramStars5;

  @NonNull
  public final AppCompatImageView rowProgramStatusCompleted;

  /**
   * The status container is bound on its own, next to the completed, downloaded and favorite
   * icons, and the binding keeps no link between them.
   */
  @NonNull
  public final LinearLayout rowProgramStatusContainer;

  @NonNull
  public final AppCompatImageView rowProgramStatusDownloaded;

  @NonNull
  public final AppCompatImageView rowProgramStatusFavorite;

  @NonNull
  public final AppCompatImageView rowProgramThreeDots;

  @NonNull
  public final TextView rowProgramTitle;

  @NonNull
  public final AppCompatTextView rowProgramWeeks;

  @NonNull
  public final LinearLayout rowProgramWeeksContainer;

  /**
   * Private, so outside code must go through bind or inflate, and within this class only bind
   * calls it. That keeps every field non-null.
   */
  private RowProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView rowProgramComingSoonDarkLayout,
      @NonNull LinearLayout rowProgramComingSoonInfoContainer,
      @NonNull TextView rowProgramComingSoonTitle,
      @NonNull AppCompatTextView rowProgramCompletedPercentage,
      @NonNull TextView rowProgramDescription,
      @NonNull AppCompatImageView rowProgramEquipmentAirBike,
      @NonNull AppCompatImageView rowProgramEquipmentAirSki,
      @NonNull AppCompatImageView rowProgramEquipmentBar,
      @NonNull AppCompatImageView rowProgramEquipmentBattlingRope,
      @NonNull AppCompatImageView rowProgramEquipmentBodyweight,
      @NonNull AppCompatImageView rowProgramEquipmentBox,
      @NonNull AppCompatImageView rowProgramEquipmentDumbbell,
      @NonNull AppCompatImageView rowProgramEquipmentElasticBands,
      @NonNull AppCompatImageView rowProgramEquipmentGhd,
      @NonNull AppCompatImageView rowProgramEquipmentJumpRope,
      @NonNull AppCompatImageView rowProgramEquipmentKettlebel,
      @NonNull AppCompatImageView rowProgramEquipmentMedicineball,
      @NonNull AppCompatImageView rowProgramEquipmentPlate,
      @NonNull AppCompatImageView rowProgramEquipmentRack,
      @NonNull AppCompatImageView rowProgramEquipmentRampStairs,
      @NonNull AppCompatImageView rowProgramEquipmentRings,
      @NonNull AppCompatImageView rowProgramEquipmentRoller,
      @NonNull AppCompatImageView rowProgramEquipmentRope,
      @NonNull AppCompatImageView rowProgramEquipmentRower,
      @NonNull AppCompatImageView rowProgramEquipmentSlamBall,
      @NonNull AppCompatImageView rowProgramEquipmentSled,
      @NonNull AppCompatImageView rowProgramEquipmentSpinAirBike,
      @NonNull AppCompatImageView rowProgramEquipmentTire,
      @NonNull AppCompatImageView rowProgramEquipmentTrapBar,
      @NonNull AppCompatImageView rowProgramEquipmentVest,
      @NonNull AppCompatImageView rowProgramEquipmentYoke, @NonNull TextView rowProgramGoal,
      @NonNull AppCompatImageView rowProgramImage,
      @NonNull LinearLayout rowProgramItemsLine1Container,
      @NonNull LinearLayout rowProgramItemsLine2Container,
      @NonNull RelativeLayout rowProgramLockContainer, @NonNull ImageView rowProgramNewImage,
      @NonNull TextView rowProgramNewText, @NonNull AppCompatTextView rowProgramRating,
      @NonNull AppCompatImageView rowProgramStars1, @NonNull AppCompatImageView rowProgramStars2,
      @NonNull AppCompatImageView rowProgramStars3, @NonNull AppCompatImageView rowProgramStars4,
      @NonNull AppCompatImageView rowProgramStars5,
      @NonNull AppCompatImageView rowProgramStatusCompleted,
      @NonNull LinearLayout rowProgramStatusContainer,
      @NonNull AppCompatImageView rowProgramStatusDownloaded,
      @NonNull AppCompatImageView rowProgramStatusFavorite,
      @NonNull AppCompatImageView rowProgramThreeDots, @NonNull TextView rowProgramTitle,
      @NonNull AppCompatTextView rowProgramWeeks,
      @NonNull LinearLayout rowProgramWeeksContainer) {
    // Each argument is stored in the field of the same name. The parameter order must match the
    // argument order at the bind call: many parameters share the type AppCompatImageView, so
    // swapping two still compiles but wires the wrong views.
    this.rootView = rootView;
    this.rowProgramComingSoonDarkLayout = rowProgramComingSoonDarkLayout;
    this.rowProgramComingSoonInfoContainer = rowProgramComingSoonInfoContainer;
    this.rowProgramComingSoonTitle = rowProgramComingSoonTitle;
    this.rowProgramCompletedPercentage = rowProgramCompletedPercentage;
    this.rowProgramDescription = rowProgramDescription;
    this.rowProgramEquipmentAirBike = rowProgramEquipmentAirBike;
    this.rowProgramEquipmentAirSki = rowProgramEquipmentAirSki;
    this.rowProgramEquipmentBar = rowProgramEquipmentBar;
    this.rowProgramEquipmentBattlingRope = rowProgramEquipmentBattlingRope;
    this.rowProgramEquipmentBodyweight = rowProgramEquipmentBodyweight;
    this.rowProgramEquipmentBox = rowProgramEquipmentBox;
    this.rowProgramEquipmentDumbbell = rowProgramEquipmentDumbbell;
    this.rowProgramEquipmentElasticBands = rowProgramEquipmentElasticBands;
    this.rowProgramEquipmentGhd = rowProgramEquipmentGhd;
    this.rowProgramEquipmentJumpRope = rowProgramEquipmentJumpRope;
    this.rowProgramEquipmentKettlebel = rowProgramEquipmentKettlebel;
    this.rowProgramEquipmentMedicineball = rowProgramEquipmentMedicineball;
    this.rowProgramEquipmentPlate = rowProgramEquipmentPlate;
    this.rowProgramEquipmentRack = rowProgramEquipmentRack;
    this.rowProgramEquipmentRampStairs = rowProgramEquipmentRampStairs;
    this.rowProgramEquipmentRings = rowProgramEquipmentRings;
    this.rowProgramEquipmentRoller = rowProgramEquipmentRoller;
    this.rowProgramEquipmentRope = rowProgramEquipmentRope;
    this.rowProgramEquipmentRower = rowProgramEquipmentRower;
    this.rowProgramEquipmentSlamBall = rowProgramEquipmentSlamBall;
    this.rowProgramEquipmentSled = rowProgramEquipmentSled;
    this.rowProgramEquipmentSpinAirBike = rowProgramEquipmentSpinAirBike;
    this.rowProgramEquipmentTire = rowProgramEquipmentTire;
    this.rowProgramEquipmentTrapBar = rowProgramEquipmentTrapBar;
    this.rowProgramEquipmentVest = rowProgramEquipmentVest;
    this.rowProgramEquipmentYoke = rowProgramEquipmentYoke;
    this.rowProgramGoal = rowProgramGoal;
    this.rowProgramImage = rowProgramImage;
    this.rowProgramItemsLine1Container = rowProgramItemsLine1Container;
    this.rowProgramItemsLine2Container = rowProgramItemsLine2Container;
    this.rowProgramLockContainer = rowProgramLockContainer;
    this.rowProgramNewImage = rowProgramNewImage;
    this.rowProgramNewText = rowProgramNewText;
    this.rowProgramRating = rowProgramRating;
    this.rowProgramStars1 = rowProgramStars1;
    this.rowProgramStars2 = rowProgramStars2;
    this.rowProgramStars3 = rowProgramStars3;
    this.rowProgramStars4 = rowProgramStars4;
    this.rowProgramStars5 = rowProgramStars5;
    this.rowProgramStatusCompleted = rowProgramStatusCompleted;
    this.rowProgramStatusContainer = rowProgramStatusContainer;
    this.rowProgramStatusDownloaded = rowProgramStatusDownloaded;
    this.rowProgramStatusFavorite = rowProgramStatusFavorite;
    this.rowProgramThreeDots = rowProgramThreeDots;
    this.rowProgramTitle = rowProgramTitle;
    this.rowProgramWeeks = rowProgramWeeks;
    this.rowProgramWeeksContainer = rowProgramWeeksContainer;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from View to the exact layout
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row comes back detached. Because the inflater gets no
   * parent, it does not turn the layout root's layout_ attributes into layout params.
   */
  @NonNull
  public static RowProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call throws
   * a NullPointerException. With a non-null parent and false, the row is sized for that parent but
   * not added to it.
   */
  @NonNull
  public static RowProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. With true, the inflater would return the parent rather
    // than the row, and bind would then search from the parent.
    View root = inflater.inflate(R.layout.row_program, parent, false);
    // Attaching after inflation appends the row as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the row is already in the parent before bind runs, so a
    // missing-view exception here leaves that row attached.
    return bind(root);
  }

  /**
   * Also usable on a row inflated elsewhere. rootView must be a RelativeLayout; that cast comes at
   * the constructor call, after every lookup has passed, so a wrong root type throws
   * ClassCastException only once all children are found.
   */
  @NonNull
  public static RowProgramBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed. The block
    // ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.row_program_coming_soon_dark_layout;
      // findViewById searches rootView and its descendants and returns the first match it meets.
      // Casting a null result is allowed, so the null check after it works, but a view of the
      // wrong type throws ClassCastException here rather than the NullPointerException below.
      AppCompatImageView rowProgramComingSoonDarkLayout = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramComingSoonDarkLayout == null) {
        break missingId;
      }

      id = R.id.row_program_coming_soon_info_container;
      LinearLayout rowProgramComingSoonInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (rowProgramComingSoonInfoContainer == null) {
        break missingId;
      }

      id = R.id.row_program_coming_soon_title;
      TextView rowProgramComingSoonTitle = (TextView) rootView.findViewById(id);
      if (rowProgramComingSoonTitle == null) {
        break missingId;
      }

      id = R.id.row_program_completed_percentage;
      AppCompatTextView rowProgramCompletedPercentage = (AppCompatTextView) rootView.findViewById(id);
      if (rowProgramCompletedPercentage == null) {
        break missingId;
      }

      id = R.id.row_program_description;
      TextView rowProgramDescription = (TextView) rootView.findViewById(id);
      if (rowProgramDescription == null) {
        break missingId;
      }

      // Equipment lookups run in the same order as their fields, AirBike first and Yoke last.
      id = R.id.row_program_equipment_air_bike;
      AppCompatImageView rowProgramEquipmentAirBike = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentAirBike == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_air_ski;
      AppCompatImageView rowProgramEquipmentAirSki = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentAirSki == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_bar;
      AppCompatImageView rowProgramEquipmentBar = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentBar == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_battling_rope;
      AppCompatImageView rowProgramEquipmentBattlingRope = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentBattlingRope == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_bodyweight;
      AppCompatImageView rowProgramEquipmentBodyweight = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentBodyweight == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_box;
      AppCompatImageView rowProgramEquipmentBox = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentBox == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_dumbbell;
      AppCompatImageView rowProgramEquipmentDumbbell = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentDumbbell == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_elastic_bands;
      AppCompatImageView rowProgramEquipmentElasticBands = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentElasticBands == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_ghd;
      AppCompatImageView rowProgramEquipmentGhd = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentGhd == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_jump_rope;
      AppCompatImageView rowProgramEquipmentJumpRope = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentJumpRope == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_kettlebel;
      AppCompatImageView rowProgramEquipmentKettlebel = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentKettlebel == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_medicineball;
      AppCompatImageView rowProgramEquipmentMedicineball = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentMedicineball == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_plate;
      AppCompatImageView rowProgramEquipmentPlate = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentPlate == null) {
        break missingId;
      }

      // Example: if rack is missing, the checks from the dark layout through plate succeed, id is
      // set here, the lookup returns null and the break jumps to the throw with this id. Ramp
      // stairs onward are never checked, so a second missing view is reported only once this one
      // is found.
      id = R.id.row_program_equipment_rack;
      AppCompatImageView rowProgramEquipmentRack = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentRack == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_ramp_stairs;
      AppCompatImageView rowProgramEquipmentRampStairs = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentRampStairs == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_rings;
      AppCompatImageView rowProgramEquipmentRings = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentRings == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_roller;
      AppCompatImageView rowProgramEquipmentRoller = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentRoller == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_rope;
      AppCompatImageView rowProgramEquipmentRope = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentRope == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_rower;
      AppCompatImageView rowProgramEquipmentRower = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentRower == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_slam_ball;
      AppCompatImageView rowProgramEquipmentSlamBall = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentSlamBall == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_sled;
      AppCompatImageView rowProgramEquipmentSled = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentSled == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_spin_air_bike;
      AppCompatImageView rowProgramEquipmentSpinAirBike = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentSpinAirBike == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_tire;
      AppCompatImageView rowProgramEquipmentTire = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentTire == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_trap_bar;
      AppCompatImageView rowProgramEquipmentTrapBar = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentTrapBar == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_vest;
      AppCompatImageView rowProgramEquipmentVest = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentVest == null) {
        break missingId;
      }

      id = R.id.row_program_equipment_yoke;
      AppCompatImageView rowProgramEquipmentYoke = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramEquipmentYoke == null) {
        break missingId;
      }

      // Goal is looked up as TextView, so any TextView subclass at this ID passes the cast.
      id = R.id.row_program_goal;
      TextView rowProgramGoal = (TextView) rootView.findViewById(id);
      if (rowProgramGoal == null) {
        break missingId;
      }

      id = R.id.row_program_image;
      AppCompatImageView rowProgramImage = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramImage == null) {
        break missingId;
      }

      id = R.id.row_program_items_line1_container;
      LinearLayout rowProgramItemsLine1Container = (LinearLayout) rootView.findViewById(id);
      if (rowProgramItemsLine1Container == null) {
        break missingId;
      }

      id = R.id.row_program_items_line2_container;
      LinearLayout rowProgramItemsLine2Container = (LinearLayout) rootView.findViewById(id);
      if (rowProgramItemsLine2Container == null) {
        break missingId;
      }

      id = R.id.row_program_lock_container;
      RelativeLayout rowProgramLockContainer = (RelativeLayout) rootView.findViewById(id);
      if (rowProgramLockContainer == null) {
        break missingId;
      }

      id = R.id.row_program_new_image;
      ImageView rowProgramNewImage = (ImageView) rootView.findViewById(id);
      if (rowProgramNewImage == null) {
        break missingId;
      }

      id = R.id.row_program_new_text;
      TextView rowProgramNewText = (TextView) rootView.findViewById(id);
      if (rowProgramNewText == null) {
        break missingId;
      }

      id = R.id.row_program_rating;
      AppCompatTextView rowProgramRating = (AppCompatTextView) rootView.findViewById(id);
      if (rowProgramRating == null) {
        break missingId;
      }

      // The star lookups run in ascending order, so when several are missing the lowest-numbered
      // star is the one reported.
      id = R.id.row_program_stars_1;
      AppCompatImageView rowProgramStars1 = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramStars1 == null) {
        break missingId;
      }

      id = R.id.row_program_stars_2;
      AppCompatImageView rowProgramStars2 = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramStars2 == null) {
        break missingId;
      }

      id = R.id.row_program_stars_3;
      AppCompatImageView rowProgramStars3 = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramStars3 == null) {
        break missingId;
      }

      id = R.id.row_program_stars_4;
      AppCompatImageView rowProgramStars4 = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramStars4 == null) {
        break missingId;
      }

      id = R.id.row_program_stars_5;
      AppCompatImageView rowProgramStars5 = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramStars5 == null) {
        break missingId;
      }

      id = R.id.row_program_status_completed;
      AppCompatImageView rowProgramStatusCompleted = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramStatusCompleted == null) {
        break missingId;
      }

      id = R.id.row_program_status_container;
      LinearLayout rowProgramStatusContainer = (LinearLayout) rootView.findViewById(id);
      if (rowProgramStatusContainer == null) {
        break missingId;
      }

      id = R.id.row_program_status_downloaded;
      AppCompatImageView rowProgramStatusDownloaded = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramStatusDownloaded == null) {
        break missingId;
      }

      id = R.id.row_program_status_favorite;
      AppCompatImageView rowProgramStatusFavorite = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramStatusFavorite == null) {
        break missingId;
      }

      id = R.id.row_program_three_dots;
      AppCompatImageView rowProgramThreeDots = (AppCompatImageView) rootView.findViewById(id);
      if (rowProgramThreeDots == null) {
        break missingId;
      }

      id = R.id.row_program_title;
      TextView rowProgramTitle = (TextView) rootView.findViewById(id);
      if (rowProgramTitle == null) {
        break missingId;
      }

      id = R.id.row_program_weeks;
      AppCompatTextView rowProgramWeeks = (AppCompatTextView) rootView.findViewById(id);
      if (rowProgramWeeks == null) {
        break missingId;
      }

      // Last required lookup. Passing it means all 52 children exist with their expected types.
      id = R.id.row_program_weeks_container;
      LinearLayout rowProgramWeeksContainer = (LinearLayout) rootView.findViewById(id);
      if (rowProgramWeeksContainer == null) {
        break missingId;
      }

      // The root is cast only here. The arguments follow the constructor's parameter order
      // exactly, so any new view must be added at the same position in both lists.
      return new RowProgramBinding((RelativeLayout) rootView, rowProgramComingSoonDarkLayout,
          rowProgramComingSoonInfoContainer, rowProgramComingSoonTitle,
          rowProgramCompletedPercentage, rowProgramDescription, rowProgramEquipmentAirBike,
          rowProgramEquipmentAirSki, rowProgramEquipmentBar, rowProgramEquipmentBattlingRope,
          rowProgramEquipmentBodyweight, rowProgramEquipmentBox, rowProgramEquipmentDumbbell,
          rowProgramEquipmentElasticBands, rowProgramEquipmentGhd, rowProgramEquipmentJumpRope,
          rowProgramEquipmentKettlebel, rowProgramEquipmentMedicineball, rowProgramEquipmentPlate,
          rowProgramEquipmentRack, rowProgramEquipmentRampStairs, rowProgramEquipmentRings,
          rowProgramEquipmentRoller, rowProgramEquipmentRope, rowProgramEquipmentRower,
          rowProgramEquipmentSlamBall, rowProgramEquipmentSled, rowProgramEquipmentSpinAirBike,
          rowProgramEquipmentTire, rowProgramEquipmentTrapBar, rowProgramEquipmentVest,
          rowProgramEquipmentYoke, rowProgramGoal, rowProgramImage,
          rowProgramItemsLine1Container, rowProgramItemsLine2Container, rowProgramLockContainer,
          rowProgramNewImage, rowProgramNewText, rowProgramRating, rowProgramStars1,
          rowProgramStars2, rowProgramStars3, rowProgramStars4, rowProgramStars5,
          rowProgramStatusCompleted, rowProgramStatusContainer, rowProgramStatusDownloaded,
          rowProgramStatusFavorite, rowProgramThreeDots, rowProgramTitle, rowProgramWeeks,
          rowProgramWeeksContainer);
    }
    // getResourceName gives the fully qualified form package:type/entry. A missing title would
    // therefore be reported as com.caldevik.app:id/row_program_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name in its message, not as
    // a dedicated exception type. Callers that catch it must therefore catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
