// Stand-in for the Facebook SDK (com.facebook.login): Facebook login. It starts an activity for a
// result (action ACTION_LOGIN, request code REQUEST_CODE); the host returns the identity as the
// EXTRA_* extras of the result Intent, and the CallbackManager hands it to the registered callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class LoginManager {

    /** Action of the Intent that logInWithReadPermissions starts. */
    public static final String ACTION_LOGIN = "com.facebook.stub.LOGIN";
    /** Request code of that activity. */
    public static final int REQUEST_CODE = 0xFB01;
    /** Requested permissions (ArrayList of String), in the started Intent. */
    public static final String EXTRA_PERMISSIONS = "com.facebook.stub.PERMISSIONS";
    /** Result extras: the account's id, name, mail (may be absent) and access token. */
    public static final String EXTRA_USER_ID = "com.facebook.stub.USER_ID";
    public static final String EXTRA_NAME = "com.facebook.stub.NAME";
    public static final String EXTRA_EMAIL = "com.facebook.stub.EMAIL";
    public static final String EXTRA_TOKEN = "com.facebook.stub.TOKEN";
    /** Result extra: permissions the user refused (ArrayList of String), if any. */
    public static final String EXTRA_DENIED_PERMISSIONS = "com.facebook.stub.DENIED_PERMISSIONS";

    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * A result that is not RESULT_OK reaches onCancel; RESULT_OK without a user id and token
     * reaches onError; otherwise onSuccess.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (data == null || data.getStringExtra(EXTRA_USER_ID) == null || data.getStringExtra(EXTRA_TOKEN) == null) {
                callback.onError(new FacebookException("The login result holds no identity"));
            } else {
                AccessToken accessToken = new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID),
                        data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_EMAIL));
                List<String> denied = data.getStringArrayListExtra(EXTRA_DENIED_PERMISSIONS);
                callback.onSuccess(new LoginResult(accessToken, denied == null ? new HashSet<>() : new HashSet<>(denied)));
            }
            return true;
        });
    }

    /**
     * No session is kept between logins, so there is nothing to end.
     */
    public void logOut() {
    }
}
