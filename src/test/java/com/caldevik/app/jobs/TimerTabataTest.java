/*
 * Runs the seed tabata training's timer on the test's own clock: openTimer takes over the timer,
 * and each ticks call runs its task on the main thread once per second. The first test follows
 * eight rounds through pause and restart to the results screen. The second raises the round count
 * by reflection, then checks the music choice against the coach's sounds. Each sounds() call
 * empties the record, so each check sees only what played since the call before.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.view.View;

import com.caldevik.app.R;
import com.caldevik.app.activities.timers.TimerTabataActivity;
import com.caldevik.app.model.Training;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tabata timer of the seed training "Tabata Core" (8 rounds of 20 on, 10 off). */
public class TimerTabataTest extends TrainingDetailsFlow {

    @Test
    public void eightRoundsRunToTheResults() throws Exception {
        TimerTabataActivity timer = openTimer("Tabata Core", TimerTabataActivity.class);
        assertEquals(string(R.string.timer_total_rounds, 8), text(timer, R.id.timer_total_rounds));
        touch(timer, R.id.timer_close_tab_button);
        checkBoardTab(timer);

        click(timer, R.id.timer_playpause);
        // Eleven ticks bring the timer into round 1, whose clock still shows the full 20 seconds.
        ticks(timer, 11, 1000);
        assertEquals("00:20", text(timer, R.id.timer_crono));
        assertEquals(string(R.string.timer_num_round, 1), text(timer, R.id.timer_num_round));
        click(timer, R.id.timer_playpause);
        click(timer, R.id.timer_restart);
        assertEquals(string(R.string.timer_num_round, 0), text(timer, R.id.timer_num_round));
        // Drops the sounds of the first start, so the list checked at the end holds only the
        // second run.
        sounds();
        click(timer, R.id.timer_playpause);
        // The 11 ticks that reach round 1, plus its 20 seconds of work, make 31 and land in the 10
        // second rest.
        ticks(timer, 31, 1000);
        assertEquals("00:10", text(timer, R.id.timer_crono));
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_rest_view));

        // 1000 is only a bound, because ticks stops once the timer finishes.
        ticks(timer, 1000, 1000);
        assertTrue(timer.isFinishing());
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_finish_view));
        List<Integer> played = sounds();
        assertEquals("r1 r2 r3 r4 r5 r6 r7 final_round", callOuts(played));
        // Each of the 8 rounds starts with go, but only the 7 gaps between rounds have rest.
        assertEquals(8, count(played, R.raw.go));
        assertEquals(7, count(played, R.raw.rest));
        assertTrue(played.containsAll(Arrays.asList(R.raw.ten_coach, R.raw.stop, R.raw.great_job)));

        Activity results = startNext(timer);
        // Total time is 8 × 20 s of work plus 7 × 10 s of rest, which is 230 s.
        assertEquals("00:03:50", resultRow(results, 0));
        assertEquals("8", resultRow(results, 1));
    }

    @Test
    public void aRoundWithoutCallOutPlaysNothingAndASongFollowsPlayAndPause() throws Exception {
        Training training = training("Tabata Core");
        Field rounds = training.getTabata_wod().getClass().getDeclaredField("rounds");
        rounds.setAccessible(true);
        // The count is set on the fetched training before its details open, so the timer gets 12
        // rounds.
        rounds.setInt(training.getTabata_wod(), 12);
        TimerTabataActivity timer = openTimer(details(training, true), TimerTabataActivity.class);
        click(timer, R.id.timer_playpause);
        ticks(timer, 1000, 1000);
        assertTrue(timer.isFinishing());
        // There is no r11.
        assertEquals("r1 r2 r3 r4 r5 r6 r7 r8 r9 r10 final_round", callOuts(sounds()));

        // A fresh fetch gives the unchanged 8 rounds, and openTimer now drives this new timer's
        // task.
        timer = openTimer("Tabata Core", TimerTabataActivity.class);
        click(timer, R.id.timer_music);
        click(timer, R.id.timer_music_1);
        assertEquals(View.GONE, visibility(timer, R.id.timer_music_sounds_container));
        assertTrue(sounds().isEmpty());
        click(timer, R.id.timer_playpause);
        ticks(timer, 11, 1000);
        // The song turns the coach off, and starts again on resume.
        assertEquals(Arrays.asList(R.raw.tabata_song_1), sounds());
        click(timer, R.id.timer_playpause);
        click(timer, R.id.timer_playpause);
        // Pause and resume play the song again, and nothing else.
        assertEquals(Arrays.asList(R.raw.tabata_song_1), sounds());
        click(timer, R.id.timer_music_off);
        click(timer, R.id.timer_coach_sound);
        ticks(timer, 20, 1000);
        assertTrue(sounds().contains(R.raw.rest));
    }
}
