/*
 * Carries the results of a single training: account id, token, training id, a user_training_stars
 * value and a list of ResultValue entries. All of these are final and set only through the
 * constructor, and ResultValue is also reused by SendTrainingProgramResultsRequest.
 */
package com.caldevik.app.api.requests;

import java.util.ArrayList;

public class SendTrainingResultsRequest {

    private final int account_id;
    private final String token;
    private final int training_id;
    private final int user_training_stars;
    private final ArrayList<ResultValue> training_results;

    public SendTrainingResultsRequest(int account_id, String token, int training_id, int user_training_stars, ArrayList<ResultValue> training_results) {
        this.account_id = account_id;
        this.token = token;
        this.training_id = training_id;
        this.user_training_stars = user_training_stars;
        this.training_results = training_results;
    }

    /**
     * One result entry: id is a boxed Integer and so may be null, while quantity is a primitive
     * long that always holds a number.
     */
    public static class ResultValue {

        private final Integer id;
        private final String auto;
        private final long quantity;

        public ResultValue(Integer id, String auto, long quantity) {
            this.id = id;
            this.auto = auto;
            this.quantity = quantity;
        }
    }
}
