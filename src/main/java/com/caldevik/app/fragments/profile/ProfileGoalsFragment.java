/*
 * Lets the user pick up to two training goals from ten tappable items and mirrors the choice on
 * screen. The image and the text of each goal both call onItemClicked with the same fixed id
 * string. That call toggles the id in the goal list held by the host EditProfileActivity's profile
 * editor and then redraws everything through updateUI. The list is the shared state: its order
 * decides which goal is shown as main and which as secondary, and its size decides whether the
 * activity's green bottom button is enabled.
 */
package com.caldevik.app.fragments.profile;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldevik.app.R;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.databinding.FragmentProfileGoalsBinding;
import com.caldevik.app.model.ProfileEditor;

public class ProfileGoalsFragment extends Fragment   {

    FragmentProfileGoalsBinding binding;
    /**
     * Host activity taken from getActivity() in onCreateView. It owns the profile editor whose
     * goal list this fragment edits, so onItemClicked and updateUI depend on it having been set
     * there.
     */
    private EditProfileActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileGoalsBinding.inflate(inflater);

        // The cast assumes the fragment sits in an EditProfileActivity. The first draw is skipped
        // when no activity is attached yet.
        activity = (EditProfileActivity) getActivity();
        if (activity != null) {
            updateUI();
        }

        // The image and the text of a goal pass the same id, so tapping either toggles one entry.
        // These ids must match the strings tested in updateUI, or the icon for that goal will
        // never switch on.
        binding.editProfileGoalFlexibilityImage.setOnClickListener((v)->onItemClicked("flexibility"));
        binding.editProfileGoalFlexibilityText.setOnClickListener((v)->onItemClicked("flexibility"));
        binding.editProfileGoalPowerImage.setOnClickListener((v)->onItemClicked("power"));
        binding.editProfileGoalPowerText.setOnClickListener((v)->onItemClicked("power"));
        binding.editProfileGoalStrengthImage.setOnClickListener((v)->onItemClicked("strength"));
        binding.editProfileGoalStrengthText.setOnClickListener((v)->onItemClicked("strength"));
        binding.editProfileGoalAgilityImage.setOnClickListener((v)->onItemClicked("agility"));
        binding.editProfileGoalAgilityText.setOnClickListener((v)->onItemClicked("agility"));
        binding.editProfileGoalEnduranceImage.setOnClickListener((v)->onItemClicked("endurance"));
        binding.editProfileGoalEnduranceText.setOnClickListener((v)->onItemClicked("endurance"));
        binding.editProfileGoalCoordinationImage.setOnClickListener((v)->onItemClicked("coordination"));
        binding.editProfileGoalCoordinationText.setOnClickListener((v)->onItemClicked("coordination"));
        binding.editProfileGoalBalanceImage.setOnClickListener((v)->onItemClicked("balance"));
        binding.editProfileGoalBalanceText.setOnClickListener((v)->onItemClicked("balance"));
        binding.editProfileGoalAccuracyImage.setOnClickListener((v)->onItemClicked("accuracy"));
        binding.editProfileGoalAccuracyText.setOnClickListener((v)->onItemClicked("accuracy"));
        binding.editProfileGoalSpeedImage.setOnClickListener((v)->onItemClicked("speed"));
        binding.editProfileGoalSpeedText.setOnClickListener((v)->onItemClicked("speed"));
        binding.editProfileGoalStaminaImage.setOnClickListener((v)->onItemClicked("stamina"));
        binding.editProfileGoalStaminaText.setOnClickListener((v)->onItemClicked("stamina"));

