/*
 * Drives the programs tab end to end under Robolectric against the test backend. Each test signs
 * in, opens MainActivity, switches to the programs tab, then clicks rows, menu sheets and dialogs
 * and checks both the views and the user's stored state on the backend. Progress is seeded
 * straight into the account record with started(), so the list's percentages, the plan's current
 * week and which workouts unlock all follow from the set of done workout ids. Workouts are run by
 * wiring the details, timer and results activities by hand and passing each result back up the
 * chain. Tests that stop the backend start a new host at their end.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.ChooseSubscriptionActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.activities.ProgramDetailsActivity;
import com.caldevik.app.activities.TrainingDetailsActivity;
import com.caldevik.app.activities.TrainingResultsActivity;
import com.caldevik.app.adapters.TestimonialsInfiniteAdapter;
import com.caldevik.app.activities.timers.TimerAmrapActivity;
import com.caldevik.app.activities.timers.TimerBaseActivity;
import com.caldevik.app.activities.timers.TimerIntervalsActivity;
import com.caldevik.app.fragments.ProgramsFragment;
import com.caldevik.app.host.AppHost;
import com.caldevik.app.model.Training;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.ui.ProgramLandingBottomSheetDialog;
import com.caldevik.app.ui.ProgramResultsBottomSheetDialog;
import com.caldevik.backend.Account;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The programs tab, a program's landing, its menu actions and its week plan. */
public class ProgramsTest extends AppTestBase {

    /**
     * Application context from Robolectric, used to build intents, reach system services and read
     * or write the program download cache.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openPrograms and kept so a test can later drive MainActivity's lifecycle, as with the
     * pause and resume that makes the list load again.
     */
    private ActivityController<MainActivity> mainController;

    @Test
    public void programsTabListsThePagesWithProgressAndOfflineTheCachedOnes() throws Exception {
        // Program 1 has seven workouts, since doing 101 to 107 counts as finished in later tests,
        // so two done gives 2/7, about 28.6, which the first row shows as 28: the percentage is
        // rounded down.
        started(101, 102);
        MainActivity main = openPrograms();
        ListView list = list(main);
        // The backend returns two programs, and program 1 is the first row.
        assertEquals(2, list.getAdapter().getCount());
        // the second page came back empty, so paging ended and the footer went
        assertEquals(0, list.getFooterViewsCount());
        assertEquals("Two-Week Starter", text(list.getChildAt(0), R.id.row_program_title));
        assertEquals(string(R.string.program_completed_percentage, 28), text(list.getChildAt(0), R.id.row_program_completed_percentage));
        // The second program has not been started, so its percentage is hidden rather than shown
        // as 0, unlike program 1 once started in the next test.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.row_program_completed_percentage).getVisibility());

        // a program kept for offline use, as a download leaves it, and then no backend
        VelitesCacheManager.setCachedPrograms(app, Arrays.asList(ProgramsFragment.programsList.get(1)));
        // Index 1 of the static ProgramsFragment.programsList is the second row seen above; with
        // the backend stopped, reopening the tab can only show what the cache holds.
        backend.stop();
        list = reopenPrograms(main);
        // Only the cached program is listed, and there is no paging footer.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Strength Block", text(list.getChildAt(0), R.id.row_program_title));
        assertEquals(0, list.getFooterViewsCount());
        // A new host takes the stopped one's place in the backend field.
        backend = AppHost.startHost();
    }

