/*
 * Holds the parsed body of a trainings request: the inherited error fields plus a nested Content
 * with a count, a duration range and the list of trainings.
 */
package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.DurationRange;
import com.caldevik.app.model.Training;

import java.util.ArrayList;

public class GetTrainingsResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Content is read through getters; only the trainings list has a setter, so callers can
     * replace that list after parsing while count and range stay as parsed.
     */
    public static class Content {
        private int count;
        private DurationRange duration_range;
        private ArrayList<Training> trainings;

        public int getCount() {
            return count;
        }

        public ArrayList<Training> getTrainings() {
            return trainings;
        }

        public DurationRange getDuration_range() {
            return duration_range;
        }

        public void setTrainings(ArrayList<Training> trainings) {
            this.trainings = trainings;
        }
    }
}
