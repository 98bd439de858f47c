/*
 * Checks that pro trainings, lists, programs and courses show a lock and open
 * ChooseSubscriptionActivity for a non-pro user, while the same rows open their normal screens for
 * a pro user. openProItems walks the Training tab, then the Programs and Academy sections reached
 * through the drawer. For each one it uses first() to find a pro item's position in the fragment's
 * static list and checks that row's lock view. It clicks the row and asserts what opened. Rows are
 * built through the list's adapter, so these checks do not depend on what is scrolled into view.
 */
package com.caldevik.app.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.ChooseSubscriptionActivity;
import com.caldevik.app.activities.CourseActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.activities.TrainingDetailsActivity;
import com.caldevik.app.activities.VelitesListTrainingsActivity;
import com.caldevik.app.fragments.AcademyFragment;
import com.caldevik.app.fragments.ProgramsFragment;
import com.caldevik.app.fragments.TrainingFragment;
import com.caldevik.app.ui.ProgramLandingBottomSheetDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.ToIntFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pro trainings, lists, programs and courses are locked for a user who is not pro. */
public class SubscriptionProContentTest extends AppTestBase {

    @Test
    public void proItemsAreLockedAndOpenTheSubscriptionScreenForAUserWhoIsNotPro() throws Exception {
        signIn(MAIL, PASSWORD);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ListView trainings = main.findViewById(R.id.trainings_listview);
        // 1 - is_pro turns the flag around, so first() finds the first free training instead of
        // the first pro one.
        int free = first(TrainingFragment.trainingsList, t -> 1 - t.getIs_pro());
        assertEquals(View.GONE, row(trainings, free).findViewById(R.id.row_training_lock_container).getVisibility());
        openProItems(main, true);
    }

    @Test
    public void proItemsOpenAsUsualForAProUser() throws Exception {
        // The flag is set before signing in, so the user info fetched at sign-in already says pro.
        backend.findUserByMail(MAIL).isPro = true;
        signIn(MAIL, PASSWORD);
        openProItems(start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), false);
    }

    /** Opens the first pro training, list, program and course, checking each row's lock and what opens. */
    private void openProItems(MainActivity main, boolean locked) {
        open(main, main.findViewById(R.id.trainings_listview), first(TrainingFragment.trainingsList, t -> t.getIs_pro()),
                R.id.row_training_lock_container, locked);
        assertOpens(main, locked ? ChooseSubscriptionActivity.class : TrainingDetailsActivity.class);
        open(main, main.findViewById(R.id.lists_listview), first(TrainingFragment.listsList, l -> l.getIs_pro()),
                R.id.row_veliteslist_lock_container, locked);
        assertOpens(main, locked ? ChooseSubscriptionActivity.class : VelitesListTrainingsActivity.class);

        // Sections are switched through the drawer, and settle lets the new fragment replace the
        // old one before its list is read.
        main.findViewById(R.id.menu_programs_container).performClick();
        settle();
        open(main, sectionList(main), first(ProgramsFragment.programsList, p -> p.getIs_pro()), R.id.row_program_lock_container, locked);
        if (locked) {
            assertOpens(main, ChooseSubscriptionActivity.class);
        } else {
            // A pro program opens a bottom sheet instead of an activity. It is dismissed so it
            // does not stay the latest dialog for later checks.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgramLandingBottomSheetDialog);
            ShadowDialog.getLatestDialog().dismiss();
        }

        main.findViewById(R.id.menu_academy_container).performClick();
        settle();
        open(main, sectionList(main), first(AcademyFragment.coursesList, c -> c.getIs_pro()), R.id.row_course_lock_container, locked);
        assertOpens(main, locked ? ChooseSubscriptionActivity.class : CourseActivity.class);
    }

    private static void open(MainActivity main, ListView list, int position, int lock, boolean locked) {
        View row = row(list, position);
        assertEquals(locked ? View.VISIBLE : View.GONE, row.findViewById(lock).getVisibility());
        // Clicking through the list with the adapter's item id follows the same path as a tap on
        // that row.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Programs and Academy are a bare ListView: the fragment's own view. */
    private static ListView sectionList(MainActivity main) {
        // The cast holds only while the current fragment's root view is a ListView.
        return (ListView) main.getSupportFragmentManager().findFragmentById(R.id.fragments_container).getView();
    }

    /** The position of the first item for which the flag is 1. */
    private static <T> int first(List<T> items, ToIntFunction<T> flag) {
        // Example: flags 0, 1, 1 return position 1.
        for (int i = 0; i < items.size(); i++) {
            if (flag.applyAsInt(items.get(i)) == 1) {
                return i;
            }
        }
        // Failing here means the list has no item with the flag set to 1, so the test stops
        // instead of clicking a wrong row.
        throw new AssertionError("no such item");
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row for any position, on screen or
        // not.
        return list.getAdapter().getView(position, null, list);
    }

    private static void assertOpens(MainActivity main, Class<?> screen) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A locked item must open the subscription screen with back navigation allowed.
        if (screen == ChooseSubscriptionActivity.class) {
            assertTrue(next.getBooleanExtra(ChooseSubscriptionActivity.EXTRA_CAN_GO_BACK, false));
        }
    }
}
