/*
 * Checks the rate-app flow that MainActivity.showRateAppPopup starts. Each test signs the seed
 * user in, opens Main, picks one of the dialog's answers and checks what follows. Improve replaces
 * the dialog with a feedback form whose message lands in the backend's feedback list. Love it
 * instead starts a view intent for the store page.
 */
package com.caldevik.app.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.ui.dialogs.RateAppDialog;
import com.caldevik.app.ui.dialogs.SendFeedbackDialog;
import com.caldevik.backend.StubBackend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate-app dialog opens the store page or sends feedback, which the backend stores. */
public class FeedbackTest extends AppTestBase {

    /**
     * The send button is disabled while the message is empty. After sending, the confirmation
     * dialog shows, and the single stored entry carries the signed-in account's id, the text and
     * the device's language.
     */
    @Test
    public void improveSendsFeedbackThatTheBackendStores() throws Exception {
        MainActivity main = signedInMain();
        main.showRateAppPopup();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateAppDialog);
        rate.findViewById(R.id.dialog_rateapp_should_improve).performClick();
        assertFalse(rate.isShowing());
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof SendFeedbackDialog);
        assertFalse(feedback.findViewById(R.id.dialog_sendfeedback_button).isEnabled());
        ((EditText) feedback.findViewById(R.id.dialog_sendfeedback_edittext)).setText("More kettlebell workouts");
        assertTrue(feedback.findViewById(R.id.dialog_sendfeedback_button).isEnabled());
        feedback.findViewById(R.id.dialog_sendfeedback_button).performClick();
        waitUntil(() -> string(R.string.dialog_sendfeedback_confirmation_message).equals(dialogMessage()));
        assertFalse(feedback.isShowing());
        assertEquals(1, backend.feedback.size());
        StubBackend.Feedback sent = backend.feedback.get(0);
        assertEquals(backend.findUserByMail(MAIL).id, sent.accountId);
        assertEquals("More kettlebell workouts", sent.message);
        assertEquals(Locale.getDefault().getLanguage(), sent.lang);
    }

    @Test
    public void loveItOpensTheStorePage() throws Exception {
        MainActivity main = signedInMain();
        main.showRateAppPopup();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.dialog_rateapp_loveit).performClick();
        assertFalse(rate.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.caldevik.app"), store.getData());
        // Choosing love it sends no feedback.
        assertTrue(backend.feedback.isEmpty());
    }

    @Test
    public void withoutAStoreAppTheStorePageOpensInTheBrowser() throws Exception {
        MainActivity main = signedInMain();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.caldevik.app"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes starting an unresolvable intent throw, and only the https
        // page has a handler. So the market intent fails and the dialog falls back to the browser
        // address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.showRateAppPopup();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rateapp_loveit).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    /**
     * Clearing the queue drops any activity started while Main came up, so the next started
     * activity a test sees is the one the dialog started.
     */
    private MainActivity signedInMain() throws Exception {
        signIn(MAIL, PASSWORD);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(main).clearNextStartedActivities();
        return main;
    }
}
