/*
 * Single-choice step for picking female or male. Each button swaps both icons, stores the sex in
 * the activity's ProfileEditor and enables the green bottom button.
 */
package com.caldevik.app.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldevik.app.R;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.databinding.FragmentProfileSexBinding;
import com.caldevik.app.model.ProfileEditor;

public class ProfileSexFragment extends Fragment {

    private EditProfileActivity activity;
    FragmentProfileSexBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileSexBinding.inflate(inflater);

        // The bottom button starts disabled. It is re-enabled only when a sex is already stored,
        // by replaying that button's handler, which also writes the same value back. With no
        // stored sex it stays off until a tap.
        activity = (EditProfileActivity)getActivity();
        if (activity != null) {
            activity.changeGreenBottomButtonStatus(false);

            if (activity.getProfileEditor().getSex() == ProfileEditor.Sex.FEMALE) {
                onFemaleButtonClicked();
            } else if (activity.getProfileEditor().getSex() == ProfileEditor.Sex.MALE) {
                onMaleButtonClicked();
            }
        }

        binding.profileSexFemale.setOnClickListener(v -> onFemaleButtonClicked());
        binding.profileSexMale.setOnClickListener(v -> onMaleButtonClicked());

        return binding.getRoot();
    }

    /**
     * Shows female on and male off. Both icons are set every time, so switching over from male
     * needs no separate reset.
     */
    public void onFemaleButtonClicked() {
        binding.profileSexFemale.setImageResource(R.drawable.ic_profile_sex_female_on);
        binding.profileSexMale.setImageResource(R.drawable.ic_profile_sex_male_off);
        activity.changeGreenBottomButtonStatus(true);
        activity.getProfileEditor().setSex(ProfileEditor.Sex.FEMALE);
    }

    public void onMaleButtonClicked() {
        binding.profileSexFemale.setImageResource(R.drawable.ic_profile_sex_female_off);
        binding.profileSexMale.setImageResource(R.drawable.ic_profile_sex_male_on);
        activity.changeGreenBottomButtonStatus(true);
        activity.getProfileEditor().setSex(ProfileEditor.Sex.MALE);
    }
}
