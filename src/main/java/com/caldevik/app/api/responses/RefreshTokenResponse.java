package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;

/**
 * Response for the token refresh. content.token is the new session token, or null if none came.
 */
public class RefreshTokenResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
