/*
 * Tests the subscription screen against TestStore, a store whose products and purchases the tests
 * set up, and against the in-process backend. Purchases are recorded with TestStore.buy before the
 * screen opens. Buying or restoring then finds that purchase and sends it to the backend, which
 * makes the user pro. Without a purchase nothing changes. The @After step clears TestStore and the
 * offer ChooseSubscriptionActivity keeps in a static, so no test sees another test's purchase or
 * promo code. The last test shows MainActivity sending a store purchase the backend lacks on its
 * own.
 */
package com.caldevik.app.jobs;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.TestStore;
import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.ChooseSubscriptionActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.backend.Account;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing, buying and restoring a subscription, promo codes, and Main's store check. */
public class SubscriptionTest extends AppTestBase {

    /**
     * A fixed purchase time makes every recorded purchase identical from run to run.
     */
    private static final long BOUGHT_AT = 1717243200000L; // 2024-06-01 12:00 UTC

    @After
    public void emptyTheStore() throws Exception {
        // TestStore keeps purchases between tests, so it is emptied after each one.
        TestStore.clear();
        // The offer of an accepted code is kept in a static for the app's lifetime; each test is a fresh app.
        Field offer = ChooseSubscriptionActivity.class.getDeclaredField("INAPP_CODE_OFFER");
        // The field is private, so reflection must make it writable before it is set to null.
        offer.setAccessible(true);
        offer.set(null, null);
    }

    @Test
    public void showsThePricesAndTrialOfTheStore() throws Exception {
        ChooseSubscriptionActivity choose = startChoose();
        assertTrue(text(choose, R.id.choose_subscription_button_anual).contains("€39.99"));
        assertEquals(View.VISIBLE, choose.findViewById(R.id.choose_subscription_monthly_container).getVisibility());
        assertTrue(text(choose, R.id.choose_subscription_monthly_amount).contains("€4.99"));
        assertEquals(View.VISIBLE, choose.findViewById(R.id.free_trial_period_container).getVisibility());
        // The trial text is the resource string formatted with 7 days.
        assertEquals(string(R.string.choose_subscription_free_trial_days, 7), text(choose, R.id.free_trial_period_textview));
    }

    /** Unpaid, buying either plan or restoring leaves the user as he was. */
    @Test
    public void unpaidBuyingOrRestoringLeavesTheUserNotPro() throws Exception {
        ChooseSubscriptionActivity choose = startChoose();
        // No purchase is recorded, so each of these three actions ends with nothing bought.
        choose.findViewById(R.id.choose_subscription_button_anual).performClick();
        settle();
        choose.findViewById(R.id.choose_subscription_monthly_container).performClick();
        settle();
        choose.findViewById(R.id.choose_subscription_button_restore_purchases).performClick();
        settle();
        Account ana = backend.findUserByMail(MAIL);
        assertFalse(ana.isPro);
        assertNull(ana.transactionId);
        // Nothing bought means no restart of Main.
        assertNull(shadowOf(choose).getNextStartedActivity());
        // The user info stored locally must also stay not pro.
        assertEquals(0, VelitesPreferences.getUserInfo(choose).getIs_pro());
    }

