package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;

/**
 * Response for a promo code. content.reference is the store product id the code unlocks.
 */
public class GetSubscriptionCodeResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String reference;

        public String getReference() {
            return reference;
        }
    }
}
