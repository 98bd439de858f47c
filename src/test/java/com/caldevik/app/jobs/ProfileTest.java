/*
 * Exercises the profile section of MainActivity and EditProfileActivity against the stub backend,
 * checking both what the screens show and what reached the backend's Account. openProfile keeps
 * the activity controller in a field, which editField pauses and send resumes, so every edit
 * opened with editField is closed with send. The picture tests register Gallery under the "media"
 * authority. pick fills Gallery's static fields with the photo's file, path and orientation before
 * delivering PHOTO as the picker's result, then decodes the bytes the backend received. Each test
 * that stops the backend starts it again on the same port.
 */
package com.caldevik.app.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.fragments.profile.ProfileBirthDateFragment;
import com.caldevik.app.fragments.profile.ProfileEquipmentFragment;
import com.caldevik.app.fragments.profile.ProfileGoalsFragment;
import com.caldevik.app.fragments.profile.ProfileHeightFragment;
import com.caldevik.app.fragments.profile.ProfileJumpRopeEarthFragment;
import com.caldevik.app.fragments.profile.ProfileJumpRopeFireFragment;
import com.caldevik.app.fragments.profile.ProfileSexFragment;
import com.caldevik.app.fragments.profile.ProfileTrainingPlaceFragment;
import com.caldevik.app.fragments.profile.ProfileWeightFragment;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.backend.Account;
import com.caldevik.backend.StubBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, editing single fields, the picture and the name. */
public class ProfileTest extends AppTestBase {
    /**
     * Its authority, media, is the one Gallery is registered under, so resolving this Uri reaches
     * Gallery's query and openFile.
     */
    private static final Uri PHOTO = Uri.parse("content://media/external/images/media/7");

    /**
     * Set by openProfile. editField and send use it to move MainActivity to the background and
     * back, so they need openProfile to have run first.
     */
    private ActivityController<MainActivity> controller;

