/*
 * Drives the profile screens in one of two modes: a ten-step wizard, or an edit of one field
 * chosen by which EXTRA_EDIT_* key the launching intent carries. In wizard mode every answer is
 * collected in one ProfileEditor and sent in a single update. In edit mode onCreate prefills the
 * editor from the stored user, opens that field's fragment and hides the step dots; in wizard mode
 * it opens the sex fragment or restores the saved step. onBottomButtonClicked and onBackPressed
 * move currentStep forward and back in step with the fragment back stack, skipping the two jump
 * rope steps when the equipment list lacks "jump rope". Confirming the last step of the current
 * mode runs callAPI, which sends the request matching the mode, stores the returned user, and then
 * either finishes or opens the success screen.
 */
package com.caldevik.app.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyBirthDateRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyEquipmentRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyGenderRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyGoalsRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyHeightRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyPlacesRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyWeightRequest;
import com.caldevik.app.api.requests.UpdateUserProfileRequest;
import com.caldevik.app.api.responses.UpdateUserProfileResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityEditProfileBinding;
import com.caldevik.app.fragments.profile.ProfileBirthDateFragment;
import com.caldevik.app.fragments.profile.ProfileDefinitionFragment;
import com.caldevik.app.fragments.profile.ProfileEquipmentFragment;
import com.caldevik.app.fragments.profile.ProfileGoalsFragment;
import com.caldevik.app.fragments.profile.ProfileHeightFragment;
import com.caldevik.app.fragments.profile.ProfileJumpRopeEarthFragment;
import com.caldevik.app.fragments.profile.ProfileJumpRopeFireFragment;
import com.caldevik.app.fragments.profile.ProfileSexFragment;
import com.caldevik.app.fragments.profile.ProfileTrainingPlaceFragment;
import com.caldevik.app.fragments.profile.ProfileWeightFragment;
import com.caldevik.app.model.ProfileEditor;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.user.Equipment;
import com.caldevik.app.model.user.Rope;
import com.caldevik.app.model.user.User;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Steps run from 1 to 10, and each step maps to one fragment in the fragments_container. Fragments
 * reach the shared editor through getProfileEditor and enable the bottom button through
 * changeGreenBottomButtonStatus.
 */
public class EditProfileActivity extends VelitesHeaderBaseActivity {

    /**
     * Only the presence of these keys is tested, never their values. If more than one is present,
     * the earliest in the order EQUIPMENT, DATE_OF_BIRTH, WEIGHT, HEIGHT, GOALS, PLACE, GENDER
     * wins in prefill, navigation and request choice alike.
     */
    public static final String EXTRA_EDIT_EQUIPMENT = "EXTRA_EDIT_EQUIPMENT";
    public static final String EXTRA_EDIT_DATE_OF_BIRTH = "EXTRA_EDIT_DATE_OF_BIRTH";
    public static final String EXTRA_EDIT_WEIGHT = "EXTRA_EDIT_WEIGHT";
    public static final String EXTRA_EDIT_HEIGHT = "EXTRA_EDIT_HEIGHT";
    public static final String EXTRA_EDIT_GOALS = "EXTRA_EDIT_GOALS";
    public static final String EXTRA_EDIT_PLACE = "EXTRA_EDIT_PLACE";
    public static final String EXTRA_EDIT_GENDER = "EXTRA_EDIT_GENDER";

    /**
     * Every fragment transaction here uses this same back stack name, so each entry counts toward
     * getBackStackEntryCount in onBackPressed.
     */
    private static final String MAIN_BACK_STACK = "MAIN_BACK_STACK";
    private static final String STATE_CURRENT_STEP = "STATE_CURRENT_STEP";
    private static final String STATE_PROFILE_EDITOR = "STATE_PROFILE_EDITOR";
    /**
     * Holds the answers for the whole flow. It is saved and restored as a Serializable, and what
     * callAPI sends is built from it.
     */
    private ProfileEditor profileEditor = new ProfileEditor();
    ActivityEditProfileBinding binding;
    /**
     * Current wizard step, from 1 to 10, kept in line with the fragment on screen. An edit mode
     * sets it to that field's step, so that onBottomButtonClicked can tell when the edit is done.
     */
    int currentStep = 1;
    /**
     * True when any edit extra is present. After a successful update it makes the activity finish
     * instead of opening the success screen.
     */
    boolean isUserEditingProfile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeader(binding.viewHeader, this.getString(R.string.edit_profile_title));

