package com.caldevik.app.model;

/**
 * The signed-in account's id and session token. VelitesPreferences stores it as JSON, so the
 * field names are the stored keys.
 */
public class UserAuth {
    private final int accountId;
    private String token;

    public UserAuth(int accountId, String token) {
        this.accountId = accountId;
        this.token = token;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the token in place; the caller stores the object again to keep the new value.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
