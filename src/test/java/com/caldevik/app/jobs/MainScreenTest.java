/*
 * Covers MainActivity's drawer and section switching against the stub backend. section reads
 * whatever fragment sits in the fragments container, so each check after a drawer tap and settle
 * names the section shown. The first test renames the backend user after sign-in, waits with
 * waitWithTime for the drawer picture and the drawer's open animation, and then visits every
 * drawer entry. The second test checks back navigation between sections and a start with the
 * backend stopped.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.LoginActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.fragments.AcademyFragment;
import com.caldevik.app.fragments.ProfileFragment;
import com.caldevik.app.fragments.ProgramsFragment;
import com.caldevik.app.fragments.TrainingFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its drawer and its sections. */
public class MainScreenTest extends AppTestBase {

    /**
     * Returns null when the container is empty, and the instanceof checks then fail as assertions
     * instead of throwing.
     */
    private static Fragment section(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Like waitUntil, but lets the clock run: animations and Picasso's batched hand-over need it. */
    private void waitWithTime(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll moves the main looper's clock 100 ms forward and runs whatever became due
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void mainLoadsTheUserFillsTheDrawerAndOpensEachSection() throws Exception {
        signIn(MAIL, PASSWORD);
        // The rename comes after signIn, so whatever was stored at sign-in still holds the earlier
        // name.
        backend.findUserByMail(MAIL).name = "Ana Fresh";
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // An already signed-in user goes from LoginActivity straight on to MainActivity, which
        // startNext returns.
        MainActivity main = (MainActivity) startNext(login);

        // The user is loaded from the backend, not only taken from the stored login.
        assertEquals("Ana Fresh", text(main, R.id.menu_user_name));
        // No results were added for this user, so the drawer counts 0 workouts.
        assertEquals("0 workouts", text(main, R.id.menu_user_info));
        ImageView picture = main.findViewById(R.id.menu_user_image);
        waitWithTime(() -> picture.getDrawable() != null);
        assertTrue(section(main) instanceof TrainingFragment);

        main.findViewById(R.id.header_lefticon).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer slides in frame by frame as the screen is drawn.
        Canvas screen = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        waitWithTime(() -> {
            main.getWindow().getDecorView().draw(screen);
            return drawer.isDrawerOpen(GravityCompat.START);
        });

        main.findViewById(R.id.menu_user_container).performClick();
        settle();
        assertTrue(section(main) instanceof ProfileFragment);
        main.findViewById(R.id.menu_academy_container).performClick();
        settle();
        assertTrue(section(main) instanceof AcademyFragment);
        main.findViewById(R.id.menu_programs_container).performClick();
        settle();
        assertTrue(section(main) instanceof ProgramsFragment);
        main.findViewById(R.id.menu_tienda_container).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals(string(R.string.velites_shop_url), shop.getDataString());
        main.findViewById(R.id.menu_training_container).performClick();
        settle();
        assertTrue(section(main) instanceof TrainingFragment);

        // From Trainings, back finishes the activity. From another section it returns to Trainings
        // first, as the next test checks.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backFromAnotherSectionReturnsAndOfflineMainUsesTheStoredUser() throws Exception {
        signIn(MAIL, PASSWORD);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu_programs_container).performClick();
        settle();
        main.onBackPressed();
        settle();
        // Back from Programs must keep the activity alive and bring Trainings back into the
        // container.
        assertFalse(main.isFinishing());
        assertTrue(section(main) instanceof TrainingFragment);

        // No answer from the backend: the drawer is drawn from the stored user and Trainings opens.
        backend.stop();
        MainActivity offline = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The stored name from sign-in, shown because the backend cannot answer.
        assertEquals("Ana Demo", text(offline, R.id.menu_user_name));
        assertTrue(section(offline) instanceof TrainingFragment);
        // StubBackend.start returns a new instance on the old port, which replaces the field so a
        // running backend is in place again after the test.
        backend = com.caldevik.backend.StubBackend.start(backend.getPort());
    }
}
