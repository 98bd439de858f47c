/*
 * Lets the user pick a birth date and stores it in the hosting EditProfileActivity's profile
 * editor as a "dd/MM/yyyy" string. Tapping the header or the text field opens a DatePickerFragment
 * that starts on the stored date. The picker reports back through onDateSet, which writes the
 * string and calls updateUI to refresh the label and the green bottom button.
 */
package com.caldevik.app.fragments.profile;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.caldevik.app.R;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.databinding.FragmentProfileBirthDateBinding;
import com.caldevik.app.ui.DatePickerFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProfileBirthDateFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    FragmentProfileBirthDateBinding binding;
    private EditProfileActivity activity;
    DatePickerFragment newFragment;

    public ProfileBirthDateFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBirthDateBinding.inflate(inflater);
        // A single picker instance is made per view creation and reused for every tap, which is
        // what makes the isAdded check below meaningful.
        newFragment = new DatePickerFragment(this);

        activity = (EditProfileActivity) getActivity();
        if (activity != null) {
            updateUI();
        }

        binding.editProfileBirthDateHeader.setOnClickListener(view -> onSelectDateClicked());

        binding.editProfileBirthDateTextview.setOnClickListener(view -> onSelectDateClicked());

        return binding.getRoot();
    }

    public void onSelectDateClicked() {

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            // The pattern matches the one written in onDateSet, so a date picked earlier comes
            // back as the picker's starting date.
            Date selectedDate = formatter.parse(activity.getProfileEditor().getBirthDate());
            newFragment.setInitialDate(selectedDate);
        } catch (Exception e) {
            // No valid stored date: the picker keeps its default date
        }

        // Prevents the same dialog instance from being added twice when the header and the text
        // are tapped in quick succession.
        if (!newFragment.isAdded()) {
            newFragment.show(activity.getSupportFragmentManager(), "datePicker");
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1; e.g. year 1990, month 0, day 5 becomes
        // "05/01/1990".
        activity.getProfileEditor().setBirthDate(String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year));
        updateUI();
    }

    private void updateUI() {
        // A null date shows the hint text and disables the bottom button; any stored string is
        // shown as is and enables it.
        if (activity.getProfileEditor().getBirthDate() != null) {
            activity.changeGreenBottomButtonStatus(true);
            binding.editProfileBirthDateTextview.setText(activity.getProfileEditor().getBirthDate());
        } else {
            binding.editProfileBirthDateTextview.setText(getString(R.string.edit_profile_birthdate_hint));
            activity.changeGreenBottomButtonStatus(false);
        }
    }
}
