/*
 * These tests check the academy screen against the stub backend's seed data. Each one signs the
 * seed user in, starts MainActivity and opens the academy from the drawer. One test checks the
 * course rows, their completion and lock, then opens a course and checks its chapter rows. The
 * other checks that a pro course is locked for a user who is not pro and leads to the subscription
 * screen.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.ChooseSubscriptionActivity;
import com.caldevik.app.activities.CourseActivity;
import com.caldevik.app.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The academy's courses with their chapters and completion; opening a course. */
public class AcademyTest extends AppTestBase {

    @Test
    public void academyListsTheCoursesWithTheirCompletionAndOpensACoursesChapters() throws Exception {
        // One chapter is marked done on the backend's seed user before the app loads anything. The
        // expected completion of 33 matches one chapter out of the course's three.
        backend.findUserByMail(MAIL).completedChapters.add(11);
        MainActivity main = openAcademy();
        // The academy fragment's root view is the course ListView itself, hence the cast.
        ListView courses = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.fragments_container).getView();
        assertEquals(2, courses.getAdapter().getCount());
        View jumpRope = courses.getChildAt(0);
        assertEquals("Jump rope basics", text(jumpRope, R.id.academy_course_title));
        assertEquals("3 chapters", text(jumpRope, R.id.academy_course_num_chapters));
        // The expected text is built from the app's own string resource with 33, so the check
        // follows the resource wording rather than a fixed sentence.
        assertEquals(string(R.string.fragment_academy_course_completed, 33), text(jumpRope, R.id.academy_course_completed));
        assertEquals(View.GONE, jumpRope.findViewById(R.id.row_course_lock_container).getVisibility());

        // The click only records the started Intent, and startNext builds and sets up the activity
        // it names, as the system would.
        courses.performItemClick(jumpRope, 0, 0);
        Activity course = startNext(main);
        assertEquals(CourseActivity.class, course.getClass());
        ListView chapters = course.findViewById(R.id.activity_course_listview);
        assertEquals(3, chapters.getAdapter().getCount());
        assertEquals(string(R.string.chapter_number, 1, 3), text(chapters.getChildAt(0), R.id.academy_chapter_title));
        assertEquals("Holding the rope", text(chapters.getChildAt(0), R.id.academy_chapter_description));
        assertEquals(string(R.string.chapter_duration, 3), text(chapters.getChildAt(0), R.id.academy_chapter_duration));
        assertEquals(View.VISIBLE, chapters.getChildAt(0).findViewById(R.id.row_chapter_new_text).getVisibility());
        assertEquals(View.GONE, chapters.getChildAt(1).findViewById(R.id.row_chapter_new_text).getVisibility());
    }

    @Test
    public void aProCourseIsLockedAndOpensTheSubscriptionsForAUserWhoIsNotPro() throws Exception {
        MainActivity main = openAcademy();
        ListView courses = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.fragments_container).getView();
        // The second row is the pro course. The seed user signed in here is not pro, so its lock
        // shows.
        View barbell = courses.getChildAt(1);
        assertEquals(View.VISIBLE, barbell.findViewById(R.id.row_course_lock_container).getVisibility());
        courses.performItemClick(barbell, 1, 1);
        // The test only checks the class the Intent names; the subscription screen itself is never
        // built.
        assertEquals(ChooseSubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs the seed user in, starts Main and opens the academy from the drawer. */
    private MainActivity openAcademy() throws Exception {
        // The session is stored before MainActivity starts, so the screen finds a signed-in user
        // from its first frame.
        signIn(MAIL, PASSWORD);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu_academy_container).performClick();
        // The click starts backend calls, and settle idles the main looper until their answers
        // have been applied to the list.
        settle();
        return main;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
