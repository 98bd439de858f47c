package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.user.User;

/**
 * Response for the user info call. content.user is the full user, as stored by
 * VelitesPreferences.setUserInfo.
 */
public class GetUserInfoResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    /**
     * user stays null when the body has no content.user.
     */
    public static class Content {
        private User user;

        public User getUser() {
            return user;
        }
    }
}