    /** Stands in for the system's media store: answers the gallery's content Uri with a file path and orientation. */
    public static class Gallery extends ContentProvider {
        /**
         * These are static because Robolectric.setupContentProvider creates the provider instance,
         * not the test. pick writes them before each result, so the provider answers with that
         * photo.
         */
        static String path;
        static String orientation;
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // MatrixCursor.addRow requires as many values as the projection has columns. The app's
            // query must therefore ask for exactly two columns, read as path then orientation. A
            // null path is how pick models a photo that has no file.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, orientation});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the current file read-only, whatever Uri is asked for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * The write methods store nothing and report zero rows or a null Uri.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MainActivity openProfile() throws Exception {
        signIn(MAIL, PASSWORD);
        // setup() runs create, start and resume. The controller is kept so that editField can
        // pause the activity later.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        settle();
        MainActivity main = controller.get();
        // The user entry in the drawer switches the container to the profile section.
        main.findViewById(R.id.menu_user_container).performClick();
        settle();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling after every click runs posted work before the next id is tapped, so several ids given
     * at once behave like separate taps made in order.
     */
    private static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Like waitUntil, but lets the clock run: Picasso hands pictures over in batches, the drawer slides. */
    private void waitWithTime(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Opens one field from Profile (Main goes to the background) and checks that only its step shows. */
    private EditProfileActivity editField(MainActivity main, int container, Class<? extends Fragment> stepType) throws Exception {
        main.findViewById(container).performClick();
        // Paused by hand after the tap, as happens when the edit screen covers Main. send resumes
        // it, and the checks on Profile are read after that resume.
        controller.pause();
        EditProfileActivity edit = (EditProfileActivity) startNext(main);
        assertTrue(stepType.isInstance(edit.getSupportFragmentManager().findFragmentById(R.id.fragments_container)));
        // The step dots are hidden when a single field is edited on its own.
        assertEquals(View.GONE, edit.findViewById(R.id.profile_dots_container).getVisibility());
        return edit;
    }

    /** Sends the step; the edit screen closes and Profile shows again. */
    private void send(EditProfileActivity edit) {
        tap(edit, R.id.profile_bottom_button);
        // The screen finishes only after the request returns, so this polls instead of checking
        // once.
        waitUntil(edit::isFinishing);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a 0-based month, so pickDate(1991, 0, 2) means 2 January 1991, sent as
        // 1991-01-02.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsStatsDetailsEquipmentInfoDialogsAndLinks() throws Exception {
        // One result of 1800 seconds and a matching total. 1800 s is 00:30:00, and with a single
        // workout the average equals the total.
        Account.Result workout = new Account.Result();
        workout.seconds = 1800;
        backend.findUserByMail(MAIL).results.add(workout);
        backend.findUserByMail(MAIL).totalSeconds = 1800;
        MainActivity main = openProfile();

        // The profile shows the name upper-cased, while the backend keeps "Ana Demo".
        assertEquals("ANA DEMO", text(main, R.id.fragment_profile_user_name));
        assertEquals("0", text(main, R.id.fragment_profile_completed_courses));
        assertEquals("1", text(main, R.id.fragment_profile_workouts));
        assertEquals("00:30:00", text(main, R.id.fragment_profile_time));
        assertEquals("00:30:00", text(main, R.id.fragment_profile_time_average));
        assertEquals("Female", text(main, R.id.fragment_profile_myself_gender));
        assertEquals("23/04/1990", text(main, R.id.fragment_profile_myself_dateofbirth));
        // Pounds and inches are shown as whole numbers cut down: 62 kg is about 136.7 lb and shows
        // as 136, and 168 cm is about 66.1 in and shows as 66.
        assertEquals("62 kg (136 lb)", text(main, R.id.fragment_profile_myself_weight));
        assertEquals("1.68 m (66 in)", text(main, R.id.fragment_profile_myself_height));
        assertEquals("Strength", text(main, R.id.fragment_profile_myself_maingoal));
        assertEquals("Endurance", text(main, R.id.fragment_profile_myself_secondgoal));
        assertEquals("Home, Gym", text(main, R.id.fragment_profile_myself_workoutplace));

        LinearLayout equipment = main.findViewById(R.id.fragment_profile_mymaterial_scroll_container);
        // Four owned items come first, then the add tile, so the container holds five children.
        String[] names = {string(R.string.edit_profile_material_jump_rope), string(R.string.edit_profile_material_dumbbell),
                string(R.string.edit_profile_material_peso_corporal), string(R.string.edit_profile_material_kettlebell),
                string(R.string.profile_material_add)};
        assertEquals(names.length, equipment.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) equipment.getChildAt(i).findViewById(R.id.profile_equipment_name)).getText().toString());
        }

        // Each row pairs a stat's container with the message its info dialog must show. Each
        // dialog is dismissed, so the next dialogMessage reads the next dialog.
        int[][] stats = {{R.id.fragment_profile_completed_courses_container, R.string.profile_completed_courses_popup_message},
                {R.id.fragment_profile_workouts_container, R.string.profile_workouts_popup_message},
                {R.id.fragment_profile_time_container, R.string.profile_time_popup_message},
                {R.id.fragment_profile_time_average_container, R.string.profile_time_average_popup_message}};
        for (int[] stat : stats) {
            tap(main, stat[0]);
            assertEquals(string(stat[1]), dialogMessage());
            ShadowDialog.getLatestDialog().dismiss();
        }

