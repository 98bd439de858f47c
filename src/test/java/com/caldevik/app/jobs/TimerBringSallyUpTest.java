/*
 * Drives the Bring Sally Up timer with simulated 100 ms ticks, where the third argument of ticks
 * is the tick length. It checks the up and down move label, the clock, which clip is shown and the
 * sounds, then the results. With the music off the coach announces each move. With the song turned
 * on before play, only the song is heard, and restart rewinds to the lead-in.
 */
package com.caldevik.app.jobs;

import android.view.View;
import android.widget.ImageView;

import com.caldevik.app.R;
import com.caldevik.app.activities.timers.TimerBringSallyUpActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Bring Sally Up timer (11.8 s lead-in, then up and down moves to 3:33), ticking every 100 ms. */
public class TimerBringSallyUpTest extends TrainingDetailsFlow {

    @Test
    public void upAndDownMovesRunToTheResults() throws Exception {
        TimerBringSallyUpActivity timer = openTimer("Bring Sally Up", TimerBringSallyUpActivity.class);
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_close_right));
        touch(timer, R.id.timer_close_tab_button);
        checkBoardTab(timer);
        click(timer, R.id.timer_playpause);
        // With the music off, play leaves the coach on.
        assertEquals(R.drawable.ic_timer_coach_on, shadowOf(((ImageView) timer.findViewById(R.id.timer_coach_sound)).getDrawable()).getCreatedFromResId());
        // One 100 ms tick into the 11.8 s lead-in leaves 11.7 s, shown as 00:11.
        ticks(timer, 1, 100);
        assertEquals("00:11", text(timer, R.id.timer_crono));
        // 1 + 117 = 118 ticks make up the 11.8 s lead-in, after which the first up move starts and
        // go_up follows the lead-in sounds.
        ticks(timer, 117, 100);
        assertEquals(string(R.string.timer_sally_up), text(timer, R.id.timer_movement_type));
        assertEquals("00:01", text(timer, R.id.timer_crono));
        assertEquals(then(LEAD_IN, R.raw.bring_sally_up_go_up), sounds());
        // 15 more ticks, or 1.5 s, switch to the down move.
        ticks(timer, 15, 100);
        assertEquals(string(R.string.timer_sally_down), text(timer, R.id.timer_movement_type));
        assertEquals("00:04", text(timer, R.id.timer_crono));

        // The up move before the first long hold (at 53.8 s) shows the second clip.
        ticks(timer, 538 - 133, 100);
        // 538 - 133 more ticks bring the total to 538 ticks, or 53.8 s.
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_video_1));
        assertEquals(View.INVISIBLE, visibility(timer, R.id.timer_video_0));

        // 2000 more ticks, or 200 s, run past the end, and one more second is passed before the
        // finishing check.
        ticks(timer, 2000, 100);
        pass(1000);
        assertTrue(timer.isFinishing());
        List<Integer> played = sounds();
        assertEquals(29, count(played, R.raw.bring_sally_up_go_up));
        assertEquals(30, count(played, R.raw.bring_sally_up_go_down));
        assertTrue(played.containsAll(Arrays.asList(R.raw.stop, R.raw.great_job)));

        // startNext(timer) gives the activity started next, whose first row is the time reached.
        assertEquals("00:03:30", resultRow(startNext(timer), 0));
    }

    @Test
    public void theSongStartsWithPlayAndRestartGoesBackToTheLeadIn() throws Exception {
        TimerBringSallyUpActivity timer = openTimer("Bring Sally Up", TimerBringSallyUpActivity.class);
        click(timer, R.id.timer_music);
        // Turning the music on plays nothing until play.
        assertTrue(sounds().isEmpty());
        click(timer, R.id.timer_playpause);
        // 150 ticks are 15 s, which is past the lead-in.
        ticks(timer, 150, 100);
        // The song plays alone: the coach and the bips are off.
        assertEquals(Arrays.asList(R.raw.bring_sally_up_song), sounds());

        click(timer, R.id.timer_playpause);
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_restart));
        // During ten paused ticks, the move label keeps the down move reached before the pause.
        ticks(timer, 10, 100);
        assertEquals(string(R.string.timer_sally_down), text(timer, R.id.timer_movement_type));
        click(timer, R.id.timer_restart);
        // Restart clears both the move label and the clock.
        assertEquals("", text(timer, R.id.timer_movement_type));
        assertEquals("00:00", text(timer, R.id.timer_crono));

        click(timer, R.id.timer_playpause);
        // Play after restart starts the song again, and the first tick shows the same 00:11 as the
        // first lead-in.
        assertEquals(Arrays.asList(R.raw.bring_sally_up_song), sounds());
        ticks(timer, 1, 100);
        assertEquals("00:11", text(timer, R.id.timer_crono));
    }
}
