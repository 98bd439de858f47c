/*
 * Weight step where the user picks a whole-number weight in kilograms or pounds using a
 * NumberPicker, arrow buttons and a unit switch, all backed by the ProfileEditor's weight and
 * weight measure. Switching units converts the picker's current value with the factor 2.20462,
 * changes the allowed range and stores both the new unit and the converted weight. Every path that
 * moves the value also updates the visible number label, and in most cases the editor's weight as
 * well, as gated in onValueChange. The bottom button is enabled on entry.
 */
package com.caldevik.app.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.caldevik.app.R;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.databinding.FragmentProfileWeightBinding;
import com.caldevik.app.model.ProfileEditor;

public class ProfileWeightFragment extends Fragment implements NumberPicker.OnValueChangeListener {

    private EditProfileActivity activity;

    FragmentProfileWeightBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileWeightBinding.inflate(inflater);
        binding.profileWeightNumberPicker.setOnValueChangedListener(this);
        // With wrapping off, scrolling past either end of the range does not cycle around to the
        // other end.
        binding.profileWeightNumberPicker.setWrapSelectorWheel(false);

        activity = (EditProfileActivity)getActivity();
        if (activity != null) {
            activity.changeGreenBottomButtonStatus(true);

            // Applies the stored unit first, which sets the label, the range and the unit before
            // the stored weight is shown below.
            if (activity.getProfileEditor().getWeightMeasure() == ProfileEditor.WeightMeasure.LB) {
                changeToLb();
            } else {
                changeToKg();
            }

            // Passing -1 as the old value refreshes the label without treating the stored weight
            // as a user change.
            binding.profileWeightNumberPicker.setValue(activity.getProfileEditor().getWeight());
            onValueChange(binding.profileWeightNumberPicker,-1,activity.getProfileEditor().getWeight());
        }

        binding.profileWeightArrowUp.setOnClickListener(v -> onArrowUpClicked());
        binding.profileWeightArrowDown.setOnClickListener(v -> onArrowDownClicked());
        binding.profileWeightChange.setOnClickListener(v -> onChangeKgLb());

        return binding.getRoot();
    }

    private void changeToLb() {
        binding.profileWeightLbOrKg.setText(getString(R.string.lb));
        binding.profileWeightChange.setText(getString(R.string.profile_weight_change_kg));
        // Converts from the picker's value before the range changes. Example: 70 kg gives
        // round(154.32) = 154 lb.
        int intWeight = (int)Math.round(binding.profileWeightNumberPicker.getValue() * 2.20462);
        // The pound range is 66 to 441.
        binding.profileWeightNumberPicker.setMinValue(66);
        binding.profileWeightNumberPicker.setMaxValue(441);
        // A result of 0 means the picker held 0. In that case the stored weight is taken as is,
        // and the default of 150 lb applies only if the stored weight is also 0.
        if (intWeight == 0 && activity.getProfileEditor() != null && activity.getProfileEditor().getWeight() != 0) {
            intWeight = activity.getProfileEditor().getWeight();
        } else if (intWeight == 0) {
            intWeight = 150;
        }
        binding.profileWeightNumberPicker.setValue(intWeight);
        onValueChange(binding.profileWeightNumberPicker,-1,intWeight);
        // Unit and weight are stored together so the editor's number always matches its unit.
        activity.getProfileEditor().setWeightMeasure(ProfileEditor.WeightMeasure.LB);
        activity.getProfileEditor().setWeight(intWeight);
    }

    private void changeToKg() {
        binding.profileWeightLbOrKg.setText(getString(R.string.kg));
        binding.profileWeightChange.setText(getString(R.string.profile_weight_change_lb));
        // Reverse conversion: 154 lb gives round(69.85) = 70 kg, so a kg→lb→kg round trip returns
        // 70. The kilogram range is 30 to 200.
        int intWeight = (int)Math.round(binding.profileWeightNumberPicker.getValue() / 2.20462);
        binding.profileWeightNumberPicker.setMinValue(30);
        binding.profileWeightNumberPicker.setMaxValue(200);
        // Same fallback as changeToLb, with 70 kg as the default.
        if (intWeight == 0 && activity.getProfileEditor() != null && activity.getProfileEditor().getWeight() != 0) {
            intWeight = activity.getProfileEditor().getWeight();
        } else if (intWeight == 0) {
            intWeight = 70;
        }
        binding.profileWeightNumberPicker.setValue(intWeight);
        onValueChange(binding.profileWeightNumberPicker,-1,intWeight);
        activity.getProfileEditor().setWeightMeasure(ProfileEditor.WeightMeasure.KG);
        activity.getProfileEditor().setWeight(intWeight);
    }

    public void onArrowUpClicked() {
        // Steps up by one but stays put at the maximum, so 441 lb stays 441. The label and the
        // editor's weight are written here directly, not through onValueChange.
        int intWeight = binding.profileWeightNumberPicker.getValue() != binding.profileWeightNumberPicker.getMaxValue() ? binding.profileWeightNumberPicker.getValue() + 1 : binding.profileWeightNumberPicker.getValue();
        binding.profileWeightNumberPicker.setValue(intWeight);
        binding.profileWeightValue.setText(String.valueOf(intWeight));
        activity.getProfileEditor().setWeight(intWeight);
    }

    public void onArrowDownClicked() {
        // Mirror of the up arrow, stopping at the minimum of 30 kg or 66 lb.
        int intWeight = binding.profileWeightNumberPicker.getValue() != binding.profileWeightNumberPicker.getMinValue() ? binding.profileWeightNumberPicker.getValue() - 1 : binding.profileWeightNumberPicker.getValue();
        binding.profileWeightNumberPicker.setValue(intWeight);
        binding.profileWeightValue.setText(String.valueOf(intWeight));
        activity.getProfileEditor().setWeight(intWeight);
    }

    /**
     * Called by the picker when the user scrolls, and by this class with oldVal -1. The label
     * always follows newVal.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        binding.profileWeightValue.setText(String.valueOf(newVal));
        // oldVal -1 marks a programmatic update, which only fills in an unset weight
        if (oldVal != -1 || activity.getProfileEditor().getWeight() == 0) {
            activity.getProfileEditor().setWeight(newVal);
        }
    }

    /**
     * Picks the direction from the stored unit rather than the label, so the editor and the
     * display switch together.
     */
    public void onChangeKgLb() {
        if (activity.getProfileEditor().getWeightMeasure() == ProfileEditor.WeightMeasure.LB) {
            changeToKg();
        } else {
            changeToLb();
        }
    }
}
