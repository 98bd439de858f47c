package com.caldevik.app.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.TrainingDetailsActivity;
import com.caldevik.app.activities.timers.TimerBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.FindTrainingsRequest;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the timer and results tests: a seed training opened from its details screen,
 * the timer's own task run by the test (its Timer thread stopped, so time passes at once) and the
 * sounds that the screens play.
 */
abstract class TrainingResultsFlow extends AppTestBase {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Runnable task;
    private Field timerField;

    @Before
    public void recordSounds() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The seed user's session, signed in on first use. */
    UserAuth auth() throws Exception {
        if (VelitesPreferences.getUserAuth(app()) == null) {
            signIn(MAIL, PASSWORD);
        }
        return VelitesPreferences.getUserAuth(app());
    }

    /** The seed training of that name as find_trainings gives it. */
    Training training(String name) throws Exception {
        UserAuth auth = auth();
        for (Training t : APIServiceManager.getInstance(app()).findTrainings(new FindTrainingsRequest(
                auth.getAccountId(), auth.getToken(), "en", 1, name)).execute().body().getContent().getTrainings()) {
            if (t.getName().equals(name)) {
                return t;
            }
        }
        throw new AssertionError(name);
    }

    /** Opens the training's details as the trainings list does, then its timer. */
    <T extends TimerBaseActivity> T openTimer(Training training, Class<T> type) throws Exception {
        return openTimer(start(TrainingDetailsActivity.class, new Intent(app(), TrainingDetailsActivity.class)
                .putExtra(TrainingDetailsActivity.EXTRA_TRAINING, training)
                .putExtra(TrainingDetailsActivity.EXTRA_TRAINING_ENABLED, true)), type);
    }

    /**
     * Presses the start button and starts the timer it opens. The timer's thread is stopped, its
     * field left set; its task (the timer's first anonymous class) runs in ticks() instead, until
     * the timer drops that field.
     */
    <T extends TimerBaseActivity> T openTimer(TrainingDetailsActivity details, Class<T> type) throws Exception {
        details.findViewById(R.id.training_details_bottom_button).performClick();
        T timer = Robolectric.buildActivity(type, shadowOf(details).peekNextStartedActivity()).setup().get();
        timerField = TimerBaseActivity.class.getDeclaredField("timer");
        timerField.setAccessible(true);
        ((Timer) timerField.get(timer)).cancel();
        Constructor<?> constructor = Class.forName(type.getName() + "$1").getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        task = (Runnable) constructor.newInstance(timer);
        players.clear();
        return timer;
    }

    void ticks(Activity timer, int n, long periodMillis) throws Exception {
        for (int i = 0; i < n && timerField.get(timer) != null && !timer.isFinishing(); i++) {
            task.run();
            pass(periodMillis);
        }
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The raw sounds played since the last call, in order. */
    List<Integer> sounds() {
        List<Integer> played = new ArrayList<>();
        players.forEach(player -> played.add(player.getSourceResId()));
        players.clear();
        return played;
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

    /** The value in the results screen's row, counted from 0. */
    static String resultRow(Activity results, int row) {
        return ((TextView) ((ViewGroup) results.findViewById(R.id.results_rows_containers)).getChildAt(row)
                .findViewById(R.id.result)).getText().toString();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
