/*
 * Drives the account screens end to end under Robolectric. Each test signs a user in and opens a
 * screen, either directly or through Main's Profile. It then types into the screen's fields,
 * clicks, and checks the dialog shown, the shared preferences and the backend's account record.
 * Google and Facebook sign-in are faked: the test reads the intent the screen started for a result
 * and hands back a result intent carrying the provider's extras. Checks that follow a request to
 * the backend wait with waitUntil for the expected dialog text, while checks of purely local
 * validation only call settle.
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
import com.caldevik.app.activities.AddPasswordActivity;
import com.caldevik.app.activities.ChangePasswordActivity;
import com.caldevik.app.activities.ConnectSocialNetworksActivity;
import com.caldevik.app.activities.DeleteAccountActivity;
import com.caldevik.app.activities.LoginActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.LoginRequest;
import com.caldevik.app.api.requests.LoginWithGoogleRequest;
import com.caldevik.app.api.responses.LoginResponse;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.backend.Account;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change or add the password, link Facebook or Google, delete the account. */
public class AccountTest extends AppTestBase {

    /**
     * Mail of the Google-only account made by signInWithGoogleOnly; it differs from the seed MAIL
     * so both accounts can exist in the backend at once.
     */
    private static final String GOOGLE_MAIL = "leo@gmail.example";

    /**
     * The Profile entry opens ChangePasswordActivity, whose button stays disabled until the old,
     * new and repeated passwords are all typed. A successful change is already written to the
     * backend while the success dialog shows, and that dialog's positive button finishes the
     * screen.
     */
    @Test
    public void changePasswordFromProfile() throws Exception {
        signIn(MAIL, PASSWORD);
        Activity screen = openFromProfile(R.string.fragment_profile_change_password);
        assertEquals(ChangePasswordActivity.class, screen.getClass());
        assertFalse(screen.findViewById(R.id.change_password_bottom_button).isEnabled());
        type(screen, R.id.change_password_old_password, PASSWORD);
        type(screen, R.id.change_password_new_password, "NewSecret1");
        type(screen, R.id.change_password_repeat_password, "NewSecret1");
        assertTrue(screen.findViewById(R.id.change_password_bottom_button).isEnabled());
        screen.findViewById(R.id.change_password_bottom_button).performClick();
        waitUntil(() -> string(R.string.change_password_success).equals(dialogMessage()));
        assertEquals("NewSecret1", backend.findUserByMail(MAIL).password);
        clickPositive();
        assertTrue(screen.isFinishing());
    }

    /**
     * Two refusals on one screen. A wrong old password is answered with the error_code_6 message,
     * and a repetition that differs from the new password is answered with
     * change_password_different_password. In both cases the stored password stays PASSWORD and the
     * screen stays open.
     */
    @Test
    public void changePasswordRefusesAWrongOldPasswordOrADifferentRepetition() throws Exception {
        signIn(MAIL, PASSWORD);
        Activity screen = start(ChangePasswordActivity.class, new Intent());
        type(screen, R.id.change_password_old_password, "Wrong123");
        type(screen, R.id.change_password_new_password, "NewSecret1");
        type(screen, R.id.change_password_repeat_password, "NewSecret1");
        screen.findViewById(R.id.change_password_bottom_button).performClick();
        waitUntil(() -> string(R.string.error_code_6).equals(dialogMessage()));
        assertEquals(PASSWORD, backend.findUserByMail(MAIL).password);

        // The new-password field still holds NewSecret1 from the first attempt, so only the old
        // password and the repetition are retyped, which leaves the repetition as the one
        // mismatch.
        type(screen, R.id.change_password_old_password, PASSWORD);
        type(screen, R.id.change_password_repeat_password, "NewSecret2");
        screen.findViewById(R.id.change_password_bottom_button).performClick();
        settle();
        assertEquals(string(R.string.change_password_different_password), dialogMessage());
        assertEquals(PASSWORD, backend.findUserByMail(MAIL).password);
        assertFalse(screen.isFinishing());
    }

    /**
     * A Google-only account gets a mail and a password. The success dialog appears once the stored
     * user info carries the new mail, and a plain LoginRequest with that mail and password then
     * returns error code 0.
     */
    @Test
    public void addPasswordToASocialOnlyAccount() throws Exception {
        signInWithGoogleOnly();
        Activity screen = openFromProfile(R.string.fragment_profile_add_password);
        assertEquals(AddPasswordActivity.class, screen.getClass());
        type(screen, R.id.add_password_email, "leo@example.com");
        type(screen, R.id.add_password_password, "LeoPass1");
        type(screen, R.id.add_password_repeat_password, "LeoPass1");
        screen.findViewById(R.id.add_password_bottom_button).performClick();
        waitUntil(() -> string(R.string.add_password_success).equals(dialogMessage()));
        assertEquals("leo@example.com", VelitesPreferences.getUserInfo(screen).getMail());
        clickPositive();
        assertTrue(screen.isFinishing());
        // Logging in through the API client shows the backend itself accepts the new credentials,
        // not only the local preferences.
        LoginResponse login = APIServiceManager.getInstance(screen).login(new LoginRequest("leo@example.com", "LeoPass1")).execute().body();
        assertEquals(0, login.getError_code());
    }

