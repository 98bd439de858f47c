/*
 * Lets the user say whether they own a fire jump rope and, if they do, which of six fire
 * accessories they have. Every choice is kept in the host EditProfileActivity's ProfileEditor.
 * onCreateView binds the layout, paints the current state and wires Yes, No and each accessory's
 * image and text to handlers. Each handler changes the editor first and then calls updateUI, which
 * redraws everything from the editor alone, so the screen holds no selection state of its own.
 * Accessory toggles only take effect while the answer is YES, and updateUI also tells the activity
 * whether its green bottom button may be enabled.
 */
package com.caldevik.app.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.caldevik.app.R;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.databinding.FragmentProfileJumpRopeFireBinding;
import com.caldevik.app.model.ProfileEditor;

public class ProfileJumpRopeFireFragment extends Fragment {

    /**
     * Host activity, captured in onCreateView. Every handler reads and writes the profile through
     * it, so the handlers depend on it having been found there.
     */
    private EditProfileActivity activity;

    FragmentProfileJumpRopeFireBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileJumpRopeFireBinding.inflate(inflater);

        // The cast throws ClassCastException if another kind of activity hosts this fragment.
        // getActivity() is null while the fragment is detached, which is why the first paint is
        // guarded.
        activity = (EditProfileActivity) getActivity();

        if (activity != null) {
            updateUI();
        }

        binding.editProfileJumpRopeFireYes.setOnClickListener(v -> onYesClicked());
        binding.editProfileJumpRopeFireNo.setOnClickListener(v -> onNoClicked());

        // The image and the text of each accessory share one handler, so either one is a tap
        // target. Numbers 1 to 6 map to FIRE_100, FIRE_50, FIRE_25, FIRE_2_5, FIRE_2 and FIRE_1_5.
        binding.editProfileJumpRopeFireAccessory1Image.setOnClickListener(v -> onFireAccessory1Clicked());
        binding.editProfileJumpRopeFireAccessory1Text.setOnClickListener(v -> onFireAccessory1Clicked());
        binding.editProfileJumpRopeFireAccessory2Image.setOnClickListener(v -> onFireAccessory2Clicked());
        binding.editProfileJumpRopeFireAccessory2Text.setOnClickListener(v -> onFireAccessory2Clicked());
        binding.editProfileJumpRopeFireAccessory3Image.setOnClickListener(v -> onFireAccessory3Clicked());
        binding.editProfileJumpRopeFireAccessory3Text.setOnClickListener(v -> onFireAccessory3Clicked());
        binding.editProfileJumpRopeFireAccessory4Image.setOnClickListener(v -> onFireAccessory4Clicked());
        binding.editProfileJumpRopeFireAccessory4Text.setOnClickListener(v -> onFireAccessory4Clicked());
        binding.editProfileJumpRopeFireAccessory5Image.setOnClickListener(v -> onFireAccessory5Clicked());
        binding.editProfileJumpRopeFireAccessory5Text.setOnClickListener(v -> onFireAccessory5Clicked());
        binding.editProfileJumpRopeFireAccessory6Image.setOnClickListener(v -> onFireAccessory6Clicked());
        binding.editProfileJumpRopeFireAccessory6Text.setOnClickListener(v -> onFireAccessory6Clicked());

