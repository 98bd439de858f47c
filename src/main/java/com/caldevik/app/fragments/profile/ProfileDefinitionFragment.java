/*
 * Shows eleven definition options as a single-choice toggle whose value lives in the profile
 * editor's definition field on EditProfileActivity. Each option's click handler selects its own
 * Definitions constant, or clears the field to null if that constant is already selected. Every
 * click then calls updateButtons, which recolours all eleven options (green for the selected one,
 * black for the rest) and enables the activity's green bottom button only while a definition is
 * set. For a FEMALE profile, three option labels are swapped for female-worded strings before the
 * first colouring. The selection is kept in the editor, not in this fragment, so a rebuilt view
 * shows whatever was stored.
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
import com.caldevik.app.databinding.FragmentProfileDefinitionBinding;
import com.caldevik.app.model.ProfileEditor;

public class ProfileDefinitionFragment extends Fragment {

    private FragmentProfileDefinitionBinding binding;
    private EditProfileActivity activity;

    public ProfileDefinitionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileDefinitionBinding.inflate(inflater);

        // The host must be an EditProfileActivity; for any other host the cast throws
        // ClassCastException.
        activity = (EditProfileActivity) getActivity();

        // Only the label texts change. Options 6, 7 and 10 still store DEF_6, DEF_7 and DEF_10, so
        // the stored value does not depend on sex.
        if (activity.getProfileEditor().getSex() == ProfileEditor.Sex.FEMALE) {
            binding.editProfileDefinitionOption6.setText(getString(R.string.edit_profile_definition_option_6_female));
            binding.editProfileDefinitionOption7.setText(getString(R.string.edit_profile_definition_option_7_female));
            binding.editProfileDefinitionOption10.setText(getString(R.string.edit_profile_definition_option_10_female));
        }

        if (activity != null) {
            // Draws the stored state before any tap; e.g. a stored DEF_3 makes option 3 green and
            // the bottom button enabled as soon as the screen opens.
            updateButtons();
        }

        binding.editProfileDefinitionOption1.setOnClickListener(view -> {
            // Toggle rule, e.g. with DEF_5 stored, a tap here replaces it with DEF_1, so at most
            // one option is ever selected. With DEF_1 already stored, a tap resets the field to
            // null, which turns every option black and disables the bottom button.
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_1 ? ProfileEditor.Definitions.DEF_1 : null);
            updateButtons();
        });

        // Options 2 to 11 repeat the same toggle, each with its own constant. Adding an option
        // needs both a handler here and a matching colouring line in updateButtons, or it would
        // select without turning green.
        binding.editProfileDefinitionOption2.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_2 ? ProfileEditor.Definitions.DEF_2 : null);
            updateButtons();
        });

        binding.editProfileDefinitionOption3.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_3 ? ProfileEditor.Definitions.DEF_3 : null);
            updateButtons();
        });

        binding.editProfileDefinitionOption4.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_4 ? ProfileEditor.Definitions.DEF_4 : null);
            updateButtons();
        });

        binding.editProfileDefinitionOption5.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_5 ? ProfileEditor.Definitions.DEF_5 : null);
            updateButtons();
        });

        binding.editProfileDefinitionOption6.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_6 ? ProfileEditor.Definitions.DEF_6 : null);
            updateButtons();
        });

        binding.editProfileDefinitionOption7.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_7 ? ProfileEditor.Definitions.DEF_7 : null);
            updateButtons();
        });

        binding.editProfileDefinitionOption8.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_8 ? ProfileEditor.Definitions.DEF_8 : null);
            updateButtons();
        });

        binding.editProfileDefinitionOption9.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_9 ? ProfileEditor.Definitions.DEF_9 : null);
            updateButtons();
        });

        binding.editProfileDefinitionOption10.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_10 ? ProfileEditor.Definitions.DEF_10 : null);
            updateButtons();
        });

        binding.editProfileDefinitionOption11.setOnClickListener(view -> {
            activity.getProfileEditor().setDefinition(activity.getProfileEditor().getDefinition() != ProfileEditor.Definitions.DEF_11 ? ProfileEditor.Definitions.DEF_11 : null);
            updateButtons();
        });

        return binding.getRoot();
    }

    private void updateGreenBottomButton() {
        // The button state depends only on whether any definition is set, not on which one.
        activity.changeGreenBottomButtonStatus(activity.getProfileEditor().getDefinition() != null);
    }

    private void updateButtons() {
        // Enum constants are compared with ==, which also works when the field is null: with no
        // definition every option falls back to black.
        binding.editProfileDefinitionOption1.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_1 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption2.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_2 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption3.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_3 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption4.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_4 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption5.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_5 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption6.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_6 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption7.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_7 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption8.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_8 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption9.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_9 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption10.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_10 ? R.color.green : R.color.black));

        binding.editProfileDefinitionOption11.setTextColor(ContextCompat.getColor(activity, activity.getProfileEditor().getDefinition() == ProfileEditor.Definitions.DEF_11 ? R.color.green : R.color.black));

        // Runs after all recolouring so the button matches the definition just applied by the
        // click handler.
        updateGreenBottomButton();
    }
}
