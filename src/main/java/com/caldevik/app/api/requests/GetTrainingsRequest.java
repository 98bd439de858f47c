package com.caldevik.app.api.requests;

import com.caldevik.app.model.DurationRange;

import java.util.List;

/**
 * Body for getTrainings: the session fields, lang, three String filter lists, int flags, a page
 * number, a sort method, ids of downloaded trainings and a DurationRange.
 */
public class GetTrainingsRequest {

    private int account_id;
    private String token;
    private String lang;
    private List<String> equipment;
    private List<String> training_types;
    private List<String> difficulty_levels;
    /**
     * favorite, pageno, sort_method and no_done are four ints in a row in the constructor, so a
     * misordered argument still compiles.
     */
    private int favorite;
    private int pageno;
    private int sort_method;
    private int no_done;
    /**
     * An array of training ids, stored by reference like the filter lists.
     */
    private int[] downloaded_trainings;
    private DurationRange custom_duration_range;

    /**
     * Nothing is copied or checked here. Later edits to the passed lists or array show up in the
     * body if they happen before serialization.
     */
    public GetTrainingsRequest(int account_id, String token, String lang, List<String> equipment, List<String> training_types, List<String> difficulty_levels, int favorite, int pageno, int sort_method, int no_done, int[] downloaded_trainings, DurationRange custom_duration_range) {
        this.account_id = account_id;
        this.token = token;
        this.lang = lang;
        this.equipment = equipment;
        this.training_types = training_types;
        this.difficulty_levels = difficulty_levels;
        this.favorite = favorite;
        this.pageno = pageno;
        this.sort_method = sort_method;
        this.no_done = no_done;
        this.downloaded_trainings = downloaded_trainings;
        this.custom_duration_range = custom_duration_range;
    }
}