        return binding.getRoot();
    }



    /**
     * Toggles one goal id in the editor's list. For example, with goals [power, speed], tapping
     * agility returns at once and changes nothing. Tapping speed removes it, leaving [power] and a
     * free slot for the next pick.
     */
    public void onItemClicked( String item_id) {
        // at most two goals can be selected
        if (activity.getProfileEditor().getGoals().size() == 2 && !activity.getProfileEditor().getGoals().contains(item_id)) return;
        // The main and secondary labels read positions 0 and 1, so the goal added first becomes
        // the main one. If the main goal is removed, the remaining goal moves to position 0 and is
        // then shown as main.
        if (activity.getProfileEditor().getGoals().contains(item_id)) activity.getProfileEditor().getGoals().remove(item_id);
        else activity.getProfileEditor().getGoals().add(item_id);
        updateUI();
    }


    /**
     * Rebuilds the whole goal view from the editor's list, so any change needs only one call here.
     * Each objective line is built from the format string with its slot number, 1 or 2, and either
     * the goal's display text from ProfileEditor.goalToString or a placeholder when the list is
     * too short for that slot. The result is then parsed as HTML.
     */
    private void updateUI() {


        ////////MAIN GOAL
        binding.editProfileGoalsMainGoalTextview.setText(Html.fromHtml(getString(R.string.edit_profile_goal_objective,
                1, ( activity.getProfileEditor().getGoals().size() < 1) ? getString(R.string.edit_profile_goal_main_placeholder) :
                        ProfileEditor.goalToString(getActivity(), activity.getProfileEditor().getGoals().get(0))) ));

        //////SECONDARY GOAL
        binding.editProfileGoalsSecondaryGoalTextview.setText(Html.fromHtml(getString(R.string.edit_profile_goal_objective,
                2, ( activity.getProfileEditor().getGoals().size() < 2) ? getString(R.string.edit_profile_goal_secondary_placeholder) :
                        ProfileEditor.goalToString(getActivity(), activity.getProfileEditor().getGoals().get(1))) ));



        ////GOAL ITEMS
        binding.editProfileGoalFlexibilityImage.setImageResource(activity.getProfileEditor().getGoals().contains("flexibility") ? R.drawable.ic_goal_flexibility_on : R.drawable.ic_goal_flexibility_off);
        // Each icon picks its on or off drawable by testing the list for the same id string that
        // onCreateView passes for that goal.
        binding.editProfileGoalPowerImage.setImageResource(activity.getProfileEditor().getGoals().contains("power") ? R.drawable.ic_goal_power_on : R.drawable.ic_goal_power_off);
        binding.editProfileGoalStrengthImage.setImageResource(activity.getProfileEditor().getGoals().contains("strength") ? R.drawable.ic_goal_strength_on : R.drawable.ic_goal_strength_off);
        binding.editProfileGoalAgilityImage.setImageResource(activity.getProfileEditor().getGoals().contains("agility") ? R.drawable.ic_goal_agility_on : R.drawable.ic_goal_agility_off);
        binding.editProfileGoalEnduranceImage.setImageResource(activity.getProfileEditor().getGoals().contains("endurance") ? R.drawable.ic_goal_endurance_on : R.drawable.ic_goal_endurance_off);
        binding.editProfileGoalCoordinationImage.setImageResource(activity.getProfileEditor().getGoals().contains("coordination") ? R.drawable.ic_goal_coordination_on : R.drawable.ic_goal_coordination_off);
        binding.editProfileGoalBalanceImage.setImageResource(activity.getProfileEditor().getGoals().contains("balance") ? R.drawable.ic_goal_balance_on : R.drawable.ic_goal_balance_off);
        binding.editProfileGoalAccuracyImage.setImageResource(activity.getProfileEditor().getGoals().contains("accuracy") ? R.drawable.ic_goal_accuracy_on : R.drawable.ic_goal_accuracy_off);
        binding.editProfileGoalSpeedImage.setImageResource(activity.getProfileEditor().getGoals().contains("speed") ? R.drawable.ic_goal_speed_on : R.drawable.ic_goal_speed_off);
        binding.editProfileGoalStaminaImage.setImageResource(activity.getProfileEditor().getGoals().contains("stamina") ? R.drawable.ic_goal_stamina_on : R.drawable.ic_goal_stamina_off);

        // The bottom button is enabled only when exactly two goals are chosen. With zero or one
        // goal the page cannot be continued.
        activity.changeGreenBottomButtonStatus(activity.getProfileEditor().getGoals().size() == 2);

    }

}