        tap(main, R.id.fragment_profile_privacy_policy);
        // getNextStartedActivity takes this intent off the queue, so the terms check below reads
        // only its own intent.
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(string(R.string.privacy_policy_url), privacy.getDataString());
        tap(main, R.id.fragment_profile_terms_of_use);
        assertEquals(string(R.string.terms_of_use_url), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aProfileWithoutWorkoutPlacesShowsNone() throws Exception {
        // Clearing the backend's places before the screen opens leaves the label empty.
        backend.findUserByMail(MAIL).places.clear();
        MainActivity main = openProfile();
        assertEquals("", text(main, R.id.fragment_profile_myself_workoutplace));
    }

    @Test
    public void eachProfileFieldIsEditedAloneSentAndShown() throws Exception {
        MainActivity main = openProfile();
        Account ana = backend.findUserByMail(MAIL);

        EditProfileActivity edit = editField(main, R.id.fragment_profile_myself_gender_container, ProfileSexFragment.class);
        // Choosing male reaches the backend as "m".
        tap(edit, R.id.profile_sex_male);
        send(edit);
        assertEquals("m", ana.gender);
        assertEquals("Male", text(main, R.id.fragment_profile_myself_gender));

        edit = editField(main, R.id.fragment_profile_myself_workoutplace_container, ProfileTrainingPlaceFragment.class);
        // Taps toggle: Home, already chosen, turns off and Outdoors turns on. Starting from Home
        // and Gym, this leaves gym and outdoor.
        tap(edit, R.id.edit_profile_training_place_home_container, R.id.edit_profile_training_place_outside_container);
        send(edit);
        assertEquals(Arrays.asList("gym", "outdoor"), ana.places);
        assertEquals("Gym, Outdoors", text(main, R.id.fragment_profile_myself_workoutplace));

        edit = editField(main, R.id.fragment_profile_myself_dateofbirth_container, ProfileBirthDateFragment.class);
        assertEquals("23/04/1990", text(edit, R.id.edit_profile_birth_date_textview));
        tap(edit, R.id.edit_profile_birth_date_textview);
        // The picker opens on the stored year.
        assertEquals(1990, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getYear());
        pickDate(1991, 0, 2);
        send(edit);
        assertEquals("1991-01-02", ana.age);
        assertEquals("02/01/1991", text(main, R.id.fragment_profile_myself_dateofbirth));

        edit = editField(main, R.id.fragment_profile_myself_weight_container, ProfileWeightFragment.class);
        assertEquals("62", text(edit, R.id.profile_weight_value));
        // One step up from 62 sends 63. 63 kg is about 138.9 lb and shows as 138.
        tap(edit, R.id.profile_weight_arrow_up);
        send(edit);
        assertEquals(63, ana.weight);
        assertEquals("63 kg (138 lb)", text(main, R.id.fragment_profile_myself_weight));

        edit = editField(main, R.id.fragment_profile_myself_height_container, ProfileHeightFragment.class);
        assertEquals("168", text(edit, R.id.profile_height_value));
        // 169 cm is about 66.5 in, still shown as 66.
        tap(edit, R.id.profile_height_arrow_up);
        send(edit);
        assertEquals(169, ana.height);
        assertEquals("1.69 m (66 in)", text(main, R.id.fragment_profile_myself_height));

        // Without the jump rope the equipment step is sent at once.
        edit = editField(main, R.id.fragment_profile_mymaterial_scroll_container, ProfileEquipmentFragment.class);
        // Jump rope turns off and rings turn on. The other three keep their order and rings is
        // appended, so rings becomes the fourth tile.
        tap(edit, R.id.edit_profile_material_jump_rope_container, R.id.edit_profile_material_rings_container);
        send(edit);
        assertEquals("[{\"name\":\"dumbbell\"},{\"name\":\"body weight\"},{\"name\":\"kettlebell\"},{\"name\":\"rings\"}]", ana.equipment.toString());
        LinearLayout equipment = main.findViewById(R.id.fragment_profile_mymaterial_scroll_container);
        assertEquals(string(R.string.edit_profile_material_rings),
                ((TextView) equipment.getChildAt(3).findViewById(R.id.profile_equipment_name)).getText().toString());

        edit = editField(main, R.id.fragment_profile_myself_secondgoal_container, ProfileGoalsFragment.class);
        // Strength is dropped and balance added, so endurance moves up to main goal and balance
        // becomes the second goal.
        tap(edit, R.id.edit_profile_goal_strength_image, R.id.edit_profile_goal_balance_image);
        send(edit);
        assertEquals(Arrays.asList("endurance", "balance"), ana.wodObjectives);
        assertEquals("Endurance", text(main, R.id.fragment_profile_myself_maingoal));
        assertEquals("Balance", text(main, R.id.fragment_profile_myself_secondgoal));

        // Each step sent its own field only; the rest stayed as it was.
        assertEquals("Ana Demo", ana.name);
        // wodPreference, 2 for this user, must come through every step untouched.
        assertEquals(2, ana.wodPreference);
    }

    @Test
    public void aWeightInLbIsSentInKgRopeStepsFollowTheJumpRopeAndErrorsKeepTheStep() throws Exception {
        MainActivity main = openProfile();
        Account ana = backend.findUserByMail(MAIL);

        EditProfileActivity edit = editField(main, R.id.fragment_profile_myself_weight_container, ProfileWeightFragment.class);
        // Switching units shows 137 lb for the stored 62 kg. One step up makes 138 lb, about 62.6
        // kg, and the backend receives 63.
        tap(edit, R.id.profile_weight_change);
        assertEquals("137", text(edit, R.id.profile_weight_value));
        tap(edit, R.id.profile_weight_arrow_up);
        send(edit);
        assertEquals(63, ana.weight);

        // Keeping the jump rope goes through both rope steps, starting from what is stored.
        edit = editField(main, R.id.fragment_profile_mymaterial_scroll_container, ProfileEquipmentFragment.class);
        // With the jump rope still chosen, sending the equipment step moves on to the Fire rope
        // step instead of closing the screen.
        tap(edit, R.id.profile_bottom_button);
        assertTrue(edit.getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileJumpRopeFireFragment);
        // Accessory 2 starts fully opaque, in line with what is stored. After its text is tapped,
        // only accessory 1 remains in the Fire entry that is sent.
        assertEquals(1f, edit.findViewById(R.id.edit_profile_jump_rope_fire_accessory_2_image).getAlpha(), 0f);
        tap(edit, R.id.edit_profile_jump_rope_fire_accessory_2_text, R.id.profile_bottom_button);
        assertTrue(edit.getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileJumpRopeEarthFragment);
        // The Earth step's button is enabled on arrival, before any answer is chosen.
        assertTrue(edit.findViewById(R.id.profile_bottom_button).isEnabled());
        // Answering yes keeps Earth 2.0 with accessory 11 in the equipment that is sent.
        tap(edit, R.id.edit_profile_jump_rope_earth_yes);
        send(edit);
        assertEquals("{\"name\":\"jump rope\",\"ropes\":[{\"name\":\"Fire 2.0\",\"accesories\":[1]},{\"name\":\"Earth 2.0\",\"accesories\":[11]}]}",
                ana.equipment.get(0).toString());

        // No answer: the error shows and the step stays open.
        edit = editField(main, R.id.fragment_profile_myself_gender_container, ProfileSexFragment.class);
        tap(edit, R.id.profile_sex_male);
        // Stopped after the choice but before sending, so only the send meets the missing backend.
        backend.stop();
        tap(edit, R.id.profile_bottom_button);
        waitUntil(() -> dialogMessage() != null);
        assertEquals(string(R.string.error_connectivity), dialogMessage());
        assertFalse(edit.isFinishing());
        // StubBackend.start returns a new instance on the old port, which replaces the field.
        backend = StubBackend.start(backend.getPort());
    }

    /** A one-colour photo, saved where the gallery keeps it. */
    private static File photo(int width, int height, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // The file name carries the size, so two photos of the same size overwrite one file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the single colour is kept
            // exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The gallery hands back the photo's content Uri; returns the picture that reached the backend. */
    private Bitmap pick(MainActivity main, File file, boolean withPath, String orientation) {
        Gallery.file = file;
        // With a null path the app has no file to open by path and reads the picture through
        // openFile instead.
        Gallery.path = withPath ? file.getAbsolutePath() : null;
        Gallery.orientation = orientation;
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Counting uploads before the result lets the wait tell this pick's upload apart from
        // earlier ones.
        int before = backend.uploads.size();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(PHOTO));
        waitUntil(() -> backend.uploads.size() > before);
        settle();
        String image = backend.findUserByMail(MAIL).image;
        // The user's image URL ends in the upload's key, so the text after the last slash finds
        // the bytes that were sent.
        byte[] sent = backend.uploads.get(image.substring(image.lastIndexOf('/') + 1));
        return BitmapFactory.decodeByteArray(sent, 0, sent.length);
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsResizedSentAndShown() throws Exception {
        // Registered before MainActivity starts, under the authority that PHOTO uses.
        Robolectric.setupContentProvider(Gallery.class, "media");
        MainActivity main = openProfile();
        ImageView shown = main.findViewById(R.id.fragment_profile_user_image);
        waitWithTime(() -> shown.getDrawable() instanceof BitmapDrawable);
        // Kept for an identity check later: the shown bitmap must become a different object.
        Bitmap before = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        tap(main, R.id.fragment_profile_user_image);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Both steps are needed here. The grant sets the permission state the app can query, and
        // the callback delivers the answer to the pending request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap sent = pick(main, photo(800, 600, Color.rgb(200, 30, 30)), true, "0");
        // 800x600 arrives as 500x375: the width is cut to 500 and the height scaled by the same
        // factor of 0.625.
        assertEquals(500, sent.getWidth());
        assertEquals(375, sent.getHeight());
        String image = backend.findUserByMail(MAIL).image;
        assertTrue(image.startsWith(backend.getMediaUrl() + "/user_1_"));
        // The new URL is saved in the stored user info as well as on the backend.
        assertEquals(image, VelitesPreferences.getUserInfo(main).getImage());
        // The new picture replaces the old one on screen.
        waitWithTime(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap() != before);
    }

    @Test
    public void pictureRulesPermissionOrientationAndStream() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "media");
        MainActivity main = openProfile();
        tap(main, R.id.fragment_profile_user_image);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // On a denial the app shows error_permission_picture, and no gallery pick is started.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.error_permission_picture), dialogMessage());
        assertFalse(Intent.ACTION_PICK.equals(shadowOf(main).getNextStartedActivityForResult().intent.getAction()));

        // Allowed: the picker opens at once. The stored orientation turns the picture upright.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.fragment_profile_user_image);
        // Orientation 90 swaps the sides, so the same 800x600 photo arrives as 375x500.
        Bitmap sent = pick(main, photo(800, 600, Color.BLUE), true, "90");
        assertEquals(375, sent.getWidth());
        assertEquals(500, sent.getHeight());

        // A photo with no file path is read through its stream, at its own size.
        tap(main, R.id.fragment_profile_user_image);
        // At 300x200 both sides are under the 500 seen above, and the photo is expected back
        // unchanged.
        sent = pick(main, photo(300, 200, Color.GREEN), false, null);
        assertEquals(300, sent.getWidth());
        assertEquals(200, sent.getHeight());
    }

