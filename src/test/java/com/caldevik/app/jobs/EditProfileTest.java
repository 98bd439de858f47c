/*
 * Runs the first-profile wizard of a freshly registered account. openFirstProfile registers and
 * signs in a new mail and follows Login and Main on to EditProfileActivity. The tests then answer
 * each step fragment in turn by tapping views and pressing the shared bottom button. The fragment
 * in R.id.fragments_container tells which step is showing, and whether profile_bottom_button is
 * enabled tells whether that step has an answer. After the last step, the saved answers are read
 * back from the backend's account and the screens that follow are checked.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.ChooseSubscriptionActivity;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.activities.EditProfileSuccessActivity;
import com.caldevik.app.activities.LoginActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.ApiService;
import com.caldevik.app.api.requests.CreateAccountRequest;
import com.caldevik.app.api.requests.ResendConfirmationEmailRequest;
import com.caldevik.app.fragments.TrainingFragment;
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
import com.caldevik.backend.Account;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new account's first profile, step by step. */
public class EditProfileTest extends AppTestBase {
    /**
     * Kept apart from the seed MAIL so each run registers a fresh account that has no profile yet.
     */
    private static final String NEW_MAIL = "nuno@example.com";

    /** Opens the app for a new account (registered, mail confirmed, signed in): Main sends it to the profile steps. */
    private EditProfileActivity openFirstProfile() throws Exception {
        ApiService api = APIServiceManager.getInstance(RuntimeEnvironment.getApplication());
        api.createAccount(new CreateAccountRequest(NEW_MAIL, "Nuno New", PASSWORD, null, "en")).execute();
        api.resendConfirmationEmail(new ResendConfirmationEmailRequest(NEW_MAIL, "en")).execute();
        signIn(NEW_MAIL, PASSWORD);
        // With the sign-in already stored, Login goes straight on to Main and Main on to the
        // profile steps, hence the two startNext calls.
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Activity main = startNext(login);
        assertEquals(MainActivity.class, main.getClass());
        return (EditProfileActivity) startNext(main);
    }

