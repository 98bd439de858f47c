/*
 * Binds the views of one bottom-sheet layout to typed, final fields, so callers can reach its
 * button, close icon, texts, web views, testimonial pager, video player and equipment icons
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves every
 * child by id and then passes them all to the private constructor. bind is all-or-nothing: if any
 * listed id is absent under the root, it throws instead of returning a partly filled object. After
 * construction the references never change, and getRoot hands back the outer LinearLayout.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;
import com.caldevik.app.ui.WebviewAutoFit;

/**
 * Each instance refers to the views of the one root it was bound to; a fresh inflate or bind call
 * yields a separate instance holding that root's own views.
 */
public final class ViewProgramLandingBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding contract is met.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind casts the root itself into
   * this field instead of searching for a child, so any change made through this field changes the
   * root.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final GreenBottomButton programLandingButton;

  @NonNull
  public final AppCompatImageView programLandingClose;

  @NonNull
  public final TextView programLandingDifficulty;

  @NonNull
  public final TextView programLandingDuration;

  /**
   * Each equipment field from here through the yoke icon is an image view looked up by its own id;
   * all of them are required, so the layout must contain every one of these icons.
   */
  @NonNull
  public final AppCompatImageView programLandingEquipmentAirBike;

  @NonNull
  public final AppCompatImageView programLandingEquipmentAirSki;

  @NonNull
  public final AppCompatImageView programLandingEquipmentBar;

  @NonNull
  public final AppCompatImageView programLandingEquipmentBattlingRope;

  @NonNull
  public final AppCompatImageView programLandingEquipmentBodyweight;

  @NonNull
  public final AppCompatImageView programLandingEquipmentBox;

  @NonNull
  public final AppCompatImageView programLandingEquipmentDumbbell;

  @NonNull
  public final AppCompatImageView programLandingEquipmentElasticBands;

  @NonNull
  public final AppCompatImageView programLandingEquipmentGhd;

  @NonNull
  public final AppCompatImageView programLandingEquipmentJumpRope;

  @NonNull
  public final AppCompatImageView programLandingEquipmentKettlebel;

  @NonNull
  public final AppCompatImageView programLandingEquipmentMedicineball;

  @NonNull
  public final AppCompatImageView programLandingEquipmentPlate;

  @NonNull
  public final AppCompatImageView programLandingEquipmentRack;

  @NonNull
  public final AppCompatImageView programLandingEquipmentRampStairs;

  @NonNull
  public final AppCompatImageView programLandingEquipmentRings;

  @NonNull
  public final AppCompatImageView programLandingEquipmentRoller;

  @NonNull
  public final AppCompatImageView programLandingEquipmentRope;

  @NonNull
  public final AppCompatImageView programLandingEquipmentRower;

  @NonNull
  public final AppCompatImageView programLandingEquipmentSlamBall;

  @NonNull
  public final AppCompatImageView programLandingEquipmentSled;

  @NonNull
  public final AppCompatImageView programLandingEquipmentSpinAirBike;

  @NonNull
  public final AppCompatImageView programLandingEquipmentTire;

  @NonNull
  public final AppCompatImageView programLandingEquipmentTrapBar;

  @NonNull
  public final AppCompatImageView programLandingEquipmentVest;

  @NonNull
  public final AppCompatImageView programLandingEquipmentYoke;

  @NonNull
  public final TextView programLandingGoal;

  /**
   * Both web views use the WebviewAutoFit class; bind casts the found views to it, so the layout
   * must declare that class for these ids.
   */
  @NonNull
  public final WebviewAutoFit programLandingMessageWebview;

  @NonNull
  public final WebviewAutoFit programLandingSummaryWebview;

  @NonNull
  public final AppCompatTextView programLandingTestimonialsTitle;

  /**
   * The binding only holds this pager reference and sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 programLandingTestimonialsViewpager;

  /**
   * The binding attaches no player to this view; the progress bar below is found by a separate
   * lookup of its own.
   */
  @NonNull
  public final PlayerView programLandingVideo;

  @NonNull
  public final ProgressBar programLandingVideoLoading;

  @NonNull
  public final TextView proramDetailsTitle;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first. Parameters follow the same order as the fields and as the call at the end of bind, so a
   * reorder must be made in all three places.
   */
  private ViewProgramLandingBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull GreenBottomButton programLandingButton,
      @NonNull AppCompatImageView programLandingClose, @NonNull TextView programLandingDifficulty,
      @NonNull TextView programLandingDuration,
      @NonNull AppCompatImageView programLandingEquipmentAirBike,
      @NonNull AppCompatImageView programLandingEquipmentAirSki,
      @NonNull AppCompatImageView programLandingEquipmentBar,
      @NonNull AppCompatImageView programLandingEquipmentBattlingRope,
      @NonNull AppCompatImageView programLandingEquipmentBodyweight,
      @NonNull AppCompatImageView programLandingEquipmentBox,
      @NonNull AppCompatImageView programLandingEquipmentDumbbell,
      @NonNull AppCompatImageView programLandingEquipmentElasticBands,
      @NonNull AppCompatImageView programLandingEquipmentGhd,
      @NonNull AppCompatImageView programLandingEquipmentJumpRope,
      @NonNull AppCompatImageView programLandingEquipmentKettlebel,
      @NonNull AppCompatImageView programLandingEquipmentMedicineball,
      @NonNull AppCompatImageView programLandingEquipmentPlate,
      @NonNull AppCompatImageView programLandingEquipmentRack,
      @NonNull AppCompatImageView programLandingEquipmentRampStairs,
      @NonNull AppCompatImageView programLandingEquipmentRings,
      @NonNull AppCompatImageView programLandingEquipmentRoller,
      @NonNull AppCompatImageView programLandingEquipmentRope,
      @NonNull AppCompatImageView programLandingEquipmentRower,
      @NonNull AppCompatImageView programLandingEquipmentSlamBall,
      @NonNull AppCompatImageView programLandingEquipmentSled,
      @NonNull AppCompatImageView programLandingEquipmentSpinAirBike,
      @NonNull AppCompatImageView programLandingEquipmentTire,
      @NonNull AppCompatImageView programLandingEquipmentTrapBar,
      @NonNull AppCompatImageView programLandingEquipmentVest,
      @NonNull AppCompatImageView programLandingEquipmentYoke, @NonNull TextView programLandingGoal,
      @NonNull WebviewAutoFit programLandingMessageWebview,
      @NonNull WebviewAutoFit programLandingSummaryWebview,
      @NonNull AppCompatTextView programLandingTestimonialsTitle,
      @NonNull ViewPager2 programLandingTestimonialsViewpager,
      @NonNull PlayerView programLandingVideo, @NonNull ProgressBar programLandingVideoLoading,
      @NonNull TextView proramDetailsTitle) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.programLandingButton = programLandingButton;
    this.programLandingClose = programLandingClose;
    this.programLandingDifficulty = programLandingDifficulty;
    this.programLandingDuration = programLandingDuration;
    this.programLandingEquipmentAirBike = programLandingEquipmentAirBike;
    this.programLandingEquipmentAirSki = programLandingEquipmentAirSki;
    this.programLandingEquipmentBar = programLandingEquipmentBar;
    this.programLandingEquipmentBattlingRope = programLandingEquipmentBattlingRope;
    this.programLandingEquipmentBodyweight = programLandingEquipmentBodyweight;
    this.programLandingEquipmentBox = programLandingEquipmentBox;
    this.programLandingEquipmentDumbbell = programLandingEquipmentDumbbell;
    this.programLandingEquipmentElasticBands = programLandingEquipmentElasticBands;
    this.programLandingEquipmentGhd = programLandingEquipmentGhd;
    this.programLandingEquipmentJumpRope = programLandingEquipmentJumpRope;
    this.programLandingEquipmentKettlebel = programLandingEquipmentKettlebel;
    this.programLandingEquipmentMedicineball = programLandingEquipmentMedicineball;
    this.programLandingEquipmentPlate = programLandingEquipmentPlate;
    this.programLandingEquipmentRack = programLandingEquipmentRack;
    this.programLandingEquipmentRampStairs = programLandingEquipmentRampStairs;
    this.programLandingEquipmentRings = programLandingEquipmentRings;
    this.programLandingEquipmentRoller = programLandingEquipmentRoller;
    this.programLandingEquipmentRope = programLandingEquipmentRope;
    this.programLandingEquipmentRower = programLandingEquipmentRower;
    this.programLandingEquipmentSlamBall = programLandingEquipmentSlamBall;
    this.programLandingEquipmentSled = programLandingEquipmentSled;
    this.programLandingEquipmentSpinAirBike = programLandingEquipmentSpinAirBike;
    this.programLandingEquipmentTire = programLandingEquipmentTire;
    this.programLandingEquipmentTrapBar = programLandingEquipmentTrapBar;
    this.programLandingEquipmentVest = programLandingEquipmentVest;
    this.programLandingEquipmentYoke = programLandingEquipmentYoke;
    this.programLandingGoal = programLandingGoal;
    this.programLandingMessageWebview = programLandingMessageWebview;
    this.programLandingSummaryWebview = programLandingSummaryWebview;
    this.programLandingTestimonialsTitle = programLandingTestimonialsTitle;
    this.programLandingTestimonialsViewpager = programLandingTestimonialsViewpager;
    this.programLandingVideo = programLandingVideo;
    this.programLandingVideoLoading = programLandingVideoLoading;
    this.proramDetailsTitle = proramDetailsTitle;
  }

  /**
   * Returns the same root object that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached anywhere, and its own layout
   * attributes are not resolved against a container.
   */
  @NonNull
  public static ViewProgramLandingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ViewProgramLandingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that attaching is done by the explicit addView below;
    // the parent is still supplied so that the root gets layout parameters that match it.
    View root = inflater.inflate(R.layout.view_program_landing_bottom_sheet, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, using the layout parameters from inflation;
      // with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so when a view is missing the exception is thrown even
    // though the root has already been added to the parent.
    return bind(root);
  }

  /**
   * The root must itself be a LinearLayout, or the first cast throws ClassCastException before any
   * id is checked. findViewById also matches the root and searches all its descendants, so the
   * children may sit at any depth.
   */
  @NonNull
  public static ViewProgramLandingBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it with id
    // still set, instead of repeating the throw after every check; only a run in which every view
    // is present reaches the return inside the block.
    missingId: {
      // Not a lookup: the root doubles as the bottom sheet, so this view can never be reported
      // missing.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Lookups run in a fixed order, and id is assigned before each search. For example, if the
      // button exists but program_landing_close does not, the throw names the close id rather than
      // the button id.
      id = R.id.program_landing_button;
      GreenBottomButton programLandingButton = rootView.findViewById(id);
      if (programLandingButton == null) {
        break missingId;
      }

      id = R.id.program_landing_close;
      AppCompatImageView programLandingClose = rootView.findViewById(id);
      if (programLandingClose == null) {
        break missingId;
      }

      // Difficulty, duration and later goal are typed as plain TextView, so any TextView subclass
      // placed under these ids is accepted.
      id = R.id.program_landing_difficulty;
      TextView programLandingDifficulty = rootView.findViewById(id);
      if (programLandingDifficulty == null) {
        break missingId;
      }

      id = R.id.program_landing_duration;
      TextView programLandingDuration = rootView.findViewById(id);
      if (programLandingDuration == null) {
        break missingId;
      }

      // Start of the equipment icon lookups; each is checked the same way, so adding or removing
      // an icon means editing the field, the constructor and this sequence together.
      id = R.id.program_landing_equipment_air_bike;
      AppCompatImageView programLandingEquipmentAirBike = rootView.findViewById(id);
      if (programLandingEquipmentAirBike == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_air_ski;
      AppCompatImageView programLandingEquipmentAirSki = rootView.findViewById(id);
      if (programLandingEquipmentAirSki == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_bar;
      AppCompatImageView programLandingEquipmentBar = rootView.findViewById(id);
      if (programLandingEquipmentBar == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_battling_rope;
      AppCompatImageView programLandingEquipmentBattlingRope = rootView.findViewById(id);
      if (programLandingEquipmentBattlingRope == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_bodyweight;
      AppCompatImageView programLandingEquipmentBodyweight = rootView.findViewById(id);
      if (programLandingEquipmentBodyweight == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_box;
      AppCompatImageView programLandingEquipmentBox = rootView.findViewById(id);
      if (programLandingEquipmentBox == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_dumbbell;
      AppCompatImageView programLandingEquipmentDumbbell = rootView.findViewById(id);
      if (programLandingEquipmentDumbbell == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_elastic_bands;
      AppCompatImageView programLandingEquipmentElasticBands = rootView.findViewById(id);
      if (programLandingEquipmentElasticBands == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_ghd;
      AppCompatImageView programLandingEquipmentGhd = rootView.findViewById(id);
      if (programLandingEquipmentGhd == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_jump_rope;
      AppCompatImageView programLandingEquipmentJumpRope = rootView.findViewById(id);
      if (programLandingEquipmentJumpRope == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_kettlebel;
      AppCompatImageView programLandingEquipmentKettlebel = rootView.findViewById(id);
      if (programLandingEquipmentKettlebel == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_medicineball;
      AppCompatImageView programLandingEquipmentMedicineball = rootView.findViewById(id);
      if (programLandingEquipmentMedicineball == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_plate;
      AppCompatImageView programLandingEquipmentPlate = rootView.findViewById(id);
      if (programLandingEquipmentPlate == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_rack;
      AppCompatImageView programLandingEquipmentRack = rootView.findViewById(id);
      if (programLandingEquipmentRack == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_ramp_stairs;
      AppCompatImageView programLandingEquipmentRampStairs = rootView.findViewById(id);
      if (programLandingEquipmentRampStairs == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_rings;
      AppCompatImageView programLandingEquipmentRings = rootView.findViewById(id);
      if (programLandingEquipmentRings == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_roller;
      AppCompatImageView programLandingEquipmentRoller = rootView.findViewById(id);
      if (programLandingEquipmentRoller == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_rope;
      AppCompatImageView programLandingEquipmentRope = rootView.findViewById(id);
      if (programLandingEquipmentRope == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_rower;
      AppCompatImageView programLandingEquipmentRower = rootView.findViewById(id);
      if (programLandingEquipmentRower == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_slam_ball;
      AppCompatImageView programLandingEquipmentSlamBall = rootView.findViewById(id);
      if (programLandingEquipmentSlamBall == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_sled;
      AppCompatImageView programLandingEquipmentSled = rootView.findViewById(id);
      if (programLandingEquipmentSled == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_spin_air_bike;
      AppCompatImageView programLandingEquipmentSpinAirBike = rootView.findViewById(id);
      if (programLandingEquipmentSpinAirBike == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_tire;
      AppCompatImageView programLandingEquipmentTire = rootView.findViewById(id);
      if (programLandingEquipmentTire == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_trap_bar;
      AppCompatImageView programLandingEquipmentTrapBar = rootView.findViewById(id);
      if (programLandingEquipmentTrapBar == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_vest;
      AppCompatImageView programLandingEquipmentVest = rootView.findViewById(id);
      if (programLandingEquipmentVest == null) {
        break missingId;
      }

      id = R.id.program_landing_equipment_yoke;
      AppCompatImageView programLandingEquipmentYoke = rootView.findViewById(id);
      if (programLandingEquipmentYoke == null) {
        break missingId;
      }

      // Every check above breaks out on failure, so reaching this point means the button, the
      // close icon, the difficulty and duration texts and all equipment icons were found.
      id = R.id.program_landing_goal;
      TextView programLandingGoal = rootView.findViewById(id);
      if (programLandingGoal == null) {
        break missingId;
      }

      // These lookups cast to WebviewAutoFit; a plain WebView under this id would fail with
      // ClassCastException rather than with the missing-view error.
      id = R.id.program_landing_message_webview;
      WebviewAutoFit programLandingMessageWebview = rootView.findViewById(id);
      if (programLandingMessageWebview == null) {
        break missingId;
      }

      id = R.id.program_landing_summary_webview;
      WebviewAutoFit programLandingSummaryWebview = rootView.findViewById(id);
      if (programLandingSummaryWebview == null) {
        break missingId;
      }

      id = R.id.program_landing_testimonials_title;
      AppCompatTextView programLandingTestimonialsTitle = rootView.findViewById(id);
      if (programLandingTestimonialsTitle == null) {
        break missingId;
      }

      // The pager and the player view are cast to ViewPager2 and to the ExoPlayer UI PlayerView;
      // as with the others, a wrong class under the id throws on the cast, not through missingId.
      id = R.id.program_landing_testimonials_viewpager;
      ViewPager2 programLandingTestimonialsViewpager = rootView.findViewById(id);
      if (programLandingTestimonialsViewpager == null) {
        break missingId;
      }

      id = R.id.program_landing_video;
      PlayerView programLandingVideo = rootView.findViewById(id);
      if (programLandingVideo == null) {
        break missingId;
      }

      id = R.id.program_landing_video_loading;
      ProgressBar programLandingVideoLoading = rootView.findViewById(id);
      if (programLandingVideoLoading == null) {
        break missingId;
      }

      // Last lookup; the R field name must match the id exactly as it is written in the layout
      // resources, so renaming it there requires renaming it here as well.
      id = R.id.proram_details_title;
      TextView proramDetailsTitle = rootView.findViewById(id);
      if (proramDetailsTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private field, so
      // rootView and bottomSheet end up as the same object.
      return new ViewProgramLandingBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          programLandingButton, programLandingClose, programLandingDifficulty, programLandingDuration,
          programLandingEquipmentAirBike, programLandingEquipmentAirSki, programLandingEquipmentBar,
          programLandingEquipmentBattlingRope, programLandingEquipmentBodyweight,
          programLandingEquipmentBox, programLandingEquipmentDumbbell,
          programLandingEquipmentElasticBands, programLandingEquipmentGhd,
          programLandingEquipmentJumpRope, programLandingEquipmentKettlebel,
          programLandingEquipmentMedicineball, programLandingEquipmentPlate,
          programLandingEquipmentRack, programLandingEquipmentRampStairs,
          programLandingEquipmentRings, programLandingEquipmentRoller, programLandingEquipmentRope,
          programLandingEquipmentRower, programLandingEquipmentSlamBall,
          programLandingEquipmentSled, programLandingEquipmentSpinAirBike,
          programLandingEquipmentTire, programLandingEquipmentTrapBar, programLandingEquipmentVest,
          programLandingEquipmentYoke, programLandingGoal, programLandingMessageWebview,
          programLandingSummaryWebview, programLandingTestimonialsTitle,
          programLandingTestimonialsViewpager, programLandingVideo, programLandingVideoLoading,
          proramDetailsTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, for example
    // com.caldevik.app:id/program_landing_goal, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, since later ids are never checked; fixing one layout
    // error can therefore reveal the next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
