/*
 * Multi-select step for where the user trains: gym, box, outside and home can each be toggled on
 * or off in the ProfileEditor's training-place list. Every toggle ends in updateButtons, which
 * re-reads the list to pick on or off icons for all four places. It then enables the activity's
 * green bottom button only when at least one place is chosen. onCreateView runs the same refresh
 * once so that stored places show on entry.
 */
package com.caldevik.app.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldevik.app.R;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.databinding.FragmentProfileTrainingPlaceBinding;
import com.caldevik.app.model.ProfileEditor;

import java.util.ArrayList;

public class ProfileTrainingPlaceFragment extends Fragment {

    private EditProfileActivity activity;
    FragmentProfileTrainingPlaceBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileTrainingPlaceBinding.inflate(inflater);

        activity = (EditProfileActivity)getActivity();

        // Skipped while detached, because updateButtons reads the editor through the activity.
        if (activity != null) {
            updateButtons();
        }

        binding.editProfileTrainingPlaceGymContainer.setOnClickListener(v -> onGymSelected());
        binding.editProfileTrainingPlaceBoxContainer.setOnClickListener(v -> onBoxSelected());
        binding.editProfileTrainingPlaceOutsideContainer.setOnClickListener(v -> onOutsideSelected());
        binding.editProfileTrainingPlaceHomeContainer.setOnClickListener(v -> onHomeSelected());

        return binding.getRoot();
    }

    /**
     * Example: with GYM and HOME chosen the size is 2 and the button is enabled. Removing both
     * brings the size to 0 and disables it.
     */
    private void updateGreenBottomButton() {
        activity.changeGreenBottomButtonStatus(activity.getProfileEditor().getTrainingPlaces().size() > 0);
    }

    /**
     * Each image is chosen on its own, so any combination of the four places can show as on.
     */
    private void updateButtons() {
        binding.editProfileTrainingPlaceGymImage.setImageResource(activity.getProfileEditor().getTrainingPlaces().contains(ProfileEditor.TrainingPlaces.GYM) ? R.drawable.ic_trainingplace_gym_on : R.drawable.ic_trainingplace_gym_off);
        binding.editProfileTrainingPlaceOutsideImage.setImageResource(activity.getProfileEditor().getTrainingPlaces().contains(ProfileEditor.TrainingPlaces.OUTSIDE) ? R.drawable.ic_trainingplace_outside_on : R.drawable.ic_trainingplace_outside_off);
        binding.editProfileTrainingPlaceBoxImage.setImageResource(activity.getProfileEditor().getTrainingPlaces().contains(ProfileEditor.TrainingPlaces.BOX) ? R.drawable.ic_trainingplace_box_on : R.drawable.ic_trainingplace_box_off);
        binding.editProfileTrainingPlaceHomeImage.setImageResource(activity.getProfileEditor().getTrainingPlaces().contains(ProfileEditor.TrainingPlaces.HOME) ? R.drawable.ic_trainingplace_home_on : R.drawable.ic_trainingplace_home_off);
        updateGreenBottomButton();
    }

    /**
     * Toggles GYM in the list returned by getTrainingPlaces(): removes it when present, otherwise
     * appends it. A place is therefore added only when absent, and the list order follows tap
     * order.
     */
    public void onGymSelected() {
        ArrayList<ProfileEditor.TrainingPlaces> list = activity.getProfileEditor().getTrainingPlaces();
        if (list.contains(ProfileEditor.TrainingPlaces.GYM)) {
            list.remove(ProfileEditor.TrainingPlaces.GYM);
        } else {
            list.add(ProfileEditor.TrainingPlaces.GYM);
        }
        updateButtons();
    }

    /**
     * Same toggle for BOX. The tap target is the container, not the image.
     */
    public void onBoxSelected() {
        ArrayList<ProfileEditor.TrainingPlaces> list = activity.getProfileEditor().getTrainingPlaces();
        if (list.contains(ProfileEditor.TrainingPlaces.BOX)) {
            list.remove(ProfileEditor.TrainingPlaces.BOX);
        } else {
            list.add(ProfileEditor.TrainingPlaces.BOX);
        }
        updateButtons();
    }

    /**
     * Same toggle for OUTSIDE.
     */
    public void onOutsideSelected() {
        ArrayList<ProfileEditor.TrainingPlaces> list = activity.getProfileEditor().getTrainingPlaces();
        if (list.contains(ProfileEditor.TrainingPlaces.OUTSIDE)) {
            list.remove(ProfileEditor.TrainingPlaces.OUTSIDE);
        } else {
            list.add(ProfileEditor.TrainingPlaces.OUTSIDE);
        }
        updateButtons();
    }

    /**
     * Same toggle for HOME.
     */
    public void onHomeSelected() {
        ArrayList<ProfileEditor.TrainingPlaces> list = activity.getProfileEditor().getTrainingPlaces();
        if (list.contains(ProfileEditor.TrainingPlaces.HOME)) {
            list.remove(ProfileEditor.TrainingPlaces.HOME);
        } else {
            list.add(ProfileEditor.TrainingPlaces.HOME);
        }
        updateButtons();
    }
}
