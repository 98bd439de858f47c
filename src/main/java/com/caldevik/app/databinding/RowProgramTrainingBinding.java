/*
 * Holds typed references to the views of the row_program_training layout, so callers use fields
 * instead of repeating id lookups. Control runs from either inflate overload, which inflates
 * R.layout.row_program_training and may attach the result to a parent, into bind. bind finds each
 * required view by id under the root and passes them all to the private constructor. bind stops
 * with a NullPointerException naming the first absent id, and it casts the root to RelativeLayout,
 * so the layout's root must be that type. No field changes after construction, since all are
 * final.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.ImageViewTopCrop;

/**
 * Implements ViewBinding so code written against that interface can reach the row's root through
 * getRoot(). The constructor is private, so instances come only from the static inflate and bind
 * factories.
 */
public final class RowProgramTrainingBinding implements ViewBinding {
  /**
   * The root view, kept private and exposed only through getRoot(). It is the same object that was
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field's name is the camel-case form of its layout id, for example
   * row_program_day_info_above_connect_line. Fields, constructor parameters, lookups in bind and
   * the arguments of the final constructor call all follow one alphabetical order of ids. Adding
   * or removing a view means editing all four places at the same position.
   */
  @NonNull
  public final View rowProgramDayInfoAboveConnectLine;

  /**
   * Typed as plain View, so only View methods are available on this field without a cast.
   */
  @NonNull
  public final View rowProgramDayInfoBelowConnectLine;

  @NonNull
  public final RelativeLayout rowProgramDayInfoContainer;

  @NonNull
  public final AppCompatTextView rowProgramDayInfoDuration;

  @NonNull
  public final AppCompatImageView rowProgramDayInfoDurationIcon;

  @NonNull
  public final AppCompatImageView rowProgramDayInfoIcon;

  /**
   * The layout element for row_program_day_info_icon_progress must be a ProgressBar or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ProgressBar rowProgramDayInfoIconProgress;

  @NonNull
  public final AppCompatTextView rowProgramDayInfoTitle;

  @NonNull
  public final LinearLayout rowProgramDayInfoTitleContainer;

  /**
   * ImageViewTopCrop is a project class, so the layout must declare this element with that exact
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageViewTopCrop rowProgramTrainingBackground;

  @NonNull
  public final LinearLayout rowProgramTrainingContainer;

  @NonNull
  public final AppCompatTextView rowProgramTrainingDuration;

  @NonNull
  public final LinearLayout rowProgramTrainingDurationContainer;

  /**
   * From here through rowProgramTrainingEquipmentYoke, each icon matches one id prefixed
   * row_program_training_equipment_. Every one is required: removing one icon from the layout
   * makes bind throw for every row.
   */
  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentAirBike;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentAirSki;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentBar;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentBattlingRope;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentBodyweight;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentBox;

  /**
   * The only LinearLayout among the equipment fields. It sits between Box and Dumbbell because its
   * id, ending in container, sorts there alphabetically.
   */
  @NonNull
  public final LinearLayout rowProgramTrainingEquipmentContainer;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentDumbbell;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentElasticBands;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentGhd;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentJumpRope;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentKettlebel;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentMedicineball;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentPlate;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentRack;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentRampStairs;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentRings;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentRoller;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentRope;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentRower;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentSlamBall;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentSled;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentSpinAirBike;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentTire;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentTrapBar;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentVest;

  @NonNull
  public final AppCompatImageView rowProgramTrainingEquipmentYoke;

  /**
   * The last three fields are text views for the ids row_program_training_rest,
   * row_program_training_title and row_program_training_type.
   */
  @NonNull
  public final AppCompatTextView rowProgramTrainingRest;

  @NonNull
  public final AppCompatTextView rowProgramTrainingTitle;

  @NonNull
  public final AppCompatTextView rowProgramTrainingType;

