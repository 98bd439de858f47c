/*
 * Holds the answers of a user profile form in one Serializable object, starting from neutral
 * defaults and changed one field at a time through plain setters. Lists are handed out and stored
 * by reference, so a caller that edits a list returned by a getter edits this object's state
 * directly. The static goalToString turns a goal code from Training.GOAL into a localized label
 * taken from the app's string resources.
 */
package com.caldevik.app.model;

import android.content.Context;

import com.caldevik.app.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field type here is an enum, String, int or ArrayList, and Java can serialize all of them,
 * so the whole editor can be put in a Bundle or Intent as a Serializable extra.
 */
public class ProfileEditor implements Serializable {

    private Sex sex;
    /**
     * height and weight are bare numbers whose unit is given only by the matching measure field;
     * the constructor pairs 0 with UNKNOWN for both.
     */
    private int height;
    private HeightMeasure heightMeasure;
    private int weight;
    private WeightMeasure weightMeasure;
    private ArrayList<TrainingPlaces> trainingPlaces;
    /**
     * definition is the one field the constructor does not set, so it starts as null rather than
     * an UNKNOWN value and readers must check for null.
     */
    private Definitions definition;
    /**
     * birthDate is kept as an unparsed String and starts as null; nothing in this class imposes a
     * format on it.
     */
    private String birthDate;
    private ArrayList<String> equipments;
    private ArrayList<String> goals;
    /**
     * Each jump rope answer uses a three-state enum so an unanswered question (UNKNOWN) stays
     * distinct from an explicit NO; the matching accessory list is a separate field and is not
     * cleared when the answer changes.
     */
    private HasJumpRope jumpRopeFire;
    private HasJumpRope jumpRopeEarth;
    private ArrayList<JumpRopeAccessory> jumpRopeFireAccessories;
    private ArrayList<JumpRopeAccessory> jumpRopeEarthAccessories;


    /**
     * Sets every enum answer except definition to UNKNOWN, both numbers to 0 and each list to a
     * fresh empty ArrayList, so getters return an empty list rather than null until a setter is
     * given null.
     */
    public ProfileEditor(){
        sex = Sex.UNKNOWN;
        height = 0;
        heightMeasure = HeightMeasure.UNKNOWN;
        weight = 0;
        weightMeasure = WeightMeasure.UNKNOWN;
        trainingPlaces = new ArrayList<>();
        birthDate = null;
        equipments = new ArrayList<>();
        goals = new ArrayList<>();
        jumpRopeFire = HasJumpRope.UNKNOWN;
        jumpRopeEarth = HasJumpRope.UNKNOWN;
        jumpRopeFireAccessories = new ArrayList<>();
        jumpRopeEarthAccessories = new ArrayList<>();
    }

