package com.caldevik.app.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.TrainingDetailsActivity;
import com.caldevik.app.activities.TrainingResultsActivity;
import com.caldevik.app.activities.timers.TimerBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.FindTrainingsRequest;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the training details, timer and results tests: a seed training as the app's
 * search gets it, its details screen, the timer that its start button opens, the sounds played and
 * the results screen. The timer's own Timer thread is stopped and its task (the timer's first
 * anonymous class) is run on a thread of the test's, as the Timer thread would run it (or on the
 * main thread itself), with a tick of the main looper's time after each run, so that minutes pass
 * at once.
 */
abstract class TrainingDetailsFlow extends AppTestBase {

    /** The coach's lead-in: get ready, then five to one. */
    static final List<Integer> LEAD_IN = Arrays.asList(R.raw.get_ready, R.raw.five_coach, R.raw.four_coach,
            R.raw.three_coach, R.raw.two_coach, R.raw.one_coach);
    /** The coach's count of the last ten seconds. */
    static final List<Integer> LAST_TEN = Arrays.asList(R.raw.ten_coach, R.raw.nine_coach, R.raw.eight_coach,
            R.raw.seven_coach, R.raw.six_coach, R.raw.five_coach, R.raw.four_coach, R.raw.three_coach, R.raw.two_coach,
            R.raw.one_coach);

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Runnable task;
    private Field timerField;
    private final ExecutorService timerThread = Executors.newSingleThreadExecutor();

    @Before
    public void recordSounds() throws Exception {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            synchronized (players) {
                players.add(shadow);
            }
        });
        signIn(MAIL, PASSWORD);
    }

    @After
    public void stopTimerThread() {
        timerThread.shutdownNow();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The seed user's session. */
    static UserAuth auth() {
        return VelitesPreferences.getUserAuth(app());
    }

    /** The seed training of that name, as the app's search gets it from the backend. */
    static Training training(String name) throws Exception {
        UserAuth auth = auth();
        for (Training t : APIServiceManager.getInstance(app()).findTrainings(
                new FindTrainingsRequest(auth.getAccountId(), auth.getToken(), "en", 1, name)).execute().body()
                .getContent().getTrainings()) {
            if (t.getName().equals(name)) {
                return t;
            }
        }
        throw new AssertionError("no training " + name);
    }

    TrainingDetailsActivity details(Training training, boolean enabled) {
        return start(TrainingDetailsActivity.class, new Intent(app(), TrainingDetailsActivity.class)
                .putExtra(TrainingDetailsActivity.EXTRA_TRAINING, training)
                .putExtra(TrainingDetailsActivity.EXTRA_TRAINING_ENABLED, enabled));
    }

    /** Opens the seed training's details as the trainings list does, then its timer. */
    <T extends TimerBaseActivity> T openTimer(String name, Class<T> type) throws Exception {
        return openTimer(details(training(name), true), type);
    }

    /**
     * Presses the details' start button and takes over the clock of the timer it opens: its Timer
     * thread is stopped, its field left set, and ticks() runs its task until the timer drops that field.
     */
    <T extends TimerBaseActivity> T openTimer(TrainingDetailsActivity details, Class<T> type) throws Exception {
        T timer = openTimerWithItsClock(details, type);
        timerField = TimerBaseActivity.class.getDeclaredField("timer");
        timerField.setAccessible(true);
        ((Timer) timerField.get(timer)).cancel();
        Constructor<?> constructor = Class.forName(type.getName() + "$1").getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        task = (Runnable) constructor.newInstance(timer);
        sounds();
        return timer;
    }

    /** Presses the details' start button; the timer keeps its own clock. */
    <T extends TimerBaseActivity> T openTimerWithItsClock(TrainingDetailsActivity details, Class<T> type) {
        click(details, R.id.training_details_bottom_button);
        return Robolectric.buildActivity(type, shadowOf(details).peekNextStartedActivity()).setup().get();
    }

    /**
     * Lets n seconds of the timer pass, tick by tick, its task run on the test's timer thread;
     * stops once the timer drops its Timer or closes.
     */
    void ticks(Activity timer, int n) throws Exception {
        for (int i = 0; i < n && timerField.get(timer) != null && !timer.isFinishing(); i++) {
            timerThread.submit(task).get();
            pass(1000);
        }
    }

    /**
     * Lets n ticks of that period pass as ticks(timer, n) does, but with the task run on the main
     * thread itself, where the screen's runOnUiThread steps run at once, within the tick.
     */
    void ticks(Activity timer, int n, long periodMillis) throws Exception {
        for (int i = 0; i < n && timerField.get(timer) != null && !timer.isFinishing(); i++) {
            task.run();
            pass(periodMillis);
        }
    }

    /** Lets that much time pass on the main looper (the screens' delayed steps). */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The raw sounds played since the last call, in order. */
    List<Integer> sounds() {
        synchronized (players) {
            List<Integer> played = new ArrayList<>();
            for (ShadowMediaPlayer player : players) {
                played.add(player.getSourceResId());
            }
            players.clear();
            return played;
        }
    }

    /** The sounds, then more. */
    static List<Integer> then(List<Integer> sounds, Integer... more) {
        List<Integer> all = new ArrayList<>(sounds);
        all.addAll(Arrays.asList(more));
        return all;
    }

    /**
     * The board or video tab opens over the timer at a touch on its button, which cannot be closed meanwhile,
     * and closes again at a touch on the other.
     */
    static void checkBoardTab(Activity timer) {
        // The board's container takes its closed width 250 ms after the start.
        pass(1000);
        touch(timer, R.id.timer_open_tab_button);
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_close_tab_button));
        assertEquals(View.GONE, visibility(timer, R.id.timer_close_left));
        touch(timer, R.id.timer_close_tab_button);
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_open_tab_button));
        assertEquals(View.VISIBLE, visibility(timer, R.id.timer_close_left));
    }

    /** While the timer plays, back is refused with a toast and the screen stays. */
    static void checkExitForbidden(Activity timer) {
        timer.onBackPressed();
        assertEquals(string(R.string.timer_exit_forbidden), ShadowToast.getTextOfLatestToast());
        assertFalse(timer.isFinishing());
    }

    /** The round call-outs among the sounds, by name. */
    static String callOuts(List<Integer> sounds) {
        StringBuilder names = new StringBuilder();
        for (int sound : sounds) {
            String name = app().getResources().getResourceEntryName(sound);
            if (name.matches("r\\d+|final_round")) {
                names.append(names.length() == 0 ? "" : " ").append(name);
            }
        }
        return names.toString();
    }

    static int count(List<Integer> sounds, int raw) {
        return Collections.frequency(sounds, raw);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** A finger's tap through the window at the middle of the view, as the screen is laid out. */
    static void touch(Activity activity, int id) {
        pass(100);
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        pass(100);
    }

    /** Lets the timer's closing steps run and returns the results screen it opened. */
    Activity results(Activity timer) throws Exception {
        pass(3000);
        assertTrue(timer.isFinishing());
        Activity results = startNext(timer);
        assertEquals(TrainingResultsActivity.class, results.getClass());
        return results;
    }

    /** The field of the results screen's row, counted from 0. */
    static EditText field(Activity results, int row) {
        return ((ViewGroup) results.findViewById(R.id.results_rows_containers)).getChildAt(row).findViewById(R.id.result);
    }

    /** The value in the results screen's row, counted from 0. */
    static String resultRow(Activity results, int row) {
        return field(results, row).getText().toString();
    }
}
