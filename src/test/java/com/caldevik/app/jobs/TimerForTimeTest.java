/*
 * Drives the For time timer with simulated one-second ticks. A ten-second lead-in comes first,
 * then a clock counts up toward the cap, with penalties shown and sounded on schedule while it
 * runs. The user may pause and finish, or the cap ends the run. Either way, the time reached goes
 * to the results as hours, minutes and seconds.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.view.View;

import com.caldevik.app.R;
import com.caldevik.app.activities.timers.TimerForTimeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The For time timer of the seed training "Classic Chipper" (20:00 cap, penalties every 5:00 and 4:00 by turns). */
public class TimerForTimeTest extends TrainingDetailsFlow {

    @Test
    public void penaltiesFallOnTimeAndFinishSendsTheTimeToTheResults() throws Exception {
        TimerForTimeActivity timer = openTimer("Classic Chipper", TimerForTimeActivity.class);
        assertEquals("Classic Chipper", text(timer, R.id.training_name));
        assertEquals("20:00", text(timer, R.id.timer_time_cap));
        assertEquals("00:00", text(timer, R.id.timer_crono));
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish));
        checkBoardTab(timer);

        click(timer, R.id.timer_playpause);
        ticks(timer, 1);
        // The lead-in counts down from 00:10 before the clock starts counting up.
        assertEquals("00:10", text(timer, R.id.timer_crono));
        ticks(timer, 9);
        assertEquals(then(LEAD_IN, R.raw.go), sounds());

        // The first penalty at 5:00, the next one 4:00 later.
        ticks(timer, 300);
        // The first tick after the lead-in shows 00:00, so 300 ticks read 04:59.
        assertEquals("04:59", text(timer, R.id.timer_crono));
        assertEquals(View.GONE, visibility(timer, R.id.timer_penalty));
        ticks(timer, 1);
        assertEquals("05:00", text(timer, R.id.timer_crono));
        // At exactly 05:00 the penalty view appears and the penalty sound plays.
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_penalty));
        assertEquals(Arrays.asList(R.raw.penalty), sounds());
        ticks(timer, 240);
        assertEquals("09:00", text(timer, R.id.timer_crono));
        // 240 ticks later, at 09:00, the second penalty comes 4:00 after the first.
        assertEquals(Arrays.asList(R.raw.penalty), sounds());

        // Paused at 9:30, the user finishes.
        ticks(timer, 30);
        touch(timer, R.id.timer_crono_clickable_zone);
        // Pausing hides the penalty view and offers restart.
        assertEquals(View.GONE, visibility(timer, R.id.timer_penalty));
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_restart));
        ticks(timer, 5);
        assertEquals("09:30", text(timer, R.id.timer_crono));
        click(timer, R.id.timer_finish);
        // Finish plays stop at once, before the results open.
        assertEquals(Arrays.asList(R.raw.stop), sounds());
        Activity results = results(timer);
        assertTrue(sounds().contains(R.raw.great_job));
        assertEquals("00:09:30", resultRow(results, 0));
    }

    @Test
    public void restartStartsOverAndTheCapEndsTheTimer() throws Exception {
        TimerForTimeActivity timer = openTimer("Classic Chipper", TimerForTimeActivity.class);
        click(timer, R.id.timer_playpause);
        ticks(timer, 25);
        checkExitForbidden(timer);
        click(timer, R.id.timer_playpause);
        // Finish appears only once the timer is paused.
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_finish));
        click(timer, R.id.timer_restart);
        assertEquals("00:00", text(timer, R.id.timer_crono));
        assertEquals(View.GONE, visibility(timer, R.id.timer_restart));
        // Restart hides both restart and finish until the next pause.
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish));

        click(timer, R.id.timer_playpause);
        // Reading the sounds here drops anything played so far, so the first sound checked is the
        // new lead-in's get_ready.
        sounds();
        ticks(timer, 10 + 1201);
        List<Integer> played = sounds();
        assertEquals(R.raw.get_ready, (int) played.get(0));
        // Penalties fall at 5:00, 9:00, 14:00 and 18:00, and the next one, at 23:00, would be past
        // the 20:00 cap.
        assertEquals(4, count(played, R.raw.penalty));
        // 1201 ticks after the lead-in give 00:00, then 1200 s up to 20:00, and the last eleven
        // sounds are the count from ten followed by stop.
        assertEquals(then(LAST_TEN, R.raw.stop), played.subList(played.size() - 11, played.size()));
        assertEquals("20:00", text(timer, R.id.timer_crono));
        Activity results = results(timer);
        // A run stopped by the cap records the full 20:00.
        assertEquals("00:20:00", resultRow(results, 0));
    }
}
