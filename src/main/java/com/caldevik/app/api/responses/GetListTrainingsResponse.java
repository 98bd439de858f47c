package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.Training;

import java.util.ArrayList;

/**
 * Response for one page of a list's trainings. count is the list's total, not the page size.
 */
public class GetListTrainingsResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private int count;
        private ArrayList<Training> trainings;

        public int getCount() {
            return count;
        }

        public ArrayList<Training> getTrainings() {
            return trainings;
        }
    }
}