    public Sex getSex() {
        return sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public HeightMeasure getHeightMeasure() {
        return heightMeasure;
    }

    public void setHeightMeasure(HeightMeasure heightMeasure) {
        this.heightMeasure = heightMeasure;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public WeightMeasure getWeightMeasure() {
        return weightMeasure;
    }

    public void setWeightMeasure(WeightMeasure weightMeasure) {
        this.weightMeasure = weightMeasure;
    }

    /**
     * Returns the live list, not a copy; adding a place to it changes this editor.
     */
    public ArrayList<TrainingPlaces> getTrainingPlaces() {
        return trainingPlaces;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up here
     * too; passing null replaces the empty default with null.
     */
    public void setTrainingPlaces(ArrayList<TrainingPlaces> trainingPlaces) {
        this.trainingPlaces = trainingPlaces;
    }

    public Definitions getDefinition() {
        return definition;
    }

    public void setDefinition(Definitions definition) {
        this.definition = definition;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public ArrayList<String> getEquipments() {
        return equipments;
    }

    public void setEquipments(ArrayList<String> equipments) {
        this.equipments = equipments;
    }

    public ArrayList<String> getGoals() {
        return goals;
    }

    public void setGoals(ArrayList<String> goals) {
        this.goals = goals;
    }

    public HasJumpRope getJumpRopeFire() {
        return jumpRopeFire;
    }

    public void setJumpRopeFire(HasJumpRope jumpRopeFire) {
        this.jumpRopeFire = jumpRopeFire;
    }

    public HasJumpRope getJumpRopeEarth() {
        return jumpRopeEarth;
    }

    public void setJumpRopeEarth(HasJumpRope jumpRopeEarth) {
        this.jumpRopeEarth = jumpRopeEarth;
    }

    public ArrayList<JumpRopeAccessory> getJumpRopeFireAccessories() {
        return jumpRopeFireAccessories;
    }

    public void setJumpRopeFireAccessories(ArrayList<JumpRopeAccessory> jumpRopeFireAccessories) {
        this.jumpRopeFireAccessories = jumpRopeFireAccessories;
    }

    public ArrayList<JumpRopeAccessory> getJumpRopeEarthAccessories() {
        return jumpRopeEarthAccessories;
    }

    public void setJumpRopeEarthAccessories(ArrayList<JumpRopeAccessory> jumpRopeEarthAccessories) {
        this.jumpRopeEarthAccessories = jumpRopeEarthAccessories;
    }

    /**
     * A switch on a String compares with equals, so only exact Training.GOAL codes match: "power"
     * yields the edit_profile_goal_power text. Any other code, including "Power" with a capital
     * letter, falls through and returns the empty string, while a null goal throws
     * NullPointerException because Java cannot switch on a null String.
     */
    public static String goalToString(Context context, String goal){
        String goalStr = "";
        switch (goal){
            case Training.GOAL.ENDURANCE:
                goalStr = context.getString(R.string.edit_profile_goal_endurance);
                break;
            case Training.GOAL.STAMINA:
                goalStr = context.getString(R.string.edit_profile_goal_stamina);
                break;
            case Training.GOAL.STRENGTH:
                goalStr = context.getString(R.string.edit_profile_goal_strength);
                break;
            case Training.GOAL.FLEXIBILITY:
                goalStr = context.getString(R.string.edit_profile_goal_flexibility);
                break;
            case Training.GOAL.POWER:
                goalStr = context.getString(R.string.edit_profile_goal_power);
                break;
            case Training.GOAL.SPEED:
                goalStr = context.getString(R.string.edit_profile_goal_speed);
                break;
            case Training.GOAL.COORDINATION:
                goalStr = context.getString(R.string.edit_profile_goal_coordination);
                break;
            case Training.GOAL.AGILITY:
                goalStr = context.getString(R.string.edit_profile_goal_agility);
                break;
            case Training.GOAL.BALANCE:
                goalStr = context.getString(R.string.edit_profile_goal_balance);
                break;
            case Training.GOAL.ACCURACY:
                goalStr = context.getString(R.string.edit_profile_goal_accuracy);
                break;
        }
        return goalStr;
    }

    public enum Sex {
        UNKNOWN,
        FEMALE,
        MALE,
    }

    public enum HeightMeasure {
        UNKNOWN,
        CM,
        IN,
    }

    public enum WeightMeasure {
        UNKNOWN,
        KG,
        LB,
    }

    /**
     * TrainingPlaces has no UNKNOWN value, so an unanswered choice shows only as an empty
     * trainingPlaces list.
     */
    public enum TrainingPlaces {
        GYM,
        BOX,
        OUTSIDE,
        HOME,
    }

    public enum Definitions {
        DEF_1,
        DEF_2,
        DEF_3,
        DEF_4,
        DEF_5,
        DEF_6,
        DEF_7,
        DEF_8,
        DEF_9,
        DEF_10,
        DEF_11,
    }

    /**
     * Unlike Sex and the measure enums, UNKNOWN is the last constant here, so any code relying on
     * ordinal() must not assume UNKNOWN is 0.
     */
    public enum HasJumpRope {
        YES,
        NO,
        UNKNOWN
    }

    public enum JumpRopeAccessory {
        FIRE_100,
        FIRE_50,
        FIRE_25,
        FIRE_2_5,
        FIRE_2,
        FIRE_1_5,
        EARTH_200,
        EARTH_100,
        EARTH_50,
        EARTH_8,
        EARTH_4,
        EARTH_2_5,
    }

}