    /**
     * The button is enabled by a well-formed mail alone: with LeoPass1 and LeoPass2 still
     * mismatched, it turns on once the mail becomes MAIL. The mismatch is then reported locally.
     * After it is mended, the backend refuses MAIL, which the seed account already uses, with
     * error_code_4.
     */
    @Test
    public void addPasswordNeedsAValidMailMatchingPasswordsAndAFreeMail() throws Exception {
        signInWithGoogleOnly();
        Activity screen = start(AddPasswordActivity.class, new Intent());
        type(screen, R.id.add_password_email, "leo@");
        type(screen, R.id.add_password_password, "LeoPass1");
        type(screen, R.id.add_password_repeat_password, "LeoPass2");
        assertFalse(screen.findViewById(R.id.add_password_bottom_button).isEnabled());
        type(screen, R.id.add_password_email, MAIL);
        assertTrue(screen.findViewById(R.id.add_password_bottom_button).isEnabled());
        screen.findViewById(R.id.add_password_bottom_button).performClick();
        settle();
        assertEquals(string(R.string.add_password_different_password), dialogMessage());

        type(screen, R.id.add_password_repeat_password, "LeoPass1");
        screen.findViewById(R.id.add_password_bottom_button).performClick();
        waitUntil(() -> string(R.string.error_code_4).equals(dialogMessage()));
        // The refused request leaves the Google account with no password.
        assertNull(backend.findUserByMail(GOOGLE_MAIL).password);
    }

