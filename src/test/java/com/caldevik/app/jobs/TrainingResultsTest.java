/*
 * Checks the results screen: a star rating enables sending, the value rows depend on the
 * training's type, bad values raise dialogs, and sent results land in the test backend under the
 * seed user. A results screen is reached either by running a timer on the flow's clock or by
 * starting it directly with a rounds or seconds extra. The program tests first store progress with
 * programState and walk from program details through doWorkout. They then hand each screen's
 * result to its parent with receiveResult, to see which screens close. The four fields are set by
 * doWorkout and read after it; JUnit makes a new instance per test, so details starts null each
 * time.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caldevik.app.R;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.activities.ProgramDetailsActivity;
import com.caldevik.app.activities.TrainingDetailsActivity;
import com.caldevik.app.activities.TrainingResultsActivity;
import com.caldevik.app.activities.timers.TimerBaseActivity;
import com.caldevik.app.activities.timers.TimerIntervalsActivity;
import com.caldevik.app.activities.timers.TimerRestrictedForTimeActivity;
import com.caldevik.app.activities.timers.TimerTabataActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.GetProgramsRequest;
import com.caldevik.app.fragments.ProgramsFragment;
import com.caldevik.app.fragments.TrainingFragment;
import com.caldevik.app.model.Program;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.ui.ProgramResultsBottomSheetDialog;
import com.caldevik.backend.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The results screen: stars and the values of the training's type, checked, then sent. */
public class TrainingResultsTest extends TrainingDetailsFlow {

    /**
     * The program details screen that doWorkout opens, checked last for whether it closes.
     */
    private ProgramDetailsActivity program;
    /**
     * The workout's details; doWorkout's search loop stops as soon as this is set.
     */
    private TrainingDetailsActivity details;
    /**
     * The intent the program screen started the details with, replayed when the details' result is
     * handed back.
     */
    private Intent toDetails;
    /**
     * The intent the details started the timer with, replayed when the results' result is handed
     * back.
     */
    private Intent toTimer;

    @Test
    public void aTimersResultsAreSentAndTheTrainingIsDone() throws Exception {
        // The main screen loads the trainings list whose done flags are checked below.
        start(MainActivity.class, new Intent(app(), MainActivity.class));
        TimerRestrictedForTimeActivity timer = openTimer("Block Ladder", TimerRestrictedForTimeActivity.class);
        click(timer, R.id.timer_playpause);
        // After 76 one-second ticks the timer is paused and finished; the time row then reads
        // 00:01:05, which is 65 seconds.
        ticks(timer, 10 + 66, 1000);
        click(timer, R.id.timer_playpause);
        click(timer, R.id.timer_finish);
        // Lets the timer's closing steps run before the results screen it started is built.
        pass(2000);
        Activity results = startNext(timer);

        assertEquals("00:01:05", resultRow(results, 0));
        // Send stays off until a star is chosen.
        assertFalse(results.findViewById(R.id.results_bottom_button).isEnabled());
        click(results, R.id.results_stars_4);
        assertTrue(results.findViewById(R.id.results_bottom_button).isEnabled());
        field(results, 1).setText("2");
        click(results, R.id.results_bottom_button);
        // The send goes through the backend off the main thread, so the test waits for the success
        // dialog.
        waitUntil(() -> string(R.string.results_sent_success).equals(dialogMessage()));

        Account ana = backend.findUserByMail(MAIL);
        // 9 is the id of Block Ladder, the training just run.
        assertEquals(9, ana.results.get(0).trainingId);
        assertEquals(4, ana.results.get(0).stars);
        // Automatic values go by name with a plain quantity: 65 seconds, then the 2 blocks typed
        // above.
        assertEquals("[{\"auto\":\"total_time\",\"quantity\":65},{\"auto\":\"completed_blocks\",\"quantity\":2}]",
                ana.results.get(0).values.toString());
        assertTrue(ana.doneTrainings.contains(9));
        // Only training 9 is marked done in the loaded list; every other training keeps 0.
        for (Training t : TrainingFragment.trainingsList) {
            assertEquals(t.getId() == 9 ? 1 : 0, t.getDone());
        }
        // Accepting the success dialog ends the screen with RESULT_OK and the results_entered
        // flag.
        accept();
        assertEquals(Activity.RESULT_OK, shadowOf(results).getResultCode());
        assertTrue(shadowOf(results).getResultIntent().getBooleanExtra("results_entered", false));
    }