        return binding.getRoot();
    }

    /**
     * Marks the rope as owned and preselects FIRE_2, so YES starts with one accessory. The
     * contains check keeps it from being added twice. Because this runs on every tap, pressing Yes
     * after unticking FIRE_2 selects it again.
     */
    public void onYesClicked() {
        activity.getProfileEditor().setJumpRopeFire(ProfileEditor.HasJumpRope.YES);
        if (!activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_2))
            activity.getProfileEditor().getJumpRopeFireAccessories().add(ProfileEditor.JumpRopeAccessory.FIRE_2);

        updateUI();
    }

    public void onNoClicked() {
        activity.getProfileEditor().setJumpRopeFire(ProfileEditor.HasJumpRope.NO);
        // Clears all six fire accessories so a NO answer leaves none selected. Removing one that
        // is absent changes nothing, and the toggles ignore taps on accessories while the answer
        // is not YES.
        activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_100);
        activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_50);
        activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_25);
        activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_2_5);
        activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_2);
        activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_1_5);

        updateUI();
    }

    /**
     * Redraws the screen purely from the editor state and reports to the activity whether this
     * step counts as answered.
     */
    private void updateUI() {

        // YES makes the preview fully opaque, turns the accessory title black, highlights Yes in
        // green and enables the bottom button.
        if (activity.getProfileEditor().getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
            binding.editProfileJumpRopeFirePreview.setAlpha(1f);
            binding.editProfileJumpRopeFireAccessoriesTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.editProfileJumpRopeFireYes.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
            binding.editProfileJumpRopeFireNo.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.very_dark_gray));
            activity.changeGreenBottomButtonStatus(true);
        } else if (activity.getProfileEditor().getJumpRopeFire() == ProfileEditor.HasJumpRope.NO || (activity.getProfileEditor().getJumpRopeFire() == ProfileEditor.HasJumpRope.UNKNOWN && activity.isUserEditingProfile())) {
            binding.editProfileJumpRopeFirePreview.setAlpha(0.6f);
            binding.editProfileJumpRopeFireAccessoriesTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
            binding.editProfileJumpRopeFireYes.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.very_dark_gray));
            binding.editProfileJumpRopeFireNo.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
            activity.changeGreenBottomButtonStatus(true);
        } else {
            binding.editProfileJumpRopeFirePreview.setAlpha(0.6f);
            binding.editProfileJumpRopeFireAccessoriesTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
            binding.editProfileJumpRopeFireYes.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.very_dark_gray));
            binding.editProfileJumpRopeFireNo.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.very_dark_gray));
            activity.changeGreenBottomButtonStatus(false);
        }

        // Each accessory image is opaque when selected and at 0.6 alpha otherwise, whichever
        // branch ran above. After NO, all six show 0.6 because onNoClicked cleared them.
        binding.editProfileJumpRopeFireAccessory1Image.setAlpha(activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_100) ? 1f : 0.6f);
        binding.editProfileJumpRopeFireAccessory2Image.setAlpha(activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_50) ? 1f : 0.6f);
        binding.editProfileJumpRopeFireAccessory3Image.setAlpha(activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_25) ? 1f : 0.6f);
        binding.editProfileJumpRopeFireAccessory4Image.setAlpha(activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_2_5) ? 1f : 0.6f);
        binding.editProfileJumpRopeFireAccessory5Image.setAlpha(activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_2) ? 1f : 0.6f);
        binding.editProfileJumpRopeFireAccessory6Image.setAlpha(activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_1_5) ? 1f : 0.6f);
    }

    /**
     * Toggles FIRE_100 in or out of the selection. A tap while the answer is not YES does nothing,
     * not even a redraw. Checking contains before add keeps each accessory in the selection at
     * most once.
     */
    public void onFireAccessory1Clicked() {
        if (activity.getProfileEditor().getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
            if (activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_100)) {
                activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_100);
            } else {
                activity.getProfileEditor().getJumpRopeFireAccessories().add(ProfileEditor.JumpRopeAccessory.FIRE_100);
            }
            updateUI();

        }
    }

    /**
     * Same toggle as accessory 1, applied to FIRE_50.
     */
    public void onFireAccessory2Clicked() {
        if (activity.getProfileEditor().getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
            if (activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_50)) {
                activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_50);
            } else {
                activity.getProfileEditor().getJumpRopeFireAccessories().add(ProfileEditor.JumpRopeAccessory.FIRE_50);
            }

            updateUI();

        }
    }

    /**
     * Same toggle, applied to FIRE_25.
     */
    public void onFireAccessory3Clicked() {
        if (activity.getProfileEditor().getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
            if (activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_25)) {
                activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_25);
            } else {
                activity.getProfileEditor().getJumpRopeFireAccessories().add(ProfileEditor.JumpRopeAccessory.FIRE_25);
            }

            updateUI();
        }
    }

    /**
     * Same toggle, applied to FIRE_2_5.
     */
    public void onFireAccessory4Clicked() {
        if (activity.getProfileEditor().getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
            if (activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_2_5)) {
                activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_2_5);
            } else {
                activity.getProfileEditor().getJumpRopeFireAccessories().add(ProfileEditor.JumpRopeAccessory.FIRE_2_5);
            }

            updateUI();
        }
    }

    /**
     * Same toggle, applied to FIRE_2. Since onYesClicked preselects FIRE_2, the first tap here
     * after Yes removes it.
     */
    public void onFireAccessory5Clicked() {
        if (activity.getProfileEditor().getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
            if (activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_2)) {
                activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_2);
            } else {
                activity.getProfileEditor().getJumpRopeFireAccessories().add(ProfileEditor.JumpRopeAccessory.FIRE_2);
            }

            updateUI();
        }
    }

    /**
     * Same toggle, applied to FIRE_1_5.
     */
    public void onFireAccessory6Clicked() {
        if (activity.getProfileEditor().getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
            if (activity.getProfileEditor().getJumpRopeFireAccessories().contains(ProfileEditor.JumpRopeAccessory.FIRE_1_5)) {
                activity.getProfileEditor().getJumpRopeFireAccessories().remove(ProfileEditor.JumpRopeAccessory.FIRE_1_5);
            } else {
                activity.getProfileEditor().getJumpRopeFireAccessories().add(ProfileEditor.JumpRopeAccessory.FIRE_1_5);
            }

            updateUI();
        }
    }
}
