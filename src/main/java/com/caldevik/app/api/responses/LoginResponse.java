package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.user.User;

/**
 * Shared by the mail, Facebook and Google sign-in calls. content holds the user and the session
 * token that UserAuth keeps.
 */
public class LoginResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    /**
     * Both stay null when the body has no content, e.g. with error code 3.
     */
    public static class Content {
        private User user;
        private String token;

        public User getUser() {
            return user;
        }

        public String getToken() {
            return token;
        }
    }
}
