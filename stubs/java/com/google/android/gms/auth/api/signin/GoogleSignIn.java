// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin). Signing in starts the
// client's Intent (action ACTION_SIGN_IN) for a result; the host returns the account as the
// EXTRA_* extras of the result Intent. Task, Tasks and ApiException are the real play-services
// classes.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** Action of the sign-in Intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.stub.SIGN_IN";
    /** In the sign-in Intent: the client id the id token is requested for, and whether the mail is. */
    public static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.api.signin.stub.SERVER_CLIENT_ID";
    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.api.signin.stub.REQUEST_EMAIL";
    /** Result extras: the account's id, mail, display name and id token. */
    public static final String EXTRA_ID = "com.google.android.gms.auth.api.signin.stub.ID";
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.stub.EMAIL";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.stub.DISPLAY_NAME";
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.signin.stub.ID_TOKEN";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * @param data the result Intent of the sign-in activity, or null
     * @return a completed Task with the account, or failed with an ApiException (CANCELED) when
     * the Intent holds no account id
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_ID_TOKEN)));
    }
}
