/*
 * Lets the user set a height on a number picker in either centimetres or inches and writes it into
 * the host EditProfileActivity's profile editor. On creation, the unit stored in the editor
 * chooses changeToInches or changeToCm; any value other than IN falls to centimetres. Each switch
 * converts the picker's current value, resets the picker range and saves both unit and height in
 * the editor. After that, the arrow buttons step the value by one, picker scrolls go through
 * onValueChange, and both paths keep the label and the stored height in step.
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
import com.caldevik.app.databinding.FragmentProfileHeightBinding;
import com.caldevik.app.model.ProfileEditor;

public class ProfileHeightFragment extends Fragment implements NumberPicker.OnValueChangeListener{

    FragmentProfileHeightBinding binding;
    private EditProfileActivity activity;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileHeightBinding.inflate(inflater);

        /////////////////////////////////////
        ////////INITIALIZE NUMBERPICKER /////
        //////////////////////////////////
        binding.profileHeightNumberPicker.setOnValueChangedListener(this);
        // With wrapping off, the wheel stops at the range ends instead of jumping from the maximum
        // back to the minimum.
        binding.profileHeightNumberPicker.setWrapSelectorWheel(false);

        activity = (EditProfileActivity) getActivity();
        if (activity != null) {
            // Unlike the goals page, this page enables the bottom button without any check, since
            // the unit switch below fills in a height.
            activity.changeGreenBottomButtonStatus(true);

            if (this.activity.getProfileEditor().getHeightMeasure() == ProfileEditor.HeightMeasure.IN) changeToInches();
            else changeToCm();
            // Re-applies the stored height once the unit and range are set. Passing -1 then
            // refreshes the label without overwriting a stored height.
            binding.profileHeightNumberPicker.setValue(activity.getProfileEditor().getHeight());
            onValueChange(binding.profileHeightNumberPicker,-1,activity.getProfileEditor().getHeight());

        }

        binding.profileHeightArrowUp.setOnClickListener((v)-> onArrowUpClicked());
        binding.profileHeightArrowDown.setOnClickListener((v)-> onArrowDownClicked());
        binding.profileHeightChange.setOnClickListener((v)->onChangeCmIn());

        return binding.getRoot();

    }

    /**
     * Converts the picker's current centimetre value to inches, for example 170 × 0.393701 = 66.9,
     * rounded to 67. The value is read before the new 20–100 range is set, because changing a
     * NumberPicker's range can clamp its current value.
     */
    private void changeToInches() {
        binding.profileHeightInOrCm.setText(getString(R.string.in));
        binding.profileHeightChange.setText(getString(R.string.profile_height_change_cm));
        int heightInInches = (int) Math.round(0.393701 * binding.profileHeightNumberPicker.getValue());
        binding.profileHeightNumberPicker.setMinValue(20);
        binding.profileHeightNumberPicker.setMaxValue(100);
        // A result of 0 means the picker held no usable value. In that case the stored height is
        // taken unconverted, or 60 inches is used if none is stored.
        if (heightInInches == 0 && activity.getProfileEditor() != null && activity.getProfileEditor().getHeight() !=0)
                heightInInches = activity.getProfileEditor().getHeight();
        else if (heightInInches  == 0) heightInInches = 60;
        binding.profileHeightNumberPicker.setValue(heightInInches);
        onValueChange(binding.profileHeightNumberPicker,-1,heightInInches);
        // The unit and height are written directly, because onValueChange with -1 stores a value
        // only when no height was set before.
        activity.getProfileEditor().setHeightMeasure(ProfileEditor.HeightMeasure.IN);
        activity.getProfileEditor().setHeight(heightInInches);
    }

    /**
     * Reverse conversion, for example 67 / 0.393701 = 170.2, rounded to 170 cm. A round trip can
     * shift by one: 171 cm becomes 67 in and then 170 cm. The range becomes 50–250, with 150 as
     * the fallback when the result is 0.
     */
    private void changeToCm() {
        binding.profileHeightInOrCm.setText(getString(R.string.cm));
        binding.profileHeightChange.setText(getString(R.string.profile_height_change_in));

        int heightInCm = (int) Math.round(binding.profileHeightNumberPicker.getValue() / 0.393701 );

        binding.profileHeightNumberPicker.setMinValue(50);
        binding.profileHeightNumberPicker.setMaxValue(250);
        if (heightInCm == 0 && activity.getProfileEditor() != null && activity.getProfileEditor().getHeight() !=0)
                heightInCm = activity.getProfileEditor().getHeight();
        else if (heightInCm  == 0) heightInCm = 150;
        binding.profileHeightNumberPicker.setValue(heightInCm);
        onValueChange(binding.profileHeightNumberPicker,-1,heightInCm);
        activity.getProfileEditor().setHeightMeasure(ProfileEditor.HeightMeasure.CM);
        activity.getProfileEditor().setHeight(heightInCm);

    }




    /**
     * A NumberPicker's setValue does not call onValueChange, so the label and the stored height
     * are written here after the step. At the maximum, the value is set to itself and nothing
     * changes.
     */
    public void onArrowUpClicked(){
        if (binding.profileHeightNumberPicker.getValue() != binding.profileHeightNumberPicker.getMaxValue())
            binding.profileHeightNumberPicker.setValue(binding.profileHeightNumberPicker.getValue()+1);
                else binding.profileHeightNumberPicker.setValue(binding.profileHeightNumberPicker.getValue());
            binding.profileHeightValue.setText(String.valueOf(binding.profileHeightNumberPicker.getValue()));
            activity.getProfileEditor().setHeight(binding.profileHeightNumberPicker.getValue());
        }

    /**
     * Same as the up arrow, but it stops at the picker's minimum instead of the maximum.
     */
    public void onArrowDownClicked(){
        if (binding.profileHeightNumberPicker.getValue() != binding.profileHeightNumberPicker.getMinValue())
        binding.profileHeightNumberPicker.setValue(binding.profileHeightNumberPicker.getValue()-1);
            else binding.profileHeightNumberPicker.setValue(binding.profileHeightNumberPicker.getValue());
        binding.profileHeightValue.setText(String.valueOf(binding.profileHeightNumberPicker.getValue()));
        activity.getProfileEditor().setHeight(binding.profileHeightNumberPicker.getValue());
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The label shows the raw picker number in whichever unit is active.
        binding.profileHeightValue.setText(String.valueOf(newVal));
        // oldVal == -1 marks a programmatic update; only store it if no height is set yet
        if (oldVal !=-1 || activity.getProfileEditor().getHeight() == 0) activity.getProfileEditor().setHeight(newVal);
    }

    /**
     * UNKNOWN is treated like inches, so the first tap switches to centimetres. After either
     * switch the editor holds IN or CM, so later taps alternate between the two.
     */
    public void onChangeCmIn(){
        if (this.activity.getProfileEditor().getHeightMeasure() == ProfileEditor.HeightMeasure.UNKNOWN || activity.getProfileEditor().getHeightMeasure() == ProfileEditor.HeightMeasure.IN) changeToCm();
        else changeToInches();
    }

}
