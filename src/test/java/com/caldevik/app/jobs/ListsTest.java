/*
 * Walks the lists tab against the stub backend. openLists signs in and opens MainActivity on that
 * tab, names reads row labels from the adapter, and open taps a row by its label, so the tests
 * name rows rather than counting indices. Each test moves from the top-level lists through
 * startNext to a sub-list screen and then a trainings screen. It then checks paging, the seven
 * sort orders chosen from the order dialog, removing a cached training with no network, and what
 * happens when the backend is stopped.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.ChooseSubscriptionActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.activities.VelitesListListsActivity;
import com.caldevik.app.activities.VelitesListTrainingsActivity;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.VelitesList;
import com.caldevik.app.storage.VelitesCacheManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The lists tab, a list of sub-lists, and a list's trainings paged and sorted. */
public class ListsTest extends AppTestBase {

    /** Signs in, opens the app and its lists tab. */
    private MainActivity openLists() throws Exception {
        signIn(MAIL, PASSWORD);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_lists).performClick();
        settle();
        return main;
    }

    /** The names of what the list holds (footer left out). */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // getCount includes footer rows, whose items are neither a Training nor a VelitesList and
        // so add no name. A loading footer therefore never appears in the result.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Training) names.add(((Training) item).getName());
            if (item instanceof VelitesList) names.add(((VelitesList) item).getName());
        }
        return names;
    }

    /** Taps the row of the list that shows this name. */
    private static void open(ListView list, String name) {
        // The name must be present, since indexOf gives -1 otherwise. The click handler receives a
        // null row view, with the position passed as the id too.
        int position = names(list).indexOf(name);
        list.performItemClick(null, position, position);
    }

    /**
     * Reaches the "Jump rope" trainings screen by the same path as the first test, through "By
     * equipment". Each startNext picks up the activity launched by the tap just before it.
     */
    private Activity openJumpRopeList() throws Exception {
        MainActivity main = openLists();
        open(main.findViewById(R.id.lists_listview), "By equipment");
        Activity sub = startNext(main);
        open(sub.findViewById(R.id.activity_veliteslist_lists_listview), "Jump rope");
        return startNext(sub);
    }

    @Test
    public void opensAListOfSubListsThenAListsTrainingsPagedAndSorted() throws Exception {
        MainActivity main = openLists();
        ListView lists = main.findViewById(R.id.lists_listview);
        assertEquals(List.of("Beginner picks", "By equipment", "Pro challenges"), names(lists));
        // A pro list opens the subscriptions for a user without pro.
        open(lists, "Pro challenges");
        // getNextStartedActivity takes this intent off the queue. Without that, the following
        // startNext(main) would meet the subscriptions screen instead of the sub-list screen.
        assertEquals(ChooseSubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        open(lists, "By equipment");
        Activity sub = startNext(main);
        assertEquals(VelitesListListsActivity.class, sub.getClass());
        assertEquals("By equipment", ((TextView) sub.findViewById(R.id.header_title)).getText().toString());
        ListView subLists = sub.findViewById(R.id.activity_veliteslist_lists_listview);
        assertEquals(List.of("Jump rope", "Kettlebell", "Dumbbell"), names(subLists));

        open(subLists, "Jump rope");
        Activity trainings = startNext(sub);
        assertEquals(VelitesListTrainingsActivity.class, trainings.getClass());
        assertEquals("Jump rope", ((TextView) trainings.findViewById(R.id.header_title)).getText().toString());
        ListView list = trainings.findViewById(R.id.trainings_listview);
        assertEquals(List.of("Jump Intervals", "Rope Minute"), names(list));
        // filter_results_count formatted with 2 must equal the count label, matching the two names
        // just read.
        assertEquals(string(R.string.filter_results_count, 2), ((TextView) trainings.findViewById(R.id.trainings_count_textview)).getText().toString());
        // The second page came back empty: paging has ended and the loading footer is gone.
        assertEquals(0, list.getFooterViewsCount());

        trainings.findViewById(R.id.trainings_filter_order_button).performClick();
        // The latest dialog is the order picker opened by the click just before. Choosing Z to A
        // reverses the two names.
        ShadowDialog.getLatestDialog().findViewById(R.id.sortmethod_za).performClick();
        settle();
        assertEquals(List.of("Rope Minute", "Jump Intervals"), names(list));
    }

    @Test
    public void aListsTrainingsSortByEachOfTheSevenOrders() throws Exception {
        MainActivity main = openLists();
        open(main.findViewById(R.id.lists_listview), "Beginner picks");
        Activity trainings = startNext(main);
        ListView list = trainings.findViewById(R.id.trainings_listview);
        // options and orders run in parallel: orders[i] is the expected name order after choosing
        // options[i]. A to Z gives b, m, r, t and Z to A its reverse t, r, m, b.
        int[] options = {R.id.sortmethod_older, R.id.sortmethod_toprated, R.id.sortmethod_az, R.id.sortmethod_za,
                R.id.sortmethod_longer, R.id.sortmethod_shorter, R.id.sortmethod_recent};
        String b = "Bring Sally Up", m = "Morning Burner", r = "Rope Minute", t = "Tabata Core";
        String[][] orders = {{m, r, t, b}, {b, m, r, t}, {b, m, r, t}, {t, r, m, b}, {m, r, t, b}, {b, t, r, m}, {b, t, r, m}};
        // The screen opens in the last option's order, recent, so orders[6] is checked before any
        // choice is made.
        assertEquals(List.of(orders[6]), names(list));
        for (int i = 0; i < options.length; i++) {
            // The order dialog is reopened each round, because each choice is applied to the
            // screen already loaded. settle lets the re-sort finish before the names are read.
            trainings.findViewById(R.id.trainings_filter_order_button).performClick();
            ShadowDialog.getLatestDialog().findViewById(options[i]).performClick();
            settle();
            assertEquals(List.of(orders[i]), names(list));
        }
    }

    @Test
    public void removingADownloadWithoutConnectionEmptiesTheListsTrainings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity trainings = openJumpRopeList();
        ListView list = trainings.findViewById(R.id.trainings_listview);
        // Only the first of the two trainings goes into the download cache. That is why the bottom
        // sheet's download action then reports a removal.
        VelitesCacheManager.setCachedTrainings(app, List.of((Training) list.getAdapter().getItem(0)));
        // Setting the active network to null makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // getChildAt only sees laid-out rows. Child 0 is the row of the cached training.
        list.getChildAt(0).findViewById(R.id.row_training_three_dots).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_download).performClick();
        assertEquals(string(R.string.training_remove_success), dialogMessage());
        // With no connection the list ends at zero rows, not one, and the cache is emptied as
        // well.
        assertEquals(0, list.getCount());
        assertEquals(List.of(), VelitesCacheManager.getCachedTrainings(app));
    }

    @Test
    public void withTheBackendGoneAListsTrainingsStayEmptyWithTheConnectionError() throws Exception {
        MainActivity main = openLists();
        open(main.findViewById(R.id.lists_listview), "Beginner picks");
        // The backend is stopped after the tap but before startNext, so the trainings screen's
        // first request finds nothing to answer it.
        backend.stop();
        Activity trainings = startNext(main);
        assertEquals(string(R.string.error_connectivity), dialogMessage());
        assertEquals(0, ((ListView) trainings.findViewById(R.id.trainings_listview)).getCount());
    }
}
