package com.caldevik.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.LoginRequest;
import com.caldevik.app.api.responses.LoginResponse;
import com.caldevik.app.host.AppHost;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.ui.dialogs.VelitesProgressDialog;
import com.caldevik.backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the job tests: the stub backend runs in this JVM on the port of the app's
 * base-URL setting, and the app's answers arrive on the main looper, which the helpers idle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seed's confirmed user with a complete profile. */
    protected static final String MAIL = "ana@example.com";
    protected static final String PASSWORD = "Secret123";

    protected StubBackend backend;

    @Before
    public void startBackend() {
        backend = AppHost.startHost();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper until the condition holds; fails after five seconds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            sleep(10);
        }
    }

    /**
     * Idles the main looper until it has stayed quiet for a while (calls sent and answered), or
     * for three seconds at most, as a running timer never leaves it quiet.
     */
    protected void settle() {
        long end = System.currentTimeMillis() + 3000;
        for (int quiet = 0; quiet < 15 && System.currentTimeMillis() < end; ) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            sleep(20);
        }
    }

    /** Signs in through the app's own login call and stores the session as LoginActivity does. */
    protected void signIn(String mail, String password) throws Exception {
        LoginResponse body = APIServiceManager.getInstance(RuntimeEnvironment.getApplication())
                .login(new LoginRequest(mail, password)).execute().body();
        VelitesPreferences.setUserAuth(RuntimeEnvironment.getApplication(),
                new UserAuth(body.getContent().getUser().getAccount_id(), body.getContent().getToken()));
        VelitesPreferences.setUserInfo(RuntimeEnvironment.getApplication(), body.getContent().getUser());
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The message of the dialog on screen, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Whether a loading dialog still covers the screen. */
    protected static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof VelitesProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected static String string(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
