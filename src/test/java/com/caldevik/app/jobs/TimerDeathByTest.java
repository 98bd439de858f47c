/*
 * Drives the Death by timer with simulated one-second ticks. After a ten-second lead-in, each
 * round counts down from 1:00 and the next round starts at zero with go and its numbered call-out,
 * until the user pauses and finishes. The tests check the round counter, the clock, the sounds for
 * each round, the finish and restart buttons shown when paused, and the round count sent to the
 * results.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.view.View;

import com.caldevik.app.R;
import com.caldevik.app.activities.timers.TimerDeathByActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Death by timer of the seed training "Death by Burpees" (1:00 rounds until the user stops). */
public class TimerDeathByTest extends TrainingDetailsFlow {

    @Test
    public void roundsFollowEachOtherUntilFinishAndTheResultsCountTheDoneOnes() throws Exception {
        TimerDeathByActivity timer = openTimer("Death by Burpees", TimerDeathByActivity.class);
        assertEquals("Death by Burpees", text(timer, R.id.training_name));
        assertEquals("00:00", text(timer, R.id.timer_crono));
        assertEquals(string(R.string.timer_num_round, 0), text(timer, R.id.timer_num_round));
        // Finish stays hidden until the timer is paused.
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish));
        checkBoardTab(timer);

        // Lead-in, then go into round 1 and its call-out.
        click(timer, R.id.timer_playpause);
        ticks(timer, 1);
        assertEquals("00:10", text(timer, R.id.timer_crono));
        ticks(timer, 9);
        // The tenth tick already enters round 1 and plays go.
        assertEquals(string(R.string.timer_num_round, 1), text(timer, R.id.timer_num_round));
        assertEquals(then(LEAD_IN, R.raw.go), sounds());
        ticks(timer, 1);
        assertEquals("01:00", text(timer, R.id.timer_crono));
        // The round's call-out plays on its first tick, when the clock shows 01:00.
        assertEquals(Arrays.asList(R.raw.r1), sounds());

        // The last ten seconds are counted; at zero round 2 starts.
        ticks(timer, 59);
        assertEquals("00:01", text(timer, R.id.timer_crono));
        // 59 ticks down from 01:00 reach 00:01, by which point the last ten seconds have been
        // counted.
        assertEquals(LAST_TEN, sounds());
        ticks(timer, 1);
        assertEquals("01:00", text(timer, R.id.timer_crono));
        assertEquals(string(R.string.timer_num_round, 2), text(timer, R.id.timer_num_round));
        // Go plays again at the start of each round, before that round's call-out.
        assertEquals(Arrays.asList(R.raw.go, R.raw.r2), sounds());

        // Paused in round 2, the user finishes: one round done.
        ticks(timer, 20);
        touch(timer, R.id.timer_crono_clickable_zone);
        // While paused, both finish and restart are offered.
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_finish));
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_restart));
        ticks(timer, 5);
        // 20 ticks down from 01:00 give 00:40, and the 5 paused ticks change nothing.
        assertEquals("00:40", text(timer, R.id.timer_crono));
        click(timer, R.id.timer_finish);
        assertEquals(Arrays.asList(R.raw.stop), sounds());
        Activity results = results(timer);
        assertTrue(sounds().contains(R.raw.great_job));
        // Round 2 was not completed, so only one round counts.
        assertEquals("1", resultRow(results, 0));
    }

    @Test
    public void aRoundWithoutItsCallOutPlaysNothingAndRestartStartsOver() throws Exception {
        TimerDeathByActivity timer = openTimer("Death by Burpees", TimerDeathByActivity.class);
        click(timer, R.id.timer_playpause);
        // Lead-in, then rounds 1 to 10 of 60 seconds (1:00 down to 0:01; at 0:00 the next one starts).
        ticks(timer, 10 + 10 * 60);
        // Round n starts at tick 11 + 60(n - 1), so after 610 ticks round 10, which started at
        // tick 551, is at its last second.
        assertEquals(string(R.string.timer_num_round, 10), text(timer, R.id.timer_num_round));
        assertEquals("r1 r2 r3 r4 r5 r6 r7 r8 r9 r10", callOuts(sounds()));
        ticks(timer, 1);
        assertEquals(string(R.string.timer_num_round, 11), text(timer, R.id.timer_num_round));
        // Round 11 has no call-out clip, so only go plays.
        assertEquals(Arrays.asList(R.raw.go), sounds());

        checkExitForbidden(timer);
        click(timer, R.id.timer_playpause);
        click(timer, R.id.timer_restart);
        assertEquals("00:00", text(timer, R.id.timer_crono));
        assertEquals(string(R.string.timer_num_round, 0), text(timer, R.id.timer_num_round));
        // Restart hides finish again.
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish));
        click(timer, R.id.timer_playpause);
        ticks(timer, 1);
        assertEquals("00:10", text(timer, R.id.timer_crono));
        // The fresh lead-in starts with get_ready, as it did at the first play.
        assertEquals(Arrays.asList(R.raw.get_ready), sounds());
    }
}
