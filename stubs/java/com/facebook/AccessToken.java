// Stand-in for the Facebook SDK (com.facebook): the token of a Facebook login, with the identity
// that came back with it, which GraphRequest.newMeRequest answers with.
package com.facebook;

public final class AccessToken {

    private final String token;
    final String userId;
    final String name;
    final String email;

    /**
     * @param email null when the account shares no mail
     */
    public AccessToken(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getToken() {
        return token;
    }
}