    @Test
    public void theTrainingsOwnFieldsAreSentByIdAndWeightsInThousandths() throws Exception {
        start(MainActivity.class, new Intent(app(), MainActivity.class));
        // Started directly with 5 rounds, as an AMRAP timer would pass them.
        Activity results = start(TrainingResultsActivity.class, new Intent(app(), TrainingResultsActivity.class)
                .putExtra(TrainingResultsActivity.EXTRA_TRAINING, training("Bell Grinder"))
                .putExtra(TrainingResultsActivity.EXTRA_NUM_ROUNDS, 5));
        // The AMRAP's rounds, its time (fixed) and the training's weight field.
        assertEquals(null, field(results, 1).getKeyListener());
        assertEquals("Kettlebell weight (kg)", ((TextView) ((ViewGroup) results.findViewById(R.id.results_rows_containers))
                .getChildAt(2).findViewById(R.id.results_title)).getText().toString());
        // 12.5 kg is sent as 12500 thousandths, under the field's id 2 rather than a name.
        field(results, 2).setText("12.5");
        click(results, R.id.results_stars_2);
        click(results, R.id.results_bottom_button);
        waitUntil(() -> string(R.string.results_sent_success).equals(dialogMessage()));
        // The fixed time row is read back and turned into seconds, for example 00:12:00 gives
        // 0·3600 + 12·60 + 0 = 720.
        String[] time = resultRow(results, 1).split(":");
        assertEquals("[{\"auto\":\"rounds\",\"quantity\":5},{\"auto\":\"time\",\"quantity\":"
                        + (Integer.parseInt(time[0]) * 3600 + Integer.parseInt(time[1]) * 60 + Integer.parseInt(time[2]))
                        + "},{\"id\":2,\"quantity\":12500}]",
                backend.findUserByMail(MAIL).results.get(0).values.toString());
    }

