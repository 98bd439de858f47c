package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.Training;

import java.util.ArrayList;

/**
 * Response for one page of a trainings search. An empty trainings list marks the last page.
 */
public class FindTrainingsResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ArrayList<Training> trainings;

        public ArrayList<Training> getTrainings() {
            return trainings;
        }
    }
}
