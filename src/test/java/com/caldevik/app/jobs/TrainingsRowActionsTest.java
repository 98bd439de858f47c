/*
 * Tests of the menu that each training row opens from its three-dots button. Favourite toggles on
 * the test backend account and on the Training object, share starts a chooser around a send
 * intent, and download stores the training and its video on the device through
 * VelitesCacheManager, or removes them. menu acts on the list's first child view and reads the
 * latest dialog, so the tests reopen it after each action to see the new labels. The offline test
 * cuts the network through a ConnectivityManager shadow, then seeds the cache and stops the
 * backend to show the saved trainings.
 */
package com.caldevik.app.jobs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.fragments.TrainingFragment;
import com.caldevik.app.model.Training;
import com.caldevik.app.storage.VelitesCacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite, share, download and remove a training from its row's menu. */
public class TrainingsRowActionsTest extends AppTestBase {

    private MainActivity openTrainings() throws Exception {
        signIn(MAIL, PASSWORD);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Opens the menu of the list's first row. */
    private static Dialog menu(ListView list) {
        // getChildAt(0) is the first visible row view, which is the adapter's first item only
        // while the list is scrolled to the top.
        list.getChildAt(0).findViewById(R.id.row_training_three_dots).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void goOffline(Context context) {
        // A null active network makes the device look offline, while the test backend itself stays
        // up.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void favouritesSharesDownloadsAndRemovesATraining() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = openTrainings();
        ListView list = main.findViewById(R.id.trainings_listview);
        // The first row is training 14, shown in the menu title as Bring Sally Up.
        Training first = (Training) list.getAdapter().getItem(0);
        assertEquals(14, first.getId());

        Dialog menu = menu(list);
        assertEquals("Bring Sally Up", text(menu, R.id.bottom_sheet_title));
        assertEquals(string(R.string.training_add_favorite), text(menu, R.id.bottom_sheet_favorite));
        menu.findViewById(R.id.bottom_sheet_favorite).performClick();
        settle();
        // The favourite changes both on the backend account and on the row's Training: 1 after
        // adding, 0 after removing.
        assertEquals(Set.of(14), backend.findUserByMail(MAIL).favoriteTrainings);
        assertEquals(1, first.getFavorite());
        menu = menu(list);
        assertEquals(string(R.string.training_remove_favorite), text(menu, R.id.bottom_sheet_favorite));
        menu.findViewById(R.id.bottom_sheet_favorite).performClick();
        settle();
        assertTrue(backend.findUserByMail(MAIL).favoriteTrainings.isEmpty());
        assertEquals(0, first.getFavorite());

        // Share starts a chooser that wraps an ACTION_SEND intent whose text is
        // training_share_text formatted with the name.
        menu(list).findViewById(R.id.bottom_sheet_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(string(R.string.training_share_text, "Bring Sally Up"), share.getStringExtra(Intent.EXTRA_TEXT));

        menu = menu(list);
        assertEquals(string(R.string.training_download), text(menu, R.id.bottom_sheet_download));
        menu.findViewById(R.id.bottom_sheet_download).performClick();
        // The download ends later, so waitUntil keeps checking until the success message is shown.
        waitUntil(() -> string(R.string.training_download_success).equals(dialogMessage()));
        assertTrue(VelitesCacheManager.isTrainingStoredLocally(app, first));
        // The first exercise's video is expected in a folder named by the training id 14 under the
        // files directory, with the exercise's cache file name. A non-zero length shows it was
        // written.
        File video = new File(app.getFilesDir(), "14/" + first.getExplain().getExercices().get(0).getCacheFileName());
        assertTrue(video.length() > 0);

        menu = menu(list);
        assertEquals(string(R.string.training_remove_download), text(menu, R.id.bottom_sheet_download));
        // The same entry now removes the download, and both the stored-training check and the
        // video file go.
        menu.findViewById(R.id.bottom_sheet_download).performClick();
        assertEquals(string(R.string.training_remove_success), dialogMessage());
        assertFalse(VelitesCacheManager.isTrainingStoredLocally(app, first));
        assertFalse(video.exists());
    }

    @Test
    public void offlineADownloadFailsAndRemovingOneRedrawsTheSavedList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity online = openTrainings();
        List<Training> saved = List.copyOf(TrainingFragment.trainingsList.subList(0, 2));
        // With no network, the download ends in the connectivity message and nothing is cached.
        goOffline(app);
        menu(online.findViewById(R.id.trainings_listview)).findViewById(R.id.bottom_sheet_download).performClick();
        waitUntil(() -> string(R.string.error_connectivity).equals(dialogMessage()));
        assertTrue(VelitesCacheManager.getCachedTrainings(app).isEmpty());

        VelitesCacheManager.setCachedTrainings(app, saved);
        // The backend stops too, so the new activity can show only the two cached trainings. The
        // controller is kept for the pause and resume below.
        backend.stop();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        settle();
        ListView list = controller.get().findViewById(R.id.trainings_listview);
        assertEquals(2, list.getCount());
        // In the offline list, the download entry removes the first training from the device and
        // from the list, leaving the second.
        menu(list).findViewById(R.id.bottom_sheet_download).performClick();
        assertEquals(string(R.string.training_remove_success), dialogMessage());
        assertEquals(1, list.getCount());
        assertEquals(saved.get(1).getName(), ((Training) list.getAdapter().getItem(0)).getName());
        // Coming back to the screen redraws the rows.
        controller.pause().resume();
        // Still one row after resuming, so the removed training does not come back from the cache.
        assertEquals(1, list.getCount());
    }
}