    @Test
    public void aNewProgramOpensItsLandingAndStartsAStartedOneItsPlanWhoseMenuRestartsIt() throws Exception {
        // No progress is seeded here, so program 1 is new and a row click opens the landing sheet
        // rather than the plan.
        MainActivity main = openPrograms();
        ListView list = list(main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Dialog landing = ShadowDialog.getLatestDialog();
        assertTrue(landing instanceof ProgramLandingBottomSheetDialog && landing.isShowing());
        assertEquals("Two-Week Starter", text(landing.findViewById(R.id.proram_details_title)));
        // The landing's video player has reached READY, so its media was prepared while the test
        // settled.
        assertEquals(Player.STATE_READY, ((PlayerView) landing.findViewById(R.id.program_landing_video)).getPlayer().getPlaybackState());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.program_landing_message_webview).getVisibility());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.program_landing_testimonials_viewpager).getVisibility());
        // the carousel of two testimonials starts at the first one in the middle of its loops
        assertEquals(2 * TestimonialsInfiniteAdapter.LOOPS_COUNT / 2, ((ViewPager2) landing.findViewById(R.id.program_landing_testimonials_viewpager)).getCurrentItem());
        // A program not yet begun shows the start label; once it has been started, the same button
        // reads restart.
        assertEquals(string(R.string.program_landing_start), text(landing.findViewById(R.id.program_landing_button)));
        landing.findViewById(R.id.program_landing_button).performClick();
        // The click's work is asynchronous, so the test polls until MainActivity has asked for its
        // next activity; by then the backend lists program 1 as started.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(backend.findUserByMail(MAIL).programs.containsKey(1));
        Activity plan = startNext(main);
        // With nothing done, the plan opens at week 1.
        assertEquals(ProgramDetailsActivity.class, plan.getClass());
        assertEquals("Week 1", text(plan.findViewById(R.id.program_details_title)));
        // back on the list, the started program shows its progress and opens its plan at once
        mainController.pause().resume();
        settle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.row_program_completed_percentage).getVisibility());
        assertEquals(string(R.string.program_completed_percentage, 0), text(list.getChildAt(0), R.id.row_program_completed_percentage));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // getNextStartedActivity takes the pending intent off Robolectric's queue, so later peeks
        // start from an empty queue.
        assertEquals(ProgramDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a program already under way opens its plan at once, at the first week with a workout to do
        started(101, 102, 103, 104);
        list = reopenPrograms(main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity started = startNext(main);
        assertEquals("Week 2", text(started.findViewById(R.id.program_details_title)));

        // The plan's menu has a view-landing entry that reopens the landing sheet; for a started
        // program its button offers a restart.
        started.findViewById(R.id.program_details_three_dots).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_view_landing).performClick();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.program_landing_restart), text(restart.findViewById(R.id.program_landing_button)));
        restart.findViewById(R.id.program_landing_button).performClick();
        settle();
        // Restarting empties the done set on the backend, and the plan goes back to week 1 with
        // Morning Burner shown with the gray check of a workout not done.
        assertTrue(backend.findUserByMail(MAIL).programs.get(1).doneWods.isEmpty());
        assertEquals("Week 1", text(started.findViewById(R.id.program_details_title)));
        assertEquals(R.drawable.ic_program_progress_gray_check, dayIcon(row(started, "Morning Burner")));
    }

    @Test
    public void favouriteShareDownloadAndRemoveAProgram() throws Exception {
        MainActivity main = openPrograms();
        ListView list = list(main);
        // The row's menu sheet is opened again before each action, and
        // ShadowDialog.getLatestDialog picks the newest one.
        list.getChildAt(0).findViewById(R.id.row_program_three_dots).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_favorite).performClick();
        settle();
        assertTrue(backend.findUserByMail(MAIL).favoritePrograms.contains(1));
        // The favourite icon is checked by the drawable resource Robolectric's shadow records it
        // was created from.
        assertEquals(R.drawable.ic_favorite_on, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.row_program_status_favorite)).getDrawable()).getCreatedFromResId());

        list.getChildAt(0).findViewById(R.id.row_program_three_dots).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_share).performClick();
        // Share starts a chooser; the share intent itself, whose text holds the program's title,
        // is inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(string(R.string.training_share_text, "Two-Week Starter"),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        list.getChildAt(0).findViewById(R.id.row_program_three_dots).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_download).performClick();
        // waitLong polls for the success alert for up to twenty seconds, after which the program
        // must be stored locally.
        waitLong(() -> string(R.string.program_download_success).equals(dialogMessage()));
        assertTrue(VelitesCacheManager.isProgramStoredLocally(app, ProgramsFragment.programsList.get(0)));
        // Closes the success alert before the menu is opened again.
        accept();

        list.getChildAt(0).findViewById(R.id.row_program_three_dots).performClick();
        // Once stored, the same menu entry reads remove download, and clicking it deletes the
        // local copy.
        assertEquals(string(R.string.training_remove_download), text(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_download)));
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_download).performClick();
        settle();
        assertEquals(string(R.string.program_remove_success), dialogMessage());
        assertFalse(VelitesCacheManager.isProgramStoredLocally(app, ProgramsFragment.programsList.get(0)));
    }

    @Test
    public void theWeekPlanUnlocksWorkoutsInOrderAndTheLastOneAsksToRateTheProgram() throws Exception {
        // Program 1 started with nothing done, so only its first workout can start.
        started();
        MainActivity main = openPrograms();
        ListView list = list(main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ActivityController<ProgramDetailsActivity> plan = controller(shadowOf(main).getNextStartedActivity());
        // Two week icons stand for the plan's two weeks; the days container holds eight rows, and
        // the second is day 2 with its rest marker showing.
        assertEquals(2, ((ViewGroup) plan.get().findViewById(R.id.program_details_week_icons_container)).getChildCount());
        ViewGroup days = plan.get().findViewById(R.id.program_details_days_container);
        assertEquals(8, days.getChildCount());
        assertEquals(string(R.string.program_details_day_number, 2), text(days.getChildAt(1), R.id.row_program_day_info_title));
        assertEquals(View.VISIBLE, days.getChildAt(1).findViewById(R.id.row_program_training_rest).getVisibility());
        // Rope Minute stays locked until the workout before it is done.
        assertFalse(enabled(plan.get(), "Rope Minute"));

        // Morning Burner is workout 101 and must launch the AMRAP timer.
        Workout result = runWorkout(plan, "Morning Burner", TimerAmrapActivity.class);
        // Closes the alert shown after the results were sent.
        accept();
        finishWorkout(plan, result);
        // The backend now lists 101 as done, its row shows a green check, Rope Minute unlocks and
        // Tabata Core stays locked.
        assertTrue(backend.findUserByMail(MAIL).programs.get(1).doneWods.contains(101));
        assertEquals(R.drawable.ic_program_progress_green_check, dayIcon(row(plan.get(), "Morning Burner")));
        assertTrue(enabled(plan.get(), "Rope Minute"));
        assertFalse(enabled(plan.get(), "Tabata Core"));

        // the last workout: the program is done and asks for its rating
        started(101, 102, 103, 104, 105, 106);
        list = reopenPrograms(main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        plan = controller(shadowOf(main).getNextStartedActivity());
        assertEquals("Week 2", text(plan.get().findViewById(R.id.program_details_title)));
        result = runWorkout(plan, "Jump Intervals", TimerIntervalsActivity.class);
        // After the last workout's results are sent, the newest dialog is the program rating
        // sheet.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof ProgramResultsBottomSheetDialog);
        rate.findViewById(R.id.program_results_stars_4).performClick();
        ((TextView) rate.findViewById(R.id.program_results_feedback_edittext)).setText("Loved it");
        // The rating sheet's send button uses the landing button's id.
        rate.findViewById(R.id.program_landing_button).performClick();
        waitUntil(() -> string(R.string.results_sent_success).equals(dialogMessage()));
        // Four stars and the comment reach the backend's program state.
        Account.ProgramState state = backend.findUserByMail(MAIL).programs.get(1);
        assertEquals(4, state.stars);
        assertEquals("Loved it", state.comment);
        accept();
        // Once the result is passed back, the plan finishes itself because the program is
        // complete.
        finishWorkout(plan, result);
        assertTrue(plan.get().isFinishing());
    }

    @Test
    public void afterARestartTheWorkoutsDoneStayOpen() throws Exception {
        // All seven done and already rated five stars, so the plan opens without the rating sheet
        // the next test expects, and the landing entry offers a restart.
        started(101, 102, 103, 104, 105, 106, 107);
        backend.findUserByMail(MAIL).programs.get(1).stars = 5;
        MainActivity main = openPrograms();
        ListView list = list(main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ActivityController<ProgramDetailsActivity> plan = controller(shadowOf(main).getNextStartedActivity());
        plan.get().findViewById(R.id.program_details_three_dots).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_view_landing).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.program_landing_button).performClick();
        settle();
        // After the restart only Morning Burner is run again, yet Rope Minute stays enabled
        // because it was done before the restart.
        Workout result = runWorkout(plan, "Morning Burner", TimerAmrapActivity.class);
        accept();
        finishWorkout(plan, result);
        assertTrue(enabled(plan.get(), "Morning Burner"));
        assertTrue(enabled(plan.get(), "Rope Minute"));
    }

    @Test
    public void aFinishedProgramNotYetRatedAsksForItsRatingOnItsPlan() throws Exception {
        // Every workout is done but stars are left unset, so the rating sheet comes up as soon as
        // the plan opens.
        started(101, 102, 103, 104, 105, 106, 107);
        MainActivity main = openPrograms();
        ListView list = list(main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity plan = startNext(main);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof ProgramResultsBottomSheetDialog && rate.isShowing());
        rate.findViewById(R.id.program_results_stars_2).performClick();
        rate.findViewById(R.id.program_landing_button).performClick();
        waitUntil(() -> string(R.string.results_sent_success).equals(dialogMessage()));
        assertEquals(2, backend.findUserByMail(MAIL).programs.get(1).stars);
        accept();
        plan.findViewById(R.id.program_details_three_dots).performClick();
        // After rating, the plan's menu shows the rate-program entry.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_rate_program).getVisibility());
    }

    @Test
    public void aLandingDismissedWithoutCancelReleasesItsPlayer() throws Exception {
        ListView list = list(openPrograms());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Dialog landing = ShadowDialog.getLatestDialog();
        // The player is taken before dismissing so it can still be checked once the sheet is gone;
        // dismiss is used rather than cancel.
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) landing.findViewById(R.id.program_landing_video)).getPlayer();
        landing.dismiss();
        settle();
        assertTrue(player.isReleased());
    }

    @Test
    public void aProProgramIsLockedForAUserWhoIsNotPro() throws Exception {
        MainActivity main = openPrograms();
        ListView list = list(main);
        // The second program is pro and the seed user is not, so its row shows the lock and a
        // click opens the subscription screen instead of a landing.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.row_program_lock_container).getVisibility());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(ChooseSubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineRemovingADownloadDropsItFromTheCachedList() throws Exception {
        MainActivity main = openPrograms();
        // Only program 1 is cached; with the backend stopped and no active network, the reopened
        // list comes from the cache alone.
        VelitesCacheManager.setCachedPrograms(app, Arrays.asList(ProgramsFragment.programsList.get(0)));
        backend.stop();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListView list = reopenPrograms(main);
        assertEquals(1, list.getAdapter().getCount());
        list.getChildAt(0).findViewById(R.id.row_program_three_dots).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_download).performClick();
        settle();
        assertEquals(string(R.string.program_remove_success), dialogMessage());
        // Removing the download offline also drops the row, since the list here is the cache.
        assertEquals(0, list.getAdapter().getCount());
        backend = AppHost.startHost();
    }

    // ---------------------------------------------------------------------------------------------

    /** The seed user has started program 1 and done the given workouts of it. */
    private void started(Integer... wods) {
        // A new ProgramState replaces any earlier one for program 1, so calling started again
        // resets the done set and drops stars set before; with no ids it marks the program started
        // with nothing done.
        Account.ProgramState state = new Account.ProgramState();
        state.doneWods.addAll(Arrays.asList(wods));
        backend.findUserByMail(MAIL).programs.put(1, state);
    }

    /**
     * Signs in, builds MainActivity through its full setup, stores its controller in
     * mainController and switches to the programs tab.
     */
    private MainActivity openPrograms() throws Exception {
        signIn(MAIL, PASSWORD);
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        settle();
        MainActivity main = mainController.get();
        main.findViewById(R.id.menu_programs_container).performClick();
        settle();
        return main;
    }

    /** Goes to another tab and back to the programs, which then load again. */
    private ListView reopenPrograms(MainActivity main) {
        // Leaving for the training tab and coming back makes the list load again, which is how
        // tests pick up changes made to the backend or cache.
        main.findViewById(R.id.menu_training_container).performClick();
        settle();
        main.findViewById(R.id.menu_programs_container).performClick();
        settle();
        return list(main);
    }

    private static ListView list(MainActivity main) {
        // The programs fragment's root view is the ListView itself, found through the fragment
        // container.
        return (ListView) main.getSupportFragmentManager().findFragmentById(R.id.fragments_container).getView();
    }

    /**
     * Turns a captured intent into a running activity; the class comes from the intent's component
     * name, so the unchecked cast holds only when T is that class.
     */
    private <T extends Activity> ActivityController<T> controller(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** The plan's row of the named workout. */
    private static View row(Activity plan, String name) {
        // Day rows, rest days included, are checked in order; the first row whose title equals the
        // name is returned, and if none matches the test fails.
        ViewGroup days = plan.findViewById(R.id.program_details_days_container);
        for (int i = 0; i < days.getChildCount(); i++) {
            if (name.equals(text(days.getChildAt(i), R.id.row_program_training_title))) {
                return days.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static int dayIcon(View row) {
        // Returns the resource id the day icon's drawable was created from, for comparing with
        // R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.row_program_day_info_icon)).getDrawable()).getCreatedFromResId();
    }

    /** Whether the workout's details, opened from the plan, let it start. */
    private static boolean enabled(Activity plan, String name) {
        // The row click launches the workout's details; that intent is taken off the queue and its
        // enabled flag, false when absent, is the answer.
        row(plan, name).findViewById(R.id.row_program_training_container).performClick();
        Intent details = shadowOf(plan).getNextStartedActivity();
        return details.getBooleanExtra(TrainingDetailsActivity.EXTRA_TRAINING_ENABLED, false);
    }

    /** A workout opened from the plan and sent from its results screen. */
    private static class Workout {
        /**
         * Saved so each later result can be handed back as the answer to the request that started
         * its screen.
         */
        Intent detailsIntent;
        ActivityController<TrainingDetailsActivity> details;
        Intent timerIntent;
        TrainingResultsActivity results;
    }

    /**
     * Opens the workout from the plan, starts its timer, and enters and sends its results on the
     * results screen that the timer hands its outcome to.
     */
    private Workout runWorkout(ActivityController<ProgramDetailsActivity> plan, String name, Class<?> timer) throws Exception {
        Workout workout = new Workout();
        row(plan.get(), name).findViewById(R.id.row_program_training_container).performClick();
        workout.detailsIntent = shadowOf(plan.get()).getNextStartedActivity();
        // The plan is paused while the details run over it, and finishWorkout resumes it.
        plan.pause();
        workout.details = controller(workout.detailsIntent);
        workout.details.get().findViewById(R.id.training_details_bottom_button).performClick();
        workout.timerIntent = shadowOf(workout.details.get()).getNextStartedActivity();
        assertEquals(timer.getName(), workout.timerIntent.getComponent().getClassName());
        // The timer activity is never started: its training extra is read from the intent and
        // handed to a results screen built directly, with five rounds.
        Training training = workout.timerIntent.getParcelableExtra(TimerBaseActivity.EXTRA_TRAINING);
        workout.results = start(TrainingResultsActivity.class, new Intent(app, TrainingResultsActivity.class)
                .putExtra(TrainingResultsActivity.EXTRA_TRAINING, training)
                .putExtra(TrainingResultsActivity.EXTRA_NUM_ROUNDS, 5));
        // Five stars, then send; the send's reply is given time to arrive before returning.
        workout.results.findViewById(R.id.results_stars_5).performClick();
        workout.results.findViewById(R.id.results_bottom_button).performClick();
        settle();
        return workout;
    }

    /** Hands the results screen's answer back through the workout's details to the plan. */
    private void finishWorkout(ActivityController<ProgramDetailsActivity> plan, Workout workout) {
        settle();
        // The results screen must have finished before its result is passed on.
        assertTrue(workout.results.isFinishing());
        TrainingDetailsActivity details = workout.details.get();
        // Results go up the chain by hand: the results screen's code and data reach the details
        // screen as the answer to its timer request, and the details screen's answer reaches the
        // plan as the answer to its own request.
        shadowOf(details).receiveResult(workout.timerIntent, shadowOf(workout.results).getResultCode(), shadowOf(workout.results).getResultIntent());
        assertTrue(details.isFinishing());
        shadowOf(plan.get()).receiveResult(workout.detailsIntent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // Resumes the plan paused in runWorkout, so it can show the new state.
        plan.resume();
        settle();
    }

    /**
     * Taps the positive button of the newest dialog, which must be an AlertDialog.
     */
    private static void accept() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void waitLong(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to twenty seconds, idling the main looper each pass so posted callbacks
        // run, and sleeping 50 ms so background work can go on.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
