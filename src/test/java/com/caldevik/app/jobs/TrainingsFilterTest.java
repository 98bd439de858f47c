/*
 * Tests of the trainings filter sheet opened from MainActivity. Its button carries a count of
 * matching trainings that follows each choice, tags under the bar list the choices, and named
 * presets are saved to, loaded from and deleted on the test backend account. openFilter and tap
 * click and then settle, so the count request answers before the button text is read. pick and the
 * tag loop find rows by their view tag, drag sends a finger gesture to the duration slider, and
 * accept presses the positive button of the newest AlertDialog. Each sub-sheet (equipment, types,
 * saved filters) is taken as the latest dialog right after its opener is clicked.
 */
package com.caldevik.app.jobs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.fragments.TrainingFragment;
import com.caldevik.app.model.Training;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.backend.Account;
import com.google.android.material.slider.RangeSlider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The filter sheet with its live count and tags, and the saved filter presets. */
public class TrainingsFilterTest extends AppTestBase {

    /**
     * Signs in before the activity starts, and sets touch mode before start so the views are made
     * as on a phone.
     */
    private MainActivity openTrainings() throws Exception {
        signIn(MAIL, PASSWORD);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Opens the filter sheet from the trainings tab once its first count has come back. */
    private Dialog openFilter(MainActivity main) {
        main.findViewById(R.id.trainings_filter_filter_button).performClick();
        settle();
        // The sheet is taken as the newest dialog, so nothing else may open a dialog between the
        // click and this call.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view of the dialog and lets the count call answer. */
    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    /**
     * The filter button's text, which carries the live count as formatted by
     * training_filters_button.
     */
    private static String button(Dialog filter) {
        return ((TextView) filter.findViewById(R.id.trainings_filter_button)).getText().toString();
    }

    /** The texts of the tags shown under the bar. */
    private static Set<String> tags(Dialog filter) {
        // Each child of tags_container is a tag row with a tag_text view.
        ViewGroup container = filter.findViewById(R.id.tags_container);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            texts.add(((TextView) container.getChildAt(i).findViewById(R.id.tag_text)).getText().toString());
        }
        // A Set, so the tests compare the tags without regard to their order.
        return Set.copyOf(texts);
    }

    /** Taps the rows of the training types sheet with these type codes. */
    private static void pick(Dialog picker, String... types) {
        // Rows are matched by their view tag, which holds the type code such as "emom", not the
        // shown label such as "EMOM". A code with no row is simply not tapped.
        ViewGroup rows = picker.findViewById(R.id.training_types_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Arrays.asList(types).contains(rows.getChildAt(i).getTag())) rows.getChildAt(i).performClick();
        }
    }

