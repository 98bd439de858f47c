/*
 * Tests of the trainings tab of MainActivity against the test backend of AppTestBase: each test
 * signs in, starts the activity, then reads the list view, the count text and the dialogs.
 * openTrainings must come first in each test, because it signs in before the activity starts.
 * names reads the adapter and skips rows that are not Training objects, such as the loading
 * footer. The paging test scrolls to the last row and settles so the next page arrives before it
 * counts. The offline test stops the backend and seeds the cache through VelitesCacheManager, and
 * the sort test taps each option of the order dialog in turn.
 */
package com.caldevik.app.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.fragments.TrainingFragment;
import com.caldevik.app.model.Training;
import com.caldevik.app.storage.VelitesCacheManager;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trainings tab paged with its count, offline from the cache, search and sort. */
public class TrainingsBrowseTest extends AppTestBase {

    /** Signs in and opens the app on the trainings tab, in touch mode as on a phone. */
    private MainActivity openTrainings() throws Exception {
        signIn(MAIL, PASSWORD);
        // Touch mode is set before the activity starts, so its views are created in the state a
        // finger-driven phone has.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The names of the trainings the list holds, in order (the footer left out). */
    private static List<String> names(ListView list) {
        // The adapter's count includes the footer row when there is one. The instanceof check
        // keeps only Training items, so a first page of 10 with the loading footer gives 10 names,
        // not 11.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Training) {
                names.add(((Training) list.getAdapter().getItem(i)).getName());
            }
        }
        return names;
    }

    /**
     * Reads the shown text of a TextView in the activity by its id, such as the results count.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTrainingsPageByPageAsTheListScrollsWithTheirCount() throws Exception {
        // A user without equipment in the profile sees every training: 14, one page of 10 first.
        backend.findUserByMail(MAIL).equipment = new JsonArray();
        MainActivity main = openTrainings();
        ListView list = main.findViewById(R.id.trainings_listview);
        // The count text gives the total of 14 while only the first page of 10 is in the adapter.
        assertEquals(string(R.string.filter_results_count, 14), text(main, R.id.trainings_count_textview));
        assertEquals(10, names(list).size());
        assertEquals("Bring Sally Up", names(list).get(0));
        // One footer: the loading row that stays while more pages can come.
        assertEquals(1, list.getFooterViewsCount());
        // A tap on the loading footer opens nothing.
        list.performItemClick(null, 10, 0);
        // Position 10 is the footer, just after the ten trainings, and clicking it must start no
        // activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Selecting the last position, the footer, scrolls to the end. settle lets the next page
        // answer, and the second page of 4 brings the list to 10 + 4 = 14.
        list.setSelection(list.getCount() - 1);
        settle();
        assertEquals(14, names(list).size());
        assertEquals("Morning Burner", names(list).get(13));
        // The empty third page ends the paging and takes the loading footer away.
        list.setSelection(list.getCount() - 1);
        settle();
        // With the footer gone, getCount is the 14 trainings alone.
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(14, list.getCount());
    }

    @Test
    public void withTheBackendGoneTheCachedTrainingsShowWithTheAppsMessage() throws Exception {
        MainActivity online = openTrainings();
        // trainingsList is read statically here, so it holds what the online activity loaded. The
        // first two are copied before the backend stops, to seed the cache later.
        List<Training> saved = new ArrayList<>(TrainingFragment.trainingsList.subList(0, 2));
        // After this, a newly started activity gets no answer from the test backend.
        backend.stop();

        // Nothing saved on the device: the connection error and an empty list.
        MainActivity offline = start(MainActivity.class, new Intent(online, MainActivity.class));
        // The connectivity message is expected because the cache is still empty at this point.
        assertEquals(string(R.string.error_connectivity), dialogMessage());
        assertEquals(0, ((ListView) offline.findViewById(R.id.trainings_listview)).getCount());

        // Seeding the cache with the two saved trainings changes what the next offline start
        // shows.
        VelitesCacheManager.setCachedTrainings(online, saved);
        offline = start(MainActivity.class, new Intent(online, MainActivity.class));
        // Offline with a cache: the cached-trainings message, the two saved names in their order,
        // a hidden filter bar and no loading footer.
        assertEquals(string(R.string.training_showing_cached_trainings), dialogMessage());
        ListView list = offline.findViewById(R.id.trainings_listview);
        assertEquals(List.of(saved.get(0).getName(), saved.get(1).getName()), names(list));
        assertEquals(View.GONE, offline.findViewById(R.id.trainings_filter_bar).getVisibility());
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void searchesByKeywordsAndClosingTheSearchGoesBackToTheFilteredList() throws Exception {
        // The profile's equipment is the starting filter: 10 of the 14 trainings.
        MainActivity main = openTrainings();
        ListView list = main.findViewById(R.id.trainings_listview);
        assertEquals(10, names(list).size());

        // The search button shows the search container in the filter bar.
        main.findViewById(R.id.trainings_filter_search_button).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.trainings_filter_bar_search_container).getVisibility());
        EditText search = main.findViewById(R.id.trainings_filter_search_edittext);
        search.setText("tabata");
        // settle after each setText lets the search request answer before the list is read.
        settle();
        assertEquals(List.of("Tabata Power", "Tabata Core"), names(list));
        // Apostrophes are taken out before the keywords are sent; search ignores the filters.
        search.setText("row in'tervals");
        settle();
        assertEquals(List.of("Row Intervals"), names(list));

        // Closing the search hides the container, empties the box, and brings back the 10
        // equipment-filtered trainings and their count, not the 14 of the whole catalogue.
        main.findViewById(R.id.trainings_filter_search_close).performClick();
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.trainings_filter_bar_search_container).getVisibility());
        assertEquals("", search.getText().toString());
        assertEquals(10, names(list).size());
        assertEquals(string(R.string.filter_results_count, 10), text(main, R.id.trainings_count_textview));
    }

    @Test
    public void sortsByEachOfTheSevenOrders() throws Exception {
        // With empty equipment, all 14 trainings take part, so each order's first two come from
        // the full set.
        backend.findUserByMail(MAIL).equipment = new JsonArray();
        MainActivity main = openTrainings();
        ListView list = main.findViewById(R.id.trainings_listview);
        // options[i] and firstTwo[i] pair up by index: firstTwo[i] holds the first two names
        // expected after picking options[i].
        int[] options = {R.id.sortmethod_older, R.id.sortmethod_toprated, R.id.sortmethod_az, R.id.sortmethod_za,
                R.id.sortmethod_longer, R.id.sortmethod_shorter, R.id.sortmethod_recent};
        String[][] firstTwo = {{"Morning Burner", "Bell Grinder"}, {"Heavy Hour", "Tabata Power"},
                {"Bell Grinder", "Block Ladder"}, {"Tabata Power", "Tabata Core"}, {"Heavy Hour", "Row Intervals"},
                {"Bring Sally Up", "Tabata Core"}, {"Bring Sally Up", "Tabata Power"}};
        for (int i = 0; i < options.length; i++) {
            main.findViewById(R.id.trainings_filter_order_button).performClick();
            // The order dialog is reopened for each option, and getLatestDialog is the one the
            // click above just opened.
            ShadowDialog.getLatestDialog().findViewById(options[i]).performClick();
            settle();
            assertEquals(List.of(firstTwo[i]), names(list).subList(0, 2));
            // At least a full first page of 10 must still show after each re-sort.
            assertTrue(names(list).size() >= 10);
        }
    }
}
