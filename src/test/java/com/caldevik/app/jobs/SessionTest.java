/*
 * Runs the signed-in app through its session edge cases against the in-process backend: logging
 * out from the drawer, an expired token refreshed once, a token still expired after the refresh, a
 * revoked token, a backend that does not answer, and the rate-app prompt that follows a workout
 * count. Each test signs in through the inherited helper and starts MainActivity or LoginActivity.
 * It then checks three things: the credentials stored in VelitesPreferences, the message of the
 * latest dialog, and the next started activity. Several checks read the backend object or call the
 * real ApiService, so they cover the server side as well as the screens.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.LoginActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.activities.TrainingResultsActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.ApiService;
import com.caldevik.app.api.requests.DeleteTokenRequest;
import com.caldevik.app.api.requests.GetUserInfoRequest;
import com.caldevik.app.api.requests.SendTrainingResultsRequest;
import com.caldevik.app.fragments.TrainingFragment;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.ui.dialogs.RateAppDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from the drawer, and the session rules of VelitesCallback. */
public class SessionTest extends AppTestBase {

    @Test
    public void logOutFromTheDrawerRevokesTheTokenAndReturnsToLogin() throws Exception {
        // The auth is read before logging out because logout clears it, and the old token is
        // needed at the end to prove the server revoked it.
        signIn(MAIL, PASSWORD);
        UserAuth auth = VelitesPreferences.getUserAuth(RuntimeEnvironment.getApplication());
        MainActivity main = startMain();
        // The drawer entry only opens a confirmation dialog; nothing is cleared until its positive
        // button is pressed.
        main.findViewById(R.id.menu_logout_container).performClick();
        assertEquals(string(R.string.logout_popup_message), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout waits for the revoke call before starting Login, so the test polls until an
        // activity has been started.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(VelitesPreferences.getUserAuth(main));
        assertNull(VelitesPreferences.getUserInfo(main));
        // Reusing the pre-logout token now gets code 9, the invalid-session code, so the token was
        // deleted on the server and not merely forgotten locally.
        assertEquals(9, api().getUserInfo(new GetUserInfoRequest(auth.getAccountId(), auth.getToken())).execute().body().getError_code());
    }

    /** Code 8: the token is refreshed once and the call retried, which then loads Main. */
    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        // Tokens issued from here on last 1000 ms, so the token stored by the sign-in below lapses
        // during the wait before Main makes its first call.
        backend.tokenLifetimeMillis = 1000;
        long signedInAt = System.currentTimeMillis();
        signIn(MAIL, PASSWORD);
        String expired = VelitesPreferences.getUserAuth(RuntimeEnvironment.getApplication()).getToken();
        waitUntil(() -> System.currentTimeMillis() - signedInAt > 1100);
        MainActivity main = startMain();
        // A different stored token shows the refresh ran and its result was saved before the
        // retry.
        assertNotEquals(expired, VelitesPreferences.getUserAuth(main).getToken());
        // No dialog means the retried call succeeded after the refresh.
        assertNull(dialogMessage());
        assertEquals("Ana Demo", ((TextView) main.findViewById(R.id.menu_user_name)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof TrainingFragment);
    }

    /** A second code 8 after the refresh is not refreshed again: it shows APIErrorManager's message. */
    @Test
    public void aTokenStillExpiredAfterTheRefreshShowsTheError() throws Exception {
        signIn(MAIL, PASSWORD);
        // This is set after sign-in, so the stored token comes from the normal sign-in. From here
        // on a negative lifetime is what the test relies on to make both the first call and the
        // retry after the refresh get code 8.
        backend.tokenLifetimeMillis = -1;
        String first = VelitesPreferences.getUserAuth(RuntimeEnvironment.getApplication()).getToken();
        MainActivity main = startMain();
        // The token still changes, so one refresh did happen before the error was shown.
        assertNotEquals(first, VelitesPreferences.getUserAuth(main).getToken());
        assertEquals(string(R.string.error_code_8), dialogMessage());
    }

    /** Code 9 (here a token revoked elsewhere): accepting the error logs out to the login screen. */
    @Test
    public void anInvalidSessionLogsOut() throws Exception {
        signIn(MAIL, PASSWORD);
        UserAuth auth = VelitesPreferences.getUserAuth(RuntimeEnvironment.getApplication());
        // The token is revoked through the API directly, bypassing the app, so the app still holds
        // it when Main starts.
        api().deleteToken(new DeleteTokenRequest(auth.getAccountId(), auth.getToken())).execute();
        MainActivity main = startMain();
        assertEquals(string(R.string.error_code_9), dialogMessage());
        // Credentials survive until the user accepts the error; clearing them is tied to the
        // positive button.
        assertTrue(VelitesPreferences.getUserAuth(main) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This lets the logout work triggered by the button finish before anything is checked.
        settle();
        assertNull(VelitesPreferences.getUserAuth(main));
        assertNull(VelitesPreferences.getUserInfo(main));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noAnswerShowsTheConnectivityError() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The backend is stopped only after the screen has started, so the login request is the
        // call that gets no answer.
        backend.stop();
        ((EditText) login.findViewById(R.id.login_username)).setText(MAIL);
        ((EditText) login.findViewById(R.id.login_password)).setText(PASSWORD);
        login.findViewById(R.id.login_bottom_button).performClick();
        waitUntil(() -> dialogMessage() != null);
        assertEquals(string(R.string.error_connectivity), dialogMessage());
        // A failed request must store no credentials.
        assertNull(VelitesPreferences.getUserAuth(login));
    }

    /** system_message 1, which the backend sends once with the third recorded workout, opens the rate-app dialog. */
    @Test
    public void theThirdWorkoutOpensTheRateAppDialog() throws Exception {
        signIn(MAIL, PASSWORD);
        startMain();
        Training tabata = null;
        // The loop keeps the last free tabata training in the list, not the first.
        for (Training t : TrainingFragment.trainingsList) {
            if ("tabata".equals(t.getType()) && t.getIs_pro() == 0) {
                tabata = t;
            }
        }
        UserAuth auth = VelitesPreferences.getUserAuth(RuntimeEnvironment.getApplication());
        // Two results sent straight through the API bring the workout count to two, so the one
        // submitted on the results screen below is the third.
        for (int i = 0; i < 2; i++) {
            api().sendTrainingResults(new SendTrainingResultsRequest(auth.getAccountId(), auth.getToken(), tabata.getId(), 3, new ArrayList<>())).execute();
        }
        Activity results = start(TrainingResultsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainingResultsActivity.class)
                .putExtra(TrainingResultsActivity.EXTRA_TRAINING, tabata));
        // A star rating is picked before submitting the results.
        results.findViewById(R.id.results_stars_4).performClick();
        results.findViewById(R.id.results_bottom_button).performClick();
        // This waits for any shown RateAppDialog that is still showing, not just the latest
        // dialog.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof RateAppDialog && d.isShowing()));
        assertEquals(3, backend.findUserByMail(MAIL).getWorkouts());
        assertTrue(backend.findUserByMail(MAIL).rateAsked);
    }

    /**
     * MainActivity is started with an explicit intent aimed at the test application.
     */
    private MainActivity startMain() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Returns the same ApiService the app uses, so direct calls reach the same backend.
     */
    private static ApiService api() {
        return APIServiceManager.getInstance(RuntimeEnvironment.getApplication());
    }
}
