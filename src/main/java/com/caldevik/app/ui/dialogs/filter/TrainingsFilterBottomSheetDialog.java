/*
 * Implements a bottom-sheet filter for trainings: difficulty levels, training types, equipment, a
 * duration range, and favorite, not-done and downloaded switches. Each active criterion also shows
 * as a removable chip. After every change the server is asked for the matching count. Every change
 * handler follows the same order: mutate the field, refresh the related control, call updateTags
 * to sync the chips, then call updateResults to request a new count. Saved presets can be loaded
 * through the saved-filters dialog or saved to the server, and the apply button passes the final
 * state to the Listener.
 */
package com.caldevik.app.ui.dialogs.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.RangeSlider;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.GetTrainingsCountRequest;
import com.caldevik.app.api.requests.GetUserInfoRequest;
import com.caldevik.app.api.requests.SaveUserPresetRequest;
import com.caldevik.app.api.responses.GetTrainingsCountResponse;
import com.caldevik.app.api.responses.GetUserInfoResponse;
import com.caldevik.app.api.responses.SaveUserPresetResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ViewTrainingsFilterBottomSheetBinding;
import com.caldevik.app.databinding.ViewTrainingsFilterTagBinding;
import com.caldevik.app.model.DurationRange;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.user.Equipment;
import com.caldevik.app.model.user.UserPreset;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TrainingsFilterBottomSheetDialog extends BottomSheetDialog {
    /**
     * Used for the loading dialog, for cached user info in preferences, and as the owning activity
     * of every VelitesCallback.
     */
    private final VelitesBaseActivity ownerActivity;
    /**
     * Equipment codes. An empty list means no equipment restriction, because a full selection is
     * collapsed to empty. It is not final because the equipment sub-dialog replaces the list
     * object.
     */
    private ArrayList<String> equipment;
    private ArrayList<String> training_types;
    /**
     * Final because it is only changed in place with clear, add and remove. Its entries are the
     * DIFFICULTY_LEVEL codes.
     */
    private final ArrayList<String> difficulty_levels;
    /**
     * Bounds in seconds. The slider works in minutes, so every use divides by 60 or multiplies
     * back by 60.
     */
    private final DurationRange duration_range_limits;
    private boolean favorite, no_done, downloaded_trainings;
    /**
     * A null value means no custom range was chosen. updateResults, confirmSaveFilter and the
     * preset loader all pass it through as null, and the apply button fills it from the slider
     * before reporting.
     */
    private DurationRange duration_range;
    private ViewTrainingsFilterBottomSheetBinding binding;
    /**
     * Holds the most recent count request so its callback can drop replies from earlier,
     * superseded requests.
     */
    private Call<GetTrainingsCountResponse> countCall;

    /**
     * The lists are stored by reference, so the clear calls below and every later add or remove
     * also change the caller's lists. duration_range_limits must not be null, because it is read
     * without a check.
     */
    public TrainingsFilterBottomSheetDialog(@NonNull Context context, VelitesBaseActivity activity, ArrayList<String> _equipment, ArrayList<String> _training_types, ArrayList<String> _difficulty_levels, boolean _favorite, boolean _no_done, boolean _downloaded_trainings, DurationRange _duration_range, DurationRange _duration_range_limits, Listener _listener) {
        super(context);
        ownerActivity = activity;

        equipment = _equipment;
        // A full selection means the same as no restriction. For example, if the list holds every
        // Equipment type, it becomes empty, and the text and chips then show nothing.
        if (equipment.size() == Equipment.getAllTypes().length) equipment.clear();

        training_types = _training_types;
        if (training_types.size() == Training.TYPE.getAllTypes().length) training_types.clear();

        difficulty_levels = _difficulty_levels;
        // This checks all three levels by value rather than by size, so duplicates in the list
        // cannot trigger the collapse.
        if (difficulty_levels.contains(DIFFICULTY_LEVEL.EASY) && difficulty_levels.contains(DIFFICULTY_LEVEL.MEDIUM) && difficulty_levels.contains(DIFFICULTY_LEVEL.HARD))
            difficulty_levels.clear();

        favorite = _favorite;
        no_done = _no_done;
        downloaded_trainings = _downloaded_trainings;
        duration_range = _duration_range;
        duration_range_limits = _duration_range_limits;
        // Clamps the incoming range into the limits. For example, limits of 600..3600 s and a
        // range of 300..4800 s give 600..3600 s. The slider needs this, because its values must
        // lie between its from and to bounds.
        if (duration_range != null && duration_range.getMax() > duration_range_limits.getMax())
            duration_range.setMax(duration_range_limits.getMax());

        if (duration_range != null && duration_range.getMin() < duration_range_limits.getMin())
            duration_range.setMin(duration_range_limits.getMin());

        // startUI must run first because it inflates binding, which updateTags and updateResults
        // both read. updateTags then builds the chips for the initial state, and updateResults
        // fetches the first count.
        startUI(_listener);
        updateTags();
        updateResults(true);
    }

    /* INITIALIZE USER INTERFACE */
    private void startUI(Listener _listener) {
        // Every other method uses binding, so nothing that touches views may run before this line.
        binding = ViewTrainingsFilterBottomSheetBinding.inflate(getLayoutInflater());

        // This only registers a show listener; the sheet is expanded later, when the dialog is
        // shown.
        setFullScreen();

        binding.filterCancelButton.setOnClickListener(v -> dismiss());
        binding.filterResetButton.setOnClickListener(v -> onResetClicked());

        // These run before any checked-change listener is installed below, so setting the initial
        // switch states here fires no handler and no extra request.
        updateDifficultyButtons();
        updateTrainingTypesText();
        updateEquipmentText();
        updateSwitches();

        // The saved-filters dialog reports the picked preset to drawSelectedPreset, which
        // overwrites every criterion in this sheet.
        binding.savedFiltersTextview.setOnClickListener(v -> new TrainingsFilterSavedFiltersBottomSheetDialog(getContext(), ownerActivity, this::drawSelectedPreset).show());
        binding.trainingsFiltersDifficultyAll.setOnClickListener(v -> {
            // Selecting "all" when nothing is selected already returns early and sends no
            // redundant count request.
            if (difficulty_levels.isEmpty()) return;
            difficulty_levels.clear();
            updateDifficultyButtons();
            updateTags();
            updateResults(true);
        });
        binding.trainingsFiltersDifficultyEasy.setOnClickListener(v -> {
            // Toggles one level. Unlike the constructor and drawSelectedPreset, a click that
            // selects all three levels leaves the list with three entries.
            if (difficulty_levels.contains(DIFFICULTY_LEVEL.EASY)) difficulty_levels.remove(DIFFICULTY_LEVEL.EASY);
            else difficulty_levels.add(DIFFICULTY_LEVEL.EASY);
            updateDifficultyButtons();
            updateTags();
            updateResults(true);
        });
        binding.trainingsFiltersDifficultyMedium.setOnClickListener(v -> {
            if (difficulty_levels.contains(DIFFICULTY_LEVEL.MEDIUM))
                difficulty_levels.remove(DIFFICULTY_LEVEL.MEDIUM);
            else difficulty_levels.add(DIFFICULTY_LEVEL.MEDIUM);
            updateDifficultyButtons();
            updateTags();
            updateResults(true);
        });
        binding.trainingsFiltersDifficultyHard.setOnClickListener(v -> {
            if (difficulty_levels.contains(DIFFICULTY_LEVEL.HARD))
                difficulty_levels.remove(DIFFICULTY_LEVEL.HARD);
            else difficulty_levels.add(DIFFICULTY_LEVEL.HARD);
            updateDifficultyButtons();
            updateTags();
            updateResults(true);
        });
        // The sub-dialog gets the current list and returns a list that replaces the field. That
        // list is then collapsed to empty if it holds every training type, matching the
        // constructor's rule.
        binding.trainingtypesTextview.setOnClickListener(v -> new TrainingsFilterTrainingTypesBottomSheetDialog(getContext(), training_types, _training_types -> {
            training_types = _training_types;
            if (training_types.size() == Training.TYPE.getAllTypes().length)
                training_types.clear();
            updateTrainingTypesText();
            updateTags();
            updateResults(true);
        }).show());
        binding.equipmentTextview.setOnClickListener(v -> new TrainingsFilterEquipmentBottomSheetDialog(getContext(), equipment, _equipment -> {
            equipment = _equipment;
            if (equipment.size() == Equipment.getAllTypes().length) equipment.clear();
            updateEquipmentText();
            updateTags();
            updateResults(true);
        }).show());

        // Converts seconds to minutes for the slider. For example, a 5400 s limit gives a bound of
        // 90.0. The labels use integer division, so 5430 s is shown as 90.
        binding.rangeSeekBar.setValueFrom(duration_range_limits.getMin() / 60f);
        binding.rangeSeekBarMin.setText(getContext().getString(R.string.training_filters_duration_label, duration_range_limits.getMin() / 60));
        binding.rangeSeekBar.setValueTo(duration_range_limits.getMax() / 60f);
        binding.rangeSeekBarMax.setText(getContext().getString(R.string.training_filters_duration_label, duration_range_limits.getMax() / 60));

        // The thumbs start at the custom range if there is one, otherwise at the full limits. When
        // the range is null the sheet therefore shows the whole span.
        List<Float> duration_range_current_limits = new ArrayList<>();
        if (duration_range != null) {
            duration_range_current_limits.add(duration_range.getMin() / 60f);
            duration_range_current_limits.add(duration_range.getMax() / 60f);
        } else {
            duration_range_current_limits.add(duration_range_limits.getMin() / 60f);
            duration_range_current_limits.add(duration_range_limits.getMax() / 60f);
        }
        binding.rangeSeekBar.setValues(duration_range_current_limits);
        // Thumb labels round the float minute value, for example 12.6 shows as 13.
        binding.rangeSeekBar.setLabelFormatter(value -> getContext().getString(R.string.training_filters_duration_label, Math.round(value)));
        binding.rangeSeekBar.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull RangeSlider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull RangeSlider slider) {
                // The range is only read when the finger lifts, so dragging sends no requests.
                // intValue truncates, so a thumb at 12.7 becomes 12 minutes, which is 720 s.
                duration_range = new DurationRange(slider.getValues().get(0).intValue() * 60, slider.getValues().get(1).intValue() * 60);
                updateTags();
                updateResults(true);
            }
        });
        // This switch only shows or hides the preset-name form; it does not change the filter
        // state.
        binding.saveFilterSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> binding.saveFilterInfoContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // CompoundButton calls these listeners whenever the checked state changes, including from
        // setChecked in code. Resetting, loading a preset or removing a chip therefore also passes
        // through them.
        binding.favoritesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            favorite = isChecked;
            updateTags();
            updateResults(true);
        });
        binding.nodoneSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            no_done = isChecked;
            updateTags();
            updateResults(true);
        });
        binding.downloadedSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            downloaded_trainings = isChecked;
            updateTags();
            updateResults(true);
        });
        binding.saveFilterInfoSave.setOnClickListener(v -> saveFilterClicked());
        binding.saveFilterInfoClear.setOnClickListener(v -> binding.saveFilterInfoEdittext.setText(""));
        // Fills a null range from the current thumbs, so the Listener always gets a non-null
        // duration range, even when the slider was never touched.
        binding.trainingsFilterButton.setOnClickListener(v -> {
            if (duration_range == null) {
                duration_range = new DurationRange(binding.rangeSeekBar.getValues().get(0).intValue() * 60, binding.rangeSeekBar.getValues().get(1).intValue() * 60);
            }
            _listener.onFiltersSelected(equipment, training_types, difficulty_levels, favorite, no_done, downloaded_trainings, duration_range);
            dismiss();
        });

        // The content view is set last, after all views have been configured.
        setContentView(binding.getRoot());
    }

    /**
     * Called from drawSelectedPreset after the listeners exist. Each switch whose state actually
     * changes then runs its own handler, which calls updateTags and updateResults as well.
     */
    private void updateSwitches() {
        binding.favoritesSwitch.setChecked(favorite);
        binding.downloadedSwitch.setChecked(downloaded_trainings);
        binding.nodoneSwitch.setChecked(no_done);
    }

    /**
     * Replaces every criterion with the preset's values. The difficulty list is filled in place
     * because the field is final. The other two lists are also cleared and refilled in place, so
     * the caller's list objects stay the same.
     */
    private void drawSelectedPreset(UserPreset userPreset) {
        binding.savedFiltersTextview.setText(userPreset.getpreset_name());
        binding.saveFilterInfoEdittext.setText(userPreset.getpreset_name());

        difficulty_levels.clear();
        // A null array in the preset means no restriction, so the list stays empty.
        if (userPreset.getpreset_content().getDifficulty_levels() != null) difficulty_levels.addAll(Arrays.asList(userPreset.getpreset_content().getDifficulty_levels()));
        // This collapses a full selection, like the constructor, but by count: exactly three
        // entries are treated as all levels.
        if (difficulty_levels.size() == 3)
            difficulty_levels.clear();
        updateDifficultyButtons();

        training_types.clear();
        if (userPreset.getpreset_content().getTraining_types() != null) training_types.addAll(Arrays.asList(userPreset.getpreset_content().getTraining_types()));
        if (training_types.size() == Training.TYPE.getAllTypes().length)
            training_types.clear();
        updateTrainingTypesText();

        equipment.clear();
        if (userPreset.getpreset_content().getEquipment() != null) equipment.addAll(Arrays.asList(userPreset.getpreset_content().getEquipment()));
        if (equipment.size() == Equipment.getAllTypes().length)
            equipment.clear();
        updateEquipmentText();

        // The preset's range is taken as is, without clamping to the limits. A null range puts the
        // thumbs back at the full limits.
        duration_range = userPreset.getpreset_content().getCustom_duration_range();
        List<Float> duration_range_current_limits = new ArrayList<>();
        if (duration_range != null) {
            duration_range_current_limits.add(duration_range.getMin() / 60f);
            duration_range_current_limits.add(duration_range.getMax() / 60f);
        } else {
            duration_range_current_limits.add(duration_range_limits.getMin() / 60f);
            duration_range_current_limits.add(duration_range_limits.getMax() / 60f);
        }
        binding.rangeSeekBar.setValues(duration_range_current_limits);

        // The preset stores the flags as integers; only the value 1 counts as true.
        favorite = userPreset.getpreset_content().getFavorite() == 1;
        downloaded_trainings = userPreset.getpreset_content().getOnly_downloaded() == 1;
        no_done = userPreset.getpreset_content().getNo_done() == 1;
        updateSwitches();

        updateTags();
        updateResults(true);
    }

    /**
     * Chooses one of three paths. An empty name shows an error and saves nothing. A name that
     * already exists asks for confirmation before saving. Any other name is saved at once.
     */
    private void saveFilterClicked() {
        if (TextUtils.isEmpty(binding.saveFilterInfoEdittext.getText())) {
            new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogStyle).setCancelable(true)
                    .setTitle(R.string.error)
                    .setMessage(getContext().getString(R.string.training_filters_name_empty))
                    .setPositiveButton(R.string.accept, null)
                    .show();
        } else if (checkIfPresetNameAlreadyExists(binding.saveFilterInfoEdittext.getText().toString())) {
            new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogStyle).setCancelable(true)
                    .setTitle(R.string.training_filters_save_title)
                    .setMessage(getContext().getString(R.string.training_filters_already_exists, binding.saveFilterInfoEdittext.getText().toString()))
                    .setPositiveButton(R.string.accept, (dialog, id) -> confirmSaveFilter(true))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            confirmSaveFilter(true);
        }
    }

    private boolean checkIfPresetNameAlreadyExists(String pName) {
        // This reads the cached user info from preferences, not the server. It is only as current
        // as the last updateUserPresets call. The name comparison is exact and case-sensitive.
        UserPreset[] presets = VelitesPreferences.getUserInfo(ownerActivity).getUser_presets();
        for (UserPreset _preset : presets)
            if (_preset.getpreset_name().equals(pName))
                return true;
        return false;
    }

    /**
     * Builds the save request from the current state. Empty lists are sent as null, unlike
     * updateResults, which sends them as they are. The booleans are sent as 1 or 0, and the
     * duration range may be null.
     */
    private void confirmSaveFilter(boolean canRefreshToken) {
        // The loading dialog is shown before the request is sent.
        ownerActivity.showLoadingDialog();
        UserAuth userAuth = VelitesPreferences.getUserAuth(getContext());
        SaveUserPresetRequest request = new SaveUserPresetRequest(
                binding.saveFilterInfoEdittext.getText().toString(),
                userAuth.getAccountId(),
                userAuth.getToken(),
                Utils.getAppLanguage(),
                equipment.isEmpty() ? null : equipment,
                training_types.isEmpty() ? null : training_types,
                difficulty_levels.isEmpty() ? null : difficulty_levels,
                favorite ? 1 : 0,
                no_done ? 1 : 0,
                downloaded_trainings ? 1 : 0,
                duration_range
        );

        // canRefreshToken is true on the first attempt and false on the retry path, as passed by
        // retryRequest.
        APIServiceManager.getInstance(getContext()).saveUserPreset(request).enqueue(new VelitesCallback<SaveUserPresetResponse>(canRefreshToken) {

            @Override
            protected void onResponseSuccess(Call<SaveUserPresetResponse> call, Response<SaveUserPresetResponse> response) {
                // Clears the save form after success. Unchecking the switch also hides the
                // container through its listener, and the explicit GONE covers the case where it
                // was already unchecked.
                binding.saveFilterSwitch.setChecked(false);
                binding.saveFilterInfoEdittext.setText("");
                binding.saveFilterInfoContainer.setVisibility(View.GONE);

                // The dialog is not cancelable, so the only way out is accepting. Accepting
                // refreshes the cached user info, which is what checkIfPresetNameAlreadyExists
                // reads when the next name is checked.
                new MaterialAlertDialogBuilder(TrainingsFilterBottomSheetDialog.this.getContext(), R.style.AlertDialogStyle).setCancelable(false)
                        .setTitle(R.string.training_filters_save_title)
                        .setMessage(TrainingsFilterBottomSheetDialog.this.getContext().getString(R.string.training_filters_save_message))
                        .setPositiveButton(R.string.accept, (dialog, id) -> updateUserPresets(true))
                        .show();
            }

            @Override
            protected void retryRequest() {
                confirmSaveFilter(false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return ownerActivity;
            }
        });
    }

    /**
     * Fetches the user's info and overwrites the cached copy in preferences, which brings the
     * cached preset list up to date.
     */
    private void updateUserPresets(boolean canRefreshToken) {
        ownerActivity.showLoadingDialog();
        UserAuth userAuth = VelitesPreferences.getUserAuth(getContext());
        APIServiceManager.getInstance(getContext()).getUserInfo(new GetUserInfoRequest(
                userAuth.getAccountId(),
                userAuth.getToken())
        ).enqueue(new VelitesCallback<GetUserInfoResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<GetUserInfoResponse> call, Response<GetUserInfoResponse> response) {
                // Stores only the user part of the response body.
                VelitesPreferences.setUserInfo(getActivity(), response.body().getContent().getUser());
            }

            @Override
            protected void retryRequest() {
                updateUserPresets(false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return ownerActivity;
            }

            @Override
            public void onFailure(Call<GetUserInfoResponse> call, Throwable t) {
                // Failures are ignored here
            }
        });
    }

    /* UPDATE USER INTERFACE */

    private void updateEquipmentText() {
        // Builds a comma-separated label. It adds ", " before each name and then drops the first
        // two characters. For example, rings and box give ", Rings, Box", which becomes "Rings,
        // Box". An empty list leaves the text empty.
        String equipmentString = "";
        if (!equipment.isEmpty()) {
            for (String equipmentType : equipment)
                equipmentString = equipmentString.concat(", ")
                        .concat(new Equipment(equipmentType, null).getName(getContext()).replaceAll("\n", " "));

            equipmentString = equipmentString.substring(2);
        }
        binding.equipmentTextview.setText(equipmentString);
    }

    /**
     * Uses the same prefix-then-strip pattern as updateEquipmentText, with training type codes
     * turned into display strings.
     */
    private void updateTrainingTypesText() {
        String trainingTypesString = "";
        if (!training_types.isEmpty()) {
            for (String type : training_types)
                trainingTypesString = trainingTypesString.concat(", ")
                        .concat(Training.TYPE.codeToString(getContext(), type));

            trainingTypesString = trainingTypesString.substring(2);
        }
        binding.trainingtypesTextview.setText(trainingTypesString);
    }

    /**
     * The range is set to an explicit object spanning the full limits, not back to null. Switches
     * that were on fire their listeners when unchecked, and the final updateTags and updateResults
     * cover the three cleared lists.
     */
    private void onResetClicked() {
        // This only clears the shown preset name; the save-form text is left as it is.
        binding.savedFiltersTextview.setText("");

        difficulty_levels.clear();
        updateDifficultyButtons();

        training_types.clear();
        updateTrainingTypesText();

        equipment.clear();
        updateEquipmentText();

        // The cast applies to the float bound before the multiplication. For example, a from-value
        // of 10.0 becomes 10, which is 600 s.
        duration_range = new DurationRange((int) binding.rangeSeekBar.getValueFrom() * 60, (int) binding.rangeSeekBar.getValueTo() * 60);
        binding.rangeSeekBar.setValues(duration_range.getMin() / 60f, duration_range.getMax() / 60f);

        binding.saveFilterSwitch.setChecked(false);
        binding.favoritesSwitch.setChecked(false);
        binding.downloadedSwitch.setChecked(false);
        binding.nodoneSwitch.setChecked(false);

        updateTags();
        updateResults(true);
    }

    /**
     * "All" is highlighted exactly when the list is empty. Each level is highlighted when its code
     * is in the list, using bold green text, with normal gray text otherwise.
     */
    private void updateDifficultyButtons() {
        binding.trainingsFiltersDifficultyAll.setTypeface(Typeface.create(binding.trainingsFiltersDifficultyAll.getTypeface(), difficulty_levels.isEmpty() ? Typeface.BOLD : Typeface.NORMAL));
        binding.trainingsFiltersDifficultyAll.setTextColor(ContextCompat.getColor(getContext(), difficulty_levels.isEmpty() ? R.color.green : R.color.always_gray));

        binding.trainingsFiltersDifficultyEasy.setTypeface(Typeface.create(binding.trainingsFiltersDifficultyEasy.getTypeface(), difficulty_levels.contains(DIFFICULTY_LEVEL.EASY) ? Typeface.BOLD : Typeface.NORMAL));
        binding.trainingsFiltersDifficultyEasy.setTextColor(ContextCompat.getColor(getContext(), difficulty_levels.contains(DIFFICULTY_LEVEL.EASY) ? R.color.green : R.color.always_gray));

        binding.trainingsFiltersDifficultyMedium.setTypeface(Typeface.create(binding.trainingsFiltersDifficultyMedium.getTypeface(), difficulty_levels.contains(DIFFICULTY_LEVEL.MEDIUM) ? Typeface.BOLD : Typeface.NORMAL));
        binding.trainingsFiltersDifficultyMedium.setTextColor(ContextCompat.getColor(getContext(), difficulty_levels.contains(DIFFICULTY_LEVEL.MEDIUM) ? R.color.green : R.color.always_gray));

        binding.trainingsFiltersDifficultyHard.setTypeface(Typeface.create(binding.trainingsFiltersDifficultyHard.getTypeface(), difficulty_levels.contains(DIFFICULTY_LEVEL.HARD) ? Typeface.BOLD : Typeface.NORMAL));
        binding.trainingsFiltersDifficultyHard.setTextColor(ContextCompat.getColor(getContext(), !difficulty_levels.contains(DIFFICULTY_LEVEL.HARD) ? R.color.always_gray : R.color.green));
    }

    /**
     * On show, looks up the Material bottom-sheet container and expands it, so the whole form is
     * visible at once rather than only a collapsed part.
     */
    private void setFullScreen() {
        setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    /**
     * The button shows a searching label until a reply arrives. Each call replaces countCall, so
     * the latest request decides the label and whether the button is enabled.
     */
    private void updateResults(boolean canRefreshToken) {
        binding.trainingsFilterButton.setText(getContext().getString(R.string.training_filters_button_searching));

        UserAuth userAuth = VelitesPreferences.getUserAuth(getContext());
        GetTrainingsCountRequest request = new GetTrainingsCountRequest(
                userAuth.getAccountId(),
                userAuth.getToken(),
                Utils.getAppLanguage(),
                equipment,
                training_types,
                difficulty_levels,
                favorite ? 1 : 0,
                no_done ? 1 : 0,
                downloaded_trainings ? VelitesCacheManager.getCachedTrainingsIds(getContext()) : null,
                duration_range
        );
        // Each change sends a new count request; only the reply to the latest one sets the button.
        countCall = APIServiceManager.getInstance(getContext()).getTrainingsCount(request);
        countCall.enqueue(new VelitesCallback<GetTrainingsCountResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<GetTrainingsCountResponse> call, Response<GetTrainingsCountResponse> response) {
                // Compares by reference. A reply belonging to an older request no longer matches
                // the field and is ignored.
                if (call != countCall) return;
                int results = response.body().getContent().getCount();
                binding.trainingsFilterButton.setText(TrainingsFilterBottomSheetDialog.this.getContext().getString(R.string.training_filters_button, results));
                // With zero results the apply button is disabled, so an empty result set cannot be
                // applied.
                binding.trainingsFilterButton.setEnabled(results != 0);
            }

            @Override
            protected void retryRequest() {
                updateResults(false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return ownerActivity;
            }
        });
    }

    /* TAGS */
    private void updateTags() {
        updateDifficultyTags();
        updateTrainingTypesTags();
        updateEquipmentTags();
        updateDurationTag();
        updateFavoritesTag();
        updateDownloadedTag();
        updateNoDoneTag();
        binding.tagsScrollview.setVisibility(getAllTags().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The remove listener only refreshes the buttons. updateTag itself removes the code from the
     * list and requests a new count.
     */
    private void updateDifficultyTags() {
        updateTag(difficulty_levels, DIFFICULTY_LEVEL.EASY, TAGS.DIFFICULTY.EASY,
                getContext().getString(R.string.training_filters_difficulty_easy), v -> updateDifficultyButtons());
        updateTag(difficulty_levels, DIFFICULTY_LEVEL.MEDIUM, TAGS.DIFFICULTY.MEDIUM,
                getContext().getString(R.string.training_filters_difficulty_medium), v -> updateDifficultyButtons());
        updateTag(difficulty_levels, DIFFICULTY_LEVEL.HARD, TAGS.DIFFICULTY.HARD,
                getContext().getString(R.string.training_filters_difficulty_hard), v -> updateDifficultyButtons());
    }

    /**
     * The codes checked here must match the codes the training-types sub-dialog puts into
     * training_types. A code missing from this list never gets a chip.
     */
    private void updateTrainingTypesTags() {
        updateTag(training_types, "afap", TAGS.TRAINING_TYPE.AFAP,
                getContext().getString(R.string.training_type_afap), v -> updateTrainingTypesText());
        updateTag(training_types, "amrap", TAGS.TRAINING_TYPE.AMRAP,
                getContext().getString(R.string.training_type_amrap), v -> updateTrainingTypesText());
        updateTag(training_types, "bring sally up", TAGS.TRAINING_TYPE.BRING_SALLY_UP,
                getContext().getString(R.string.training_type_bring_sally_up), v -> updateTrainingTypesText());
        updateTag(training_types, "death by", TAGS.TRAINING_TYPE.DEATH_BY,
                getContext().getString(R.string.training_type_death_by), v -> updateTrainingTypesText());
        updateTag(training_types, "emom", TAGS.TRAINING_TYPE.EMOM,
                getContext().getString(R.string.training_type_emom), v -> updateTrainingTypesText());
        updateTag(training_types, "for time", TAGS.TRAINING_TYPE.FORTIME,
                getContext().getString(R.string.training_type_fortime), v -> updateTrainingTypesText());
        updateTag(training_types, "intervals", TAGS.TRAINING_TYPE.INTERVALS,
                getContext().getString(R.string.training_type_intervals), v -> updateTrainingTypesText());
        updateTag(training_types, "restricted for time", TAGS.TRAINING_TYPE.RESTRICTED_FOR_TIME,
                getContext().getString(R.string.training_type_restricted_for_time), v -> updateTrainingTypesText());
        updateTag(training_types, "tabata", TAGS.TRAINING_TYPE.TABATA,
                getContext().getString(R.string.training_type_tabata), v -> updateTrainingTypesText());
    }

    /**
     * Chip labels drop line breaks from the names, while the equipment summary text replaces them
     * with spaces.
     */
    private void updateEquipmentTags() {
        updateTag(equipment, "rings", TAGS.EQUIPMENT.RINGS,
                getContext().getString(R.string.edit_profile_material_rings).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "elastic band", TAGS.EQUIPMENT.ELASTIC_BAND,
                getContext().getString(R.string.edit_profile_material_elastic_band).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "jump rope", TAGS.EQUIPMENT.JUMP_ROPE,
                getContext().getString(R.string.edit_profile_material_jump_rope).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "slam ball", TAGS.EQUIPMENT.SLAM_BALL,
                getContext().getString(R.string.edit_profile_material_slam_ball).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "air bike", TAGS.EQUIPMENT.AIR_BIKE,
                getContext().getString(R.string.edit_profile_material_air_bike).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "rower", TAGS.EQUIPMENT.ROWER,
                getContext().getString(R.string.edit_profile_material_remo).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "sled", TAGS.EQUIPMENT.SLED,
                getContext().getString(R.string.edit_profile_material_sled).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "air ski", TAGS.EQUIPMENT.AIR_SKI,
                getContext().getString(R.string.edit_profile_material_air_ski).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "roller", TAGS.EQUIPMENT.ROLLER,
                getContext().getString(R.string.edit_profile_material_roller).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "spin air bike", TAGS.EQUIPMENT.SPIN_AIR_BIKE,
                getContext().getString(R.string.edit_profile_material_spin_air_bike).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "battling rope", TAGS.EQUIPMENT.BATTLING_ROPE,
                getContext().getString(R.string.edit_profile_material_battling_rope).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "rack", TAGS.EQUIPMENT.RACK,
                getContext().getString(R.string.edit_profile_material_rack).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "tire", TAGS.EQUIPMENT.TIRE,
                getContext().getString(R.string.edit_profile_material_tire).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "dumbbell", TAGS.EQUIPMENT.DUMBBELL,
                getContext().getString(R.string.edit_profile_material_dumbbell).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "bar", TAGS.EQUIPMENT.BAR,
                getContext().getString(R.string.edit_profile_material_bar).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "trap bar", TAGS.EQUIPMENT.TRAP_BAR,
                getContext().getString(R.string.edit_profile_material_trap_bar).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "ghd", TAGS.EQUIPMENT.GHD,
                getContext().getString(R.string.edit_profile_material_ghd).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "body weight", TAGS.EQUIPMENT.BODY_WEIGHT,
                getContext().getString(R.string.edit_profile_material_peso_corporal).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "vest", TAGS.EQUIPMENT.VEST,
                getContext().getString(R.string.edit_profile_material_vest).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "plate", TAGS.EQUIPMENT.PLATE,
                getContext().getString(R.string.edit_profile_material_plate).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "kettlebell", TAGS.EQUIPMENT.KETTLEBELL,
                getContext().getString(R.string.edit_profile_material_kettlebell).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "box", TAGS.EQUIPMENT.BOX,
                getContext().getString(R.string.edit_profile_material_box).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "yoke", TAGS.EQUIPMENT.YOKE,
                getContext().getString(R.string.edit_profile_material_yoke).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "ramp/stairs", TAGS.EQUIPMENT.RAMP_STAIRS,
                getContext().getString(R.string.edit_profile_material_ramp_stairs).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "medicine ball", TAGS.EQUIPMENT.MEDICINE_BALL,
                getContext().getString(R.string.edit_profile_material_medicinal).replaceAll("\n", ""),
                v -> updateEquipmentText());
        updateTag(equipment, "rope", TAGS.EQUIPMENT.ROPE,
                getContext().getString(R.string.edit_profile_material_rope).replaceAll("\n", ""),
                v -> updateEquipmentText());
    }

    /**
     * Compares the slider thumbs, converted to seconds, with the limits rather than with
     * duration_range. The chip therefore follows what the slider shows. It is created once, at the
     * front of the row, and only its text changes on later calls.
     */
    private void updateDurationTag() {
        int slider_min = binding.rangeSeekBar.getValues().get(0).intValue() * 60;
        int slider_max = binding.rangeSeekBar.getValues().get(1).intValue() * 60;
        View view = findTagByName(TAGS.DURATION.DURATION);
        if (slider_min != duration_range_limits.getMin() || slider_max != duration_range_limits.getMax()) {
            if (view == null) {
                ViewTrainingsFilterTagBinding tag_binding = ViewTrainingsFilterTagBinding.inflate(getLayoutInflater());
                tag_binding.getRoot().setTag(TAGS.DURATION.DURATION);
                // Removing the chip resets both the thumbs and duration_range to the full limits.
                // It then deletes the chip, updates the row's visibility and requests a new count.
                tag_binding.tagRemove.setOnClickListener(v -> {
                    List<Float> duration_range_current_limits = new ArrayList<>();
                    duration_range_current_limits.add(duration_range_limits.getMin() / 60f);
                    duration_range_current_limits.add(duration_range_limits.getMax() / 60f);
                    binding.rangeSeekBar.setValues(duration_range_current_limits);
                    if (duration_range == null) {
                        duration_range = new DurationRange(duration_range_limits.getMin(), duration_range_limits.getMax());
                    } else {
                        duration_range.setMin(duration_range_limits.getMin());
                        duration_range.setMax(duration_range_limits.getMax());
                    }
                    removeTag(TAGS.DURATION.DURATION);
                    binding.tagsScrollview.setVisibility(getAllTags().isEmpty() ? View.GONE : View.VISIBLE);
                    updateResults(true);
                });
                view = tag_binding.getRoot();
                binding.tagsContainer.addView(tag_binding.getRoot(), 0);
            }
            // The text uses the min-max format when both thumbs are away from the limits, and the
            // single-value formats otherwise.
            if (slider_min != duration_range_limits.getMin() && slider_max != duration_range_limits.getMax())
                ((TextView) view.findViewById(R.id.tag_text)).setText(getContext().getString(R.string.training_filters_tag_text_min_max, slider_min / 60, slider_max / 60));
            else if (slider_min != duration_range_limits.getMin())
                ((TextView) view.findViewById(R.id.tag_text)).setText(getContext().getString(R.string.training_filters_tag_text_min, slider_min / 60));
            else if (slider_min != duration_range_limits.getMax())
                ((TextView) view.findViewById(R.id.tag_text)).setText(getContext().getString(R.string.training_filters_tag_text_max, slider_max / 60));
        } else if (view != null) binding.tagsContainer.removeView(view);
    }

    /**
     * The chip follows the switch's checked state, not the favorite field. Its remove button
     * unchecks the switch, whose listener then clears the field and calls updateTags. The chip's
     * own handler then also requests a new count, and countCall keeps only the last reply.
     */
    private void updateFavoritesTag() {
        View tag_view = findTagByName(TAGS.FAVORITES.FAVORITES);
        if (binding.favoritesSwitch.isChecked() && tag_view == null) {
            ViewTrainingsFilterTagBinding tag_binding = ViewTrainingsFilterTagBinding.inflate(getLayoutInflater());
            tag_binding.tagText.setText(getContext().getString(R.string.training_filters_tag_favorites));
            tag_binding.getRoot().setTag(TAGS.FAVORITES.FAVORITES);
            tag_binding.tagRemove.setOnClickListener(v -> {
                binding.favoritesSwitch.setChecked(false);
                binding.tagsScrollview.setVisibility(getAllTags().isEmpty() ? View.GONE : View.VISIBLE);
                updateResults(true);
            });
            binding.tagsContainer.addView(tag_binding.getRoot(), 0);
        } else if (!binding.favoritesSwitch.isChecked() && tag_view != null)
            binding.tagsContainer.removeView(tag_view);
    }

    /**
     * Follows the same pattern as the favorites chip, driven by the downloaded switch.
     */
    private void updateDownloadedTag() {
        View tag_view = findTagByName(TAGS.DOWNLOADED.DOWNLOADED);
        if (binding.downloadedSwitch.isChecked() && tag_view == null) {
            ViewTrainingsFilterTagBinding tag_binding = ViewTrainingsFilterTagBinding.inflate(getLayoutInflater());
            tag_binding.tagText.setText(getContext().getString(R.string.training_filters_tag_downloaded));
            tag_binding.getRoot().setTag(TAGS.DOWNLOADED.DOWNLOADED);
            tag_binding.tagRemove.setOnClickListener(v -> {
                binding.downloadedSwitch.setChecked(false);
                binding.tagsScrollview.setVisibility(getAllTags().isEmpty() ? View.GONE : View.VISIBLE);
                updateResults(true);
            });
            binding.tagsContainer.addView(tag_binding.getRoot(), 0);
        } else if (!binding.downloadedSwitch.isChecked() && tag_view != null)
            binding.tagsContainer.removeView(tag_view);
    }

    /**
     * Follows the same pattern as the favorites chip, driven by the not-done switch.
     */
    private void updateNoDoneTag() {
        View tag_view = findTagByName(TAGS.NO_DONE.NO_DONE);
        if (binding.nodoneSwitch.isChecked() && tag_view == null) {
            ViewTrainingsFilterTagBinding tag_binding = ViewTrainingsFilterTagBinding.inflate(getLayoutInflater());
            tag_binding.tagText.setText(getContext().getString(R.string.training_filters_tag_no_done));
            tag_binding.getRoot().setTag(TAGS.NO_DONE.NO_DONE);
            tag_binding.tagRemove.setOnClickListener(v -> {
                binding.nodoneSwitch.setChecked(false);
                binding.tagsScrollview.setVisibility(getAllTags().isEmpty() ? View.GONE : View.VISIBLE);
                updateResults(true);
            });
            binding.tagsContainer.addView(tag_binding.getRoot(), 0);
        } else if (!binding.nodoneSwitch.isChecked() && tag_view != null)
            binding.tagsContainer.removeView(tag_view);
    }

    /**
     * A linear scan over the chip row by view tag. It returns the first match, or null when no
     * chip carries that name.
     */
    private View findTagByName(String tag_name) {
        for (int i = 0; i < binding.tagsContainer.getChildCount(); i++)
            if (tag_name.equals(binding.tagsContainer.getChildAt(i).getTag()))
                return binding.tagsContainer.getChildAt(i);
        return null;
    }

    /**
     * A generic chip for a list-backed criterion. It draws the chip when the code is in the list
     * and no chip exists, removes it in the reverse case, and does nothing otherwise, so repeated
     * calls add no duplicates.
     */
    private void updateTag(ArrayList<String> prev_trainings_list, String check_name, String tag_name, String text, View.OnClickListener listener) {
        ArrayList<String> all_tags = getAllTags();
        if (prev_trainings_list.contains(check_name) && !all_tags.contains(tag_name)) {
            // The removal handler changes the list object passed in here. It then deletes the
            // chip, runs the caller's refresh listener, updates the row's visibility and requests
            // a new count, in that order.
            drawTag(text, tag_name, v -> {
                prev_trainings_list.remove(check_name);
                removeTag(tag_name);
                listener.onClick(v);
                binding.tagsScrollview.setVisibility(getAllTags().isEmpty() ? View.GONE : View.VISIBLE);
                updateResults(true);
            });
        } else if (!prev_trainings_list.contains(check_name) && all_tags.contains(tag_name))
            removeTag(tag_name);
    }

    /**
     * Every chip gets a string tag when it is created, so calling toString on each child's tag
     * does not hit a null.
     */
    private ArrayList<String> getAllTags() {
        ArrayList<String> all_tags = new ArrayList<>();
        for (int i = 0; i < binding.tagsContainer.getChildCount(); i++)
            all_tags.add(binding.tagsContainer.getChildAt(i).getTag().toString());
        return all_tags;
    }

    /**
     * Inserting at index 0 puts the newest chip first in the row.
     */
    private void drawTag(String text, String tag_name, View.OnClickListener listener) {
        ViewTrainingsFilterTagBinding tag_binding = ViewTrainingsFilterTagBinding.inflate(getLayoutInflater());
        tag_binding.tagText.setText(text);
        tag_binding.getRoot().setTag(tag_name);
        tag_binding.tagRemove.setOnClickListener(listener);
        binding.tagsContainer.addView(tag_binding.getRoot(), 0);
    }

    /**
     * Finds the first chip with the given tag. Callers only pass names present in the container:
     * updateTag checks this first, and the chip handlers remove their own chip.
     */
    private void removeTag(String tag_name) {
        int index = -1;
        for (int i = 0; i < binding.tagsContainer.getChildCount(); i++) {
            if (binding.tagsContainer.getChildAt(i).getTag().equals(tag_name)) {
                index = i;
                break;
            }
        }
        binding.tagsContainer.removeViewAt(index);
    }

    /**
     * These are view-tag names that identify chips in the row. They are separate from the codes
     * stored in the filter lists, and they must be unique, because lookups return the first match.
     */
    private static class TAGS {
        private static class EQUIPMENT {
            private static final String RINGS = "eq_rings";
            private static final String ELASTIC_BAND = "eq_elastic_band";
            private static final String JUMP_ROPE = "eq_jump_rope";
            private static final String SLAM_BALL = "eq_slam_ball";
            private static final String AIR_BIKE = "eq_air_bike";
            private static final String ROWER = "eq_rower";
            private static final String SLED = "eq_sled";
            private static final String AIR_SKI = "eq_air _ki";
            private static final String ROLLER = "eq_roller";
            private static final String SPIN_AIR_BIKE = "eq_spin_air_bike";
            private static final String BATTLING_ROPE = "eq_battling_rope";
            private static final String RACK = "eq_rack";
            private static final String TIRE = "eq_tire";
            private static final String DUMBBELL = "eq_dumbbell";
            private static final String BAR = "eq_bar";
            private static final String TRAP_BAR = "eq_trap_bar";
            private static final String GHD = "eq_ghd";
            private static final String BODY_WEIGHT = "eq_body_weight";
            private static final String VEST = "eq_vest";
            private static final String PLATE = "eq_plate";
            private static final String KETTLEBELL = "eq_kettlebell";
            private static final String BOX = "eq_box";
            private static final String YOKE = "eq_yoke";
            private static final String RAMP_STAIRS = "eq_ramp_stairs";
            private static final String MEDICINE_BALL = "eq_medicine_ball";
            private static final String ROPE = "eq_rope";
        }

        private static class TRAINING_TYPE {
            private static final String AFAP = "tt_afap";
            private static final String AMRAP = "tt_amrap";
            private static final String BRING_SALLY_UP = "tt_bringsallyup";
            private static final String DEATH_BY = "tt_deathby";
            private static final String EMOM = "tt_emom";
            private static final String FORTIME = "tt_for_time";
            private static final String INTERVALS = "tt_intervals";
            private static final String RESTRICTED_FOR_TIME = "tt_restrictedfortime";
            private static final String TABATA = "tt_tabata";
        }

        private static class DIFFICULTY {
            private static final String EASY = "difficulty_easy";
            private static final String MEDIUM = "difficulty_medium";
            private static final String HARD = "difficulty_hard";
        }

        private static class DURATION {
            private static final String DURATION = "duration";
        }

        private static class FAVORITES {
            private static final String FAVORITES = "favorites";
        }

        private static class DOWNLOADED {
            private static final String DOWNLOADED = "downloaded";
        }

        private static class NO_DONE {
            private static final String NO_DONE = "no_done";
        }
    }

    /**
     * These are the codes stored in difficulty_levels and sent to the server in both the count
     * request and the save request.
     */
    public static class DIFFICULTY_LEVEL {
        public static String EASY = "low";
        public static String MEDIUM = "medium";
        public static String HARD = "high";
    }

    /**
     * Receives the final state when the apply button is pressed. Empty lists mean no restriction,
     * and the duration range is never null at that point.
     */
    public interface Listener {
        void onFiltersSelected(ArrayList<String> equipment, ArrayList<String> training_types, ArrayList<String> difficulty_levels, boolean favorite, boolean no_done, boolean downloaded_trainings, DurationRange duration_range);
    }
}
