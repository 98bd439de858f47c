/*
 * Covers the ways into the app: a stored login, mail and password, Facebook, Google, forgotten
 * password and account creation. Each test starts an activity, drives it through its views, and
 * waits for either a dialog message or the next started activity. startNext then launches that
 * recorded intent where the following screen is needed. Results are checked in three places: the
 * backend's account records, the auth stored in VelitesPreferences, and the error strings from
 * resources. The private helpers fill the login and account forms the same way for every test.
 * Social sign-in is simulated by answering the recorded sign-in intent with a crafted result
 * through the shadow's receiveResult.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.CreateAccountActivity;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.activities.ForgotPaswordActivity;
import com.caldevik.app.activities.LoginActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.CreateAccountRequest;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.backend.Account;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign-in with mail and password, Facebook, Google, forgot password, create an account. */
public class SignInTest extends AppTestBase {

    /**
     * This must equal the request code LoginActivity uses for the Google sign-in intent; the
     * Google test asserts it.
     */
    private static final int RC_GOOGLE_SIGN_IN = 10001;

    @Test
    public void startWithAStoredLoginGoesStraightToMain() throws Exception {
        // Signing in first leaves a stored login, so LoginActivity forwards straight to Main
        // instead of showing its form.
        signIn(MAIL, PASSWORD);
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("link", "https://example.com/news"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The "link" extra must pass through to Main unchanged.
        assertEquals("https://example.com/news", next.getStringExtra("link"));
    }

    @Test
    public void logInWithMailAndPasswordOpensMain() throws Exception {
        LoginActivity login = startLogin();
        // With both fields empty the login button starts disabled.
        assertFalse(login.findViewById(R.id.login_bottom_button).isEnabled());
        typeLogin(login, MAIL, PASSWORD);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = startNext(login);
        assertEquals(MainActivity.class, main.getClass());
        // The stored account id must be the backend's id for that mail, which shows the stored
        // auth came from this login.
        assertEquals(backend.findUserByMail(MAIL).id, VelitesPreferences.getUserAuth(main).getAccountId());
    }

    @Test
    public void wrongPasswordShowsTheBackendsError() {
        LoginActivity login = startLogin();
        typeLogin(login, MAIL, "Wrong1234");
        waitUntil(() -> dialogMessage() != null);
        assertEquals(string(R.string.error_code_2), dialogMessage());
        assertNull(VelitesPreferences.getUserAuth(login));
        // A rejected login starts no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Code 3 offers to resend the mail; after it, the login works and an incomplete profile opens its steps. */
    @Test
    public void unconfirmedMailOffersToResendThenLogsInToTheProfileSteps() throws Exception {
        // The account is created directly through the API and is left unconfirmed, so the login
        // below gets code 3.
        APIServiceManager.getInstance(RuntimeEnvironment.getApplication())
                .createAccount(new CreateAccountRequest("new@example.com", "New", "Pass1234", null, "en")).execute();
        LoginActivity login = startLogin();
        typeLogin(login, "new@example.com", "Pass1234");
        waitUntil(() -> dialogMessage() != null);
        assertEquals(string(R.string.error_code_3), dialogMessage());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button carries the resend offer. In this backend the resend also confirms
        // the account, which the assertion below checks.
        assertEquals(string(R.string.error_code_3_resend_email), offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> string(R.string.create_account_confirm_email).equals(dialogMessage()));
        assertTrue(backend.findUserByMail("new@example.com").confirmed);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The fields still hold the mail and password, so pressing the button again retries the
        // same login.
        login.findViewById(R.id.login_bottom_button).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The new account's profile is incomplete, so the login opens EditProfileActivity rather
        // than Main.
        assertEquals(EditProfileActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInWithFacebookReachesMain() throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.login_fb).performClick();
        Intent asked = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginManager.ACTION_LOGIN, asked.getAction());
        // The request must ask for the email permission; a result without it fails, as the
        // no-identity test shows.
        assertTrue(asked.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS).contains("email"));
        // The result mimics a Facebook login that returns id, name, mail and token.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_USER_ID, "fb-77").putExtra(LoginManager.EXTRA_NAME, "Ana Demo")
                .putExtra(LoginManager.EXTRA_EMAIL, MAIL).putExtra(LoginManager.EXTRA_TOKEN, "fb-token"));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, startNext(login).getClass());
        // The Facebook id is linked to the existing account that has the same mail.
        assertEquals("fb-77", backend.findUserByMail(MAIL).facebookId);
    }

    @Test
    public void logInWithGoogleReachesMain() throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.login_go).performClick();
        // peek is used here because getNextStartedActivity below consumes the intent.
        assertEquals(RC_GOOGLE_SIGN_IN, shadowOf(login).peekNextStartedActivityForResult().requestCode);
        Intent asked = shadowOf(login).getNextStartedActivity();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, asked.getAction());
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g-42").putExtra(GoogleSignIn.EXTRA_EMAIL, MAIL)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "g-token"));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, startNext(login).getClass());
        // The Google id is linked to the existing account with the same mail.
        assertEquals("g-42", backend.findUserByMail(MAIL).googleId);
    }

    /** Social results without an identity (cancelled, no account, denied mail) sign nobody in. */
    @Test
    public void socialSignInWithoutAnIdentitySignsNobodyIn() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.login_go).performClick();
        // A cancelled Google result, then a cancelled Facebook one, must each leave the screen as
        // it was.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        login.findViewById(R.id.login_fb).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        login.findViewById(R.id.login_fb).performClick();
        // A Facebook result carrying an id and token but listing email as denied must be refused
        // with the permission error.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_USER_ID, "fb-1").putExtra(LoginManager.EXTRA_TOKEN, "t")
                .putStringArrayListExtra(LoginManager.EXTRA_DENIED_PERMISSIONS, new java.util.ArrayList<>(java.util.Collections.singletonList("email"))));
        settle();
        assertEquals(string(R.string.error_permission_facebook), dialogMessage());
        // The loading indicator must be cleared after the refusal.
        assertFalse(loading());
        assertNull(VelitesPreferences.getUserAuth(login));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The user count stays at 1, so no account was created from the incomplete identities.
        assertEquals(1, backend.users().size());
    }

    /** The button stays off until the mail is valid; an unknown mail gets the backend's error, a known one the mail. */
    @Test
    public void forgotPasswordSendsTheMailOnceTheAddressIsValid() throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.login_forgot_password_button).performClick();
        Activity forgot = startNext(login);
        assertEquals(ForgotPaswordActivity.class, forgot.getClass());
        EditText mail = forgot.findViewById(R.id.forgot_password_email);
        // An address with no top-level part is invalid, so the button stays disabled.
        mail.setText("ana@example");
        assertFalse(forgot.findViewById(R.id.forgot_password_bottom_button).isEnabled());
        // A valid but unknown address gets code 5 from the backend, and no mail is sent.
        mail.setText("nobody@example.com");
        forgot.findViewById(R.id.forgot_password_bottom_button).performClick();
        waitUntil(() -> string(R.string.error_code_5).equals(dialogMessage()));
        // Changing the text to the known mail enables the button again for a second request.
        mail.setText(MAIL);
        forgot.findViewById(R.id.forgot_password_bottom_button).performClick();
        waitUntil(() -> string(R.string.forgot_password_email_sent).equals(dialogMessage()));
        // Only the known address received a reset mail; the unknown one added nothing.
        assertEquals(java.util.Collections.singletonList(MAIL), backend.passwordResetMails);
    }

    @Test
    public void createAnAccountRegistersAndAsksToConfirmTheMail() throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.login_create_account_button).performClick();
        Activity create = startNext(login);
        assertEquals(CreateAccountActivity.class, create.getClass());
        fillAccountForm(create, "Luis", "luis@example.com", "Train1234", "Train1234");
        create.findViewById(R.id.create_account_bottom_button).performClick();
        waitUntil(() -> dialogMessage() != null);
        assertEquals(string(R.string.create_account_confirm_email), dialogMessage());
        Account luis = backend.findUserByMail("luis@example.com");
        assertEquals("Luis", luis.name);
        // The password is stored exactly as typed, and the account stays unconfirmed until its
        // mail is confirmed.
        assertEquals("Train1234", luis.password);
        assertFalse(luis.confirmed);
    }

    /** Nothing is sent until the passwords match and have 8+ chars with a letter and a digit; a mail in use is refused. */
    @Test
    public void accountFormRulesAreCheckedBeforeAnythingIsSent() {
        CreateAccountActivity create = start(CreateAccountActivity.class, new Intent());
        // The passwords differ only by a trailing digit, and that alone is enough to be refused
        // before sending.
        fillAccountForm(create, "Luis", "luis@example.com", "Train1234", "Train12345");
        create.findViewById(R.id.create_account_bottom_button).performClick();
        assertEquals(string(R.string.create_account_passwords_do_not_match), dialogMessage());
        // Each of these breaks one rule: letters only, digits only, and six characters with both
        // letters and digits.
        for (String weak : new String[]{"abcdefgh", "12345678", "abc123"}) {
            fillAccountForm(create, "Luis", "luis@example.com", weak, weak);
            create.findViewById(R.id.create_account_bottom_button).performClick();
            assertEquals(string(R.string.create_account_password_not_valid), dialogMessage());
        }
        ((CheckBox) create.findViewById(R.id.create_account_terms_and_conditions_checkbox)).setChecked(false);
        // Unchecking the terms disables the button even with a valid form.
        assertFalse(create.findViewById(R.id.create_account_bottom_button).isEnabled());
        settle();
        // settle gives any stray request time to arrive; the absence of the account proves nothing
        // was sent.
        assertNull(backend.findUserByMail("luis@example.com"));

        // A mail already in use passes the local checks, so the refusal comes from the backend as
        // code 4.
        fillAccountForm(create, "Ana", MAIL, "Other1234", "Other1234");
        create.findViewById(R.id.create_account_bottom_button).performClick();
        waitUntil(() -> string(R.string.error_code_4).equals(dialogMessage()));
        // The existing account keeps its original password.
        assertEquals(PASSWORD, backend.findUserByMail(MAIL).password);
    }

    private LoginActivity startLogin() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Fills both fields and presses the login button; the result is checked by the caller.
     */
    private static void typeLogin(LoginActivity login, String mail, String password) {
        ((EditText) login.findViewById(R.id.login_username)).setText(mail);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_bottom_button).performClick();
    }

    /**
     * Fills the whole form and ticks the terms. It asserts that the button is enabled, so the rule
     * tests send each attempt with the button active.
     */
    private static void fillAccountForm(Activity create, String name, String mail, String password, String confirmation) {
        ((EditText) create.findViewById(R.id.create_account_name)).setText(name);
        ((EditText) create.findViewById(R.id.create_account_email)).setText(mail);
        ((EditText) create.findViewById(R.id.create_account_password)).setText(password);
        ((EditText) create.findViewById(R.id.create_account_confirm_password)).setText(confirmation);
        ((CheckBox) create.findViewById(R.id.create_account_terms_and_conditions_checkbox)).setChecked(true);
        assertTrue(create.findViewById(R.id.create_account_bottom_button).isEnabled());
    }
}