    @Test
    public void emptyOutOfRangeAndMalformedValuesAreRefused() throws Exception {
        // Started with 65 seconds, so the time row is filled before any edit.
        Activity results = start(TrainingResultsActivity.class, new Intent(app(), TrainingResultsActivity.class)
                .putExtra(TrainingResultsActivity.EXTRA_TRAINING, training("Block Ladder"))
                .putExtra(TrainingResultsActivity.EXTRA_NUM_SECONDS, 65));
        click(results, R.id.results_stars_3);
        // Completed blocks go from 0 to the training's 3 blocks.
        field(results, 1).setText("4");
        // 4 is past the training's 3 blocks, so the range dialog names the bounds 0 and 3.
        assertEquals(string(R.string.error_value_out_of_range, 0, 3), dialogMessage());
        accept();
        // Accepting clears the bad value, and the empty field turns send off again.
        assertEquals("", field(results, 1).getText().toString());
        assertFalse(results.findViewById(R.id.results_bottom_button).isEnabled());
        field(results, 1).setText("3");
        assertTrue(results.findViewById(R.id.results_bottom_button).isEnabled());

        // Typed digits become hh:mm:ss; one digit is no time.
        field(results, 0).setText("");
        assertFalse(results.findViewById(R.id.results_bottom_button).isEnabled());
        field(results, 0).setText("1");
        // One typed digit fills only the hours of the hh:mm:ss mask.
        assertEquals("1 :  :  ", field(results, 0).getText().toString());
        click(results, R.id.results_bottom_button);
        // An incomplete time is refused only on send, with a dialog naming the total time row.
        assertEquals(string(R.string.results_wrong_time_field, string(R.string.results_auto_total_time)), dialogMessage());
        accept();
        settle();
        // The refused send stored nothing for the user.
        assertTrue(backend.findUserByMail(MAIL).results.isEmpty());

        // Back asks to confirm leaving, and accepting closes with RESULT_CANCELED.
        results.onBackPressed();
        assertEquals(string(R.string.results_confirm_exit), dialogMessage());
        accept();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(results).getResultCode());
        assertTrue(results.isFinishing());
    }

    @Test
    public void aProgramWorkoutSendsItsOwnCallAndGoesBackToTheProgram() throws Exception {
        // Program 1 begun, with workouts 101 and 102 done.
        programState(1, 101, 102);
        Activity results = doWorkout("Tabata Core", TimerTabataActivity.class);
        waitUntil(() -> string(R.string.results_sent_success).equals(dialogMessage()));

        Account ana = backend.findUserByMail(MAIL);
        // The workout run here is program workout 103; it is added to the program rather than to
        // the done trainings.
        assertEquals("[101, 102, 103]", ana.programs.get(1).doneWods.toString());
        assertEquals(103, ana.results.get(0).programWodId);
        assertTrue(ana.doneTrainings.isEmpty());
        Program starter = ProgramsFragment.programsList.get(0);
        // Three of program 1's seven workouts (the next test completes it at seven) gives 300 / 7,
        // cut down to 42.
        assertEquals(42, (int) starter.getProgress());
        // The third day of the first week holds the workout just done, now flagged done.
        assertEquals(1, starter.getContent().getWeeks().get(0).getDays().get(2).getTrainings().get(0).getDone());

        accept();
        // Before the program's last workout, the flag that a program result was entered is false.
        assertFalse(shadowOf(results).getResultIntent().getBooleanExtra("program_results_entered", true));
        // Handing the results back closes the details, but the program screen stays open.
        shadowOf(details).receiveResult(toTimer, shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        assertTrue(details.isFinishing());
        assertFalse(program.isFinishing());
    }

    @Test
    public void theLastWorkoutOfAProgramAsksToRateThatProgram() throws Exception {
        // Six of program 1's workouts done, so the seventh ends it.
        programState(1, 101, 102, 103, 104, 105, 106);
        // Program 2 is begun too but far from done, to show that only the finished program asks
        // for a rating.
        programState(2, 201);
        Activity results = doWorkout("Jump Intervals", TimerIntervalsActivity.class);
        // Program 2, also begun, is not done: program 1 alone decides.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgramResultsBottomSheetDialog);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.program_results_stars_4).performClick();
        ((EditText) rate.findViewById(R.id.program_results_feedback_edittext)).setText("Good");
        // Sends the program's rating and comment, which the success dialog confirms.
        rate.findViewById(R.id.program_landing_button).performClick();
        waitUntil(() -> string(R.string.results_sent_success).equals(dialogMessage()));
        Account.ProgramState starter = backend.findUserByMail(MAIL).programs.get(1);
        // Six stored plus this workout make seven.
        assertEquals(7, starter.doneWods.size());
        assertEquals(4, starter.stars);
        assertEquals("Good", (Object) starter.comment);
        assertEquals(0, ProgramsFragment.programsList.get(1).getDone());

        accept();
        // Results go back to the details, then the details' result to the program, which closes
        // the program screen as well.
        shadowOf(details).receiveResult(toTimer, shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        shadowOf(program).receiveResult(toDetails, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertTrue(program.isFinishing());
    }

    /** The seed user has begun the program and done these workouts. */
    private void programState(int programId, Integer... doneWods) throws Exception {
        // A new state with these done workouts replaces any the user held for that program.
        Account.ProgramState state = new Account.ProgramState();
        state.doneWods.addAll(Arrays.asList(doneWods));
        backend.findUserByMail(MAIL).programs.put(programId, state);
    }

    /**
     * Loads the programs as the programs list does, opens program 1's week plan, its workout of
     * that name and the workout's timer, runs the timer to its end and sends five stars.
     */
    private Activity doWorkout(String name, Class<? extends TimerBaseActivity> type) throws Exception {
        UserAuth auth = auth();
        // The program screen reads the static list, so it is filled the way the programs list
        // fills it.
        ProgramsFragment.programsList = APIServiceManager.getInstance(app()).getPrograms(
                new GetProgramsRequest(auth.getAccountId(), auth.getToken(), "en", 1)).execute().body().getContent().getPrograms();
        program = start(ProgramDetailsActivity.class, new Intent(app(), ProgramDetailsActivity.class)
                .putExtra(ProgramDetailsActivity.EXTRA_PROGRAM, 1));
        // Walks the day rows for the workout's title; rows without a title view are skipped, and
        // if none matches, details stays null and openTimer fails.
        ViewGroup days = program.findViewById(R.id.program_details_days_container);
        for (int i = 0; details == null && i < days.getChildCount(); i++) {
            TextView title = days.getChildAt(i).findViewById(R.id.row_program_training_title);
            if (title != null && name.equals(title.getText().toString())) {
                days.getChildAt(i).findViewById(R.id.row_program_training_container).performClick();
                toDetails = shadowOf(program).peekNextStartedActivity();
                details = (TrainingDetailsActivity) startNext(program);
            }
        }
        TimerBaseActivity timer = openTimer(details, type);
        // The start intent is only peeked by openTimer, so it can still be read here.
        toTimer = shadowOf(details).peekNextStartedActivity();
        click(timer, R.id.timer_playpause);
        // 1000 is a bound; ticks stops once the timer finishes.
        ticks(timer, 1000, 1000);
        Activity results = startNext(timer);
        // Five stars enable send, and the send is left running for the caller to await.
        click(results, R.id.results_stars_5);
        click(results, R.id.results_bottom_button);
        return results;
    }

    /**
     * Presses the positive button of the latest dialog, then idles the main looper so whatever the
     * press posted runs before the next check.
     */
    private static void accept() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
