/*
 * Walks through a course's chapter screens. Each test signs in, opens the first course from Main's
 * academy entry and taps a chapter row. It then steps through the ChapterActivity screens that
 * follow, checking titles, step rows, the video player and the next button. Completion is read
 * back from the seed user's completedChapters in the backend. Moving between chapters is seen as
 * the finishing screen starting the next one.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.ChapterActivity;
import com.caldevik.app.activities.MainActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A chapter plays its video and steps, "next" completes it and goes on, the header goes back. */
public class ChapterTest extends AppTestBase {

    @Test
    public void aChapterPlaysItsVideoAndStepsAndNextCompletesItAndOpensTheNext() throws Exception {
        Activity course = openCourse();
        ListView chapters = course.findViewById(R.id.activity_course_listview);
        // performItemClick takes the row view, its position and its id; row 0 is the first
        // chapter.
        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        Activity first = startNext(course);
        assertEquals(ChapterActivity.class, first.getClass());
        assertEquals("Chapter 1: Holding the rope", text(first, R.id.activity_chapter_title));
        ViewGroup steps = first.findViewById(R.id.activity_chapter_steps_container);
        assertEquals(2, steps.getChildCount());
        assertEquals("1", ((TextView) steps.getChildAt(0).findViewById(R.id.chapter_row_step_num)).getText().toString());
        assertEquals("Hold the handles loosely.", ((TextView) steps.getChildAt(0).findViewById(R.id.chapter_row_step_text)).getText().toString());
        // By the time the screen is started, the video is ready and set to play and its loading
        // view is gone.
        Player player = ((PlayerView) first.findViewById(R.id.activity_chapter_video)).getPlayer();
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, first.findViewById(R.id.activity_chapter_video_loading).getVisibility());
        assertEquals(string(R.string.activity_chapter_next), text(first, R.id.activity_chapter_next_button));

        // Next records chapter 11 for the user, finishes this screen and starts the one for
        // chapter 2.
        first.findViewById(R.id.activity_chapter_next_button).performClick();
        waitUntil(first::isFinishing);
        assertTrue(backend.findUserByMail(MAIL).completedChapters.contains(11));
        Activity second = startNext(first);
        assertEquals("Chapter 2: The basic bounce", text(second, R.id.activity_chapter_title));
    }

    @Test
    public void theLastChapterFinishesTheCourse() throws Exception {
        // The first two chapters are marked done before the course loads, and then the third row
        // is entered. On that last chapter the button reads activity_chapter_finish_course,
        // records 13, and finishes without starting another screen.
        backend.findUserByMail(MAIL).completedChapters.add(11);
        backend.findUserByMail(MAIL).completedChapters.add(12);
        Activity course = openCourse();
        ListView chapters = course.findViewById(R.id.activity_course_listview);
        chapters.performItemClick(chapters.getChildAt(2), 2, 2);
        Activity last = startNext(course);
        assertEquals(string(R.string.activity_chapter_finish_course), text(last, R.id.activity_chapter_next_button));
        last.findViewById(R.id.activity_chapter_next_button).performClick();
        waitUntil(last::isFinishing);
        assertTrue(backend.findUserByMail(MAIL).completedChapters.contains(13));
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    /**
     * The test enters at chapter 2 and goes on to 3. There, the header's left icon finishes 3 and
     * starts 2 again. At chapter 2, where the user entered, the same icon only finishes and starts
     * nothing.
     */
    @Test
    public void theHeaderGoesBackAChapterButNotBeforeTheOneEnteredAt() throws Exception {
        Activity course = openCourse();
        ListView chapters = course.findViewById(R.id.activity_course_listview);
        chapters.performItemClick(chapters.getChildAt(1), 1, 1);
        Activity second = startNext(course);
        second.findViewById(R.id.activity_chapter_next_button).performClick();
        waitUntil(second::isFinishing);
        Activity third = startNext(second);
        assertEquals("Chapter 3: Double unders", text(third, R.id.activity_chapter_title));

        third.findViewById(R.id.header_lefticon).performClick();
        assertTrue(third.isFinishing());
        Activity back = startNext(third);
        assertEquals("Chapter 2: The basic bounce", text(back, R.id.activity_chapter_title));
        back.findViewById(R.id.header_lefticon).performClick();
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    /** Signs the seed user in, opens the academy from Main's drawer and its first course. */
    private Activity openCourse() throws Exception {
        signIn(MAIL, PASSWORD);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu_academy_container).performClick();
        settle();
        // The academy fragment's root view is itself the ListView of courses, so this cast holds
        // only while that layout stays a bare list.
        ListView courses = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.fragments_container).getView();
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        return startNext(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