    /**
     * The current step is whichever fragment sits in the container.
     */
    private static Fragment step(EditProfileActivity edit) {
        return edit.getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    /**
     * Ids are tapped in the order given. The main looper is drained after each one, so whatever
     * the click posted, such as a fragment change, has run before the next tap.
     */
    private static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean canGoOn(Activity activity) {
        return activity.findViewById(R.id.profile_bottom_button).isEnabled();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Steps 1 to 6 (female, gym, definition 3, 15/06/1995, 71 kg, 151 cm); ends on the equipment step. */
    private static void fillFirstSteps(EditProfileActivity edit) {
        // Each step except weight and height starts with its button disabled until an option is
        // picked; those two start with a value already shown.
        assertTrue(step(edit) instanceof ProfileSexFragment);
        assertFalse(canGoOn(edit));
        tap(edit, R.id.profile_sex_female, R.id.profile_bottom_button);

        assertTrue(step(edit) instanceof ProfileTrainingPlaceFragment);
        assertFalse(canGoOn(edit));
        tap(edit, R.id.edit_profile_training_place_gym_container, R.id.profile_bottom_button);

        assertTrue(step(edit) instanceof ProfileDefinitionFragment);
        // The definition texts follow the sex chosen on the first step: after female, option 6
        // shows its female label.
        assertEquals(string(R.string.edit_profile_definition_option_6_female), text(edit, R.id.edit_profile_definition_option_6));
        assertFalse(canGoOn(edit));
        tap(edit, R.id.edit_profile_definition_option_3, R.id.profile_bottom_button);

        assertTrue(step(edit) instanceof ProfileBirthDateFragment);
        assertFalse(canGoOn(edit));
        tap(edit, R.id.edit_profile_birth_date_textview);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so 5 is June. The field shows 15/06/1995, and the
        // backend later stores 1995-06-15.
        picker.updateDate(1995, 5, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15/06/1995", text(edit, R.id.edit_profile_birth_date_textview));
        tap(edit, R.id.profile_bottom_button);

        assertTrue(step(edit) instanceof ProfileWeightFragment);
        // Weight starts at 70 and one tap of the up arrow makes it 71, the value saved; height
        // likewise goes from 150 to 151.
        assertEquals("70", text(edit, R.id.profile_weight_value));
        tap(edit, R.id.profile_weight_arrow_up, R.id.profile_bottom_button);

        assertTrue(step(edit) instanceof ProfileHeightFragment);
        assertEquals("150", text(edit, R.id.profile_height_value));
        tap(edit, R.id.profile_height_arrow_up, R.id.profile_bottom_button);

        assertTrue(step(edit) instanceof ProfileEquipmentFragment);
        assertFalse(canGoOn(edit));
    }

    /**
     * Full path with a jump rope and a dumbbell: the two rope steps come between equipment and
     * goals. Finishing the goals saves every answer and starts the success screen. The left header
     * icon is hidden on the first step.
     */
    @Test
    public void aNewAccountFillsEveryStepThenSeesSuccessAndMain() throws Exception {
        EditProfileActivity edit = openFirstProfile();
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.header_lefticon).getVisibility());
        fillFirstSteps(edit);
        tap(edit, R.id.edit_profile_material_jump_rope_container, R.id.edit_profile_material_dumbbell_container,
                R.id.profile_bottom_button);

        // A jump rope brings its two rope steps; each needs an answer.
        assertTrue(step(edit) instanceof ProfileJumpRopeFireFragment);
        assertFalse(canGoOn(edit));
        // Yes preselects one accessory, however often it is tapped; unticking it takes it off.
        tap(edit, R.id.edit_profile_jump_rope_fire_yes, R.id.edit_profile_jump_rope_fire_yes,
                R.id.edit_profile_jump_rope_fire_accessory_5_image, R.id.edit_profile_jump_rope_fire_accessory_1_image,
                R.id.profile_bottom_button);
        assertTrue(step(edit) instanceof ProfileJumpRopeEarthFragment);
        assertFalse(canGoOn(edit));
        tap(edit, R.id.edit_profile_jump_rope_earth_yes, R.id.edit_profile_jump_rope_earth_yes,
                R.id.edit_profile_jump_rope_earth_accessory_5_image, R.id.edit_profile_jump_rope_earth_accessory_2_image,
                R.id.profile_bottom_button);

        assertTrue(step(edit) instanceof ProfileGoalsFragment);
        tap(edit, R.id.edit_profile_goal_strength_image, R.id.edit_profile_goal_power_text, R.id.profile_bottom_button);
        // The save is done once an activity start is queued; peek leaves that intent in the queue.
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        Account account = backend.findUserByMail(NEW_MAIL);
        assertEquals(1, account.profileCompleted);
        assertEquals("f", account.gender);
        assertEquals(Arrays.asList("gym"), account.places);
        assertEquals(3, account.wodPreference);
        assertEquals("1995-06-15", account.age);
        assertEquals(71, account.weight);
        assertEquals(151, account.height);
        // Equipment is saved as JSON. The rope answers are nested under the jump rope entry, and
        // the dumbbell appears as a bare name.
        assertEquals("[{\"name\":\"jump rope\",\"ropes\":[{\"name\":\"Fire 2.0\",\"accesories\":[1]},{\"name\":\"Earth 2.0\",\"accesories\":[8]}]},{\"name\":\"dumbbell\"}]",
                account.equipment.toString());
        assertEquals(Arrays.asList("strength", "power"), account.wodObjectives);

        Activity success = startNext(edit);
        assertEquals(EditProfileSuccessActivity.class, success.getClass());
        // Back is ignored on the success screen; only its bottom button moves on.
        success.onBackPressed();
        assertFalse(success.isFinishing());
        tap(success, R.id.edit_profile_success_bottom_button);
        // The first profile is followed by the subscription offer, whose back opens Main afresh.
        Activity choose = startNext(success);
        assertEquals(ChooseSubscriptionActivity.class, choose.getClass());
        assertTrue(text(choose, R.id.choose_subscription_button_anual).contains("€39.99"));
        choose.onBackPressed();
        Intent next = shadowOf(choose).peekNextStartedActivity();
        // The flag is masked out because other flags may be set on the same intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainActivity main = (MainActivity) startNext(choose);
        assertEquals("Nuno New", text(main, R.id.menu_user_name));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof TrainingFragment);
    }

