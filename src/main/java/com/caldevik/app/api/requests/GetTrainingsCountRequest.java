package com.caldevik.app.api.requests;

import com.caldevik.app.model.DurationRange;

import java.util.List;

/**
 * Body for getTrainingsCount, carrying the same filters as GetTrainingsRequest but without pageno
 * or sort_method. Building both from the same values keeps the count in line with the paged
 * results.
 */
public class GetTrainingsCountRequest {

    private int account_id;
    private String token;
    private String lang;
    private List<String> equipment;
    private List<String> training_types;
    private List<String> difficulty_levels;
    /**
     * favorite and no_done are sent as ints rather than booleans, so whatever number the caller
     * chooses is sent as given.
     */
    private int favorite;
    private int no_done;
    /**
     * A list of training ids, unlike the single only_downloaded int in SaveUserPresetRequest.
     */
    private int[] downloaded_trainings;
    private DurationRange custom_duration_range;

    /**
     * The lists and the array are stored as given, not copied. A caller that changes them before
     * the body is serialized changes what is sent.
     */
    public GetTrainingsCountRequest(int account_id, String token, String lang, List<String> equipment, List<String> training_types, List<String> difficulty_levels, int favorite, int no_done, int[] downloaded_trainings, DurationRange custom_duration_range) {
        this.account_id = account_id;
        this.token = token;
        this.lang = lang;
        this.equipment = equipment;
        this.training_types = training_types;
        this.difficulty_levels = difficulty_levels;
        this.favorite = favorite;
        this.no_done = no_done;
        this.downloaded_trainings = downloaded_trainings;
        this.custom_duration_range = custom_duration_range;
    }
}
