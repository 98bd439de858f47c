/*
 * Drives the restricted-for-time timer with simulated one-second ticks. After the lead-in, the
 * clock counts up through blocks, each ended by the user or by reaching its 6:00 step. The cap
 * field shows the end of the current block until the last block, which shows the overall 18:00
 * cap. Finishing by hand or reaching the cap ends the activity and sends the time and block number
 * onward.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.view.View;

import com.caldevik.app.R;
import com.caldevik.app.activities.timers.TimerRestrictedForTimeActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The restricted-for-time timer of the seed training "Block Ladder" (blocks of 6:00, cap 18:00). */
public class TimerRestrictedForTimeTest extends TrainingDetailsFlow {

    @Test
    public void blocksAdvanceAndFinishShowsTheTimeOnTheResults() throws Exception {
        TimerRestrictedForTimeActivity timer = openTimer("Block Ladder", TimerRestrictedForTimeActivity.class);
        assertEquals("Block Ladder", text(timer, R.id.training_name));
        checkBoardTab(timer);

        // Ten seconds of lead-in, then "go" and the finish-block button.
        click(timer, R.id.timer_playpause);
        ticks(timer, 1, 1000);
        assertEquals("00:10", text(timer, R.id.timer_crono));
        ticks(timer, 9, 1000);
        List<Integer> leadIn = sounds();
        assertEquals(R.raw.get_ready, (int) leadIn.get(0));
        // Only the first and last lead-in sounds are checked.
        assertEquals(R.raw.go, (int) leadIn.get(leadIn.size() - 1));
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_finish_round));
        // The cap field shows the end of the first block.
        assertEquals("06:00", text(timer, R.id.timer_time_cap));

        // The first block ends at 6:00 by itself, the second one by hand.
        ticks(timer, 362, 1000);
        // 362 ticks give 00:00 on the first tick, then 361 s up to 06:01, and since the first
        // block ended by itself at 6:00 the cap moves to 12:00.
        assertEquals("06:01", text(timer, R.id.timer_crono));
        assertEquals("12:00", text(timer, R.id.timer_time_cap));
        click(timer, R.id.timer_finish_round);
        // coach_continue plays once for each ended block: the one that ended by itself at 6:00 and
        // the one finished by hand.
        assertEquals(2, count(sounds(), R.raw.coach_continue));
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish_round));
        assertEquals(string(R.string.timer_time_cap), text(timer, R.id.timer_time_cap_title));
        // In the last block, the finish-round button is gone and the field is titled and filled as
        // the overall cap.
        assertEquals("18:00", text(timer, R.id.timer_time_cap));

        click(timer, R.id.timer_playpause);
        click(timer, R.id.timer_finish);
        pass(2000);
        // isFinishing is checked only after 2 s more have passed.
        assertTrue(timer.isFinishing());
        assertTrue(sounds().contains(R.raw.great_job));
        Activity results = startNext(timer);
        assertEquals("00:06:01", resultRow(results, 0));
        // The time is the moment finish was pressed, 06:01, and 3 is the block that was running.
        assertEquals("3", resultRow(results, 1));
    }

    @Test
    public void restartGoesBackToTheLeadInAndTheTimeCapEndsTheTimer() throws Exception {
        TimerRestrictedForTimeActivity timer = openTimer("Block Ladder", TimerRestrictedForTimeActivity.class);
        click(timer, R.id.timer_playpause);
        ticks(timer, 3, 1000);
        checkExitForbidden(timer);

        // Paused in the lead-in: no finish yet, only restart.
        click(timer, R.id.timer_playpause);
        // During the lead-in, pausing offers restart but not finish.
        assertEquals(View.GONE, visibility(timer, R.id.timer_finish));
        click(timer, R.id.timer_restart);
        assertEquals("00:00", text(timer, R.id.timer_crono));
        sounds();

        click(timer, R.id.timer_playpause);
        ticks(timer, 2000, 1000);
        pass(2000);
        assertTrue(timer.isFinishing());
        List<Integer> played = sounds();
        assertEquals(R.raw.get_ready, (int) played.get(0));
        // Two blocks end on their own, at 6:00 and 12:00, before the cap stops the third.
        assertEquals(2, count(played, R.raw.coach_continue));
        assertTrue(played.contains(R.raw.stop));
        // A run that reaches the cap records the full 18:00.
        assertEquals("00:18:00", resultRow(startNext(timer), 0));
    }
}