  /**
   * Takes the root plus 43 views positionally, 44 parameters in all. Since 28 of them share the
   * type AppCompatImageView, swapping two neighbours in the call at the end of bind still compiles
   * but wires the wrong view into a field.
   */
  private RowProgramTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull View rowProgramDayInfoAboveConnectLine,
      @NonNull View rowProgramDayInfoBelowConnectLine,
      @NonNull RelativeLayout rowProgramDayInfoContainer,
      @NonNull AppCompatTextView rowProgramDayInfoDuration,
      @NonNull AppCompatImageView rowProgramDayInfoDurationIcon,
      @NonNull AppCompatImageView rowProgramDayInfoIcon,
      @NonNull ProgressBar rowProgramDayInfoIconProgress,
      @NonNull AppCompatTextView rowProgramDayInfoTitle,
      @NonNull LinearLayout rowProgramDayInfoTitleContainer,
      @NonNull ImageViewTopCrop rowProgramTrainingBackground,
      @NonNull LinearLayout rowProgramTrainingContainer,
      @NonNull AppCompatTextView rowProgramTrainingDuration,
      @NonNull LinearLayout rowProgramTrainingDurationContainer,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentAirBike,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentAirSki,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentBar,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentBattlingRope,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentBodyweight,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentBox,
      @NonNull LinearLayout rowProgramTrainingEquipmentContainer,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentDumbbell,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentElasticBands,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentGhd,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentJumpRope,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentKettlebel,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentMedicineball,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentPlate,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentRack,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentRampStairs,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentRings,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentRoller,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentRope,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentRower,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentSlamBall,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentSled,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentSpinAirBike,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentTire,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentTrapBar,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentVest,
      @NonNull AppCompatImageView rowProgramTrainingEquipmentYoke,
      @NonNull AppCompatTextView rowProgramTrainingRest,
      @NonNull AppCompatTextView rowProgramTrainingTitle,
      @NonNull AppCompatTextView rowProgramTrainingType) {
    // Arguments are stored unchecked: bind breaks out before this constructor is reached if any
    // lookup returned null, so every field is non-null once built.
    this.rootView = rootView;
    this.rowProgramDayInfoAboveConnectLine = rowProgramDayInfoAboveConnectLine;
    this.rowProgramDayInfoBelowConnectLine = rowProgramDayInfoBelowConnectLine;
    this.rowProgramDayInfoContainer = rowProgramDayInfoContainer;
    this.rowProgramDayInfoDuration = rowProgramDayInfoDuration;
    this.rowProgramDayInfoDurationIcon = rowProgramDayInfoDurationIcon;
    this.rowProgramDayInfoIcon = rowProgramDayInfoIcon;
    this.rowProgramDayInfoIconProgress = rowProgramDayInfoIconProgress;
    this.rowProgramDayInfoTitle = rowProgramDayInfoTitle;
    this.rowProgramDayInfoTitleContainer = rowProgramDayInfoTitleContainer;
    this.rowProgramTrainingBackground = rowProgramTrainingBackground;
    this.rowProgramTrainingContainer = rowProgramTrainingContainer;
    this.rowProgramTrainingDuration = rowProgramTrainingDuration;
    this.rowProgramTrainingDurationContainer = rowProgramTrainingDurationContainer;
    this.rowProgramTrainingEquipmentAirBike = rowProgramTrainingEquipmentAirBike;
    this.rowProgramTrainingEquipmentAirSki = rowProgramTrainingEquipmentAirSki;
    this.rowProgramTrainingEquipmentBar = rowProgramTrainingEquipmentBar;
    this.rowProgramTrainingEquipmentBattlingRope = rowProgramTrainingEquipmentBattlingRope;
    this.rowProgramTrainingEquipmentBodyweight = rowProgramTrainingEquipmentBodyweight;
    this.rowProgramTrainingEquipmentBox = rowProgramTrainingEquipmentBox;
    this.rowProgramTrainingEquipmentContainer = rowProgramTrainingEquipmentContainer;
    this.rowProgramTrainingEquipmentDumbbell = rowProgramTrainingEquipmentDumbbell;
    this.rowProgramTrainingEquipmentElasticBands = rowProgramTrainingEquipmentElasticBands;
    this.rowProgramTrainingEquipmentGhd = rowProgramTrainingEquipmentGhd;
    this.rowProgramTrainingEquipmentJumpRope = rowProgramTrainingEquipmentJumpRope;
    this.rowProgramTrainingEquipmentKettlebel = rowProgramTrainingEquipmentKettlebel;
    this.rowProgramTrainingEquipmentMedicineball = rowProgramTrainingEquipmentMedicineball;
    this.rowProgramTrainingEquipmentPlate = rowProgramTrainingEquipmentPlate;
    this.rowProgramTrainingEquipmentRack = rowProgramTrainingEquipmentRack;
    this.rowProgramTrainingEquipmentRampStairs = rowProgramTrainingEquipmentRampStairs;
    this.rowProgramTrainingEquipmentRings = rowProgramTrainingEquipmentRings;
    this.rowProgramTrainingEquipmentRoller = rowProgramTrainingEquipmentRoller;
    this.rowProgramTrainingEquipmentRope = rowProgramTrainingEquipmentRope;
    this.rowProgramTrainingEquipmentRower = rowProgramTrainingEquipmentRower;
    this.rowProgramTrainingEquipmentSlamBall = rowProgramTrainingEquipmentSlamBall;
    this.rowProgramTrainingEquipmentSled = rowProgramTrainingEquipmentSled;
    this.rowProgramTrainingEquipmentSpinAirBike = rowProgramTrainingEquipmentSpinAirBike;
    this.rowProgramTrainingEquipmentTire = rowProgramTrainingEquipmentTire;
    this.rowProgramTrainingEquipmentTrapBar = rowProgramTrainingEquipmentTrapBar;
    this.rowProgramTrainingEquipmentVest = rowProgramTrainingEquipmentVest;
    this.rowProgramTrainingEquipmentYoke = rowProgramTrainingEquipmentYoke;
    this.rowProgramTrainingRest = rowProgramTrainingRest;
    this.rowProgramTrainingTitle = rowProgramTrainingTitle;
    this.rowProgramTrainingType = rowProgramTrainingType;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and attachToParent false. Without a parent, LayoutInflater
   * does not turn the root's layout_ attributes into LayoutParams until the view is added to some
   * container.
   */
  @NonNull
  public static RowProgramTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so the root gets LayoutParams matching that parent
   * type; attaching is done separately. parent must be non-null when attachToParent is true,
   * because addView is then called on it directly.
   */
  @NonNull
  public static RowProgramTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.row_program_training, parent, false);
    // Attaching after inflation keeps the same view that bind receives, whether or not it was
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search downward from root, so they work the same whether or not addView ran just
    // before.
    return bind(root);
  }

  /**
   * Accepts any view that is a RelativeLayout and has all 43 ids somewhere in itself or its
   * descendants. It does not inflate anything, so it can wrap a row view that already exists.
   */
  @NonNull
  public static RowProgramTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labelled block, which skips the return at its end and
    // falls through to the exception code below. A successful run returns from inside the block,
    // so the code after it runs only when a view is missing. Checks run in field order, so only
    // the first absent id is reported: if both the title and the type views are missing, the
    // message names row_program_training_title.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that just
      // failed.
      id = R.id.row_program_day_info_above_connect_line;
      // findViewById returns a view with this id from rootView or its descendants, or null when
      // there is none.
      View rowProgramDayInfoAboveConnectLine = rootView.findViewById(id);
      if (rowProgramDayInfoAboveConnectLine == null) {
        break missingId;
      }

      id = R.id.row_program_day_info_below_connect_line;
      View rowProgramDayInfoBelowConnectLine = rootView.findViewById(id);
      if (rowProgramDayInfoBelowConnectLine == null) {
        break missingId;
      }

      id = R.id.row_program_day_info_container;
      RelativeLayout rowProgramDayInfoContainer = rootView.findViewById(id);
      if (rowProgramDayInfoContainer == null) {
        break missingId;
      }

      id = R.id.row_program_day_info_duration;
      AppCompatTextView rowProgramDayInfoDuration = rootView.findViewById(id);
      if (rowProgramDayInfoDuration == null) {
        break missingId;
      }

      id = R.id.row_program_day_info_duration_icon;
      AppCompatImageView rowProgramDayInfoDurationIcon = rootView.findViewById(id);
      if (rowProgramDayInfoDurationIcon == null) {
        break missingId;
      }

      id = R.id.row_program_day_info_icon;
      AppCompatImageView rowProgramDayInfoIcon = rootView.findViewById(id);
      if (rowProgramDayInfoIcon == null) {
        break missingId;
      }

      id = R.id.row_program_day_info_icon_progress;
      ProgressBar rowProgramDayInfoIconProgress = rootView.findViewById(id);
      if (rowProgramDayInfoIconProgress == null) {
        break missingId;
      }

      id = R.id.row_program_day_info_title;
      AppCompatTextView rowProgramDayInfoTitle = rootView.findViewById(id);
      if (rowProgramDayInfoTitle == null) {
        break missingId;
      }

      id = R.id.row_program_day_info_title_container;
      LinearLayout rowProgramDayInfoTitleContainer = rootView.findViewById(id);
      if (rowProgramDayInfoTitleContainer == null) {
        break missingId;
      }

      id = R.id.row_program_training_background;
      // findViewById is generic, so the narrowing to ImageViewTopCrop happens at this assignment.
      // A different element type in the layout throws ClassCastException here, not the
      // missing-view exception.
      ImageViewTopCrop rowProgramTrainingBackground = rootView.findViewById(id);
      if (rowProgramTrainingBackground == null) {
        break missingId;
      }

      id = R.id.row_program_training_container;
      LinearLayout rowProgramTrainingContainer = rootView.findViewById(id);
      if (rowProgramTrainingContainer == null) {
        break missingId;
      }

      id = R.id.row_program_training_duration;
      AppCompatTextView rowProgramTrainingDuration = rootView.findViewById(id);
      if (rowProgramTrainingDuration == null) {
        break missingId;
      }

      id = R.id.row_program_training_duration_container;
      LinearLayout rowProgramTrainingDurationContainer = rootView.findViewById(id);
      if (rowProgramTrainingDurationContainer == null) {
        break missingId;
      }

      // Each equipment icon is checked on its own, so the exception message names the exact icon
      // id absent from the layout.
      id = R.id.row_program_training_equipment_air_bike;
      AppCompatImageView rowProgramTrainingEquipmentAirBike = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentAirBike == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_air_ski;
      AppCompatImageView rowProgramTrainingEquipmentAirSki = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentAirSki == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_bar;
      AppCompatImageView rowProgramTrainingEquipmentBar = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentBar == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_battling_rope;
      AppCompatImageView rowProgramTrainingEquipmentBattlingRope = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentBattlingRope == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_bodyweight;
      AppCompatImageView rowProgramTrainingEquipmentBodyweight = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentBodyweight == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_box;
      AppCompatImageView rowProgramTrainingEquipmentBox = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentBox == null) {
        break missingId;
      }

      // The container is checked in alphabetical position between the box and dumbbell icons, so
      // it is looked up after the six icons before it.
      id = R.id.row_program_training_equipment_container;
      LinearLayout rowProgramTrainingEquipmentContainer = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentContainer == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_dumbbell;
      AppCompatImageView rowProgramTrainingEquipmentDumbbell = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentDumbbell == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_elastic_bands;
      AppCompatImageView rowProgramTrainingEquipmentElasticBands = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentElasticBands == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_ghd;
      AppCompatImageView rowProgramTrainingEquipmentGhd = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentGhd == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_jump_rope;
      AppCompatImageView rowProgramTrainingEquipmentJumpRope = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentJumpRope == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_kettlebel;
      AppCompatImageView rowProgramTrainingEquipmentKettlebel = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentKettlebel == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_medicineball;
      AppCompatImageView rowProgramTrainingEquipmentMedicineball = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentMedicineball == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_plate;
      AppCompatImageView rowProgramTrainingEquipmentPlate = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentPlate == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_rack;
      AppCompatImageView rowProgramTrainingEquipmentRack = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentRack == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_ramp_stairs;
      AppCompatImageView rowProgramTrainingEquipmentRampStairs = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentRampStairs == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_rings;
      AppCompatImageView rowProgramTrainingEquipmentRings = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentRings == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_roller;
      AppCompatImageView rowProgramTrainingEquipmentRoller = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentRoller == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_rope;
      AppCompatImageView rowProgramTrainingEquipmentRope = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentRope == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_rower;
      AppCompatImageView rowProgramTrainingEquipmentRower = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentRower == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_slam_ball;
      AppCompatImageView rowProgramTrainingEquipmentSlamBall = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentSlamBall == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_sled;
      AppCompatImageView rowProgramTrainingEquipmentSled = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentSled == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_spin_air_bike;
      AppCompatImageView rowProgramTrainingEquipmentSpinAirBike = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentSpinAirBike == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_tire;
      AppCompatImageView rowProgramTrainingEquipmentTire = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentTire == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_trap_bar;
      AppCompatImageView rowProgramTrainingEquipmentTrapBar = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentTrapBar == null) {
        break missingId;
      }

      id = R.id.row_program_training_equipment_vest;
      AppCompatImageView rowProgramTrainingEquipmentVest = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentVest == null) {
        break missingId;
      }

      // Last of the 26 equipment icon lookups; the three text views follow.
      id = R.id.row_program_training_equipment_yoke;
      AppCompatImageView rowProgramTrainingEquipmentYoke = rootView.findViewById(id);
      if (rowProgramTrainingEquipmentYoke == null) {
        break missingId;
      }

      id = R.id.row_program_training_rest;
      AppCompatTextView rowProgramTrainingRest = rootView.findViewById(id);
      if (rowProgramTrainingRest == null) {
        break missingId;
      }

      id = R.id.row_program_training_title;
      AppCompatTextView rowProgramTrainingTitle = rootView.findViewById(id);
      if (rowProgramTrainingTitle == null) {
        break missingId;
      }

      // Final lookup: reaching the next statement means all 43 views were found.
      id = R.id.row_program_training_type;
      AppCompatTextView rowProgramTrainingType = rootView.findViewById(id);
      if (rowProgramTrainingType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. That check happens
      // only after all 43 lookups succeed, so a wrong root type with a missing child reports the
      // missing child instead. Arguments must follow the constructor's parameter order exactly.
      return new RowProgramTrainingBinding((RelativeLayout) rootView,
          rowProgramDayInfoAboveConnectLine, rowProgramDayInfoBelowConnectLine,
          rowProgramDayInfoContainer, rowProgramDayInfoDuration, rowProgramDayInfoDurationIcon,
          rowProgramDayInfoIcon, rowProgramDayInfoIconProgress, rowProgramDayInfoTitle,
          rowProgramDayInfoTitleContainer, rowProgramTrainingBackground, rowProgramTrainingContainer,
          rowProgramTrainingDuration, rowProgramTrainingDurationContainer,
          rowProgramTrainingEquipmentAirBike, rowProgramTrainingEquipmentAirSki,
          rowProgramTrainingEquipmentBar, rowProgramTrainingEquipmentBattlingRope,
          rowProgramTrainingEquipmentBodyweight, rowProgramTrainingEquipmentBox,
          rowProgramTrainingEquipmentContainer, rowProgramTrainingEquipmentDumbbell,
          rowProgramTrainingEquipmentElasticBands, rowProgramTrainingEquipmentGhd,
          rowProgramTrainingEquipmentJumpRope, rowProgramTrainingEquipmentKettlebel,
          rowProgramTrainingEquipmentMedicineball, rowProgramTrainingEquipmentPlate,
          rowProgramTrainingEquipmentRack, rowProgramTrainingEquipmentRampStairs,
          rowProgramTrainingEquipmentRings, rowProgramTrainingEquipmentRoller,
          rowProgramTrainingEquipmentRope, rowProgramTrainingEquipmentRower,
          rowProgramTrainingEquipmentSlamBall, rowProgramTrainingEquipmentSled,
          rowProgramTrainingEquipmentSpinAirBike, rowProgramTrainingEquipmentTire,
          rowProgramTrainingEquipmentTrapBar, rowProgramTrainingEquipmentVest,
          rowProgramTrainingEquipmentYoke, rowProgramTrainingRest, rowProgramTrainingTitle,
          rowProgramTrainingType);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName yields the
    // full name in the form package:id/entry, for example ending in id/row_program_training_rest
    // when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind need no throws clause, and the
    // failure surfaces at the call site with the id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
