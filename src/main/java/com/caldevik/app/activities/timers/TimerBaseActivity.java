package com.caldevik.app.activities.timers;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.trainings.Penalty;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.ui.animations.ResizeWidthAnimation;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Common part of the timers: the training from the intent, the tick timer, the coach and timer
 * sounds, and the side tab (board or video) that opens and closes over the screen.
 *
 * timerStatus: 0 = before start, 1 = paused, 2 = playing. tabStatus: 0 = tab closed, 1 = open.
 * Sound channels: 0 = coach voice, 1 = bips; subclasses with music use 2 and mediaPlayer.
 */
public abstract class TimerBaseActivity extends VelitesBaseActivity {

    public static final String EXTRA_TRAINING = "EXTRA_TRAINING";

    // Duration of the tab open and close animations, in milliseconds.
    private static final int TAB_ANIMATION_DURATION = 300;

    Training training;

    int timerStatus = 0;
    int timerSeconds = 0;
    int tabStatus = 0;

    boolean soundCoachActive;
    boolean soundTimerActive;

    // Player of the subclasses' music (channel 2). Released when the screen is destroyed.
    MediaPlayer mediaPlayer;

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        training = getIntent().getParcelableExtra(EXTRA_TRAINING);
        soundCoachActive = VelitesPreferences.isSoundCoachActive(this);
        soundTimerActive = VelitesPreferences.isSoundTimerActive(this);
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the layout of the close buttons for the current timerStatus and tabStatus.
     */
    abstract void updateCloseButtonsVisibility();

    /*
        TIMER
     */

    /**
     * Runs the task once every second until destroyTimer.
     */
    void startTimer(TimerTask task) {
        startTimer(task, 1000);
    }

    /**
     * Runs the task every period milliseconds until destroyTimer.
     */
    void startTimer(TimerTask task, long period) {
        destroyTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(task, period, period);
    }

    /**
     * Stops the ticks. Safe to call more than once, and from the task itself.
     */
    synchronized void destroyTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Puts the clock back to zero. Subclasses redraw after it and set their own values.
     */
    void resetTimer() {
        timerSeconds = 0;
        updateCloseButtonsVisibility();
    }

    void onCloseClicked() {
        destroyTimer();
        finish();
    }

    /*
        SOUNDS
     */

    /**
     * The coach voice and the timer sounds are exclusive: turning one on turns the other off, as
     * in the timers with music. Every change is saved to the preferences.
     */
    void initSoundIcons(ImageView sound, ImageView coach) {
        updateSoundIcons(sound, coach);
        sound.setOnClickListener(v -> {
            soundTimerActive = !soundTimerActive;
            soundCoachActive = false;
            VelitesPreferences.setSoundPreferences(this, 0, soundCoachActive, soundTimerActive);
            updateSoundIcons(sound, coach);
        });
        coach.setOnClickListener(v -> {
            soundCoachActive = !soundCoachActive;
            soundTimerActive = false;
            VelitesPreferences.setSoundPreferences(this, 0, soundCoachActive, soundTimerActive);
            updateSoundIcons(sound, coach);
        });
    }

    private void updateSoundIcons(ImageView sound, ImageView coach) {
        sound.setImageResource(soundTimerActive ? R.drawable.ic_timer_sound_on : R.drawable.ic_timer_sound_off);
        coach.setImageResource(soundCoachActive ? R.drawable.ic_timer_coach_on : R.drawable.ic_timer_coach_off);
    }

    /**
     * Plays a raw sound on channel 0 (coach, when the coach voice is on) or 1 (bips, when the timer
     * sounds are on). Any other channel, or a resource id of 0, plays nothing. Each sound gets its
     * own player, released when it ends.
     */
    void playSound(int channel, int rawRes) {
        if (rawRes == 0) return;
        if ((channel == 0 && soundCoachActive) || (channel == 1 && soundTimerActive)) {
            MediaPlayer player = MediaPlayer.create(this, rawRes);
            // create gives null when the sound cannot be prepared; the tick then goes on silent.
            if (player == null) return;
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /*
        TABS
     */

    void onOpenBoardTabClicked(boolean animate, View container, View openButton, View closeButton) {
        openTab(animate, container, openButton, closeButton);
    }

    void onCloseBoardTabClicked(boolean animate, View container, View openButton, View closeButton) {
        closeTab(animate, container, openButton, closeButton);
    }

    void onOpenVideoTabClicked(boolean animate, View container, View openButton, View closeButton) {
        openTab(animate, container, openButton, closeButton);
    }

    void onCloseVideoTabClicked(boolean animate, View container, View openButton, View closeButton) {
        closeTab(animate, container, openButton, closeButton);
    }

    /**
     * An open tab takes half of the screen width. Without animation the width is set at once,
     * which also works before the first layout.
     */
    private void openTab(boolean animate, View container, View openButton, View closeButton) {
        tabStatus = 1;
        resizeTab(animate, container, getResources().getDisplayMetrics().widthPixels / 2);
        openButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        updateCloseButtonsVisibility();
    }

    private void closeTab(boolean animate, View container, View openButton, View closeButton) {
        tabStatus = 0;
        resizeTab(animate, container, 0);
        openButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
        updateCloseButtonsVisibility();
    }

    private void resizeTab(boolean animate, View container, int width) {
        container.clearAnimation();
        if (animate) {
            ResizeWidthAnimation animation = new ResizeWidthAnimation(container, width);
            animation.setDuration(TAB_ANIMATION_DURATION);
            container.startAnimation(animation);
        } else {
            container.getLayoutParams().width = width;
            container.requestLayout();
        }
    }

    /**
     * Shows the penalty label, with its sounds, when the clock is at a penalty time of the given
     * list. Shared by the timers whose workouts carry penalties.
     */
    void drawPenalty(int seconds, List<Penalty> penalties, View timerPenalty) {
        if (isPenaltyTime(seconds, penalties)) {
            runOnUiThread(() -> {
                timerPenalty.setVisibility(View.VISIBLE);
                AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0.0f);
                alphaOut.setDuration(2000);
                // The label stays fully visible for 3 s, then fades over 2 s.
                alphaOut.setStartOffset(3000);
                alphaOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {//not necessary
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hides the label and restores full alpha so the next penalty starts
                        // opaque.
                        timerPenalty.setVisibility(View.GONE);
                        timerPenalty.setAlpha(1);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {//not necessary
                    }
                });
                timerPenalty.startAnimation(alphaOut);
                playSound(1, R.raw.bip2);
                playSound(0, R.raw.penalty);
            });
        }
    }

    /**
     * Penalty times are cumulative sums of the delays, cycling through the list. With delays 60
     * and 30, penalties fall at 60, 90, 150, 180 and so on. A null or empty list never gives a
     * penalty.
     */
    private boolean isPenaltyTime(int seconds, List<Penalty> timePenalties){
        if(timePenalties!=null && timePenalties.size()!=0){
            int timer = timePenalties.get(0).getPenalty_delay();
            int index = 0;
            // Seconds at or below the first delay, including the negative countdown, skip the loop
            // and only match that first delay exactly.
            while(timer<seconds){
                index++;
                if(index>=timePenalties.size()) index=0;
                timer = timer+timePenalties.get(index).getPenalty_delay();
            }
            return timer == seconds;
        }
        return false;
    }
}