    /**
     * Skipping the rope steps, back moving one step, and the two-goal rule are all checked in one
     * run.
     */
    @Test
    public void withoutAJumpRopeTheRopeStepsAreSkippedAndExactlyTwoGoalsAreNeeded() throws Exception {
        EditProfileActivity edit = openFirstProfile();
        // Back on the first step is ignored while the profile is incomplete.
        edit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        fillFirstSteps(edit);

        tap(edit, R.id.edit_profile_material_dumbbell_container, R.id.profile_bottom_button);
        assertTrue(step(edit) instanceof ProfileGoalsFragment);
        // Back from goals returns to equipment, and pressing the bottom button there again returns
        // to goals.
        edit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step(edit) instanceof ProfileEquipmentFragment);
        tap(edit, R.id.profile_bottom_button);
        assertTrue(step(edit) instanceof ProfileGoalsFragment);

        assertFalse(canGoOn(edit));
        tap(edit, R.id.edit_profile_goal_strength_image);
        assertFalse(canGoOn(edit));
        tap(edit, R.id.edit_profile_goal_power_image, R.id.edit_profile_goal_speed_image);
        // Strength and power fill both goal slots, so the speed tap is ignored. Had it been kept,
        // dropping strength below would leave two goals and the button enabled, yet the test
        // expects it disabled.
        assertTrue(canGoOn(edit));
        assertTrue(text(edit, R.id.edit_profile_goals_secondary_goal_textview).contains(string(R.string.edit_profile_goal_power)));
        // Dropping the main goal moves the second one up.
        tap(edit, R.id.edit_profile_goal_strength_text);
        assertFalse(canGoOn(edit));
        assertTrue(text(edit, R.id.edit_profile_goals_main_goal_textview).contains(string(R.string.edit_profile_goal_power)));
        // Only power is left now, so speed is taken as the second goal and the saved order is
        // power, speed.
        tap(edit, R.id.edit_profile_goal_speed_image, R.id.profile_bottom_button);
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        Account account = backend.findUserByMail(NEW_MAIL);
        assertEquals("[{\"name\":\"dumbbell\"}]", account.equipment.toString());
        assertEquals(Arrays.asList("power", "speed"), account.wodObjectives);
    }

    @Test
    public void aRecreatedScreenKeepsItsStepAndTheAnswersGiven() throws Exception {
        Intent intent = openFirstProfile().getIntent();
        // A second EditProfileActivity is built from the first one's intent through a controller,
        // so its recreation can be triggered.
        ActivityController<EditProfileActivity> controller = Robolectric.buildActivity(EditProfileActivity.class, intent).setup();
        fillFirstSteps(controller.get());

        // Turning the device rebuilds the screen on the equipment step, with steps 1 to 6 kept.
        EditProfileActivity edit = controller.recreate().get();
        // Idling lets the rebuilt screen restore its step before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step(edit) instanceof ProfileEquipmentFragment);
        tap(edit, R.id.edit_profile_material_dumbbell_container, R.id.profile_bottom_button,
                R.id.edit_profile_goal_power_image, R.id.edit_profile_goal_speed_image, R.id.profile_bottom_button);
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        // Gender and weight were answered only before recreation, so finding them saved shows they
        // survived it.
        Account account = backend.findUserByMail(NEW_MAIL);
        assertEquals("f", account.gender);
        assertEquals(71, account.weight);
    }
}
