package com.caldevik.app.api.requests;

import com.caldevik.app.model.DurationRange;

import java.util.List;

/**
 * Carries the filters of GetTrainingsRequest, with the int only_downloaded in place of the
 * downloaded_trainings id array, plus presset_name.
 */
public class SaveUserPresetRequest {

    private String presset_name;
    private int account_id;
    private String token;
    private String lang;
    private List<String> equipment;
    private List<String> training_types;
    private List<String> difficulty_levels;
    private int favorite;
    private int no_done;
    private int only_downloaded;
    private DurationRange custom_duration_range;

    /**
     * favorite, no_done and only_downloaded are adjacent ints stored unchecked. The lists and
     * range are kept by reference, not copied.
     */
    public SaveUserPresetRequest(String presset_name, int account_id, String token, String lang, List<String> equipment, List<String> training_types, List<String> difficulty_levels, int favorite, int no_done, int only_downloaded, DurationRange custom_duration_range) {
        this.presset_name = presset_name;
        this.account_id = account_id;
        this.token = token;
        this.lang = lang;
        this.equipment = equipment;
        this.training_types = training_types;
        this.difficulty_levels = difficulty_levels;
        this.favorite = favorite;
        this.no_done = no_done;
        this.only_downloaded = only_downloaded;
        this.custom_duration_range = custom_duration_range;
    }
}
