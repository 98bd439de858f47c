/*
 * Holds a user account profile as a mutable bean: login addresses for several providers, display
 * name and image, body data, workout preferences and counters, chosen places, objectives and
 * equipment, subscription state and saved presets. Every field has a getter and a setter, and the
 * single constructor takes all 25 values in declaration order. Arrays are stored and returned by
 * reference, so changes made through a returned array show up in the object. Unlike the training
 * models, the class does not implement Parcelable.
 */
package com.caldevik.app.model.user;

public class User {
    private int account_id;
    /**
     * Kept as an int rather than a boolean, and no range of values is enforced here.
     */
    private int profile_completed;
    private String mail;
    private String google_mail;
    private String facebook_mail;
    private String apple_mail;
    private String name;
    private String image;

    //Data
    private String age;
    private String gender;
    /**
     * Unlike age, which is a String, weight and height are ints, and no unit or range is applied
     * to them here.
     */
    private int weight;
    private int height;

    //Wod data
    private int user_wod_preference;
    private int completed_courses;
    private int workouts;

    /**
     * Both times are kept as strings exactly as supplied. Nothing here parses them or derives
     * average_time from total_time and workouts.
     */
    private String total_time;
    private String average_time;

    /**
     * Each array may be null, and the constructor and setters store the reference without copying.
     */
    private String[] places;
    private String[] wod_objectives;
    private Equipment[] equipment;

    //Subscription
    private int is_pro;
    private String transacction_id;
    private String transacction_exp;
    private String transacction_client;

    //Array of user presets
    private UserPreset[] user_pressets;

    /**
     * Assigns each argument to the field of the same name with no checks, so null strings and
     * arrays are accepted as they are. The many parameters of the same type make argument order
     * easy to get wrong: places and wod_objectives are both String arrays, and is_pro sits between
     * equipment and the three transacction strings.
     */
    public User(int account_id, int profile_completed, String mail, String google_mail, String facebook_mail, String apple_mail, String name, String image, String age, String gender, int weight, int height, int user_wod_preference, int completed_courses, int workouts, String total_time, String average_time, String[] places, String[] wod_objectives, Equipment[] equipment, int is_pro, String transacction_id, String transacction_exp, String transacction_client, UserPreset[] user_pressets) {
        this.account_id = account_id;
        this.profile_completed = profile_completed;
        this.mail = mail;
        this.google_mail = google_mail;
        this.facebook_mail = facebook_mail;
        this.apple_mail = apple_mail;
        this.name = name;
        this.image = image;
        this.age = age;
        this.gender = gender;
        this.weight = weight;
        this.height = height;
        this.user_wod_preference = user_wod_preference;
        this.completed_courses = completed_courses;
        this.workouts = workouts;
        this.total_time = total_time;
        this.average_time = average_time;
        this.places = places;
        this.wod_objectives = wod_objectives;
        this.equipment = equipment;
        this.is_pro = is_pro;
        this.transacction_id = transacction_id;
        this.transacction_exp = transacction_exp;
        this.transacction_client = transacction_client;
        this.user_pressets = user_pressets;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getProfile_completed() {
        return profile_completed;
    }

    public void setProfile_completed(int profile_completed) {
        this.profile_completed = profile_completed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public String getCompleteImageUrl() {
        if (image == null) {
            return null;
        } else {
            if (!image.startsWith("http")) {
                return "https://" + image;
            } else {
                return image;
            }
        }
    }

    /**
     * Stores the raw value, and getCompleteImageUrl applies the prefix later, on each call.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String[] getPlaces() {
        return places;
    }

    public void setPlaces(String[] places) {
        this.places = places;
    }

    public String[] getWod_objectives() {
        return wod_objectives;
    }

    public void setWod_objectives(String[] wod_objectives) {
        this.wod_objectives = wod_objectives;
    }

    public Equipment[] getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment[] equipment) {
        this.equipment = equipment;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getGoogle_mail() {
        return google_mail;
    }

    public void setGoogle_mail(String google_mail) {
        this.google_mail = google_mail;
    }

    public String getFacebook_mail() {
        return facebook_mail;
    }

    public void setFacebook_mail(String facebook_mail) {
        this.facebook_mail = facebook_mail;
    }

    public String getApple_mail() {
        return apple_mail;
    }

    public void setApple_mail(String apple_mail) {
        this.apple_mail = apple_mail;
    }

    public int getUser_wod_preference() {
        return user_wod_preference;
    }

    public void setUser_wod_preference(int user_wod_preference) {
        this.user_wod_preference = user_wod_preference;
    }

    public int getCompleted_courses() {
        return completed_courses;
    }

    public void setCompleted_courses(int completed_courses) {
        this.completed_courses = completed_courses;
    }

    public int getWorkouts() {
        return workouts;
    }

    public void setWorkouts(int workouts) {
        this.workouts = workouts;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getAverage_time() {
        return average_time;
    }

    public void setAverage_time(String average_time) {
        this.average_time = average_time;
    }

    /**
     * Returns the stored int unchanged, and callers decide how to interpret the value.
     */
    public int getIs_pro() {
        return is_pro;
    }

    public void setIs_pro(int is_pro) {
        this.is_pro = is_pro;
    }

    public String getTransacction_id() {
        return transacction_id;
    }

    public void setTransacction_id(String transacction_id) {
        this.transacction_id = transacction_id;
    }

    public String getTransacction_exp() {
        return transacction_exp;
    }

    public void setTransacction_exp(String transacction_exp) {
        this.transacction_exp = transacction_exp;
    }

    public String getTransacction_client() {
        return transacction_client;
    }

    public void setTransacction_client(String transacction_client) {
        this.transacction_client = transacction_client;
    }

    /**
     * The field is spelled user_pressets, and the constructor parameter keeps that spelling, while
     * these accessors use getUser_presets and setUser_presets.
     */
    public UserPreset[] getUser_presets() {
        return user_pressets;
    }

    public void setUser_presets(UserPreset[] user_pressets) {
        this.user_pressets = user_pressets;
    }
}
