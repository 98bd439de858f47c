/*
 * Feeds RemoteMessages straight into VelitesFirebaseMessagingService under Robolectric and checks
 * what it posts to the NotificationManager. The push helper compares the notification list before
 * and after each call, so every message must add exactly one notification. The open helper fires
 * that notification's saved intent into LoginActivity and follows on to the next activity. Tests
 * then check that MainActivity is reached and whether a view intent for the message's link is
 * started.
 */
package com.caldevik.app.jobs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caldevik.app.AppTestBase;
import com.caldevik.app.activities.LoginActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.notifications.VelitesFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A push message becomes a notification; opening it starts the app, which opens the link. */
public class PushTest extends AppTestBase {

    @Test
    public void openingThePushStartsTheAppWhichOpensItsLink() throws Exception {
        signIn(MAIL, PASSWORD);
        // The title and body of the notification part become the notification's title and text;
        // the link travels as data.
        Notification notification = push(new RemoteMessage.Builder().setMessageId("m1")
                .setNotification("New program", "Ten weeks of strength").addData("link", "https://example.com/news").build());
        assertEquals("New program", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten weeks of strength", notification.extras.getString(Notification.EXTRA_TEXT));
        // a newer message does not take over the older notification's link
        push(new RemoteMessage.Builder().setMessageId("m3")
                .setNotification("Live class", "Tonight").addData("link", "https://example.com/live").build());

        // Login hands on to MainActivity, which must start a view intent for the first message's
        // link even though a second message has been posted since.
        Activity main = open(notification);
        assertEquals(MainActivity.class, main.getClass());
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/news"), browser.getData());
    }

    @Test
    public void aPushWithoutLinkOpensOnlyTheApp() throws Exception {
        signIn(MAIL, PASSWORD);
        Notification notification = push(new RemoteMessage.Builder().setMessageId("m2")
                .setNotification("Keep going", "Three workouts this week").build());
        Activity main = open(notification);
        assertEquals(MainActivity.class, main.getClass());
        // No link extra reaches MainActivity, and whatever it starts, no intent carries a URI.
        assertFalse(main.getIntent().hasExtra("link"));
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(next.getData());
        }
    }

    @Test
    public void aDataOnlyPushPostsNoNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A message with a data payload and no notification part.
        Robolectric.setupService(VelitesFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder().setMessageId("m4").addData("link", "https://example.com/sync").build());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    /** Hands the message to the app's messaging service and returns the one new notification it posts. */
    private Notification push(RemoteMessage message) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Copying the list before and after and removing the old entries leaves only what this
        // message added, so notifications posted earlier do not count.
        List<Notification> before = new ArrayList<>(shadowOf(manager).getAllNotifications());
        Robolectric.setupService(VelitesFirebaseMessagingService.class).onMessageReceived(message);
        List<Notification> posted = new ArrayList<>(shadowOf(manager).getAllNotifications());
        posted.removeAll(before);
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** Sends the notification's PendingIntent as a tap does and follows the app from its launcher. */
    private Activity open(Notification notification) throws Exception {
        // The PendingIntent's saved intent is what a tap would send; it must target LoginActivity,
        // whose next activity is returned.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return startNext(start(LoginActivity.class, intent));
    }
}
