package com.caldevik.app.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.R;
import com.caldevik.app.activities.LoginActivity;
import com.caldevik.app.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: start and sign-in with mail and password. */
public class SignInTest extends AppTestBase {

    @Test
    public void startWithAStoredLoginGoesStraightToMain() throws Exception {
        signIn(MAIL, PASSWORD);
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logInWithMailAndPasswordOpensMain() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(!login.findViewById(R.id.login_bottom_button).isEnabled());
        ((EditText) login.findViewById(R.id.login_username)).setText(MAIL);
        ((EditText) login.findViewById(R.id.login_password)).setText(PASSWORD);
        login.findViewById(R.id.login_bottom_button).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = startNext(login);
        assertEquals(MainActivity.class, main.getClass());
    }
}
