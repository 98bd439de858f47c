/*
 * Carries the results of a finished program workout: the account id, token, the wod_program_id, a
 * user_training_stars value and a list of result entries that reuses
 * SendTrainingResultsRequest.ResultValue. Every field is final and is set once by the constructor.
 */
package com.caldevik.app.api.requests;

import java.util.ArrayList;

public class SendTrainingProgramResultsRequest {

    private final int account_id;
    private final String token;
    private final int wod_program_id;
    private final int user_training_stars;
    private final ArrayList<SendTrainingResultsRequest.ResultValue> training_results;

    public SendTrainingProgramResultsRequest(int account_id, String token, int wod_program_id, int user_training_stars,
                                             ArrayList<SendTrainingResultsRequest.ResultValue> training_results) {
        this.account_id = account_id;
        this.token = token;
        this.wod_program_id = wod_program_id;
        this.user_training_stars = user_training_stars;
        this.training_results = training_results;
    }
}
