/*
 * Maps the row_training layout onto one object with 47 public view fields under a RelativeLayout
 * root. They cover texts such as title, tag, type and rating, 26 equipment icons, five star
 * images, status icons and three containers. The inflate overloads inflate the layout and hand its
 * root to bind, which can also be called directly on an already inflated tree. bind looks up every
 * id in alphabetical order and reaches the private constructor only when all 47 lookups return a
 * view; otherwise it throws, naming the first absent id. Nothing besides view references is held,
 * so all display state lives in the views themselves.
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
import com.caldevik.app.ui.ImageViewTopCrop;

/**
 * Binding for row_training, the training card of the trainings list, also included in the
 * training details screen under the id row_training. Its root is a RelativeLayout, and every
 * field is non-null once bind returns.
 */
public final class RowTrainingBinding implements ViewBinding {
  /**
   * Private; getRoot returns it. It is the view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageViewTopCrop, so the layout must use that class or a subclass at
   * row_training_background; a plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageViewTopCrop rowTrainingBackground;

  /**
   * Difficulty, duration, rating, tag, title and type are AppCompatTextView fields, while new text
   * further down is a plain TextView; each field's type decides which classes bind accepts at its
   * id.
   */
  @NonNull
  public final AppCompatTextView rowTrainingDifficulty;

  @NonNull
  public final AppCompatTextView rowTrainingDuration;

  /**
   * The duration and status containers are typed LinearLayout and the lock container
   * RelativeLayout. Each must have that class or a subclass in the layout, or the lookup throws.
   */
  @NonNull
  public final LinearLayout rowTrainingDurationContainer;

  /**
   * The 26 equipment icons run from AirBike to Yoke, each an AppCompatImageView with its own id.
   * Fields, constructor parameters and lookups all list them in the same alphabetical order.
   */
  @NonNull
  public final AppCompatImageView rowTrainingEquipmentAirBike;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentAirSki;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentBar;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentBattlingRope;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentBodyweight;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentBox;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentDumbbell;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentElasticBands;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentGhd;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentJumpRope;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentKettlebel;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentMedicineball;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentPlate;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentRack;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentRampStairs;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentRings;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentRoller;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentRope;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentRower;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentSlamBall;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentSled;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentSpinAirBike;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentTire;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentTrapBar;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentVest;

  @NonNull
  public final AppCompatImageView rowTrainingEquipmentYoke;

  /**
   * Bound as a view in its own right, so code can act on the container as a whole; like every
   * field it is final and never null once bind returns.
   */
  @NonNull
  public final RelativeLayout rowTrainingLockContainer;

  /**
   * New image is a plain ImageView and new text a plain TextView. An AppCompat view at these ids
   * still passes, because AppCompatImageView extends ImageView and AppCompatTextView extends
   * TextView.
   */
  @NonNull
  public final ImageView rowTrainingNewImage;

  @NonNull
  public final TextView rowTrainingNewText;

  /**
   * Rating is a separate AppCompatTextView from the five star images that follow; bind requires
   * both the text and all the stars.
   */
  @NonNull
  public final AppCompatTextView rowTrainingRating;

  /**
   * Five separate star fields, Stars1 to Stars5, each looked up by its own id; there is no array,
   * so code that walks them has to name each one.
   */
  @NonNull
  public final AppCompatImageView rowTrainingStars1;

  @NonNull
  public final AppCompatImageView rowTrainingStars2;

  @NonNull
  public final AppCompatImageView rowTrainingStars3;

  @NonNull
  public final AppCompatImageView rowTrainingStars4;

  @NonNull
  public final AppCompatImageView rowTrainingStars5;

  /**
   * Completed, downloaded and favorite are AppCompatImageView icons, bound alongside the
   * LinearLayout status container field.
   */
  @NonNull
  public final AppCompatImageView rowTrainingStatusCompleted;

  @NonNull
  public final LinearLayout rowTrainingStatusContainer;

  @NonNull
  public final AppCompatImageView rowTrainingStatusDownloaded;

  @NonNull
  public final AppCompatImageView rowTrainingStatusFavorite;

