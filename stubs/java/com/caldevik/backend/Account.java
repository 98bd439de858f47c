// Stand-in: part of the small working replacement of the app's HTTP backend (stubs/, see README).
package com.caldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in that replaces the app's HTTP backend (see StubBackend): one account as the
 * backend holds it in memory. Fields are public so that a test in the same JVM can read what the
 * backend now holds.
 */
public class Account {
    public int id;
    public String name;
    /** Mail of the password login; null for an account that only signs in through Facebook or Google. */
    public String mail;
    public String password;
    /** False after register until resend_invitation_mail, which stands in for the mail's link. */
    public boolean confirmed;
    public String googleId;
    public String googleMail;
    public String facebookId;
    public String facebookMail;
    public String image;
    public String age;
    public String gender;
    public int weight;
    public int height;
    public int wodPreference;
    public int profileCompleted;
    public List<String> places = new ArrayList<>();
    public List<String> wodObjectives = new ArrayList<>();
    /** As the app sends it: [{name, ropes:[{name, accesories:[..]}]}]. */
    public JsonArray equipment = new JsonArray();
    public boolean isPro;
    public String transactionId;
    public String transactionDate;
    public String transactionExp;
    public String transactionClient;
    public String productName;
    /** Filter presets by name; the value is the preset's content as the app sends it. */
    public Map<String, JsonObject> presets = new LinkedHashMap<>();
    public Set<Integer> favoriteTrainings = new LinkedHashSet<>();
    public Set<Integer> favoritePrograms = new LinkedHashSet<>();
    /** Every recorded workout, in order (standalone trainings and program workouts). */
    public List<Result> results = new ArrayList<>();
    public Set<Integer> doneTrainings = new LinkedHashSet<>();
    /** Started programs by program id. */
    public Map<Integer, ProgramState> programs = new HashMap<>();
    public Set<Integer> completedChapters = new LinkedHashSet<>();
    public long totalSeconds;
    /** Set once the rate-app request (system_message 1) has been sent. */
    public boolean rateAsked;

    public int getWorkouts() {
        return results.size();
    }

    /** One recorded workout. */
    public static class Result {
        public int trainingId;
        /** 0 for a standalone training. */
        public int programWodId;
        public int stars;
        /** As sent: [{id, auto, quantity}]. */
        public JsonArray values;
        public long seconds;
    }

    /** A user's progress in one program. */
    public static class ProgramState {
        public Set<Integer> doneWods = new LinkedHashSet<>();
        public int stars;
        public String comment;
    }
}
