/*
 * Records whether the user owns an earth jump rope and which of six earth accessories they have,
 * storing both in the host EditProfileActivity's profile editor. Yes and No set the ownership
 * answer. Yes also adds EARTH_4, and No removes all six earth accessories. Accessory taps toggle
 * one enum value in the editor's accessory list, but only while the answer is YES. After each
 * change, updateUI redraws the buttons, dims or brightens the preview and accessories, and enables
 * or disables the activity's green bottom button.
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
import com.caldevik.app.databinding.FragmentProfileJumpRopeEarthBinding;
import com.caldevik.app.model.ProfileEditor;

public class ProfileJumpRopeEarthFragment extends Fragment   {

    FragmentProfileJumpRopeEarthBinding binding;
    /**
     * Host activity, set in onCreateView. Every handler and updateUI read and write its profile
     * editor, so they rely on it being present.
     */
    private EditProfileActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileJumpRopeEarthBinding.inflate(inflater);

        activity = (EditProfileActivity) getActivity();
        if (activity != null) {
            updateUI();
        }

        // The image and the text of each accessory call the same handler, so tapping either one
        // toggles that accessory.
        binding.editProfileJumpRopeEarthYes.setOnClickListener((v)->onYesClicked());
        binding.editProfileJumpRopeEarthNo.setOnClickListener((v)->onNoClicked());
        binding.editProfileJumpRopeEarthAccessory1Image.setOnClickListener((v)->onEarthAccessory1Clicked());
        binding.editProfileJumpRopeEarthAccessory1Text.setOnClickListener((v)->onEarthAccessory1Clicked());
        binding.editProfileJumpRopeEarthAccessory2Image.setOnClickListener((v)->onEarthAccessory2Clicked());
        binding.editProfileJumpRopeEarthAccessory2Text.setOnClickListener((v)->onEarthAccessory2Clicked());
        binding.editProfileJumpRopeEarthAccessory3Image.setOnClickListener((v)->onEarthAccessory3Clicked());
        binding.editProfileJumpRopeEarthAccessory3Text.setOnClickListener((v)->onEarthAccessory3Clicked());
        binding.editProfileJumpRopeEarthAccessory4Image.setOnClickListener((v)->onEarthAccessory4Clicked());
        binding.editProfileJumpRopeEarthAccessory4Text.setOnClickListener((v)->onEarthAccessory4Clicked());
        binding.editProfileJumpRopeEarthAccessory5Image.setOnClickListener((v)->onEarthAccessory5Clicked());
        binding.editProfileJumpRopeEarthAccessory5Text.setOnClickListener((v)->onEarthAccessory5Clicked());
        binding.editProfileJumpRopeEarthAccessory6Image.setOnClickListener((v)->onEarthAccessory6Clicked());
        binding.editProfileJumpRopeEarthAccessory6Text.setOnClickListener((v)->onEarthAccessory6Clicked());

        return binding.getRoot();
    }

    /**
     * The contains check stops a second EARTH_4 from being added when Yes is tapped again.
     * Accessories already chosen stay selected.
     */
    public void onYesClicked() {
        activity.getProfileEditor().setJumpRopeEarth(ProfileEditor.HasJumpRope.YES);
        if (!activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_4))
            activity.getProfileEditor().getJumpRopeEarthAccessories().add(ProfileEditor.JumpRopeAccessory.EARTH_4);
        updateUI();
    }

    /**
     * Removes each of the six earth accessories, so a No answer leaves none of them selected.
     * Tapping Yes afterwards starts again with EARTH_4 alone among them.
     */
    public void onNoClicked() {
        activity.getProfileEditor().setJumpRopeEarth(ProfileEditor.HasJumpRope.NO);
        activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_2_5);
        activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_4);
        activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_8);
        activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_50);
        activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_100);
        activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_200);
        updateUI();
    }

    /**
     * Chooses one of three looks from the ownership answer and the editing mode. It then sets each
     * accessory image's alpha from the list alone.
     */
    private void updateUI() {

        // YES gives a full-opacity preview, a black accessories title and a green Yes button. The
        // bottom button is enabled even if the user has deselected every accessory.
        if (activity.getProfileEditor().getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES ) {
            binding.editProfileJumpRopeEarthPreview.setAlpha(1.0f);
            binding.editProfileJumpRopeEarthAccessoriesTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.editProfileJumpRopeEarthYes.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
            binding.editProfileJumpRopeEarthNo.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.very_dark_gray));
            activity.changeGreenBottomButtonStatus(true);

        } else if (activity.getProfileEditor().getJumpRopeEarth() != ProfileEditor.HasJumpRope.NO && (activity.getProfileEditor().getJumpRopeEarth() != ProfileEditor.HasJumpRope.UNKNOWN  || !activity.isUserEditingProfile())) {
            binding.editProfileJumpRopeEarthPreview.setAlpha(0.6f);
            binding.editProfileJumpRopeEarthAccessoriesTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
            binding.editProfileJumpRopeEarthYes.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.very_dark_gray));
            binding.editProfileJumpRopeEarthNo.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.very_dark_gray));
            activity.changeGreenBottomButtonStatus(false);
        } else {
            //NO
            binding.editProfileJumpRopeEarthPreview.setAlpha(0.6f);
            binding.editProfileJumpRopeEarthAccessoriesTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
            binding.editProfileJumpRopeEarthYes.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.very_dark_gray));
            binding.editProfileJumpRopeEarthNo.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
            activity.changeGreenBottomButtonStatus(true);
        }

        // Slots map in descending order: image 1 is EARTH_200, then EARTH_100, EARTH_50, EARTH_8,
        // EARTH_4, and image 6 is EARTH_2_5. A selected accessory is drawn at full opacity and the
        // others at 0.6. This follows the list even when the answer is NO.
        binding.editProfileJumpRopeEarthAccessory1Image.setAlpha( activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_200) ?  1.0f : 0.6f);
        binding.editProfileJumpRopeEarthAccessory2Image.setAlpha( activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_100) ?  1.0f : 0.6f);
        binding.editProfileJumpRopeEarthAccessory3Image.setAlpha( activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_50) ?  1.0f : 0.6f);
        binding.editProfileJumpRopeEarthAccessory4Image.setAlpha( activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_8) ?  1.0f : 0.6f);
        binding.editProfileJumpRopeEarthAccessory5Image.setAlpha( activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_4) ?  1.0f : 0.6f);
        binding.editProfileJumpRopeEarthAccessory6Image.setAlpha( activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_2_5) ?  1.0f : 0.6f);

    }


    /**
     * Toggles EARTH_200, but only while the answer is YES; otherwise the tap does nothing and no
     * redraw happens. Checking contains before add means no value is added twice by these
     * handlers.
     */
    public void onEarthAccessory1Clicked() {

        if ( activity.getProfileEditor().getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES ){
            if (  activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_200) )
                activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_200);
            else  activity.getProfileEditor().getJumpRopeEarthAccessories().add(ProfileEditor.JumpRopeAccessory.EARTH_200);
            updateUI();
        }
    }

    /**
     * Same toggle for EARTH_100, the second slot, with the same YES precondition.
     */
    public void onEarthAccessory2Clicked() {
        if ( activity.getProfileEditor().getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES ) {
                if (  activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_100) )
                     activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_100);
                else activity.getProfileEditor().getJumpRopeEarthAccessories().add(ProfileEditor.JumpRopeAccessory.EARTH_100);
                updateUI();
            }
    }

    /**
     * Same toggle for EARTH_50, the third slot.
     */
    public void onEarthAccessory3Clicked() {
        if ( activity.getProfileEditor().getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES ){
                if (  activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_50) )
                     activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_50);
                else activity.getProfileEditor().getJumpRopeEarthAccessories().add(ProfileEditor.JumpRopeAccessory.EARTH_50);
                updateUI();
            }
    }

    /**
     * Same toggle for EARTH_8, the fourth slot.
     */
    public void onEarthAccessory4Clicked() {
        if ( activity.getProfileEditor().getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES ) {
                if (  activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_8) )
                  activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_8);
                else  activity.getProfileEditor().getJumpRopeEarthAccessories().add(ProfileEditor.JumpRopeAccessory.EARTH_8);
                updateUI();
            }
    }

    /**
     * Same toggle for EARTH_4, the fifth slot, which onYesClicked pre-selects. Deselecting it here
     * can leave YES with no accessory chosen.
     */
    public void onEarthAccessory5Clicked() {
        if ( activity.getProfileEditor().getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES ) {
                if (  activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_4) )
                  activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_4);
                else  activity.getProfileEditor().getJumpRopeEarthAccessories().add(ProfileEditor.JumpRopeAccessory.EARTH_4);
                updateUI();
            }
    }

    /**
     * Same toggle for EARTH_2_5, the sixth slot and the last of the six values that onNoClicked
     * clears.
     */
    public void onEarthAccessory6Clicked() {
        if ( activity.getProfileEditor().getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES ) {
                if (  activity.getProfileEditor().getJumpRopeEarthAccessories().contains(ProfileEditor.JumpRopeAccessory.EARTH_2_5) )
                  activity.getProfileEditor().getJumpRopeEarthAccessories().remove(ProfileEditor.JumpRopeAccessory.EARTH_2_5);
                else activity.getProfileEditor().getJumpRopeEarthAccessories().add(ProfileEditor.JumpRopeAccessory.EARTH_2_5);
                updateUI();
            }
    }
}
