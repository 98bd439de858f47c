package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.user.User;

/**
 * Response for the subscription update. content.user carries the new is_pro and transaction
 * fields.
 */
public class UpdateUserSubscriptionResponse extends VelitesBaseResponse {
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
