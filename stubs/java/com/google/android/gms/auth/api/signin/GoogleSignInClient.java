// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin): gives the Intent that
// signs in (action GoogleSignIn.ACTION_SIGN_IN), to start for a result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * The Intent carries the requested id-token client id (GoogleSignIn.EXTRA_SERVER_CLIENT_ID)
     * and whether the mail is asked for (GoogleSignIn.EXTRA_REQUEST_EMAIL).
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.requestEmail);
    }

    /**
     * No account is kept on the device, so signing out has nothing to do.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
