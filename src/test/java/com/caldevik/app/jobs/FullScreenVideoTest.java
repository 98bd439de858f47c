/*
 * Checks that a chapter's video goes full screen and comes back, under Robolectric. After signing
 * in, the test loads the courses from the backend into AcademyFragment's static course list, then
 * builds ChapterActivity with course 0 and chapter 1. It seeks the chapter player, follows the
 * full-screen button to the intent it starts, and builds FullScreenVideoActivity from that same
 * intent. It then checks the position carried over and the play state across pause and resume, and
 * delivers the full-screen result back to the chapter. A second test opens the full-screen screen
 * with a position but no video URL.
 */
package com.caldevik.app.jobs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.ChapterActivity;
import com.caldevik.app.activities.FullScreenVideoActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.GetCoursesRequest;
import com.caldevik.app.fragments.AcademyFragment;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A chapter's video goes full screen and comes back at the position reached there. */
public class FullScreenVideoTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theFullScreenVideoGoesOnFromTheChapterAndHandsBackItsPosition() throws Exception {
        signIn(MAIL, PASSWORD);
        UserAuth auth = VelitesPreferences.getUserAuth(app);
        // The static list must be filled before the chapter screen is set up, because the intent's
        // indices point into it. The expected URL checked later is read from the same entry,
        // courses[0].chapters[1].
        AcademyFragment.coursesList = APIServiceManager.getInstance(app).getCourses(
                new GetCoursesRequest(auth.getAccountId(), auth.getToken(), "en")).execute().body().getContent().getCourses();
        ActivityController<ChapterActivity> chapterScreen = Robolectric.buildActivity(ChapterActivity.class,
                new Intent(app, ChapterActivity.class).putExtra("EXTRA_NUM_COURSE", 0)
                        .putExtra(ChapterActivity.EXTRA_NUM_CHAPTER, 1).putExtra(ChapterActivity.EXTRA_NUM_INITIAL_CHAPTER, 0)).setup();
        settle();
        ChapterActivity chapter = chapterScreen.get();
        Player chapterPlayer = ((PlayerView) chapter.findViewById(R.id.activity_chapter_video)).getPlayer();
        // ExoPlayer positions are in milliseconds, so this is 42 seconds in, the point the
        // full-screen player must start from.
        chapterPlayer.seekTo(42000);

        // The full-screen button shows with the video's controls.
        chapter.findViewById(R.id.activity_chapter_video).performClick();
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.activity_chapter_full_screen).getVisibility());
        chapter.findViewById(R.id.activity_chapter_full_screen).performClick();
        // peek leaves the intent queued. receiveResult later matches the full-screen result to
        // this same intent object.
        Intent toFullScreen = shadowOf(chapter).peekNextStartedActivity();
        assertEquals(AcademyFragment.coursesList.get(0).getChapters().get(1).getCompleteVideoUrl(),
                toFullScreen.getStringExtra(FullScreenVideoActivity.EXTRA_VIDEO_URL));
        // Going to the background is modelled by pausing the controller by hand. The chapter
        // player must then stop playing.
        chapterScreen.pause();
        assertFalse(chapterPlayer.getPlayWhenReady());

        // Built from the captured intent, so the URL and position extras are exactly the ones the
        // chapter put in.
        ActivityController<FullScreenVideoActivity> fullScreen = Robolectric.buildActivity(FullScreenVideoActivity.class, toFullScreen).setup();
        settle();
        FullScreenVideoActivity full = fullScreen.get();
        Player fullPlayer = ((PlayerView) full.findViewById(R.id.fullscreen_video)).getPlayer();
        assertEquals(42000, fullPlayer.getCurrentPosition());
        assertTrue(fullPlayer.getPlayWhenReady());
        assertEquals(View.GONE, full.findViewById(R.id.fullscreen_video_loading).getVisibility());
        fullScreen.pause();
        assertFalse(fullPlayer.getPlayWhenReady());
        fullScreen.resume();
        assertTrue(fullPlayer.getPlayWhenReady());

        // A new position of 50000 ms, different from the chapter's own 42000. This shows that the
        // chapter takes the full-screen value on return rather than keeping its own.
        fullPlayer.seekTo(50000);
        full.onBackPressed();
        assertTrue(full.isFinishing());
        assertTrue(((SimpleExoPlayer) fullPlayer).isReleased());
        // The result code and intent set by the finishing screen are handed to the chapter by
        // hand. On resume the chapter must then be at 50000 and playing.
        shadowOf(chapter).receiveResult(toFullScreen, shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());
        chapterScreen.resume();
        assertEquals(50000, chapterPlayer.getCurrentPosition());
        assertTrue(chapterPlayer.getPlayWhenReady());
    }

    @Test
    public void withoutItsVideoTheScreenCloses() {
        // Only the position extra is given. create() alone is enough for the screen to finish
        // itself when the URL extra is absent.
        FullScreenVideoActivity full = Robolectric.buildActivity(FullScreenVideoActivity.class,
                new Intent(app, FullScreenVideoActivity.class).putExtra(FullScreenVideoActivity.EXTRA_VIDEO_POSITON, 0L)).create().get();
        assertTrue(full.isFinishing());
    }
}
