/*
 * Drives the AFAP timer activity with simulated one-second ticks, clicks and touches, and checks
 * the clock, the best-time label, which buttons are visible and the sounds played, ending on the
 * results screen. Each try counts up from 00:00 until the user finishes it or the cap stops it. A
 * rest follows between tries, and the best time is the lowest one finished so far. The helpers
 * come from TrainingDetailsFlow, and sounds() is read between steps so that each check sees only
 * what played since the last read.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.view.View;

import com.caldevik.app.R;
import com.caldevik.app.activities.timers.TimerAfapActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The AFAP timer of the seed training "Sprint Sets" (3 tries, 5:00 cap, 1:00 rest). */
public class TimerAfapTest extends TrainingDetailsFlow {

    @Test
    public void triesWithRestsKeepTheBestTimeForTheResults() throws Exception {
        TimerAfapActivity timer = openTimer("Sprint Sets", TimerAfapActivity.class);
        assertEquals("Sprint Sets", text(timer, R.id.training_name));
        assertEquals(string(R.string.timer_time_cap_with_time, 5, 0), text(timer, R.id.timer_time_cap));
        assertEquals("00:00", text(timer, R.id.timer_crono));
        // Before any try is finished there is no best time, so its label is hidden.
        assertEquals(View.GONE, visibility(timer, R.id.timer_time_best_time));
        checkBoardTab(timer);

        click(timer, R.id.timer_playpause);
        // Ten ticks cover the lead-in, and the tick that ends it plays go and shows the
        // finish-round button.
        ticks(timer, 10);
        assertEquals(then(LEAD_IN, R.raw.go), sounds());
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_finish_round));

        // First try done at 0:41, then a minute of rest that ends on go, without get ready.
        ticks(timer, 42);
        // The first tick after the lead-in shows 00:00, so 42 ticks read 00:41.
        assertEquals("00:41", text(timer, R.id.timer_crono));
        click(timer, R.id.timer_finish_round);
        assertEquals("00:41", text(timer, R.id.timer_time_best_time));
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish_round));
        // Finishing a try that is not the last one starts the rest and plays only rest.
        assertEquals(Arrays.asList(R.raw.rest), sounds());
        ticks(timer, 1);
        // One tick into the rest, the clock shows the full minute and counts down from there.
        assertEquals("01:00", text(timer, R.id.timer_crono));
        ticks(timer, 59);
        // The rest counts its last five seconds aloud and goes straight into the next try with go.
        assertEquals(Arrays.asList(R.raw.five_coach, R.raw.four_coach, R.raw.three_coach, R.raw.two_coach,
                R.raw.one_coach, R.raw.go), sounds());

        // Second try, paused on the way, done at 0:40: one second faster, the new best.
        ticks(timer, 20);
        touch(timer, R.id.timer_crono_clickable_zone);
        // While paused, finish-round is hidden and restart is offered, and the next four ticks are
        // ignored.
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish_round));
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_restart));
        ticks(timer, 4);
        click(timer, R.id.timer_playpause);
        ticks(timer, 21);
        // 20 + 21 = 41 running ticks is one fewer than the first try, so the clock reads 00:40.
        assertEquals("00:40", text(timer, R.id.timer_crono));
        click(timer, R.id.timer_finish_round);
        // 00:40 beats 00:41, so it replaces the best time.
        assertEquals("00:40", text(timer, R.id.timer_time_best_time));

        // The last try runs into the cap, counted from ten, and ends the timer.
        ticks(timer, 60);
        // Sixty ticks are the one-plus-fifty-nine rest seen before, and reading the sounds here
        // drops them so the next check holds only the last try's sounds.
        sounds();
        // 301 ticks give 00:00 on the first tick, then 300 seconds up to the 5:00 cap.
        ticks(timer, 301);
        assertEquals(then(LAST_TEN, R.raw.stop), sounds());
        // The capped 5:00 is worse than 00:40, so the best time stays.
        assertEquals("00:40", text(timer, R.id.timer_time_best_time));
        Activity results = results(timer);
        assertTrue(sounds().contains(R.raw.great_job));
        // The row shows the best time with hours.
        assertEquals("00:00:40", resultRow(results, 0));
    }

    @Test
    public void aTryStoppedByTheCapCountsTheCapAndRestartClearsTheBest() throws Exception {
        TimerAfapActivity timer = openTimer("Sprint Sets", TimerAfapActivity.class);
        click(timer, R.id.timer_playpause);
        ticks(timer, 10 + 301);
        // A try stopped by the cap counts as the full 5:00, which becomes the best because it is
        // the first try finished.
        assertEquals("05:00", text(timer, R.id.timer_time_best_time));
        List<Integer> played = sounds();
        // A capped try that is not the last counts only from three and is followed by rest, not by
        // the count from ten and stop.
        assertFalse(played.contains(R.raw.ten_coach));
        assertTrue(played.containsAll(Arrays.asList(R.raw.three_coach, R.raw.two_coach, R.raw.one_coach, R.raw.rest)));
        // The timer stays open because tries remain.
        assertFalse(timer.isFinishing());

        timer.onBackPressed();
        // While the timer is playing, back only shows the exit-forbidden toast.
        assertEquals(string(R.string.timer_exit_forbidden), ShadowToast.getTextOfLatestToast());
        click(timer, R.id.timer_playpause);
        click(timer, R.id.timer_restart);
        assertEquals("00:00", text(timer, R.id.timer_crono));
        // Restart clears the best time as well as the clock.
        assertEquals(View.GONE, visibility(timer, R.id.timer_time_best_time));
        timer.onBackPressed();
        // Once the timer is paused, back closes the activity.
        assertTrue(timer.isFinishing());
    }
}
