package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;

/**
 * Response for the filtered trainings count. content.count is 0 when the key is missing.
 */
public class GetTrainingsCountResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
