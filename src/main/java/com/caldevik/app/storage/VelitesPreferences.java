/*
 * Reads and writes session data, sound settings, the Firebase token and training list filters in
 * two private SharedPreferences files: one holds the auth, profile, sound and token keys, and the
 * other holds the filter keys. Objects and string lists are stored as Gson JSON strings, while
 * booleans and ints are stored natively. Each getter opens its file again and applies its own
 * default, and clearAllPreferences removes the known keys from both files.
 */
package com.caldevik.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldevik.app.model.DurationRange;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.user.User;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VelitesPreferences {
	private static final String USER_PREFERENCESS = "USER_PREFERENCESS";
    private static final String FILTERS_PREFERENCES = "FILTERS_PREFERENCES";

	public static void setUserAuth(Context c, UserAuth user) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

        if (user != null) {
            Gson gson = new Gson();
            editor.putString("USER_LOGGED_AUTH", gson.toJson(user));
        } else {
            editor.remove("USER_LOGGED_AUTH");
        }
		// commit writes synchronously and returns only once it is done, unlike the apply used by
		// the other setters.
		editor.commit();
	}

	public static UserAuth getUserAuth(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing key yields "", which Gson turns into null, so null here means nothing is
        // stored under the key.
        return gson.fromJson(sharedPreferences.getString("USER_LOGGED_AUTH", ""), UserAuth.class);
	}

	/**
	 * Uses apply, so the call returns at once and the write reaches disk later; a null user
	 * removes the key.
	 */
	public static void setUserInfo(Context c, User user) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
        if (user != null) {
            Gson gson = new Gson();
            editor.putString("USER_INFO", gson.toJson(user));
        } else {
            editor.remove("USER_INFO");
        }
		editor.apply();
	}

	public static User getUserInfo(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(sharedPreferences.getString("USER_INFO", ""), User.class);
	}

	/**
	 * Removes each known key from both files and leaves any other keys in place; the two editors
	 * are applied separately, so the two files are not updated as one step.
	 */
	public static void clearAllPreferences(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Training filters are stored in their own preferences file
		SharedPreferences.Editor filtersEditor = c.getSharedPreferences(FILTERS_PREFERENCES, Context.MODE_PRIVATE).edit();
		editor.remove("USER_INFO");
		editor.remove("USER_LOGGED_AUTH");
		editor.remove("MUSIC_SELECTED");
		editor.remove("SOUND_COACH");
		editor.remove("SOUND_TIMER");
        filtersEditor.remove("TRAINING_TRAININGTYPE");
        filtersEditor.remove("TRAINING_DIFFICULTY");
        filtersEditor.remove("TRAINING_EQUIPMENT");
        filtersEditor.remove("TRAINING_FAVORITES");
        filtersEditor.remove("TRAINING_NO_DONE");
        filtersEditor.remove("TRAINING_DOWNLOADED");
        filtersEditor.remove("TRAINING_DURATION_MIN");
        filtersEditor.remove("TRAINING_DURATION_MAX");
		editor.remove("USER_TOKEN");
		editor.apply();
		filtersEditor.apply();
	}

    /**************************************************************/
    /**                                                          **/
    /** SOUNDS                                                   **/
    /**                                                          **/
    /**************************************************************/
	public static void setSoundPreferences(Context c, int musicSelected, boolean active_coach, boolean active_timer) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		// All three values go through one editor, so they are written together on apply.
		editor.putInt("MUSIC_SELECTED", musicSelected);
		editor.putBoolean("SOUND_COACH", active_coach);
		editor.putBoolean("SOUND_TIMER", active_timer);

		editor.apply();
	}

	public static int getMusicSelected(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
		// Returns 0 when no music selection has been saved.
		return sharedPreferences.getInt("MUSIC_SELECTED", 0);
	}

	public static boolean isSoundCoachActive(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
		// The coach sound defaults to on and the timer sound, below, defaults to off.
		return sharedPreferences.getBoolean("SOUND_COACH", true);
	}

	public static boolean isSoundTimerActive(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("SOUND_TIMER", false);
	}

    /**************************************************************/
    /**                                                          **/
    /** FILTERS                                                  **/
    /**                                                          **/
    /**************************************************************/
    public static void saveTrainingsFilters(Context c, ArrayList<String> trainingtype, ArrayList<String> difficulty, ArrayList<String> equipment, boolean favorites, boolean notdone, boolean downloaded, DurationRange customDuration) {
		// Lists are stored as JSON, and a null list is written as the text null, which the getters
		// read back as null. customDuration must not be null because its bounds are read directly.
		SharedPreferences sharedPreferences = c.getSharedPreferences(FILTERS_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("TRAINING_TRAININGTYPE", (new Gson()).toJson(trainingtype));
        editor.putString("TRAINING_DIFFICULTY", (new Gson()).toJson(difficulty));
        editor.putString("TRAINING_EQUIPMENT", (new Gson()).toJson(equipment));
        editor.putBoolean("TRAINING_FAVORITES", favorites);
        editor.putBoolean("TRAINING_NO_DONE", notdone);
        editor.putBoolean("TRAINING_DOWNLOADED", downloaded);
        // Both bounds are saved as given; getCustomDurationRange treats a 0 and 0 pair as no
        // custom range.
        editor.putInt("TRAINING_DURATION_MIN", customDuration.getMin());
        editor.putInt("TRAINING_DURATION_MAX", customDuration.getMax());

		editor.apply();
    }

    public static ArrayList<String> getTrainingTrainingTypeFilter(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(FILTERS_PREFERENCES, Context.MODE_PRIVATE);
        // With the null default, Gson.fromJson returns null, so callers get null when this filter
        // was never saved.
        String serializedObject = sharedPreferences.getString("TRAINING_TRAININGTYPE", null);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        return gson.fromJson(serializedObject, type);
    }

    public static ArrayList<String> getTrainingDifficultyFilter(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(FILTERS_PREFERENCES, Context.MODE_PRIVATE);
        String serializedObject = sharedPreferences.getString("TRAINING_DIFFICULTY", null);

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        return gson.fromJson(serializedObject, type);
    }

    public static ArrayList<String> getTrainingEquipmentFilter(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(FILTERS_PREFERENCES, Context.MODE_PRIVATE);
        String serializedObject = sharedPreferences.getString("TRAINING_EQUIPMENT", null);

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        return gson.fromJson(serializedObject, type);
    }

    public static boolean getTrainingFavoritesFilter(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(FILTERS_PREFERENCES, Context.MODE_PRIVATE);
        // The filter flags default to off when they were never saved.
        return sharedPreferences.getBoolean("TRAINING_FAVORITES", false);
    }

    public static boolean getTrainingNoDoneFilter(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(FILTERS_PREFERENCES, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("TRAINING_NO_DONE", false);
    }

    public static boolean getTrainingDownloadedFilter(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(FILTERS_PREFERENCES, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("TRAINING_DOWNLOADED", false);
    }

    public static DurationRange getCustomDurationRange(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(FILTERS_PREFERENCES, Context.MODE_PRIVATE);
        int min = sharedPreferences.getInt("TRAINING_DURATION_MIN", 0);
        int max = sharedPreferences.getInt("TRAINING_DURATION_MAX", 0);
        // A range is returned when either bound is non-zero; e.g. min 0 and max 30 gives a range,
        // while 0 and 0, which is also what an unsaved filter reads as, gives null.
        if (min != 0 || max != 0) {
            return new DurationRange(min, max);
        } else {
            return null;
        }
    }

	public static String getFirebaseToken(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
		// null when no token has been stored; clearAllPreferences also removes this key.
		return sharedPreferences.getString("USER_TOKEN", null);
	}

	public static void setFirebaseToken(Context c, String token) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(USER_PREFERENCESS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Putting a null string is treated the same as removing the key, so getFirebaseToken then
		// returns null.
		editor.putString("USER_TOKEN", token);
		editor.apply();
	}

}
