/*
 * Drives the EMOM timer with simulated one-second ticks through a lead-in and fixed one-minute
 * rounds, and checks the round counter, the call-outs, the countdown sounds and the results. Its
 * lead-in ends without go. Ordinary rounds end on a count from three, and the last round ends on a
 * count from ten and stop, after which the results open. The second training has more rounds than
 * there are call-out clips.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.view.View;

import com.caldevik.app.R;
import com.caldevik.app.activities.timers.TimerEmomActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The EMOM timer of the seed trainings "Rope Minute" (10 x 1:00) and "Dumbbell Clock" (16 x 1:00). */
public class TimerEmomTest extends TrainingDetailsFlow {

    @Test
    public void roundsAreCalledOutAndTheLastOneEndsOnTheResults() throws Exception {
        TimerEmomActivity timer = openTimer("Rope Minute", TimerEmomActivity.class);
        assertEquals("Rope Minute", text(timer, R.id.training_name));
        assertEquals("00:00", text(timer, R.id.timer_crono));
        assertEquals(string(R.string.timer_total_rounds, 10), text(timer, R.id.timer_total_rounds));
        checkBoardTab(timer);

        click(timer, R.id.timer_playpause);
        ticks(timer, 10);
        assertEquals("00:01", text(timer, R.id.timer_crono));
        // The lead-in ends without go.
        assertEquals(LEAD_IN, sounds());
        ticks(timer, 1);
        assertEquals("01:00", text(timer, R.id.timer_crono));
        assertEquals(string(R.string.timer_num_round, 1), text(timer, R.id.timer_num_round));
        // Round 1 starts at 01:00 with only its call-out.
        assertEquals(Arrays.asList(R.raw.r1), sounds());
        ticks(timer, 59);
        assertEquals("00:01", text(timer, R.id.timer_crono));
        // A round that is not the last is counted only from three.
        assertEquals(Arrays.asList(R.raw.three_coach, R.raw.two_coach, R.raw.one_coach), sounds());

        // Paused, the round stands still.
        touch(timer, R.id.timer_crono_clickable_zone);
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_restart));
        ticks(timer, 3);
        // While paused, three ticks leave the clock at 00:01.
        assertEquals("00:01", text(timer, R.id.timer_crono));
        click(timer, R.id.timer_playpause);

        // Rounds 2 to 9 by name, the tenth as the final round with a count from ten.
        ticks(timer, 8 * 60 + 1);
        // 8 * 60 + 1 ticks give one tick to close round 1, then 60 for each of rounds 2 to 9,
        // landing on round 10's first second.
        assertEquals(string(R.string.timer_num_round, 10), text(timer, R.id.timer_num_round));
        // The last round is called out as final_round instead of r10.
        assertEquals("r2 r3 r4 r5 r6 r7 r8 r9 final_round", callOuts(sounds()));
        ticks(timer, 59);
        // The same 59 ticks that took round 1 to 00:01 here count from ten and end on stop.
        assertEquals(then(LAST_TEN, R.raw.stop), sounds());
        Activity results = results(timer);
        // Here the rows give the time first, then the rounds.
        assertEquals(Arrays.asList("00:10:00", "10"), Arrays.asList(resultRow(results, 0), resultRow(results, 1)));
    }

    @Test
    public void aRoundWithoutItsCallOutPlaysNothing() throws Exception {
        TimerEmomActivity timer = openTimer("Dumbbell Clock", TimerEmomActivity.class);
        click(timer, R.id.timer_playpause);
        ticks(timer, 10 + 10 * 60);
        assertEquals("r1 r2 r3 r4 r5 r6 r7 r8 r9 r10", callOuts(sounds()));
        ticks(timer, 1);
        assertEquals(string(R.string.timer_num_round, 11), text(timer, R.id.timer_num_round));
        // Round 11 has no clip, and this timer plays no go, so nothing is heard at all.
        assertEquals(Collections.emptyList(), sounds());

        // With the timer's bips on, a new round beeps.
        click(timer, R.id.timer_sound);
        ticks(timer, 60);
        // Sixty ticks later round 12 starts and, with the timer's sound chosen, plays doublebip.
        assertEquals(Arrays.asList(R.raw.doublebip), sounds());

        checkExitForbidden(timer);
        click(timer, R.id.timer_playpause);
        click(timer, R.id.timer_restart);
        assertEquals("00:00", text(timer, R.id.timer_crono));
        // Restart resets the round counter to 0.
        assertEquals(string(R.string.timer_num_round, 0), text(timer, R.id.timer_num_round));
        click(timer, R.id.timer_playpause);
        ticks(timer, 1);
        assertEquals("00:10", text(timer, R.id.timer_crono));
    }
}
