// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): gives this device's push
// token, made once and kept in the app's SharedPreferences (per process when no Application is
// there yet). No message ever comes from a server: the host hands RemoteMessages to the service.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    private static final String PREFERENCES = "firebase_messaging_stub";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    /** The token of a process that has no Application. */
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * @return a completed Task with the token
     */
    public synchronized Task<String> getToken() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            if (token == null) {
                token = newToken();
            }
            return Tasks.forResult(token);
        }
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_TOKEN, null);
        if (stored == null) {
            stored = newToken();
            preferences.edit().putString(KEY_TOKEN, stored).apply();
        }
        return Tasks.forResult(stored);
    }

    private static String newToken() {
        return "stub-" + UUID.randomUUID();
    }
}