        // Sets the flag only; the prefill and navigation below each pick a single extra by
        // precedence.
        if (getIntent().hasExtra(EXTRA_EDIT_EQUIPMENT) || getIntent().hasExtra(EXTRA_EDIT_DATE_OF_BIRTH) ||
            getIntent().hasExtra(EXTRA_EDIT_WEIGHT) || getIntent().hasExtra(EXTRA_EDIT_HEIGHT) ||
            getIntent().hasExtra(EXTRA_EDIT_GOALS) || getIntent().hasExtra(EXTRA_EDIT_PLACE) ||
            getIntent().hasExtra(EXTRA_EDIT_GENDER)
        ) {
            isUserEditingProfile = true;
        }

        // The prefill copies the stored user's current value into the editor, so the fragment
        // opens showing what is saved now.
        if (getIntent().hasExtra(EXTRA_EDIT_EQUIPMENT)) {
            User user = VelitesPreferences.getUserInfo(this);
            ArrayList<String> equipments = new ArrayList<>();
            for (Equipment e : user.getEquipment()) {
                equipments.add(e.getName());
                // Both ropes are first set to NO only when a "jump rope" entry has at least one
                // rope. Each rope found by name then flips its own flag to YES. A jump rope with
                // no ropes leaves both flags untouched.
                if (e.getName().equals("jump rope") && e.getRopes() != null && e.getRopes().length > 0) {
                    profileEditor.setJumpRopeEarth(ProfileEditor.HasJumpRope.NO);
                    profileEditor.setJumpRopeFire(ProfileEditor.HasJumpRope.NO);
                    // Rope names are matched exactly; a rope with any other name is ignored.
                    for (Rope r : e.getRopes()) {
                        if (r.getName().equals("Fire 2.0")) {
                            profileEditor.setJumpRopeFire(ProfileEditor.HasJumpRope.YES);
                            ArrayList<ProfileEditor.JumpRopeAccessory> accessories = new ArrayList<>();
                            // Fire accessories use ids 1 to 6, mapped in order to FIRE_100 down to
                            // FIRE_1_5. Ids outside that range are dropped without error.
                            for (int rope : r.getAccesories()) {
                                switch (rope) {
                                    case 1:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.FIRE_100);
                                        break;
                                    case 2:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.FIRE_50);
                                        break;
                                    case 3:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.FIRE_25);
                                        break;
                                    case 4:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.FIRE_2_5);
                                        break;
                                    case 5:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.FIRE_2);
                                        break;
                                    case 6:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.FIRE_1_5);
                                        break;
                                }
                            }
                            profileEditor.setJumpRopeFireAccessories(accessories);
                        } else if (r.getName().equals("Earth 2.0")) {
                            profileEditor.setJumpRopeEarth(ProfileEditor.HasJumpRope.YES);
                            ArrayList<ProfileEditor.JumpRopeAccessory> accessories = new ArrayList<>();
                            // Earth accessories use ids 7 to 12, mapped to EARTH_200 down to
                            // EARTH_2_5. For example, a rope with ids {7, 10, 3} yields
                            // [EARTH_200, EARTH_8], because 3 belongs to the Fire table.
                            for (int rope : r.getAccesories()) {
                                switch (rope) {
                                    case 7:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.EARTH_200);
                                        break;
                                    case 8:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.EARTH_100);
                                        break;
                                    case 9:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.EARTH_50);
                                        break;
                                    case 10:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.EARTH_8);
                                        break;
                                    case 11:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.EARTH_4);
                                        break;
                                    case 12:
                                        accessories.add(ProfileEditor.JumpRopeAccessory.EARTH_2_5);
                                        break;
                                }
                            }
                            profileEditor.setJumpRopeEarthAccessories(accessories);
                        }
                    }
                }
            }
            // The names are copied in the stored order, including "jump rope", which
            // onBottomButtonClicked later looks for.
            profileEditor.setEquipments(equipments);
        } else if (getIntent().hasExtra(EXTRA_EDIT_DATE_OF_BIRTH)) {
            // Any failure to read or parse the stored value is swallowed, and the birth date stays
            // unset in the editor.
            try {
                final SimpleDateFormat sdfDestination = new SimpleDateFormat("dd/MM/yyyy");
                final SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
                // The stored value is read with the yyyy-MM-dd pattern and rewritten day first as
                // dd/MM/yyyy, the form the editor holds.
                final Date date = sdfSource.parse(VelitesPreferences.getUserInfo(EditProfileActivity.this).getAge());
                profileEditor.setBirthDate(sdfDestination.format(date));
            } catch (Exception ignored) {
            }
        } else if (getIntent().hasExtra(EXTRA_EDIT_WEIGHT)) {
            profileEditor.setWeight(VelitesPreferences.getUserInfo(EditProfileActivity.this).getWeight());
        } else if (getIntent().hasExtra(EXTRA_EDIT_HEIGHT)) {
            profileEditor.setHeight(VelitesPreferences.getUserInfo(EditProfileActivity.this).getHeight());
        } else if (getIntent().hasExtra(EXTRA_EDIT_GOALS)) {
            ArrayList<String> wodObjectives = new ArrayList<>();
            // The stored objectives array is copied element by element, so the editor's list is
            // separate from the stored array.
            Collections.addAll(wodObjectives, VelitesPreferences.getUserInfo(EditProfileActivity.this).getWod_objectives());
            profileEditor.setGoals(wodObjectives);
        } else if (getIntent().hasExtra(EXTRA_EDIT_PLACE)) {
            ArrayList<ProfileEditor.TrainingPlaces> trainingPlaces = new ArrayList<>();
            // Known place strings are mapped to the enum, with "outdoor" becoming OUTSIDE. Unknown
            // strings are skipped, so the list may be shorter than the stored one.
            for (String s : VelitesPreferences.getUserInfo(EditProfileActivity.this).getPlaces()) {

                switch (s) {
                    case "home":
                        trainingPlaces.add(ProfileEditor.TrainingPlaces.HOME);
                        break;
                    case "gym":
                        trainingPlaces.add(ProfileEditor.TrainingPlaces.GYM);
                        break;
                    case "box":
                        trainingPlaces.add(ProfileEditor.TrainingPlaces.BOX);
                        break;
                    case "outdoor":
                        trainingPlaces.add(ProfileEditor.TrainingPlaces.OUTSIDE);
                        break;
                }
            }
            profileEditor.setTrainingPlaces(trainingPlaces);
        } else if (getIntent().hasExtra(EXTRA_EDIT_GENDER)) {
            String sex = VelitesPreferences.getUserInfo(EditProfileActivity.this).getGender();
            // Only "f" maps to FEMALE; any other stored value becomes MALE.
            profileEditor.setSex(sex.equals("f") ? ProfileEditor.Sex.FEMALE : ProfileEditor.Sex.MALE);
        }

        // This first call runs with currentStep still at 1; the wizard restore branch calls it
        // again once the real step is known.
        updateBackButtonVisibility();

        // Each edit mode jumps straight to its field's wizard step and hides the dots, since there
        // is no sequence to show. The instanceof check keeps a fragment already restored by the
        // FragmentManager after recreation from being replaced by a fresh one.
        if (getIntent().hasExtra(EXTRA_EDIT_EQUIPMENT)) {
            currentStep = 7;
            binding.profileDotsContainer.setVisibility(View.GONE);
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileEquipmentFragment)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragments_container, new ProfileEquipmentFragment())
                        .addToBackStack(MAIN_BACK_STACK)
                        .commit();
            }
        } else if (getIntent().hasExtra(EXTRA_EDIT_DATE_OF_BIRTH)) {
            currentStep = 4;
            binding.profileDotsContainer.setVisibility(View.GONE);
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileBirthDateFragment)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragments_container, new ProfileBirthDateFragment())
                        .addToBackStack(MAIN_BACK_STACK)
                        .commit();
            }
        } else if (getIntent().hasExtra(EXTRA_EDIT_WEIGHT)) {
            currentStep = 5;
            binding.profileDotsContainer.setVisibility(View.GONE);
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileWeightFragment)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragments_container, new ProfileWeightFragment())
                        .addToBackStack(MAIN_BACK_STACK)
                        .commit();
            }
        } else if (getIntent().hasExtra(EXTRA_EDIT_HEIGHT)) {
            currentStep = 6;
            binding.profileDotsContainer.setVisibility(View.GONE);
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileHeightFragment)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragments_container, new ProfileHeightFragment())
                        .addToBackStack(MAIN_BACK_STACK)
                        .commit();
            }
        } else if (getIntent().hasExtra(EXTRA_EDIT_GOALS)) {
            currentStep = 10;
            binding.profileDotsContainer.setVisibility(View.GONE);
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileGoalsFragment)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragments_container, new ProfileGoalsFragment())
                        .addToBackStack(MAIN_BACK_STACK)
                        .commit();
            }
        } else if (getIntent().hasExtra(EXTRA_EDIT_PLACE)) {
            currentStep = 2;
            binding.profileDotsContainer.setVisibility(View.GONE);
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileTrainingPlaceFragment)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragments_container, new ProfileTrainingPlaceFragment())
                        .addToBackStack(MAIN_BACK_STACK)
                        .commit();
            }
        } else if (getIntent().hasExtra(EXTRA_EDIT_GENDER)) {
            // Gender edit reuses step 1, which is also where the wizard starts. The bottom button
            // therefore submits at once here, rather than advancing as it would in wizard mode.
            currentStep = 1;
            binding.profileDotsContainer.setVisibility(View.GONE);
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileSexFragment)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragments_container, new ProfileSexFragment())
                        .addToBackStack(MAIN_BACK_STACK)
                        .commit();
            }
        } else {
            // The full flow starts at step 1 with the dots visible. After recreation the saved
            // step and answers are restored and the FragmentManager restores the back stack.
            if (savedInstanceState != null) {
                currentStep = savedInstanceState.getInt(STATE_CURRENT_STEP, currentStep);
                profileEditor = (ProfileEditor) savedInstanceState.getSerializable(STATE_PROFILE_EDITOR);
                updateDots();
                updateBackButtonVisibility();
            } else if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileSexFragment)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragments_container, new ProfileSexFragment())
                        .addToBackStack(MAIN_BACK_STACK)
                        .commit();
            }
        }

        // The click handler is attached last, after currentStep and the editor reflect the chosen
        // mode.
        binding.profileBottomButton.setOnClickListener(v -> onBottomButtonClicked());
    }

    /**
     * Both values are written in every mode, but onCreate reads them back only in wizard mode;
     * edit modes prefill again from stored preferences.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_STEP, currentStep);
        outState.putSerializable(STATE_PROFILE_EDITOR, profileEditor);
    }

    /**
     * Lets the current fragment gate the bottom button until its answer is valid.
     */
    public void changeGreenBottomButtonStatus(boolean enabled) {
        binding.profileBottomButton.setEnabled(enabled);
    }

    /**
     * Edit modes are checked first: each submits when currentStep is at that field's step.
     * Equipment is the exception. At step 7 it submits only if "jump rope" is not chosen;
     * otherwise it falls through to the wizard logic, which goes on to the Fire (8) and Earth (9)
     * steps, and step 9 then submits.
     */
    public void onBottomButtonClicked() {
        if (getIntent().hasExtra(EXTRA_EDIT_EQUIPMENT) && currentStep == 9) {
            callAPI();
            return;
        } else if (getIntent().hasExtra(EXTRA_EDIT_EQUIPMENT) && currentStep == 7) {
            // With "jump rope" selected this branch does nothing, and control reaches the shared
            // advance code below.
            if (!profileEditor.getEquipments().contains("jump rope")) {
                callAPI();
                return;
            }
        } else if (getIntent().hasExtra(EXTRA_EDIT_DATE_OF_BIRTH) && currentStep == 4) {
            callAPI();
            return;
        } else if (getIntent().hasExtra(EXTRA_EDIT_WEIGHT) && currentStep == 5) {
            callAPI();
            return;
        } else if (getIntent().hasExtra(EXTRA_EDIT_HEIGHT) && currentStep == 6) {
            callAPI();
            return;
        } else if (getIntent().hasExtra(EXTRA_EDIT_GOALS) && currentStep == 10) {
            callAPI();
            return;
        } else if (getIntent().hasExtra(EXTRA_EDIT_PLACE) && currentStep == 2) {
            callAPI();
            return;
        } else if (getIntent().hasExtra(EXTRA_EDIT_GENDER) && currentStep == 1) {
            callAPI();
            return;
        }

        // In the wizard, step 10 (goals) is the last one and sends the full profile.
        if (currentStep == 10) {
            callAPI();
            return;
        } else if (currentStep == 7) {
            // Without "jump rope", 2 is added here and 1 more below, so step 7 goes straight to
            // 10. For example, 7 + 2 + 1 = 10 skips the Fire and Earth rope screens.
            if (!profileEditor.getEquipments().contains("jump rope")) {
                currentStep += 2;
            }
        }
        // The dots and the back button are refreshed before the fragment transaction, so they
        // already show the new step.
        currentStep++;
        updateDots();
        updateBackButtonVisibility();
        Fragment fragmentToOpen = null;
        // A step outside 2 to 10 has no fragment, and the container is left as it is.
        switch (currentStep) {
            case 2: {
                fragmentToOpen = new ProfileTrainingPlaceFragment();
                break;
            }
            case 3: {
                fragmentToOpen = new ProfileDefinitionFragment();
                break;
            }
            case 4: {
                fragmentToOpen = new ProfileBirthDateFragment();
                break;
            }
            case 5: {
                fragmentToOpen = new ProfileWeightFragment();
                break;
            }
            case 6: {
                fragmentToOpen = new ProfileHeightFragment();
                break;
            }
            case 7: {
                fragmentToOpen = new ProfileEquipmentFragment();
                break;
            }
            case 8: {
                fragmentToOpen = new ProfileJumpRopeFireFragment();
                break;
            }
            case 9: {
                fragmentToOpen = new ProfileJumpRopeEarthFragment();
                break;
            }
            case 10: {
                fragmentToOpen = new ProfileGoalsFragment();
                break;
            }
        }
        // Each forward move adds a back stack entry, which onBackPressed pops one at a time.
        if (fragmentToOpen != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragments_container, fragmentToOpen)
                    .addToBackStack(MAIN_BACK_STACK)
                    .commit();
        }
    }

    /**
     * The request type follows the same extra precedence as onCreate. A partial request is sent
     * for an edit mode, and the full UpdateUserProfileRequest when no edit extra is present.
     * Account id and token are read from stored auth on every call, including retries.
     */
    private void callAPI() {
        showLoadingDialog();
        UserAuth authData = VelitesPreferences.getUserAuth(this);
        Call<UpdateUserProfileResponse> action = null;
        if (getIntent().hasExtra(EXTRA_EDIT_EQUIPMENT)) {
            action = APIServiceManager.getInstance(EditProfileActivity.this).updateUserProfile(UpdateUserProfileOnlyEquipmentRequest.fromProfileEditor(authData.getAccountId(), authData.getToken(), profileEditor));
        } else if (getIntent().hasExtra(EXTRA_EDIT_DATE_OF_BIRTH)) {
            action = APIServiceManager.getInstance(EditProfileActivity.this).updateUserProfile(UpdateUserProfileOnlyBirthDateRequest.fromProfileEditor(authData.getAccountId(), authData.getToken(), profileEditor));
        } else if (getIntent().hasExtra(EXTRA_EDIT_WEIGHT)) {
            action = APIServiceManager.getInstance(EditProfileActivity.this).updateUserProfile(UpdateUserProfileOnlyWeightRequest.fromProfileEditor(authData.getAccountId(), authData.getToken(), profileEditor));
        } else if (getIntent().hasExtra(EXTRA_EDIT_HEIGHT)) {
            action = APIServiceManager.getInstance(EditProfileActivity.this).updateUserProfile(UpdateUserProfileOnlyHeightRequest.fromProfileEditor(authData.getAccountId(), authData.getToken(), profileEditor));
        } else if (getIntent().hasExtra(EXTRA_EDIT_GOALS)) {
            action = APIServiceManager.getInstance(EditProfileActivity.this).updateUserProfile(UpdateUserProfileOnlyGoalsRequest.fromProfileEditor(authData.getAccountId(), authData.getToken(), profileEditor));
        } else if (getIntent().hasExtra(EXTRA_EDIT_PLACE)) {
            action = APIServiceManager.getInstance(EditProfileActivity.this).updateUserProfile(UpdateUserProfileOnlyPlacesRequest.fromProfileEditor(authData.getAccountId(), authData.getToken(), profileEditor));
        } else if (getIntent().hasExtra(EXTRA_EDIT_GENDER)) {
            action = APIServiceManager.getInstance(EditProfileActivity.this).updateUserProfile(UpdateUserProfileOnlyGenderRequest.fromProfileEditor(authData.getAccountId(), authData.getToken(), profileEditor));
        } else {
            action = APIServiceManager.getInstance(EditProfileActivity.this).updateUserProfile(UpdateUserProfileRequest.fromProfileEditor(authData.getAccountId(), authData.getToken(), profileEditor));
        }
        // The call is enqueued, so this method returns at once; the loading dialog shown above
        // stays up while the request is in flight.
        action.enqueue(new VelitesCallback<UpdateUserProfileResponse>(false) {
            @Override
            protected void onResponseSuccess(Call<UpdateUserProfileResponse> call, Response<UpdateUserProfileResponse> response) {
                // profile_completed is read from the stored user before it is overwritten below.
                // Reading it after the overwrite would see the server's updated user and lose the
                // onboarding state.
                final boolean isOnboarding = VelitesPreferences.getUserInfo(EditProfileActivity.this).getProfile_completed() == 0;
                // The stored user is replaced by the one returned in the response body.
                VelitesPreferences.setUserInfo(EditProfileActivity.this, response.body().getContent().getUser());
                // Edits return to the screen that launched them; the wizard opens the success
                // screen and passes whether this was the first completion.
                if (isUserEditingProfile) {
                    finish();
                } else {
                    ActivityLauncher.startEditProfileSuccessActivity(EditProfileActivity.this, isOnboarding);
                }
            }

            @Override
            protected void retryRequest() {
                // A retry rebuilds the request from the editor as it is now, rather than resending
                // the same Call object.
                callAPI();
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return EditProfileActivity.this;
            }
        });
    }

    /**
     * Exactly one dot is lit, the one matching currentStep. A value outside 1 to 10 leaves all ten
     * off.
     */
    private void updateDots() {
        binding.profileDot1.setImageResource(currentStep == 1 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
        binding.profileDot2.setImageResource(currentStep == 2 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
        binding.profileDot3.setImageResource(currentStep == 3 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
        binding.profileDot4.setImageResource(currentStep == 4 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
        binding.profileDot5.setImageResource(currentStep == 5 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
        binding.profileDot6.setImageResource(currentStep == 6 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
        binding.profileDot7.setImageResource(currentStep == 7 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
        binding.profileDot8.setImageResource(currentStep == 8 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
        binding.profileDot9.setImageResource(currentStep == 9 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
        binding.profileDot10.setImageResource(currentStep == 10 ? R.drawable.profile_dot_on : R.drawable.profile_dot_off);
    }

    /**
     * Back undoes one forward move. It lowers currentStep and pops one fragment when there is more
     * than one back stack entry. Otherwise it leaves the activity only if the stored profile is
     * complete.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored at step 11.
        if (currentStep == 11) {
            // the user can't press back
            return;
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // The step is lowered before the back stack check, and the else branch below undoes this
        // when nothing is popped.
        currentStep--;
        // This mirrors the forward skip. Going back from 10 without "jump rope" lands on 7,
        // because 10 - 1 - 2 = 7, and the Fire and Earth screens are passed over.
        if (currentStep == 9) {
            if (!profileEditor.getEquipments().contains("jump rope")) {
                currentStep--;
                currentStep--;
            }
        }
        // More than one entry means an earlier screen of this flow is below the current one, so
        // popping keeps the step and the fragment in line.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
            updateDots();
            updateBackButtonVisibility();
        } else {
            // Only a user whose stored profile is complete can leave from the first screen; the
            // default back handling runs and the activity then finishes.
            if (VelitesPreferences.getUserInfo(this).getProfile_completed() == 1) {
                super.onBackPressed();
                finish();
            } else {
                // An incomplete profile keeps the user on the first screen, and the step is raised
                // again by one.
                currentStep++;
            }
        }
    }

    /**
     * A completed profile always shows the header back icon. Otherwise it is hidden on step 1,
     * where back cannot leave. INVISIBLE keeps its layout space, so the header does not shift.
     */
    private void updateBackButtonVisibility() {
        if (VelitesPreferences.getUserInfo(this).getProfile_completed() == 1) {
            binding.viewHeader.headerLefticon.setVisibility(View.VISIBLE);
        } else {
            binding.viewHeader.headerLefticon.setVisibility(currentStep == 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Returns the live editor rather than a copy, so changes made through it are what callAPI and
     * onSaveInstanceState see.
     */
    public ProfileEditor getProfileEditor() {
        return profileEditor;
    }

    /**
     * Lets callers tell an edit of one field from the full wizard flow.
     */
    public boolean isUserEditingProfile() {
        return isUserEditingProfile;
    }
}