    /** Drags a thumb of the duration slider with the finger, from one value to another. */
    private static void drag(RangeSlider slider, float from, float to) {
        // Maps a value to an x position on the track, which spans the view's width less the side
        // padding at each end: x = side + (value - valueFrom) / range * trackWidth. For example,
        // on a slider from 4 to 25, the value 20.4 lands 16.4/21, about 78%, of the way along the
        // track.
        float side = slider.getTrackSidePadding();
        float width = slider.getWidth() - 2 * side;
        float range = slider.getValueTo() - slider.getValueFrom();
        float x0 = side + (from - slider.getValueFrom()) / range * width;
        float x1 = side + (to - slider.getValueFrom()) / range * width;
        // The touch runs along the vertical middle of the view.
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // One down, two moves (halfway, then the target) and an up, 10 ms apart on one down time,
        // giving the slider a continuous drag from the old value to the new one.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /**
     * Presses the positive button of the newest dialog; the cast fails unless that dialog is an
     * androidx AlertDialog.
     */
    private static void accept() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void filtersWithTheCountLiveOnTheButtonAndTheTagsUnderTheBarThenResets() throws Exception {
        Account ana = backend.findUserByMail(MAIL);
        // Favourites 3 and 10, with 3 already done, set up the favourites and not-done steps
        // below.
        ana.favoriteTrainings.addAll(List.of(3, 10));
        ana.doneTrainings.add(3);
        MainActivity main = openTrainings();
        // Only training 3 is cached, so the downloaded switch can match it alone. If no loaded
        // training had id 3, List.of would throw on the null.
        Training ropeMinute = null;
        for (Training t : TrainingFragment.trainingsList) {
            if (t.getId() == 3) ropeMinute = t;
        }
        VelitesCacheManager.setCachedTrainings(main, List.of(ropeMinute));

        // The profile's four kinds of equipment are the starting filter.
        Dialog filter = openFilter(main);
        assertEquals(string(R.string.training_filters_button, 10), button(filter));
        assertEquals(Set.of("Jump rope", "Dumbbell", "Body weight", "Kettlebell"), tags(filter));

        filter.findViewById(R.id.equipment_textview).performClick();
        Dialog equipment = ShadowDialog.getLatestDialog();
        // The sheet's first row is "All".
        ((ViewGroup) equipment.findViewById(R.id.equipments_container)).getChildAt(0).performClick();
        // With All chosen, the count rises to 14 and the tag row is hidden.
        tap(equipment, R.id.equipment_filter_done);
        assertEquals(string(R.string.training_filters_button, 14), button(filter));
        assertEquals(View.GONE, filter.findViewById(R.id.tags_scrollview).getVisibility());

        // The upper thumb goes from 25 to 20.4, which drops the count from 14 to 12. The max tag
        // later reads 20 for it.
        drag(filter.findViewById(R.id.range_seek_bar), 25, 20.4f);
        // The drag itself does not settle, so settle runs here for the count.
        settle();
        assertEquals(string(R.string.training_filters_button, 12), button(filter));
        // Each step narrows further: medium takes 12 to 5, the three types take it to 3, and
        // favourites to 2 (trainings 3 and 10 both still match). Downloaded leaves 1 (only 3 is
        // cached), and not done then leaves 0, since 3 is done.
        tap(filter, R.id.trainings_filters_difficulty_medium);
        assertEquals(string(R.string.training_filters_button, 5), button(filter));
        filter.findViewById(R.id.trainingtypes_textview).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        pick(types, "emom", "intervals", "amrap");
        tap(types, R.id.training_types_filter_done);
        assertEquals(string(R.string.training_filters_button, 3), button(filter));
        tap(filter, R.id.favorites_switch);
        assertEquals(string(R.string.training_filters_button, 2), button(filter));
        tap(filter, R.id.downloaded_switch);
        assertEquals(string(R.string.training_filters_button, 1), button(filter));
        tap(filter, R.id.nodone_switch);
        // No result: the button can't be used.
        assertEquals(string(R.string.training_filters_button, 0), button(filter));
        assertFalse(filter.findViewById(R.id.trainings_filter_button).isEnabled());
        // One tag per choice: the max duration, the difficulty, the three types and the three
        // switches. The equipment tags are gone because All was picked.
        assertEquals(Set.of(string(R.string.training_filters_tag_text_max, 20), "Medium", "EMOM", "Intervals", "AMRAP",
                "Favourites", "Downloaded", "Not done"), tags(filter));

        // Taking the "not done" tag away turns its switch off and counts again.
        ViewGroup container = filter.findViewById(R.id.tags_container);
        // Tag rows carry a view tag that names their filter, here "no_done", and the loop stops at
        // the first match.
        for (int i = 0; i < container.getChildCount(); i++) {
            if ("no_done".equals(container.getChildAt(i).getTag())) {
                container.getChildAt(i).findViewById(R.id.tag_remove).performClick();
                break;
            }
        }
        // The new count after the removal answers during settle.
        settle();
        // The count is back to the 1 of the step before the not-done switch, and the button can be
        // used again.
        assertFalse(((CompoundButton) filter.findViewById(R.id.nodone_switch)).isChecked());
        assertEquals(string(R.string.training_filters_button, 1), button(filter));
        assertTrue(filter.findViewById(R.id.trainings_filter_button).isEnabled());

        // Applying closes the sheet and leaves only Rope Minute, id 3, in the list. A getCount of
        // 1 also means there is no loading footer.
        tap(filter, R.id.trainings_filter_button);
        assertFalse(filter.isShowing());
        ListView list = main.findViewById(R.id.trainings_listview);
        assertEquals(1, list.getCount());
        assertEquals("Rope Minute", ((Training) list.getAdapter().getItem(0)).getName());
        assertEquals(string(R.string.filter_results_count, 1), ((TextView) main.findViewById(R.id.trainings_count_textview)).getText().toString());

        // The sheet opens again on the filters in use; reset clears every one of them.
        filter = openFilter(main);
        assertEquals(string(R.string.training_filters_button, 1), button(filter));
        // After reset the count is 14, the tags and favourites switch are cleared, and the slider
        // is back to 4 and 25.
        tap(filter, R.id.filter_reset_button);
        assertEquals(string(R.string.training_filters_button, 14), button(filter));
        assertEquals(Set.of(), tags(filter));
        assertFalse(((CompoundButton) filter.findViewById(R.id.favorites_switch)).isChecked());
        assertEquals(List.of(4f, 25f), ((RangeSlider) filter.findViewById(R.id.range_seek_bar)).getValues());
    }

    @Test
    public void savesAPresetUnderANameLoadsItAgainAndDeletesIt() throws Exception {
        MainActivity main = openTrainings();
        Dialog filter = openFilter(main);
        // Medium is the only change from the starting equipment filter, and the save switch shows
        // the name and save controls.
        tap(filter, R.id.trainings_filters_difficulty_medium);
        tap(filter, R.id.save_filter_switch);

        // An empty name is refused.
        tap(filter, R.id.save_filter_info_save);
        // An empty name gives a message dialog, and accepting it leaves the account's presets
        // empty.
        assertEquals(string(R.string.training_filters_name_empty), dialogMessage());
        accept();
        assertTrue(backend.findUserByMail(MAIL).presets.isEmpty());

        ((EditText) filter.findViewById(R.id.save_filter_info_edittext)).setText("Medium");
        tap(filter, R.id.save_filter_info_save);
        // The saved message is accepted, then settle lets the save reach the backend.
        assertEquals(string(R.string.training_filters_save_message), dialogMessage());
        accept();
        settle();
        // The preset stores difficulty levels as codes: Medium goes out as "medium".
        assertEquals("[\"medium\"]", backend.findUserByMail(MAIL).presets.get("Medium").get("difficulty_levels").toString());
        // A successful save hides the name and save container.
        assertEquals(View.GONE, filter.findViewById(R.id.save_filter_info_container).getVisibility());

        // Saving under a name in use asks first.
        tap(filter, R.id.trainings_filters_difficulty_easy);
        tap(filter, R.id.save_filter_switch);
        ((EditText) filter.findViewById(R.id.save_filter_info_edittext)).setText("Medium");
        tap(filter, R.id.save_filter_info_save);
        // Two dialogs in turn: the name-in-use question, whose accept goes on to save, then the
        // saved message. The stored levels become medium then "low" for Easy.
        assertEquals(string(R.string.training_filters_already_exists, "Medium"), dialogMessage());
        accept();
        settle();
        assertEquals(string(R.string.training_filters_save_message), dialogMessage());
        accept();
        settle();
        assertEquals("[\"medium\",\"low\"]", backend.findUserByMail(MAIL).presets.get("Medium").get("difficulty_levels").toString());

        // Reset first, so loading the preset is seen bringing the filters back from the full 14.
        tap(filter, R.id.filter_reset_button);
        assertEquals(string(R.string.training_filters_button, 14), button(filter));
        filter.findViewById(R.id.saved_filters_textview).performClick();
        Dialog saved = ShadowDialog.getLatestDialog();
        ViewGroup rows = saved.findViewById(R.id.saved_filters_container);
        assertEquals(1, rows.getChildCount());
        assertEquals("Medium", ((TextView) rows.getChildAt(0).findViewById(R.id.row_saved_filter_name)).getText().toString());
        // Picking the row closes the saved list and names the preset on its opener. It restores
        // Medium, Easy and the four kinds of equipment that reset had cleared, so the preset kept
        // the equipment, and the count is 6.
        rows.getChildAt(0).performClick();
        settle();
        assertFalse(saved.isShowing());
        assertEquals("Medium", ((TextView) filter.findViewById(R.id.saved_filters_textview)).getText().toString());
        assertEquals(Set.of("Medium", "Easy", "Jump rope", "Dumbbell", "Body weight", "Kettlebell"), tags(filter));
        assertEquals(string(R.string.training_filters_button, 6), button(filter));

        filter.findViewById(R.id.saved_filters_textview).performClick();
        saved = ShadowDialog.getLatestDialog();
        rows = saved.findViewById(R.id.saved_filters_container);
        // Delete asks with the preset's name. Accepting it removes the preset on the backend and
        // takes its row out of the list already shown.
        rows.getChildAt(0).findViewById(R.id.row_saved_filter_delete).performClick();
        assertEquals(string(R.string.training_filters_delete_preset_message, "Medium"), dialogMessage());
        accept();
        settle();
        assertTrue(backend.findUserByMail(MAIL).presets.isEmpty());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void aPresetSavedWithNoFilterSetLoadsAsNoFilter() throws Exception {
        MainActivity main = openTrainings();
        Dialog filter = openFilter(main);
        // Reset before saving, so every filter list is empty when the preset is saved.
        tap(filter, R.id.filter_reset_button);
        tap(filter, R.id.save_filter_switch);
        ((EditText) filter.findViewById(R.id.save_filter_info_edittext)).setText("Everything");
        tap(filter, R.id.save_filter_info_save);
        accept();
        settle();
        // Empty lists go out as none at all.
        assertFalse(backend.findUserByMail(MAIL).presets.get("Everything").has("equipment"));

        // Hard and favourites are set so that loading the empty preset has something to clear.
        tap(filter, R.id.trainings_filters_difficulty_hard);
        tap(filter, R.id.favorites_switch);
        filter.findViewById(R.id.saved_filters_textview).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.saved_filters_container)).getChildAt(0).performClick();
        settle();
        // Loading the empty preset clears the tags and the switch and brings the count back to the
        // full 14.
        assertEquals(Set.of(), tags(filter));
        assertFalse(((CompoundButton) filter.findViewById(R.id.favorites_switch)).isChecked());
        assertEquals(string(R.string.training_filters_button, 14), button(filter));
    }
}
