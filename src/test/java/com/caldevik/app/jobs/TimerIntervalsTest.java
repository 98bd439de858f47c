/*
 * Drives the intervals timer with simulated one-second ticks through its lead-in, its work and
 * rest intervals and its rounds, alongside the exercise video in a PlayerView. Play and pause
 * start and stop the video player together with the clock, and restart returns to round 0. A full
 * run ends the activity and sends the total time and round count to the next activity.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.view.View;

import com.caldevik.app.R;
import com.caldevik.app.activities.timers.TimerIntervalsActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The intervals timer of the seed training "Jump Intervals" (7 rounds of 40 on, 20 off, 40 on, 20 off). */
public class TimerIntervalsTest extends TrainingDetailsFlow {

    @Test
    public void roundsOfIntervalsRunToTheResults() throws Exception {
        TimerIntervalsActivity timer = openTimer("Jump Intervals", TimerIntervalsActivity.class);
        PlayerView video = timer.findViewById(R.id.timer_video);
        assertEquals(string(R.string.timer_total_rounds, 7), text(timer, R.id.timer_total_rounds));
        // The video tab is open from the start.
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_close_right));
        // The video tab starts open, so it is closed before the board tab is checked.
        touch(timer, R.id.timer_close_tab_button);
        checkBoardTab(timer);

        click(timer, R.id.timer_playpause);
        ticks(timer, 1, 1000);
        assertEquals("00:10", text(timer, R.id.timer_crono));
        ticks(timer, 9, 1000);
        // At the end of the lead-in, the video overlay shows the number 1.
        assertEquals("1", text(timer, R.id.timer_video_translucid_layer_number));
        ticks(timer, 1, 1000);
        assertEquals("00:40", text(timer, R.id.timer_crono));
        assertEquals(string(R.string.timer_num_round, 1), text(timer, R.id.timer_num_round));
        // The work interval starts the video playing.
        assertTrue(video.getPlayer().getPlayWhenReady());

        // Pause stops the clock and the video; restart goes back to round 0.
        click(timer, R.id.timer_playpause);
        // Pause also stops the video.
        assertFalse(video.getPlayer().getPlayWhenReady());
        ticks(timer, 5, 1000);
        assertEquals("00:40", text(timer, R.id.timer_crono));
        click(timer, R.id.timer_restart);
        assertEquals(string(R.string.timer_num_round, 0), text(timer, R.id.timer_num_round));
        assertEquals("00:00", text(timer, R.id.timer_crono));
        sounds();

        click(timer, R.id.timer_playpause);
        ticks(timer, 51, 1000);
        // 51 ticks are 10 of lead-in, 1 showing 00:40, then 40 to end the first work interval, so
        // the 20-second rest is shown.
        assertEquals("00:20", text(timer, R.id.timer_crono));
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_rest_view));
        // 1000 ticks run well past the 14 minutes of the training.
        ticks(timer, 1000, 1000);
        assertTrue(timer.isFinishing());
        // The round counter stays at the last round after the end.
        assertEquals(string(R.string.timer_num_round, 7), text(timer, R.id.timer_num_round));
        List<Integer> played = sounds();
        assertEquals(R.raw.get_ready, (int) played.get(0));
        // The seventh round is called out as final_round.
        assertEquals("r1 r2 r3 r4 r5 r6 final_round", callOuts(played));
        // Two work intervals a round; the last round's closing rest is skipped.
        assertEquals(14, count(played, R.raw.go));
        assertEquals(13, count(played, R.raw.rest));
        assertTrue(played.containsAll(Arrays.asList(R.raw.stop, R.raw.great_job)));

        Activity results = startNext(timer);
        // 7 rounds of 40 + 20 + 40 + 20 s make 14:00.
        assertEquals("00:14:00", resultRow(results, 0));
        assertEquals("7", resultRow(results, 1));
    }
}
