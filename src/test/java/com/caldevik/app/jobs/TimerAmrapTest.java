/*
 * Drives the AMRAP timer activity with simulated one-second ticks, clicks and touches, and checks
 * the countdown from 12:00, the round counter, which buttons are visible, the sounds and the
 * results rows. One test switches from the coach's voice to the timer's bips and checks that the
 * choice is saved in VelitesPreferences. The last test runs the timer on its own clock and waits
 * for the display to change instead of calling ticks.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.caldevik.app.R;
import com.caldevik.app.activities.timers.TimerAmrapActivity;
import com.caldevik.app.storage.VelitesPreferences;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AMRAP timer of the seed training "Morning Burner" (12:00). */
public class TimerAmrapTest extends TrainingDetailsFlow {

    @Test
    public void roundsCountedUntilTheTimeIsUpReachTheResults() throws Exception {
        TimerAmrapActivity timer = openTimer("Morning Burner", TimerAmrapActivity.class);
        assertEquals("Morning Burner", text(timer, R.id.training_name));
        // Before play, the clock shows the full 12 minutes, not the lead-in.
        assertEquals("12:00", text(timer, R.id.timer_crono));
        assertEquals(string(R.string.timer_num_round, 0), text(timer, R.id.timer_num_round));
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish_round));

        // The board, in a tab over the screen.
        pass(300);
        // The board WebView is checked for an exercise line only after 300 ms have passed.
        assertTrue(shadowOf((WebView) timer.findViewById(R.id.timer_board_webview)).getLastLoadDataWithBaseURL().data.contains("15 Air squats"));
        checkBoardTab(timer);

        // Ten seconds of lead-in with the coach's voice, then go and the finish-round button.
        click(timer, R.id.timer_playpause);
        ticks(timer, 1);
        // The lead-in counts down from 00:10, one second per tick.
        assertEquals("00:10", text(timer, R.id.timer_crono));
        ticks(timer, 9);
        // The tenth tick still shows 00:01, but it has already played go and shown the
        // finish-round button.
        assertEquals("00:01", text(timer, R.id.timer_crono));
        assertEquals(then(LEAD_IN, R.raw.go), sounds());
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_finish_round));
        ticks(timer, 1);
        // The eleventh tick starts the work countdown at 12:00.
        assertEquals("12:00", text(timer, R.id.timer_crono));

        click(timer, R.id.timer_finish_round);
        click(timer, R.id.timer_finish_round);
        // Each finish-round click adds one round.
        assertEquals(string(R.string.timer_num_round, 2), text(timer, R.id.timer_num_round));

        // Paused, the clock stands still and no round can be finished.
        ticks(timer, 125);
        // 125 ticks down from 12:00 leave 720 - 125 = 595 s, shown as 09:55.
        assertEquals("09:55", text(timer, R.id.timer_crono));
        touch(timer, R.id.timer_crono_clickable_zone);
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish_round));
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_restart));
        ticks(timer, 5);
        // Five ticks while paused leave the clock unchanged.
        assertEquals("09:55", text(timer, R.id.timer_crono));
        click(timer, R.id.timer_playpause);
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_finish_round));
        // This click counts the third round, after the timer resumes.
        click(timer, R.id.timer_finish_round);

        // The last ten seconds are counted, then the results show the rounds and the time.
        sounds();
        // From 09:55, 720 - 126 + 1 = 595 ticks bring the clock to 00:00, and the sounds read just
        // before were dropped so only the end is checked.
        ticks(timer, 720 - 126 + 1);
        assertEquals(then(LAST_TEN, R.raw.stop), sounds());
        assertEquals("00:00", text(timer, R.id.timer_crono));
        Activity results = results(timer);
        assertTrue(sounds().contains(R.raw.great_job));
        // The first row holds the rounds and the second the full time, written with hours.
        assertEquals(Arrays.asList("3", "00:12:00"), Arrays.asList(resultRow(results, 0), resultRow(results, 1)));
    }

    @Test
    public void timerSoundsRestartAndLeaving() throws Exception {
        TimerAmrapActivity timer = openTimer("Morning Burner", TimerAmrapActivity.class);

        // The timer's bips replace the coach's voice, and the choice is kept.
        click(timer, R.id.timer_sound);
        // The sound toggle changes both preferences at once: the timer's bips on, the coach off.
        assertTrue(VelitesPreferences.isSoundTimerActive(app()));
        assertFalse(VelitesPreferences.isSoundCoachActive(app()));
        click(timer, R.id.timer_playpause);
        ticks(timer, 10);
        // With bips, the lead-in is three bip1 followed by a bip2 on go.
        assertEquals(Arrays.asList(R.raw.bip1, R.raw.bip1, R.raw.bip1, R.raw.bip2), sounds());
        click(timer, R.id.timer_finish_round);
        // Finishing a round beeps twice instead of speaking.
        assertEquals(Arrays.asList(R.raw.doublebip), sounds());

        // Playing, the screen cannot be left.
        checkExitForbidden(timer);
        // The left close button is hidden while the timer is playing.
        assertEquals(View.GONE, visibility(timer, R.id.timer_close_left));

        // Restart goes back to before the lead-in, with no rounds.
        ticks(timer, 30);
        click(timer, R.id.timer_playpause);
        click(timer, R.id.timer_restart);
        assertEquals("12:00", text(timer, R.id.timer_crono));
        assertEquals(string(R.string.timer_num_round, 0), text(timer, R.id.timer_num_round));
        // Restart also hides itself, because the timer is back to before play.
        assertEquals(View.GONE, visibility(timer, R.id.timer_restart));
        click(timer, R.id.timer_playpause);
        ticks(timer, 1);
        // Playing again starts a fresh lead-in at 00:10.
        assertEquals("00:10", text(timer, R.id.timer_crono));

        // Paused, back closes the timer.
        click(timer, R.id.timer_playpause);
        timer.onBackPressed();
        // Once the timer is paused, back is allowed and finishes the activity.
        assertTrue(timer.isFinishing());
    }

    @Test
    public void theTimersOwnThreadCountsTheLeadIn() throws Exception {
        // openTimerWithItsClock lets the timer tick on its own, so the test waits on the display
        // instead of calling ticks.
        TimerAmrapActivity timer = openTimerWithItsClock(details(training("Morning Burner"), true), TimerAmrapActivity.class);
        click(timer, R.id.timer_playpause);
        waitUntil(() -> text(timer, R.id.timer_crono).equals("00:09"));
        // At 00:09 only the first lead-in second has passed, so only get_ready has played.
        assertEquals(Arrays.asList(R.raw.get_ready), sounds());
        click(timer, R.id.timer_playpause);
        // The timer is paused first, because the left close button is hidden while it plays.
        click(timer, R.id.timer_close_left);
        assertTrue(timer.isFinishing());
    }
}
