/*
 * Static helpers that open the app's screens or outside apps by building an Intent and putting in
 * the extras each screen reads, under that screen's own key constants. Most screens start plainly,
 * but training details, timers and full-screen video start for a result. A training runs through a
 * fixed hand-off: the caller starts the matching timer for a result. When the timer calls one of
 * the results methods, the results screen takes the timer's place and its answer is forwarded to
 * the caller. The session methods also empty the task, so the screen they open is left alone on
 * it.
 */
package com.caldevik.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caldevik.app.activities.AddPasswordActivity;
import com.caldevik.app.activities.ChangePasswordActivity;
import com.caldevik.app.activities.ChapterActivity;
import com.caldevik.app.activities.ChooseSubscriptionActivity;
import com.caldevik.app.activities.ConnectSocialNetworksActivity;
import com.caldevik.app.activities.CourseActivity;
import com.caldevik.app.activities.CreateAccountActivity;
import com.caldevik.app.activities.DeleteAccountActivity;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.activities.EditProfileSuccessActivity;
import com.caldevik.app.activities.ForgotPaswordActivity;
import com.caldevik.app.activities.FullScreenVideoActivity;
import com.caldevik.app.activities.LoginActivity;
import com.caldevik.app.activities.MainActivity;
import com.caldevik.app.activities.ProgramDetailsActivity;
import com.caldevik.app.activities.TrainingDetailsActivity;
import com.caldevik.app.activities.TrainingResultsActivity;
import com.caldevik.app.activities.VelitesListListsActivity;
import com.caldevik.app.activities.VelitesListTrainingsActivity;
import com.caldevik.app.activities.timers.TimerAfapActivity;
import com.caldevik.app.activities.timers.TimerAmrapActivity;
import com.caldevik.app.activities.timers.TimerBaseActivity;
import com.caldevik.app.activities.timers.TimerBringSallyUpActivity;
import com.caldevik.app.activities.timers.TimerDeathByActivity;
import com.caldevik.app.activities.timers.TimerEmomActivity;
import com.caldevik.app.activities.timers.TimerForTimeActivity;
import com.caldevik.app.activities.timers.TimerIntervalsActivity;
import com.caldevik.app.activities.timers.TimerRestrictedForTimeActivity;
import com.caldevik.app.activities.timers.TimerTabataActivity;
import com.caldevik.app.model.Program;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.VelitesList;

/**
 * Opens every screen of the app with the extras that the screen reads.
 */
public class ActivityLauncher {

    /*
        OUTSIDE THE APP
     */