    @Test
    public void theNameIsEditedSentAndShownOnProfileAndInTheDrawer() throws Exception {
        MainActivity main = openProfile();
        tap(main, R.id.fragment_profile_user_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.dialog_edit_user_name_name);
        assertEquals("Ana Demo", name.getText().toString());

        // An empty name is not accepted.
        name.setText("");
        dialog.findViewById(R.id.dialog_edit_user_name_accept).performClick();
        // The empty name is refused, so the dialog stays open.
        assertTrue(dialog.isShowing());

        name.setText("Ana Nova");
        dialog.findViewById(R.id.dialog_edit_user_name_accept).performClick();
        assertFalse(dialog.isShowing());
        // The update is asynchronous, so the upper-cased label is polled until it changes.
        waitUntil(() -> "ANA NOVA".equals(text(main, R.id.fragment_profile_user_name)));
        assertEquals("Ana Nova", backend.findUserByMail(MAIL).name);

        // Opening the drawer shows the new name there too.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Made before the tap, at the drawer's laid-out size. Drawing the decor view into it on
        // each poll drives the slide animation.
        Canvas screen = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        tap(main, R.id.header_lefticon);
        waitWithTime(() -> {
            main.getWindow().getDecorView().draw(screen);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        // The drawer shows the name in its original case, unlike the upper-cased profile label.
        assertEquals("Ana Nova", text(main, R.id.menu_user_name));
    }
}
