/*
 * Binds the fragment_profile_goals layout to twenty-three typed views: ten image and text pairs,
 * one for each goal, plus a main-goal text, a secondary-goal text and a title. The single-argument
 * inflate delegates to the three-argument one. That method inflates the layout, attaches it if
 * asked, and passes the root to bind. bind looks up every view by id in a fixed order and builds
 * the binding only if all are present. Otherwise it throws, naming the first id it could not find.
 * The instance keeps no state beyond these final references, all of which point into the tree
 * returned by getRoot.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

/**
 * A caller gets an instance only from bind or inflate, because the constructor is private. Every
 * public field is set once and is never null, because bind rejects a tree that lacks any of the
 * views.
 */
public final class FragmentProfileGoalsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each goal has an image field followed by a text field, and the goals are listed alphabetically
   * from accuracy to strength. The constructor parameters and the lookups in bind follow this same
   * order.
   */
  @NonNull
  public final AppCompatImageView editProfileGoalAccuracyImage;

  @NonNull
  public final AppCompatTextView editProfileGoalAccuracyText;

  @NonNull
  public final AppCompatImageView editProfileGoalAgilityImage;

  @NonNull
  public final AppCompatTextView editProfileGoalAgilityText;

  @NonNull
  public final AppCompatImageView editProfileGoalBalanceImage;

  @NonNull
  public final AppCompatTextView editProfileGoalBalanceText;

  @NonNull
  public final AppCompatImageView editProfileGoalCoordinationImage;

  @NonNull
  public final AppCompatTextView editProfileGoalCoordinationText;

  @NonNull
  public final AppCompatImageView editProfileGoalEnduranceImage;

  @NonNull
  public final AppCompatTextView editProfileGoalEnduranceText;

  @NonNull
  public final AppCompatImageView editProfileGoalFlexibilityImage;

  @NonNull
  public final AppCompatTextView editProfileGoalFlexibilityText;

  @NonNull
  public final AppCompatImageView editProfileGoalPowerImage;

  @NonNull
  public final AppCompatTextView editProfileGoalPowerText;

  @NonNull
  public final AppCompatImageView editProfileGoalSpeedImage;

  @NonNull
  public final AppCompatTextView editProfileGoalSpeedText;

  @NonNull
  public final AppCompatImageView editProfileGoalStaminaImage;

  @NonNull
  public final AppCompatTextView editProfileGoalStaminaText;

  @NonNull
  public final AppCompatImageView editProfileGoalStrengthImage;

  @NonNull
  public final AppCompatTextView editProfileGoalStrengthText;

  /**
   * These three text views are not part of the image and text pairs. Their ids use the plural
   * "goals" prefix, while the pair ids use "goal".
   */
  @NonNull
  public final AppCompatTextView editProfileGoalsMainGoalTextview;

  @NonNull
  public final AppCompatTextView editProfileGoalsSecondaryGoalTextview;

  @NonNull
  public final AppCompatTextView editProfileGoalsTitle;

  /**
   * Takes the root plus twenty-three views in field order. Image and text parameters alternate, so
   * swapping two arguments of different types would not compile. Swapping two text arguments, such
   * as the main-goal and secondary-goal views, would compile silently and bind the wrong views.
   */
  private FragmentProfileGoalsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView editProfileGoalAccuracyImage,
      @NonNull AppCompatTextView editProfileGoalAccuracyText,
      @NonNull AppCompatImageView editProfileGoalAgilityImage,
      @NonNull AppCompatTextView editProfileGoalAgilityText,
      @NonNull AppCompatImageView editProfileGoalBalanceImage,
      @NonNull AppCompatTextView editProfileGoalBalanceText,
      @NonNull AppCompatImageView editProfileGoalCoordinationImage,
      @NonNull AppCompatTextView editProfileGoalCoordinationText,
      @NonNull AppCompatImageView editProfileGoalEnduranceImage,
      @NonNull AppCompatTextView editProfileGoalEnduranceText,
      @NonNull AppCompatImageView editProfileGoalFlexibilityImage,
      @NonNull AppCompatTextView editProfileGoalFlexibilityText,
      @NonNull AppCompatImageView editProfileGoalPowerImage,
      @NonNull AppCompatTextView editProfileGoalPowerText,
      @NonNull AppCompatImageView editProfileGoalSpeedImage,
      @NonNull AppCompatTextView editProfileGoalSpeedText,
      @NonNull AppCompatImageView editProfileGoalStaminaImage,
      @NonNull AppCompatTextView editProfileGoalStaminaText,
      @NonNull AppCompatImageView editProfileGoalStrengthImage,
      @NonNull AppCompatTextView editProfileGoalStrengthText,
      @NonNull AppCompatTextView editProfileGoalsMainGoalTextview,
      @NonNull AppCompatTextView editProfileGoalsSecondaryGoalTextview,
      @NonNull AppCompatTextView editProfileGoalsTitle) {
    // Only copies references. The constructor checks nothing, because bind has already confirmed
    // that each view exists.
    this.rootView = rootView;
    this.editProfileGoalAccuracyImage = editProfileGoalAccuracyImage;
    this.editProfileGoalAccuracyText = editProfileGoalAccuracyText;
    this.editProfileGoalAgilityImage = editProfileGoalAgilityImage;
    this.editProfileGoalAgilityText = editProfileGoalAgilityText;
    this.editProfileGoalBalanceImage = editProfileGoalBalanceImage;
    this.editProfileGoalBalanceText = editProfileGoalBalanceText;
    this.editProfileGoalCoordinationImage = editProfileGoalCoordinationImage;
    this.editProfileGoalCoordinationText = editProfileGoalCoordinationText;
    this.editProfileGoalEnduranceImage = editProfileGoalEnduranceImage;
    this.editProfileGoalEnduranceText = editProfileGoalEnduranceText;
    this.editProfileGoalFlexibilityImage = editProfileGoalFlexibilityImage;
    this.editProfileGoalFlexibilityText = editProfileGoalFlexibilityText;
    this.editProfileGoalPowerImage = editProfileGoalPowerImage;
    this.editProfileGoalPowerText = editProfileGoalPowerText;
    this.editProfileGoalSpeedImage = editProfileGoalSpeedImage;
    this.editProfileGoalSpeedText = editProfileGoalSpeedText;
    this.editProfileGoalStaminaImage = editProfileGoalStaminaImage;
    this.editProfileGoalStaminaText = editProfileGoalStaminaText;
    this.editProfileGoalStrengthImage = editProfileGoalStrengthImage;
    this.editProfileGoalStrengthText = editProfileGoalStrengthText;
    this.editProfileGoalsMainGoalTextview = editProfileGoalsMainGoalTextview;
    this.editProfileGoalsSecondaryGoalTextview = editProfileGoalsSecondaryGoalTextview;
    this.editProfileGoalsTitle = editProfileGoalsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so adding it to a container places the
    // whole goals tree at once.
    return rootView;
  }

  @NonNull
  public static FragmentProfileGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params, and attachToRoot
    // stays false. That way inflate returns the layout's own root, not the parent, and bind
    // searches the correct tree.
    View root = inflater.inflate(R.layout.fragment_profile_goals, parent, false);
    // If this flag is true, parent must not be null, because addView is then called on it. After
    // addView, the root is a child of parent, and bind still receives the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileGoalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each lookup sets id before it searches. When a view is missing, the break leaves this
    // labelled block with id naming that view, and the code after the block turns it into the
    // error. For example, if only the stamina image is absent, the sixteen earlier lookups
    // succeed, the seventeenth breaks, and the lookups for the later views never run.
    missingId: {
      id = R.id.edit_profile_goal_accuracy_image;
      // The result of findViewById is cast to AppCompatImageView when assigned. A view that has
      // this id but is another class throws ClassCastException here and never reaches the null
      // check.
      AppCompatImageView editProfileGoalAccuracyImage = rootView.findViewById(id);
      if (editProfileGoalAccuracyImage == null) {
        break missingId;
      }

      // Each text lookup is cast to AppCompatTextView and each image lookup to AppCompatImageView.
      // Changing a view's class in the layout means changing its field type as well.
      id = R.id.edit_profile_goal_accuracy_text;
      AppCompatTextView editProfileGoalAccuracyText = rootView.findViewById(id);
      if (editProfileGoalAccuracyText == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_agility_image;
      AppCompatImageView editProfileGoalAgilityImage = rootView.findViewById(id);
      if (editProfileGoalAgilityImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_agility_text;
      AppCompatTextView editProfileGoalAgilityText = rootView.findViewById(id);
      if (editProfileGoalAgilityText == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_balance_image;
      AppCompatImageView editProfileGoalBalanceImage = rootView.findViewById(id);
      if (editProfileGoalBalanceImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_balance_text;
      AppCompatTextView editProfileGoalBalanceText = rootView.findViewById(id);
      if (editProfileGoalBalanceText == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_coordination_image;
      AppCompatImageView editProfileGoalCoordinationImage = rootView.findViewById(id);
      if (editProfileGoalCoordinationImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_coordination_text;
      AppCompatTextView editProfileGoalCoordinationText = rootView.findViewById(id);
      if (editProfileGoalCoordinationText == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_endurance_image;
      AppCompatImageView editProfileGoalEnduranceImage = rootView.findViewById(id);
      if (editProfileGoalEnduranceImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_endurance_text;
      AppCompatTextView editProfileGoalEnduranceText = rootView.findViewById(id);
      if (editProfileGoalEnduranceText == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_flexibility_image;
      AppCompatImageView editProfileGoalFlexibilityImage = rootView.findViewById(id);
      if (editProfileGoalFlexibilityImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_flexibility_text;
      AppCompatTextView editProfileGoalFlexibilityText = rootView.findViewById(id);
      if (editProfileGoalFlexibilityText == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_power_image;
      AppCompatImageView editProfileGoalPowerImage = rootView.findViewById(id);
      if (editProfileGoalPowerImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_power_text;
      AppCompatTextView editProfileGoalPowerText = rootView.findViewById(id);
      if (editProfileGoalPowerText == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_speed_image;
      AppCompatImageView editProfileGoalSpeedImage = rootView.findViewById(id);
      if (editProfileGoalSpeedImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_speed_text;
      AppCompatTextView editProfileGoalSpeedText = rootView.findViewById(id);
      if (editProfileGoalSpeedText == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_stamina_image;
      AppCompatImageView editProfileGoalStaminaImage = rootView.findViewById(id);
      if (editProfileGoalStaminaImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_stamina_text;
      AppCompatTextView editProfileGoalStaminaText = rootView.findViewById(id);
      if (editProfileGoalStaminaText == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_strength_image;
      AppCompatImageView editProfileGoalStrengthImage = rootView.findViewById(id);
      if (editProfileGoalStrengthImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_goal_strength_text;
      AppCompatTextView editProfileGoalStrengthText = rootView.findViewById(id);
      if (editProfileGoalStrengthText == null) {
        break missingId;
      }

      // The last three lookups fill the fields that are not goal pairs. They run after all twenty
      // pair lookups, so a missing pair view is reported before any of these.
      id = R.id.edit_profile_goals_main_goal_textview;
      AppCompatTextView editProfileGoalsMainGoalTextview = rootView.findViewById(id);
      if (editProfileGoalsMainGoalTextview == null) {
        break missingId;
      }

      id = R.id.edit_profile_goals_secondary_goal_textview;
      AppCompatTextView editProfileGoalsSecondaryGoalTextview = rootView.findViewById(id);
      if (editProfileGoalsSecondaryGoalTextview == null) {
        break missingId;
      }

      id = R.id.edit_profile_goals_title;
      AppCompatTextView editProfileGoalsTitle = rootView.findViewById(id);
      if (editProfileGoalsTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups have returned a view. The cast assumes the
      // layout's top element is a RelativeLayout, and any other class throws ClassCastException
      // here.
      return new FragmentProfileGoalsBinding((RelativeLayout) rootView,
          editProfileGoalAccuracyImage, editProfileGoalAccuracyText, editProfileGoalAgilityImage,
          editProfileGoalAgilityText, editProfileGoalBalanceImage, editProfileGoalBalanceText,
          editProfileGoalCoordinationImage, editProfileGoalCoordinationText,
          editProfileGoalEnduranceImage, editProfileGoalEnduranceText,
          editProfileGoalFlexibilityImage, editProfileGoalFlexibilityText,
          editProfileGoalPowerImage, editProfileGoalPowerText, editProfileGoalSpeedImage,
          editProfileGoalSpeedText, editProfileGoalStaminaImage, editProfileGoalStaminaText,
          editProfileGoalStrengthImage, editProfileGoalStrengthText, editProfileGoalsMainGoalTextview,
          editProfileGoalsSecondaryGoalTextview, editProfileGoalsTitle);
    }
    // Converts the failing id into its full resource name, such as a package:id/entry string.
    // Here, missingId is a local String, separate from the block label that has the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with a message that names the first missing view. The
    // exception reaches callers of bind and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
