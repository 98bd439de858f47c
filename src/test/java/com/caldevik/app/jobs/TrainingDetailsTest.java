/*
 * Checks the training details screen. One test reaches it from the main screen's trainings list
 * for an AMRAP training and checks its texts, the structure view of its type and the board HTML in
 * a web view. The same test opens exercises one at a time, each with a muted playing video, and
 * presses start, which must open the AMRAP timer for a result. The other test starts the details
 * directly with the enabled extra false and checks the disabled start button, the hidden comments
 * and the EMOM view.
 */
package com.caldevik.app.jobs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldevik.app.R;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.activities.TrainingDetailsActivity;
import com.caldevik.app.activities.TrainingResultsActivity;
import com.caldevik.app.activities.timers.TimerAmrapActivity;
import com.caldevik.app.activities.timers.TimerBaseActivity;
import com.caldevik.app.fragments.TrainingFragment;
import com.caldevik.app.model.Training;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A training's details, its exercises with their steps and videos, and its start button. */
public class TrainingDetailsTest extends TrainingDetailsFlow {

    @Test
    public void detailsFromTheTrainingsListShowTheTrainingAndStartItsTimer() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        ListView list = main.findViewById(R.id.trainings_listview);
        // Searches the static list the trainings fragment fills; if the name is missing, get runs
        // past the end and throws.
        int position = 0;
        while (!TrainingFragment.trainingsList.get(position).getName().equals("Morning Burner")) {
            position++;
        }
        // Passes the adapter's view, position and id, as a tap on that row would give the list's
        // click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        TrainingDetailsActivity details = (TrainingDetailsActivity) startNext(main);

        assertEquals("Morning Burner", text(details, R.id.training_details_title));
        assertEquals("As many rounds as possible in 12 minutes", text(details, R.id.training_details_subtitle));
        assertEquals("Time", text(details, R.id.training_details_duration_name));
        assertEquals("12:00", text(details, R.id.training_details_duration));
        assertEquals("Scale the push-ups on the knees if needed.", text(details, R.id.training_details_precomments));
        // Shown training has no post-comments, so the view is hidden rather than left empty.
        assertEquals(View.GONE, visibility(details, R.id.training_details_postcomments));
        // Only the structure view matching the training's type is shown; the second test shows the
        // EMOM one instead.
        assertEquals(View.VISIBLE, visibility(details, R.id.training_details_structure_wodopen));
        assertEquals(View.GONE, visibility(details, R.id.training_details_structure_emom));
        assertEquals(View.VISIBLE, visibility(details, R.id.training_details_board_webview));
        // The board is read from the data last passed to loadDataWithBaseURL, since the web view
        // renders nothing under the test.
        assertEquals("<h3>As many rounds as possible in 12 minutes</h3><ul><li>10 Burpees</li><li>15 Air squats</li><li>10 Push-ups</li></ul>",
                shadowOf((WebView) details.findViewById(R.id.training_details_board_webview)).getLastLoadDataWithBaseURL().data);

        // Three exercises, each closed, with its title and numbered steps.
        ViewGroup exercises = details.findViewById(R.id.training_details_exercises_container);
        // One row per exercise, in the order of the board's list.
        assertEquals(3, exercises.getChildCount());
        View burpees = exercises.getChildAt(0);
        // The row shows the board line with its count, while the exercise's own title below is the
        // bare name.
        assertEquals("10 Burpees", ((TextView) burpees.findViewById(R.id.training_details_title)).getText().toString());
        assertEquals("Burpee", ((TextView) burpees.findViewById(R.id.row_training_exercise_title)).getText().toString());
        ViewGroup steps = burpees.findViewById(R.id.row_training_exercise_descriptions_container);
        assertEquals(2, steps.getChildCount());
        // Steps are numbered from 1, so the second child shows 2.
        assertEquals("2", ((TextView) steps.getChildAt(1).findViewById(R.id.exercise_row_step_num)).getText().toString());
        assertEquals("Push up and jump with hands overhead.",
                ((TextView) steps.getChildAt(1).findViewById(R.id.exercise_row_step_text)).getText().toString());

        // Opening an exercise plays its video, muted; opening another one closes the first.
        burpees.findViewById(R.id.row_training_exercise_header_container).performClick();
        settle();
        assertEquals(View.VISIBLE, burpees.findViewById(R.id.row_training_exercise_body_container).getVisibility());
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) burpees.findViewById(R.id.row_training_exercise_video)).getPlayer();
        assertTrue(player.getPlayWhenReady());
        // Volume 0 is how the muted video is checked.
        assertEquals(0f, player.getVolume(), 0f);
        View squats = exercises.getChildAt(1);
        squats.findViewById(R.id.row_training_exercise_header_container).performClick();
        // Opening squats closes burpees, releases its player and detaches it from the view, so
        // only one video holds a player.
        assertEquals(View.GONE, burpees.findViewById(R.id.row_training_exercise_body_container).getVisibility());
        assertTrue(player.isReleased());
        assertNull(((PlayerView) burpees.findViewById(R.id.row_training_exercise_video)).getPlayer());
        assertEquals(View.VISIBLE, squats.findViewById(R.id.row_training_exercise_body_container).getVisibility());

        // Start opens the AMRAP timer with this training, for a result.
        assertTrue(details.findViewById(R.id.training_details_bottom_button).isEnabled());
        click(details, R.id.training_details_bottom_button);
        // The timer is started for a result, with the results screen's request code, so the result
        // can travel back to the details.
        ShadowActivity.IntentForResult timer = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(TimerAmrapActivity.class.getName(), timer.intent.getComponent().getClassName());
        assertEquals(TrainingResultsActivity.REQUEST_CODE, timer.requestCode);
        // The extra carries the opened training itself, whose id is 1.
        assertEquals(1, ((Training) timer.intent.getParcelableExtra(TimerBaseActivity.EXTRA_TRAINING)).getId());
    }

    @Test
    public void startIsOffWhenTheTrainingIsNotEnabledAndMissingCommentsAreHidden() throws Exception {
        // The second argument goes in as the enabled extra; false turns start off.
        TrainingDetailsActivity details = details(training("Rope Minute"), false);
        assertFalse(details.findViewById(R.id.training_details_bottom_button).isEnabled());
        assertEquals(View.GONE, visibility(details, R.id.training_details_precomments));
        assertEquals(View.GONE, visibility(details, R.id.training_details_postcomments));
        assertEquals(View.VISIBLE, visibility(details, R.id.training_details_structure_emom));
        // An EMOM's duration shows as a count times an interval, not as one time.
        assertEquals("10 x 1:00", text(details, R.id.training_details_duration));
    }
}