    @Test
    public void buyingAPaidPlanMakesTheUserProAndRestartsMain() throws Exception {
        // The purchase is recorded before the screen opens, so pressing the monthly plan finds a
        // paid purchase.
        TestStore.buy("GPA.1111", "velites_training_mensual", BOUGHT_AT);
        ChooseSubscriptionActivity choose = startChoose();
        choose.findViewById(R.id.choose_subscription_monthly_container).performClick();
        waitUntil(() -> dialogMessage() != null);
        assertEquals(string(R.string.choose_subscription_purchase_ok), dialogMessage());
        Account ana = backend.findUserByMail(MAIL);
        assertTrue(ana.isPro);
        assertEquals("GPA.1111", ana.transactionId);
        assertEquals("velites_training_mensual", ana.productName);
        // The backend also records which client the transaction came from.
        assertEquals("android", ana.transactionClient);
        // The stored user info is updated before the success dialog, not only after the restart.
        assertEquals(1, VelitesPreferences.getUserInfo(choose).getIs_pro());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Accepting the success message restarts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoringAPaidPlanSendsItToTheBackend() throws Exception {
        // Restore finds this annual purchase, though the screen never bought it.
        TestStore.buy("GPA.2222", "velites_training_anual", BOUGHT_AT);
        ChooseSubscriptionActivity choose = startChoose();
        choose.findViewById(R.id.choose_subscription_button_restore_purchases).performClick();
        waitUntil(() -> dialogMessage() != null);
        assertEquals(string(R.string.choose_subscription_purchase_ok), dialogMessage());
        Account ana = backend.findUserByMail(MAIL);
        assertTrue(ana.isPro);
        assertEquals("GPA.2222", ana.transactionId);
        assertEquals("velites_training_anual", ana.productName);
    }

    /** The offer of a right code replaces the annual plan: its price shows and it is what the button buys. */
    @Test
    public void aWrongPromoCodeIsRefusedAndARightOneShowsItsOffer() throws Exception {
        // The code's own product is bought beforehand, so buying the offer after the code is
        // accepted succeeds.
        TestStore.buy("GPA.3333", "velites_training_anual_welcome50", BOUGHT_AT);
        ChooseSubscriptionActivity choose = startChoose();
        choose.findViewById(R.id.choose_subscription_code_button).performClick();
        // An empty code is refused on the spot, without waiting for a request.
        assertEquals(string(R.string.choose_subscription_code_empty), dialogMessage());
        EditText code = choose.findViewById(R.id.choose_subscription_code_edittext);
        code.setText("NOPE");
        choose.findViewById(R.id.choose_subscription_code_button).performClick();
        waitUntil(() -> string(R.string.choose_subscription_code_wrong).equals(dialogMessage()));
        // After a wrong code the monthly plan stays available.
        assertEquals(View.VISIBLE, choose.findViewById(R.id.choose_subscription_monthly_container).getVisibility());

        code.setText("welcome50");
        choose.findViewById(R.id.choose_subscription_code_button).performClick();
        // The offer's price replaces the annual plan's price on the same button.
        waitUntil(() -> text(choose, R.id.choose_subscription_button_anual).contains("€19.99"));
        assertEquals(string(R.string.choose_subscription_code_verified), text(choose, R.id.choose_subscription_code_title));
        assertEquals(View.GONE, choose.findViewById(R.id.choose_subscription_monthly_container).getVisibility());
        // Once a code is accepted, the monthly plan and the code field are hidden.
        assertEquals(View.GONE, code.getVisibility());
        choose.findViewById(R.id.choose_subscription_button_anual).performClick();
        waitUntil(() -> string(R.string.choose_subscription_purchase_ok).equals(dialogMessage()));
        // The backend records the offer's product, not the plain annual one.
        assertEquals("velites_training_anual_welcome50", backend.findUserByMail(MAIL).productName);
    }

    /** Main finds a paid store subscription that the backend lacks, sends it, and restarts. */
    @Test
    public void mainSendsAStoreSubscriptionTheBackendLacks() throws Exception {
        TestStore.buy("GPA.4444", "velites_training_anual", BOUGHT_AT);
        signIn(MAIL, PASSWORD);
        // Main finds the store's annual purchase, which the backend does not have yet, and sends
        // it.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // After sending it, Main starts itself again.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Account ana = backend.findUserByMail(MAIL);
        assertTrue(ana.isPro);
        assertEquals("GPA.4444", ana.transactionId);
        assertEquals(1, VelitesPreferences.getUserInfo(main).getIs_pro());
    }

    /**
     * Signs in first, so the screen has a user to send purchases for.
     */
    private ChooseSubscriptionActivity startChoose() throws Exception {
        signIn(MAIL, PASSWORD);
        return start(ChooseSubscriptionActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChooseSubscriptionActivity.class));
    }

    /**
     * Returns the text of the TextView with this id as a String.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
