// Stand-in for the Facebook SDK (com.facebook.login): what a successful Facebook login gives.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

/**
 * Unlike the SDK's LoginResult, this stub gives no recently granted permissions.
 */
public final class LoginResult {

    private final AccessToken accessToken;
    private final Set<String> recentlyDeniedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
        this.recentlyDeniedPermissions = recentlyDeniedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyDeniedPermissions() {
        return recentlyDeniedPermissions;
    }
}