  /**
   * Tag, three dots, title and type end the field list, matching the order of the last four
   * lookups in bind.
   */
  @NonNull
  public final AppCompatTextView rowTrainingTag;

  @NonNull
  public final AppCompatImageView rowTrainingThreeDots;

  @NonNull
  public final AppCompatTextView rowTrainingTitle;

  @NonNull
  public final AppCompatTextView rowTrainingType;

  /**
   * Private so that only bind, after all 47 null checks, can create an instance; its 48 parameters
   * follow the field order with the root first.
   */
  private RowTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewTopCrop rowTrainingBackground,
      @NonNull AppCompatTextView rowTrainingDifficulty,
      @NonNull AppCompatTextView rowTrainingDuration,
      @NonNull LinearLayout rowTrainingDurationContainer,
      @NonNull AppCompatImageView rowTrainingEquipmentAirBike,
      @NonNull AppCompatImageView rowTrainingEquipmentAirSki,
      @NonNull AppCompatImageView rowTrainingEquipmentBar,
      @NonNull AppCompatImageView rowTrainingEquipmentBattlingRope,
      @NonNull AppCompatImageView rowTrainingEquipmentBodyweight,
      @NonNull AppCompatImageView rowTrainingEquipmentBox,
      @NonNull AppCompatImageView rowTrainingEquipmentDumbbell,
      @NonNull AppCompatImageView rowTrainingEquipmentElasticBands,
      @NonNull AppCompatImageView rowTrainingEquipmentGhd,
      @NonNull AppCompatImageView rowTrainingEquipmentJumpRope,
      @NonNull AppCompatImageView rowTrainingEquipmentKettlebel,
      @NonNull AppCompatImageView rowTrainingEquipmentMedicineball,
      @NonNull AppCompatImageView rowTrainingEquipmentPlate,
      @NonNull AppCompatImageView rowTrainingEquipmentRack,
      @NonNull AppCompatImageView rowTrainingEquipmentRampStairs,
      @NonNull AppCompatImageView rowTrainingEquipmentRings,
      @NonNull AppCompatImageView rowTrainingEquipmentRoller,
      @NonNull AppCompatImageView rowTrainingEquipmentRope,
      @NonNull AppCompatImageView rowTrainingEquipmentRower,
      @NonNull AppCompatImageView rowTrainingEquipmentSlamBall,
      @NonNull AppCompatImageView rowTrainingEquipmentSled,
      @NonNull AppCompatImageView rowTrainingEquipmentSpinAirBike,
      @NonNull AppCompatImageView rowTrainingEquipmentTire,
      @NonNull AppCompatImageView rowTrainingEquipmentTrapBar,
      @NonNull AppCompatImageView rowTrainingEquipmentVest,
      @NonNull AppCompatImageView rowTrainingEquipmentYoke,
      @NonNull RelativeLayout rowTrainingLockContainer, @NonNull ImageView rowTrainingNewImage,
      @NonNull TextView rowTrainingNewText, @NonNull AppCompatTextView rowTrainingRating,
      @NonNull AppCompatImageView rowTrainingStars1, @NonNull AppCompatImageView rowTrainingStars2,
      @NonNull AppCompatImageView rowTrainingStars3, @NonNull AppCompatImageView rowTrainingStars4,
      @NonNull AppCompatImageView rowTrainingStars5,
      @NonNull AppCompatImageView rowTrainingStatusCompleted,
      @NonNull LinearLayout rowTrainingStatusContainer,
      @NonNull AppCompatImageView rowTrainingStatusDownloaded,
      @NonNull AppCompatImageView rowTrainingStatusFavorite,
      @NonNull AppCompatTextView rowTrainingTag, @NonNull AppCompatImageView rowTrainingThreeDots,
      @NonNull AppCompatTextView rowTrainingTitle, @NonNull AppCompatTextView rowTrainingType) {
    // Straight assignments without checks. The binding keeps strong references to the root and
    // every bound view, so while it is reachable the whole row tree stays reachable.
    this.rootView = rootView;
    this.rowTrainingBackground = rowTrainingBackground;
    this.rowTrainingDifficulty = rowTrainingDifficulty;
    this.rowTrainingDuration = rowTrainingDuration;
    this.rowTrainingDurationContainer = rowTrainingDurationContainer;
    this.rowTrainingEquipmentAirBike = rowTrainingEquipmentAirBike;
    this.rowTrainingEquipmentAirSki = rowTrainingEquipmentAirSki;
    this.rowTrainingEquipmentBar = rowTrainingEquipmentBar;
    this.rowTrainingEquipmentBattlingRope = rowTrainingEquipmentBattlingRope;
    this.rowTrainingEquipmentBodyweight = rowTrainingEquipmentBodyweight;
    this.rowTrainingEquipmentBox = rowTrainingEquipmentBox;
    this.rowTrainingEquipmentDumbbell = rowTrainingEquipmentDumbbell;
    this.rowTrainingEquipmentElasticBands = rowTrainingEquipmentElasticBands;
    this.rowTrainingEquipmentGhd = rowTrainingEquipmentGhd;
    this.rowTrainingEquipmentJumpRope = rowTrainingEquipmentJumpRope;
    this.rowTrainingEquipmentKettlebel = rowTrainingEquipmentKettlebel;
    this.rowTrainingEquipmentMedicineball = rowTrainingEquipmentMedicineball;
    this.rowTrainingEquipmentPlate = rowTrainingEquipmentPlate;
    this.rowTrainingEquipmentRack = rowTrainingEquipmentRack;
    this.rowTrainingEquipmentRampStairs = rowTrainingEquipmentRampStairs;
    this.rowTrainingEquipmentRings = rowTrainingEquipmentRings;
    this.rowTrainingEquipmentRoller = rowTrainingEquipmentRoller;
    this.rowTrainingEquipmentRope = rowTrainingEquipmentRope;
    this.rowTrainingEquipmentRower = rowTrainingEquipmentRower;
    this.rowTrainingEquipmentSlamBall = rowTrainingEquipmentSlamBall;
    this.rowTrainingEquipmentSled = rowTrainingEquipmentSled;
    this.rowTrainingEquipmentSpinAirBike = rowTrainingEquipmentSpinAirBike;
    this.rowTrainingEquipmentTire = rowTrainingEquipmentTire;
    this.rowTrainingEquipmentTrapBar = rowTrainingEquipmentTrapBar;
    this.rowTrainingEquipmentVest = rowTrainingEquipmentVest;
    this.rowTrainingEquipmentYoke = rowTrainingEquipmentYoke;
    this.rowTrainingLockContainer = rowTrainingLockContainer;
    this.rowTrainingNewImage = rowTrainingNewImage;
    this.rowTrainingNewText = rowTrainingNewText;
    this.rowTrainingRating = rowTrainingRating;
    this.rowTrainingStars1 = rowTrainingStars1;
    this.rowTrainingStars2 = rowTrainingStars2;
    this.rowTrainingStars3 = rowTrainingStars3;
    this.rowTrainingStars4 = rowTrainingStars4;
    this.rowTrainingStars5 = rowTrainingStars5;
    this.rowTrainingStatusCompleted = rowTrainingStatusCompleted;
    this.rowTrainingStatusContainer = rowTrainingStatusContainer;
    this.rowTrainingStatusDownloaded = rowTrainingStatusDownloaded;
    this.rowTrainingStatusFavorite = rowTrainingStatusFavorite;
    this.rowTrainingTag = rowTrainingTag;
    this.rowTrainingThreeDots = rowTrainingThreeDots;
    this.rowTrainingTitle = rowTrainingTitle;
    this.rowTrainingType = rowTrainingType;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, returning the exact view
   * passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the layout_ attributes of the row's root
   * element and the returned root has no LayoutParams until it is added somewhere.
   */
  @NonNull
  public static RowTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and a false flag, LayoutInflater still builds LayoutParams for the root from the
   * parent's type, and addView below keeps them.
   */
  @NonNull
  public static RowTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.row_training, parent, false);
    // When true, the row becomes the parent's last child before bind runs, so if bind then throws,
    // parent already contains the inflated row.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the inflated root, not parent, even when attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries all 47 ids, counting rootView itself if it matches one.
   * Where an id is duplicated, the first view in a depth-first walk of child order is bound.
   */
  @NonNull
  public static RowTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label shares its name with the String declared after the block; labels live in their own
    // namespace, so both compile. id is assigned before each lookup so that a break leaves it set
    // to the id that failed.
    missingId: {
      // Ids are tried in alphabetical order. With background and type both absent, the exception
      // names background, and the remaining 46 lookups are skipped.
      id = R.id.row_training_background;
      // findViewById searches the whole tree under rootView, so the row can be nested at any depth.
      ImageViewTopCrop rowTrainingBackground = rootView.findViewById(id);
      // The null test only catches an absent id. A view of the wrong class at this id has already
      // thrown ClassCastException on the line above, because the generic findViewById result is
      // cast on assignment.
      if (rowTrainingBackground == null) {
        break missingId;
      }

      id = R.id.row_training_difficulty;
      AppCompatTextView rowTrainingDifficulty = rootView.findViewById(id);
      if (rowTrainingDifficulty == null) {
        break missingId;
      }

      id = R.id.row_training_duration;
      AppCompatTextView rowTrainingDuration = rootView.findViewById(id);
      if (rowTrainingDuration == null) {
        break missingId;
      }

      // The duration container is looked up after the duration text because its id sorts later,
      // not because of how the two are nested in the layout.
      id = R.id.row_training_duration_container;
      LinearLayout rowTrainingDurationContainer = rootView.findViewById(id);
      if (rowTrainingDurationContainer == null) {
        break missingId;
      }

      // The 26 equipment lookups run from air_bike to yoke. A layout that drops any one icon makes
      // every bind fail, not only the code that uses that icon.
      id = R.id.row_training_equipment_air_bike;
      AppCompatImageView rowTrainingEquipmentAirBike = rootView.findViewById(id);
      if (rowTrainingEquipmentAirBike == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_air_ski;
      AppCompatImageView rowTrainingEquipmentAirSki = rootView.findViewById(id);
      if (rowTrainingEquipmentAirSki == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_bar;
      AppCompatImageView rowTrainingEquipmentBar = rootView.findViewById(id);
      if (rowTrainingEquipmentBar == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_battling_rope;
      AppCompatImageView rowTrainingEquipmentBattlingRope = rootView.findViewById(id);
      if (rowTrainingEquipmentBattlingRope == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_bodyweight;
      AppCompatImageView rowTrainingEquipmentBodyweight = rootView.findViewById(id);
      if (rowTrainingEquipmentBodyweight == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_box;
      AppCompatImageView rowTrainingEquipmentBox = rootView.findViewById(id);
      if (rowTrainingEquipmentBox == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_dumbbell;
      AppCompatImageView rowTrainingEquipmentDumbbell = rootView.findViewById(id);
      if (rowTrainingEquipmentDumbbell == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_elastic_bands;
      AppCompatImageView rowTrainingEquipmentElasticBands = rootView.findViewById(id);
      if (rowTrainingEquipmentElasticBands == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_ghd;
      AppCompatImageView rowTrainingEquipmentGhd = rootView.findViewById(id);
      if (rowTrainingEquipmentGhd == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_jump_rope;
      AppCompatImageView rowTrainingEquipmentJumpRope = rootView.findViewById(id);
      if (rowTrainingEquipmentJumpRope == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_kettlebel;
      AppCompatImageView rowTrainingEquipmentKettlebel = rootView.findViewById(id);
      if (rowTrainingEquipmentKettlebel == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_medicineball;
      AppCompatImageView rowTrainingEquipmentMedicineball = rootView.findViewById(id);
      if (rowTrainingEquipmentMedicineball == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_plate;
      AppCompatImageView rowTrainingEquipmentPlate = rootView.findViewById(id);
      if (rowTrainingEquipmentPlate == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_rack;
      AppCompatImageView rowTrainingEquipmentRack = rootView.findViewById(id);
      if (rowTrainingEquipmentRack == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_ramp_stairs;
      AppCompatImageView rowTrainingEquipmentRampStairs = rootView.findViewById(id);
      if (rowTrainingEquipmentRampStairs == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_rings;
      AppCompatImageView rowTrainingEquipmentRings = rootView.findViewById(id);
      if (rowTrainingEquipmentRings == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_roller;
      AppCompatImageView rowTrainingEquipmentRoller = rootView.findViewById(id);
      if (rowTrainingEquipmentRoller == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_rope;
      AppCompatImageView rowTrainingEquipmentRope = rootView.findViewById(id);
      if (rowTrainingEquipmentRope == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_rower;
      AppCompatImageView rowTrainingEquipmentRower = rootView.findViewById(id);
      if (rowTrainingEquipmentRower == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_slam_ball;
      AppCompatImageView rowTrainingEquipmentSlamBall = rootView.findViewById(id);
      if (rowTrainingEquipmentSlamBall == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_sled;
      AppCompatImageView rowTrainingEquipmentSled = rootView.findViewById(id);
      if (rowTrainingEquipmentSled == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_spin_air_bike;
      AppCompatImageView rowTrainingEquipmentSpinAirBike = rootView.findViewById(id);
      if (rowTrainingEquipmentSpinAirBike == null) {
        break missingId;
      }

      // Lookups after this one are still required; removing tire would be reported even when
      // trap_bar, vest or yoke are also gone, since tire is checked first.
      id = R.id.row_training_equipment_tire;
      AppCompatImageView rowTrainingEquipmentTire = rootView.findViewById(id);
      if (rowTrainingEquipmentTire == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_trap_bar;
      AppCompatImageView rowTrainingEquipmentTrapBar = rootView.findViewById(id);
      if (rowTrainingEquipmentTrapBar == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_vest;
      AppCompatImageView rowTrainingEquipmentVest = rootView.findViewById(id);
      if (rowTrainingEquipmentVest == null) {
        break missingId;
      }

      id = R.id.row_training_equipment_yoke;
      AppCompatImageView rowTrainingEquipmentYoke = rootView.findViewById(id);
      if (rowTrainingEquipmentYoke == null) {
        break missingId;
      }

      // The lock container is cast to RelativeLayout on assignment, so a LinearLayout at this id
      // throws ClassCastException rather than breaking out of the block.
      id = R.id.row_training_lock_container;
      RelativeLayout rowTrainingLockContainer = rootView.findViewById(id);
      if (rowTrainingLockContainer == null) {
        break missingId;
      }

      // Found as a plain ImageView, so AppCompatImageView or any other ImageView subclass at this
      // id is accepted.
      id = R.id.row_training_new_image;
      ImageView rowTrainingNewImage = rootView.findViewById(id);
      if (rowTrainingNewImage == null) {
        break missingId;
      }

      // Found as a plain TextView, so any TextView subclass at this id passes, including
      // AppCompatTextView.
      id = R.id.row_training_new_text;
      TextView rowTrainingNewText = rootView.findViewById(id);
      if (rowTrainingNewText == null) {
        break missingId;
      }

      id = R.id.row_training_rating;
      AppCompatTextView rowTrainingRating = rootView.findViewById(id);
      if (rowTrainingRating == null) {
        break missingId;
      }

      // The stars are looked up as stars_1 through stars_5 in that order, so the lowest-numbered
      // missing star is the one reported.
      id = R.id.row_training_stars_1;
      AppCompatImageView rowTrainingStars1 = rootView.findViewById(id);
      if (rowTrainingStars1 == null) {
        break missingId;
      }

      id = R.id.row_training_stars_2;
      AppCompatImageView rowTrainingStars2 = rootView.findViewById(id);
      if (rowTrainingStars2 == null) {
        break missingId;
      }

      id = R.id.row_training_stars_3;
      AppCompatImageView rowTrainingStars3 = rootView.findViewById(id);
      if (rowTrainingStars3 == null) {
        break missingId;
      }

      id = R.id.row_training_stars_4;
      AppCompatImageView rowTrainingStars4 = rootView.findViewById(id);
      if (rowTrainingStars4 == null) {
        break missingId;
      }

      id = R.id.row_training_stars_5;
      AppCompatImageView rowTrainingStars5 = rootView.findViewById(id);
      if (rowTrainingStars5 == null) {
        break missingId;
      }

      id = R.id.row_training_status_completed;
      AppCompatImageView rowTrainingStatusCompleted = rootView.findViewById(id);
      if (rowTrainingStatusCompleted == null) {
        break missingId;
      }

      // The status container sorts between completed and downloaded, so its lookup sits between
      // theirs; the order follows id names, not the layout's nesting.
      id = R.id.row_training_status_container;
      LinearLayout rowTrainingStatusContainer = rootView.findViewById(id);
      if (rowTrainingStatusContainer == null) {
        break missingId;
      }

      id = R.id.row_training_status_downloaded;
      AppCompatImageView rowTrainingStatusDownloaded = rootView.findViewById(id);
      if (rowTrainingStatusDownloaded == null) {
        break missingId;
      }

      id = R.id.row_training_status_favorite;
      AppCompatImageView rowTrainingStatusFavorite = rootView.findViewById(id);
      if (rowTrainingStatusFavorite == null) {
        break missingId;
      }

      id = R.id.row_training_tag;
      AppCompatTextView rowTrainingTag = rootView.findViewById(id);
      if (rowTrainingTag == null) {
        break missingId;
      }

      id = R.id.row_training_three_dots;
      AppCompatImageView rowTrainingThreeDots = rootView.findViewById(id);
      if (rowTrainingThreeDots == null) {
        break missingId;
      }

      id = R.id.row_training_title;
      AppCompatTextView rowTrainingTitle = rootView.findViewById(id);
      if (rowTrainingTitle == null) {
        break missingId;
      }

      // Type is the last lookup. Once it passes, all 47 views have been found and only the root
      // cast in the return remains.
      id = R.id.row_training_type;
      AppCompatTextView rowTrainingType = rootView.findViewById(id);
      if (rowTrainingType == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new RowTrainingBinding((RelativeLayout) rootView, rowTrainingBackground,
          rowTrainingDifficulty, rowTrainingDuration, rowTrainingDurationContainer,
          rowTrainingEquipmentAirBike, rowTrainingEquipmentAirSki, rowTrainingEquipmentBar,
          rowTrainingEquipmentBattlingRope, rowTrainingEquipmentBodyweight, rowTrainingEquipmentBox,
          rowTrainingEquipmentDumbbell, rowTrainingEquipmentElasticBands, rowTrainingEquipmentGhd,
          rowTrainingEquipmentJumpRope, rowTrainingEquipmentKettlebel,
          rowTrainingEquipmentMedicineball, rowTrainingEquipmentPlate, rowTrainingEquipmentRack,
          rowTrainingEquipmentRampStairs, rowTrainingEquipmentRings, rowTrainingEquipmentRoller,
          rowTrainingEquipmentRope, rowTrainingEquipmentRower, rowTrainingEquipmentSlamBall,
          rowTrainingEquipmentSled, rowTrainingEquipmentSpinAirBike, rowTrainingEquipmentTire,
          rowTrainingEquipmentTrapBar, rowTrainingEquipmentVest, rowTrainingEquipmentYoke,
          rowTrainingLockContainer, rowTrainingNewImage, rowTrainingNewText, rowTrainingRating,
          rowTrainingStars1, rowTrainingStars2, rowTrainingStars3, rowTrainingStars4,
          rowTrainingStars5, rowTrainingStatusCompleted, rowTrainingStatusContainer,
          rowTrainingStatusDownloaded, rowTrainingStatusFavorite, rowTrainingTag,
          rowTrainingThreeDots, rowTrainingTitle, rowTrainingType);
    }
    // Only reached by a break. getResourceName gives the package:type/entry form, for example
    // com.caldevik.app:id/row_training_tag, and throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, and throwing here means callers never get a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