    /**
     * Opens the app's page in the store app, or in the browser when no store app is installed.
     */
    public static void openGooglePlay(Context context) {
        // The same package name goes into both the store URI and the web URI, so either one points
        // at this app's listing.
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * The address is parsed as given, with no check. If no installed app handles it, startActivity
     * throws ActivityNotFoundException to the caller, because only openGooglePlay catches it.
     */
    public static void startBrowserWithUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /*
        SESSION
     */

    public static void startLoginActivityClearStack(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task before
        // login starts, so Back cannot return to screens of the ended session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * The "link" of a notification is passed only when there is one.
     */
    public static void startMainActivityClearStack(Activity activity, String link) {
        Intent intent = new Intent(activity, MainActivity.class);
        // This uses the same clearing flags as the login screen, so MainActivity becomes the
        // task's only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (link != null) intent.putExtra("link", link);
        activity.startActivity(intent);
    }

    public static void startForgotPasswordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ForgotPaswordActivity.class));
    }

    public static void startCreateAccountActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CreateAccountActivity.class));
    }

    /*
        PROFILE
     */

    public static void startEditProfileActivity(Activity activity) {
        activity.startActivity(new Intent(activity, EditProfileActivity.class));
    }

    /**
     * The flag is put under EditProfileSuccessActivity's own key constant, so sender and receiver
     * always share the name.
     */
    public static void startEditProfileSuccessActivity(Activity activity, boolean showSubscriptions) {
        Intent intent = new Intent(activity, EditProfileSuccessActivity.class);
        intent.putExtra(EditProfileSuccessActivity.EXTRA_SHOW_SUBSCRIPTIONS, showSubscriptions);
        activity.startActivity(intent);
    }

    /**
     * The seven edit methods differ only in the key they pass, and each opens the same
     * EditProfileActivity focused on one field.
     */
    public static void startEditGenderActivity(Activity activity) {
        startEditProfileField(activity, EditProfileActivity.EXTRA_EDIT_GENDER);
    }

    public static void startEditPlacesActivity(Activity activity) {
        startEditProfileField(activity, EditProfileActivity.EXTRA_EDIT_PLACE);
    }

    public static void startEditBirthDateActivity(Activity activity) {
        startEditProfileField(activity, EditProfileActivity.EXTRA_EDIT_DATE_OF_BIRTH);
    }

    public static void startEditWeightActivity(Activity activity) {
        startEditProfileField(activity, EditProfileActivity.EXTRA_EDIT_WEIGHT);
    }

    public static void startEditHeightActivity(Activity activity) {
        startEditProfileField(activity, EditProfileActivity.EXTRA_EDIT_HEIGHT);
    }

    public static void startEditEquipmentActivity(Activity activity) {
        startEditProfileField(activity, EditProfileActivity.EXTRA_EDIT_EQUIPMENT);
    }

    public static void startEditGoalsActivity(Activity activity) {
        startEditProfileField(activity, EditProfileActivity.EXTRA_EDIT_GOALS);
    }

    /**
     * EditProfileActivity only checks that the extra is there.
     */
    private static void startEditProfileField(Activity activity, String extra) {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        intent.putExtra(extra, true);
        activity.startActivity(intent);
    }

    public static void startConnectSocialNetworksActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ConnectSocialNetworksActivity.class));
    }

    public static void startDeleteAccountActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DeleteAccountActivity.class));
    }

    public static void startAddPasswordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddPasswordActivity.class));
    }

    public static void startChangePasswordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    public static void startChooseSubscriptionActivity(Activity activity, boolean canGoBack) {
        Intent intent = new Intent(activity, ChooseSubscriptionActivity.class);
        // canGoBack travels as a boolean extra under ChooseSubscriptionActivity's key.
        intent.putExtra(ChooseSubscriptionActivity.EXTRA_CAN_GO_BACK, canGoBack);
        activity.startActivity(intent);
    }

    /*
        TRAININGS
     */

    /**
     * Started for a result: ProgramDetailsActivity closes when the training reports program
     * results.
     */
    public static void startTrainingDetailsActivity(Activity activity, Training training, boolean enabled) {
        Intent intent = new Intent(activity, TrainingDetailsActivity.class);
        intent.putExtra(TrainingDetailsActivity.EXTRA_TRAINING, training);
        intent.putExtra(TrainingDetailsActivity.EXTRA_TRAINING_ENABLED, enabled);
        // The request code is TrainingDetailsActivity's own constant, so the caller's
        // onActivityResult can tell this answer apart from others.
        activity.startActivityForResult(intent, TrainingDetailsActivity.REQUEST_CODE);
    }

    /**
     * Opens the timer of the training's type, for a result: the timer hands its result over to
     * the results screen, whose answer reaches the caller. An unknown type opens nothing.
     */
    public static void startTimer(Activity activity, Training training) {
        // Each case label is a Training.TYPE constant, and a switch needs compile-time constants
        // for its labels; the nine cases map one type each to one timer class.
        Class<?> timerClass;
        switch (training.getType()) {
            case Training.TYPE.AMRAP:
                timerClass = TimerAmrapActivity.class;
                break;
            case Training.TYPE.EMOM:
                timerClass = TimerEmomActivity.class;
                break;
            case Training.TYPE.AFAP:
                timerClass = TimerAfapActivity.class;
                break;
            case Training.TYPE.FORTIME:
                timerClass = TimerForTimeActivity.class;
                break;
            case Training.TYPE.TABATA:
                timerClass = TimerTabataActivity.class;
                break;
            case Training.TYPE.INTERVALS:
                timerClass = TimerIntervalsActivity.class;
                break;
            case Training.TYPE.RESTRICTED_FOR_TIME:
                timerClass = TimerRestrictedForTimeActivity.class;
                break;
            case Training.TYPE.DEATH_BY:
                timerClass = TimerDeathByActivity.class;
                break;
            case Training.TYPE.BRING_SALLY_UP:
                timerClass = TimerBringSallyUpActivity.class;
                break;
            default:
                // A type with no matching case returns here, before any Intent is built, so
                // nothing starts and no result comes back.
                return;
        }
        Intent intent = new Intent(activity, timerClass);
        intent.putExtra(TimerBaseActivity.EXTRA_TRAINING, training);
        // The request code is the results screen's, not the timer's, because the answer that
        // finally reaches the caller is the one the results screen sets and forwards.
        activity.startActivityForResult(intent, TrainingResultsActivity.REQUEST_CODE);
    }

    /*
        RESULTS
     */

    public static void startIntervalsResultsActivity(Activity activity, Training training) {
        // Intervals, Tabata and Bring Sally Up pass only the training, so these three methods
        // build the same Intent.
        startResultsActivity(activity, resultsIntent(activity, training));
    }

    public static void startTabataResultsActivity(Activity activity, Training training) {
        startResultsActivity(activity, resultsIntent(activity, training));
    }

    public static void startBringSallyUpResultsActivity(Activity activity, Training training) {
        startResultsActivity(activity, resultsIntent(activity, training));
    }

    public static void startAfapResultsActivity(Activity activity, Training training, int bestTimeSeconds) {
        Intent intent = resultsIntent(activity, training);
        // The best time travels as a whole number of seconds under the AFAP key.
        intent.putExtra(TrainingResultsActivity.EXTRA_BEST_TIME_NUM_SECONDS, bestTimeSeconds);
        startResultsActivity(activity, intent);
    }

    public static void startDeathByResultsActivity(Activity activity, Training training, int numRounds) {
        Intent intent = resultsIntent(activity, training);
        // Death By reports rounds under the same key that AMRAP uses, so the results screen can
        // only tell them apart by the training.
        intent.putExtra(TrainingResultsActivity.EXTRA_NUM_ROUNDS, numRounds);
        startResultsActivity(activity, intent);
    }

    public static void startForTimeResultsActivity(Activity activity, Training training, int numSeconds) {
        Intent intent = resultsIntent(activity, training);
        // For Time and Restricted For Time share EXTRA_NUM_SECONDS, and the training they carry is
        // what separates them.
        intent.putExtra(TrainingResultsActivity.EXTRA_NUM_SECONDS, numSeconds);
        startResultsActivity(activity, intent);
    }

    public static void startRestrictedForTimeResultsActivity(Activity activity, Training training, int numSeconds) {
        Intent intent = resultsIntent(activity, training);
        intent.putExtra(TrainingResultsActivity.EXTRA_NUM_SECONDS, numSeconds);
        startResultsActivity(activity, intent);
    }

    /**
     * The AMRAP's time is read by the results screen from the training itself.
     */
    public static void startAmrapResultsActivity(Activity activity, Training training, int numRounds) {
        Intent intent = resultsIntent(activity, training);
        intent.putExtra(TrainingResultsActivity.EXTRA_NUM_ROUNDS, numRounds);
        startResultsActivity(activity, intent);
    }

    /**
     * Callers add their own extras to the returned Intent before handing it to
     * startResultsActivity.
     */
    private static Intent resultsIntent(Activity activity, Training training) {
        Intent intent = new Intent(activity, TrainingResultsActivity.class);
        intent.putExtra(TrainingResultsActivity.EXTRA_TRAINING, training);
        return intent;
    }

    /**
     * The timer gives its place to the results screen: the result that the results screen sets
     * goes to the screen that started the timer (TrainingDetailsActivity).
     */
    private static void startResultsActivity(Activity timer, Intent intent) {
        // Android rejects FORWARD_RESULT together with a request for a result, which is why the
        // plain startActivity is used here. The timer was itself started for a result, so its
        // caller's request passes on to the results screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        timer.startActivity(intent);
        // Finishing right after the start takes the timer off the stack, so Back from the results
        // screen leads to the timer's caller.
        timer.finish();
    }

    /*
        LISTS AND PROGRAMS
     */

    /**
     * A list of lists opens VelitesListListsActivity, keeping the main list for its background;
     * any other list opens its trainings.
     */
    public static void startListDetailsActivity(Activity activity, VelitesList mainList, VelitesList list) {
        Intent intent;
        // The constant is compared against the content rather than the other way round, so a list
        // whose content is null goes to the trainings branch instead of throwing.
        if (VelitesList.CONTENT_TYPE.LISTS.equals(list.getContent())) {
            intent = new Intent(activity, VelitesListListsActivity.class);
            intent.putExtra(VelitesListListsActivity.EXTRA_MAIN_VELITESLIST, mainList);
            intent.putExtra(VelitesListListsActivity.EXTRA_VELITESLIST, list);
        } else {
            intent = new Intent(activity, VelitesListTrainingsActivity.class);
            intent.putExtra(VelitesListTrainingsActivity.EXTRA_VELITESLIST, list);
        }
        activity.startActivity(intent);
    }

    /**
     * ProgramDetailsActivity looks the program up by its id.
     */
    public static void startProgramDetailsActivity(Activity activity, Program program) {
        Intent intent = new Intent(activity, ProgramDetailsActivity.class);
        // Only the id is put in, not the Program object, so the screen must find the program again
        // from that id.
        intent.putExtra(ProgramDetailsActivity.EXTRA_PROGRAM, program.getId());
        activity.startActivity(intent);
    }

    /*
        ACADEMY
     */

    public static void startCourseActivity(Activity activity, int numCourse) {
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.putExtra(CourseActivity.EXTRA_NUM_COURSE, numCourse);
        activity.startActivity(intent);
    }

    public static void startChapterActivity(Activity activity, int numCourse, int numChapter, int numInitialChapter) {
        activity.startActivity(chapterIntent(activity, numCourse, numChapter, numInitialChapter));
    }

    public static void startChapterActivityWithoutAnimation(Activity activity, int numCourse, int numChapter, int numInitialChapter) {
        Intent intent = chapterIntent(activity, numCourse, numChapter, numInitialChapter);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // This call comes right after startActivity and, together with NO_ANIMATION on the Intent,
        // suppresses the enter and exit transitions. Passing 0, 0 means no animation resource.
        activity.overridePendingTransition(0, 0);
    }

    private static Intent chapterIntent(Activity activity, int numCourse, int numChapter, int numInitialChapter) {
        Intent intent = new Intent(activity, ChapterActivity.class);
        // The course number goes under CourseActivity's key even though ChapterActivity opens, so
        // both screens read the course under one key.
        intent.putExtra(CourseActivity.EXTRA_NUM_COURSE, numCourse);
        intent.putExtra(ChapterActivity.EXTRA_NUM_CHAPTER, numChapter);
        intent.putExtra(ChapterActivity.EXTRA_NUM_INITIAL_CHAPTER, numInitialChapter);
        return intent;
    }

    /**
     * Started for a result: the video's position comes back under the same extra.
     */
    public static void startFullScreenVideo(Activity activity, String url, long position) {
        Intent intent = new Intent(activity, FullScreenVideoActivity.class);
        intent.putExtra(FullScreenVideoActivity.EXTRA_VIDEO_URL, url);
        intent.putExtra(FullScreenVideoActivity.EXTRA_VIDEO_POSITON, position);
        // The URL and position are passed as given, and the request code lets the caller pick up
        // the returned position in onActivityResult.
        activity.startActivityForResult(intent, FullScreenVideoActivity.REQUEST_CODE);
    }
}