    /**
     * Main's Profile opens ConnectSocialNetworksActivity, whose Google row starts a sign-in for
     * result. The test answers that request with an id, a mail and a token.
     */
    @Test
    public void linkGoogleFromProfile() throws Exception {
        signIn(MAIL, PASSWORD);
        MainActivity main = openProfile();
        main.findViewById(R.id.fragment_profile_connectwith_container).performClick();
        Activity screen = startNext(main);
        assertEquals(ConnectSocialNetworksActivity.class, screen.getClass());
        screen.findViewById(R.id.connect_socialnetworks_login_go_container).performClick();
        // The request must be a GoogleSignIn.ACTION_SIGN_IN intent; receiveResult then delivers
        // RESULT_OK with the chosen identity to the screen.
        Intent signIn = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.getAction());
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g-ana").putExtra(GoogleSignIn.EXTRA_EMAIL, "ana@gmail.example")
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-token"));
        // The row's label turns to the Google mail only after the link completes, so this wait
        // also gates the backend checks that follow.
        waitUntil(() -> "ana@gmail.example".equals(text(screen, R.id.login_go_text)));
        assertEquals("g-ana", backend.findUserByMail(MAIL).googleId);
        assertEquals("ana@gmail.example", backend.findUserByMail(MAIL).googleMail);
    }

    /**
     * Same flow for Facebook. The row starts a LoginManager.ACTION_LOGIN request, and the result
     * carries an id, name, token and mail. The link stores the id in the backend and the Facebook
     * mail in the local user info.
     */
    @Test
    public void linkFacebook() throws Exception {
        signIn(MAIL, PASSWORD);
        Activity screen = start(ConnectSocialNetworksActivity.class, new Intent());
        screen.findViewById(R.id.connect_socialnetworks_login_fb_container).performClick();
        Intent login = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(LoginManager.ACTION_LOGIN, login.getAction());
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, facebookResult("fb-ana").putExtra(LoginManager.EXTRA_EMAIL, "ana@fb.example"));
        waitUntil(() -> "ana@fb.example".equals(text(screen, R.id.login_fb_text)));
        assertEquals("fb-ana", backend.findUserByMail(MAIL).facebookId);
        assertEquals("ana@fb.example", VelitesPreferences.getUserInfo(screen).getFacebook_mail());
    }

    /**
     * A separate Google account with id g-leo is made first, so linking that same Google id to the
     * seed user must be refused.
     */
    @Test
    public void linkRefusesAnIdentityOfAnotherUserAndADeniedMailPermission() throws Exception {
        APIServiceManager.getInstance(RuntimeEnvironment.getApplication())
                .loginWithGoogle(new LoginWithGoogleRequest(GOOGLE_MAIL, "google-token", "g-leo")).execute();
        signIn(MAIL, PASSWORD);
        Activity screen = start(ConnectSocialNetworksActivity.class, new Intent());
        String before = text(screen, R.id.login_go_text);
        screen.findViewById(R.id.connect_socialnetworks_login_go_container).performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g-leo").putExtra(GoogleSignIn.EXTRA_EMAIL, GOOGLE_MAIL));
        // The refusal shows error_code_11 and leaves both the Google row's text and the seed
        // user's googleId untouched.
        waitUntil(() -> string(R.string.error_code_11).equals(dialogMessage()));
        assertEquals(before, text(screen, R.id.login_go_text));
        assertNull(backend.findUserByMail(MAIL).googleId);

        // This Facebook result lists email among the denied permissions and carries no mail. The
        // screen answers with error_permission_facebook, loading() is false afterwards, and
        // nothing is linked.
        screen.findViewById(R.id.connect_socialnetworks_login_fb_container).performClick();
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, facebookResult("fb-ana")
                .putStringArrayListExtra(LoginManager.EXTRA_DENIED_PERMISSIONS, new ArrayList<>(Arrays.asList("email"))));
        settle();
        assertEquals(string(R.string.error_permission_facebook), dialogMessage());
        assertFalse(loading());
        assertNull(backend.findUserByMail(MAIL).facebookId);
    }

    /**
     * Deleting goes through a confirmation: the account still exists while the confirm dialog
     * shows, and only its positive button sends the delete. After success, the backend has no
     * account for MAIL and the stored auth is null. The success dialog's positive button starts
     * LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, so no screen of the deleted session stays on
     * the back stack.
     */
    @Test
    public void deleteAccountFromProfile() throws Exception {
        signIn(MAIL, PASSWORD);
        MainActivity main = openProfile();
        main.findViewById(R.id.fragment_profile_delete_account).performClick();
        Activity screen = startNext(main);
        assertEquals(DeleteAccountActivity.class, screen.getClass());
        screen.findViewById(R.id.activity_delete_account_button).performClick();
        assertEquals(string(R.string.activity_delete_account_confirm_popup_message), dialogMessage());
        assertNotNull(backend.findUserByMail(MAIL));
        clickPositive();
        waitUntil(() -> string(R.string.activity_delete_account_success_popup_message).equals(dialogMessage()));
        assertNull(backend.findUserByMail(MAIL));
        assertNull(VelitesPreferences.getUserAuth(screen));
        clickPositive();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Opens Profile from Main's drawer, with the user loaded. */
    private MainActivity openProfile() {
        // Main is started with an explicit intent; settle lets the drawer click's fragment change
        // run before any Profile view is looked up.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu_user_container).performClick();
        settle();
        return main;
    }

    /** Clicks Profile's password entry, checking its label, and starts the screen it opens. */
    private Activity openFromProfile(int label) throws Exception {
        MainActivity main = openProfile();
        // One view holds both the change-password and the add-password entry, so its label tells
        // which of the two Profile chose for this account.
        assertEquals(string(label), text(main, R.id.fragment_profile_change_password));
        main.findViewById(R.id.fragment_profile_change_password).performClick();
        return startNext(main);
    }

    /** A Google-only account with a complete profile, signed in as LoginActivity does. */
    private void signInWithGoogleOnly() throws Exception {
        // The same request is sent twice. The first call makes the backend account, and the edits
        // below complete its profile. The second call returns a user that already carries those
        // edits, and that user is what gets stored.
        LoginWithGoogleRequest request = new LoginWithGoogleRequest(GOOGLE_MAIL, "google-token", "g-leo");
        APIServiceManager.getInstance(RuntimeEnvironment.getApplication()).loginWithGoogle(request).execute();
        Account account = backend.findUserByMail(GOOGLE_MAIL);
        account.profileCompleted = 1;
        account.places = new ArrayList<>(Arrays.asList("home"));
        account.wodObjectives = new ArrayList<>(Arrays.asList("strength", "endurance"));
        LoginResponse body = APIServiceManager.getInstance(RuntimeEnvironment.getApplication()).loginWithGoogle(request).execute().body();
        VelitesPreferences.setUserAuth(RuntimeEnvironment.getApplication(),
                new UserAuth(body.getContent().getUser().getAccount_id(), body.getContent().getToken()));
        VelitesPreferences.setUserInfo(RuntimeEnvironment.getApplication(), body.getContent().getUser());
    }

    /**
     * Result intent for a Facebook login with the given user id and a fixed name and token;
     * callers add the mail or the denied permissions.
     */
    private static Intent facebookResult(String id) {
        return new Intent().putExtra(LoginManager.EXTRA_USER_ID, id).putExtra(LoginManager.EXTRA_NAME, "Ana")
                .putExtra(LoginManager.EXTRA_TOKEN, "fb-token");
    }

    /**
     * Replaces the field's whole text in one call, as the retyping in the refusal tests needs.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView's current text as a String; the cast fails if the id names a view that is
     * not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Valid only while the latest dialog is an AlertDialog. settle then runs whatever the click
     * posted, such as finishing the screen.
     */
    private void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
