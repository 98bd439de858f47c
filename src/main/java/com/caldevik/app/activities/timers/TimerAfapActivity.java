/*
 * Runs an as-fast-as-possible workout timer: after a ten-second lead-in, the clock counts up while
 * the athlete works a round, then counts down through the rest time before the next round.
 * timerSeconds is negative during lead-in and rest and positive while working. A TimerTask started
 * in onCreate calls updateTimer and then increments the counter while the status is running,
 * holding a lock on the activity. updateTimer plays voice and beep cues at fixed seconds and ends
 * a round at the time cap. onFinishRoundClicked records the best round time and starts the rest,
 * or after the last try calls finishTraining, which opens the results or, without connectivity,
 * the main screen.
 */
package com.caldevik.app.activities.timers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.caldevik.app.R;
import com.caldevik.app.databinding.ActivityTimerAfapBinding;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.TimerTask;

public class TimerAfapActivity extends TimerBaseActivity {
    // Timer states
    private static final int TIMER_PREPARED = 0;
    /**
     * Status values compared against the inherited timerStatus: PREPARED before the first start or
     * after a restart, PAUSED after a pause, RUNNING while the clock moves.
     */
    private static final int TIMER_PAUSED = 1;
    private static final int TIMER_RUNNING = 2;
    // Board tab state
    private static final int TIMER_TAB_CLOSED = 0;
    // Sound players
    private static final int VOICE_PLAYER = 0;
    /**
     * Player indices for playSound; spoken cues go to VOICE_PLAYER and beeps to SOUND_PLAYER, and
     * several cues request one of each in the same tick.
     */
    private static final int SOUND_PLAYER = 1;

    ActivityTimerAfapBinding binding;
    /**
     * Best finished round in seconds; 0 means no round has been recorded yet, which
     * onFinishRoundClicked uses to accept the first time.
     */
    int numSecondsBestTime = 0;
    /**
     * Current try, starting at 1; it exceeds the tries count only once the last round has ended.
     */
    int numRound = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTimerAfapBinding.inflate(getLayoutInflater());
        RelativeLayout view = binding.getRoot();

        // Hides the status and navigation bars; sticky immersive mode lets a swipe show them
        // briefly without leaving fullscreen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        setContentView(view);

        /*
            COMMON INITIALIZATION
         */
        initSoundIcons(binding.timerSound, binding.timerCoachSound);

        /*
            TRAINING NAME
         */
        binding.trainingName.setText(training.getName());

        /*
            TIME CAP
         */
        int timeCapMinutes = Math.abs(training.getAfap_wod().getTime_cap()) / 60;
        // Splits the cap into minutes and seconds, e.g. a cap of 725 gives 12 minutes and 5
        // seconds.
        int timeCapSeconds = Math.abs(training.getAfap_wod().getTime_cap()) - (timeCapMinutes * 60);
        binding.timerTimeCap.setText(getString(R.string.timer_time_cap_with_time, timeCapMinutes, timeCapSeconds));

        /*
            PLAY/PAUSE
         */
        binding.timerPlaypause.setOnClickListener(v -> onPlayPauseClicked());

        /*
            TIME CRONO PLAY/PAUSE (CLICKABLE ZONE)
         */
        binding.timerCronoClickableZone.setOnClickListener(v -> onPlayPauseClicked());

        /*
            OPEN / CLOSE BOARD TAB BUTTONS
         */
        binding.timerOpenTabButton.setOnClickListener(v -> onOpenBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerCloseTabButton.setOnClickListener(v -> onCloseBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));

        /*
            RESTART TIMER
         */
        binding.timerRestart.setOnClickListener(v -> onRestartClicked());

        /*
            CLOSE TIMER
         */
        binding.timerCloseLeft.setOnClickListener(v -> onCloseClicked());

        /*
            FINISH ROUND
         */
        binding.timerFinishRound.setOnClickListener(v -> onFinishRoundClicked());

        /*
            START TIMER
         */
        updateTimer();
        resetTimer();
        initBoard();
        // The task calls updateTimer before incrementing, so the shown value trails the counter by
        // one. Nothing moves unless the status is RUNNING, which is why pausing needs only a
        // status change.
        startTimer(new TimerTask() {
            @Override
            public void run() {
                // Locks on the activity, the same lock onFinishRoundClicked takes, so a rest-time
                // reset of timerSeconds cannot land between a tick's update and its increment.
                synchronized (TimerAfapActivity.this) {
                    if (timerStatus == TIMER_RUNNING) {
                        updateTimer();
                        timerSeconds++;
                    }
                }
            }
        });
    }

    /**
     * Ends the current round, either from the button or from updateTimer when the clock reaches
     * the time cap; both paths run on the UI thread.
     */
    private void onFinishRoundClicked() {
        // Update progress
        numRound++;
        // Hide finish round button
        binding.timerFinishRound.setVisibility(View.GONE);
        // Update best time
        // Subtracts one because the counter is one ahead of the clock, e.g. a clock of 0:42
        // leaves timerSeconds at 43 and compares and stores 42.
        if (timerSeconds - 1 < numSecondsBestTime || numSecondsBestTime == 0) {
            numSecondsBestTime = timerSeconds - 1;
            int minutes = Math.abs(numSecondsBestTime) / 60;
            int seconds = Math.abs(numSecondsBestTime) - (minutes * 60);
            binding.timerTimeBestTime.setVisibility(View.VISIBLE);
            binding.timerTimeBestTime.setText(getString(R.string.timer_time, minutes, seconds));
        }
        // Check if finish training
        if (numRound > training.getAfap_wod().getTries()) {
            finishTraining();
        } else {
            playSound(SOUND_PLAYER, R.raw.bip2);
            playSound(VOICE_PLAYER, R.raw.rest);
            synchronized (this) {
                // A negative start makes the clock count the rest down, e.g. a rest time of 60
                // sets -60 and the display reads 1:00. The -5 to -1 cues repeat before the next
                // round, but get_ready at -10 is skipped because numRound is now above 1. The
                // finish button returns from the -1 cue.
                timerSeconds = training.getAfap_wod().getRest_time() * -1;
            }
        }
    }

    private void initBoard() {
        // Each structure badge is shown only when its tag appears in the training's structures;
        // with no structures every badge keeps its layout visibility.
        if (training.getExplain().getStructures() != null) {
            binding.timerStructureAfap.setVisibility(training.getExplain().getStructures().contains("afap") ? View.VISIBLE : View.GONE);
            binding.timerStructureAscendingladder.setVisibility(training.getExplain().getStructures().contains("ascending-ladder") ? View.VISIBLE : View.GONE);
            binding.timerStructureAscendingladderpyramid.setVisibility(training.getExplain().getStructures().contains("ascending-ladder-pyramid") ? View.VISIBLE : View.GONE);
            binding.timerStructureDeathby.setVisibility(training.getExplain().getStructures().contains("death-by") ? View.VISIBLE : View.GONE);
            binding.timerStructureDescendingladder.setVisibility(training.getExplain().getStructures().contains("descending-ladder") ? View.VISIBLE : View.GONE);
            binding.timerStructureDescendingladderpyramid.setVisibility(training.getExplain().getStructures().contains("descending-ladder-pyramid") ? View.VISIBLE : View.GONE);
            binding.timerStructureEmom.setVisibility(training.getExplain().getStructures().contains("emom") ? View.VISIBLE : View.GONE);
            binding.timerStructureIntervals.setVisibility(training.getExplain().getStructures().contains("intervals") ? View.VISIBLE : View.GONE);
            binding.timerStructureInvertpyramid.setVisibility(training.getExplain().getStructures().contains("invert-pyramid") ? View.VISIBLE : View.GONE);
            binding.timerStructurePyramid.setVisibility(training.getExplain().getStructures().contains("pyramid") ? View.VISIBLE : View.GONE);
            binding.timerStructureRestrictedfortime.setVisibility(training.getExplain().getStructures().contains("restricted-for-time") ? View.VISIBLE : View.GONE);
            binding.timerStructureTabata.setVisibility(training.getExplain().getStructures().contains("tabata") ? View.VISIBLE : View.GONE);
            binding.timerStructureUpdownreaps.setVisibility(training.getExplain().getStructures().contains("up-down-reaps") ? View.VISIBLE : View.GONE);
            binding.timerStructureWodgames.setVisibility(training.getExplain().getStructures().contains("wod-games") ? View.VISIBLE : View.GONE);
            binding.timerStructureWodopen.setVisibility(training.getExplain().getStructures().contains("wod-open") ? View.VISIBLE : View.GONE);
        }

        binding.timerBoardWebview.setupWebView(this, false);
        binding.timerBoardWebview.loadDataWithBaseURL(null, training.getExplain().getBoard(), "text/html", "utf-8", null);

        // After 250 ms the board container is set to zero width and made visible, so it starts
        // collapsed. The no-argument Handler uses the looper of the calling thread, here the main
        // thread from onCreate.
        new Handler().postDelayed(() -> {
            ViewGroup.LayoutParams lp = binding.timerBoardContainer.getLayoutParams();
            lp.width = 0;
            binding.timerBoardContainer.setLayoutParams(lp);
            binding.timerBoardContainer.setVisibility(View.VISIBLE);
            binding.timerBoardContainer.requestLayout();
        }, 250);
    }

    @Override
    void updateCloseButtonsVisibility() {
        // The left close button appears only with the board tab closed and the timer not running,
        // which are the same timer states in which onBackPressed lets the user leave.
        if (tabStatus == TIMER_TAB_CLOSED && (timerStatus == TIMER_PAUSED || timerStatus == TIMER_PREPARED)) {
            binding.timerCloseLeft.setVisibility(View.VISIBLE);
        } else {
            binding.timerCloseLeft.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        destroyTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only when paused or prepared; while running, a toast refuses, so the
        // back key cannot leave a workout mid-round.
        if (timerStatus == TIMER_PAUSED || timerStatus == TIMER_PREPARED)
            onCloseClicked();
        else
            Toast.makeText(this, getString(R.string.timer_exit_forbidden), Toast.LENGTH_SHORT).show();
    }

    /*
        TIMER RESTART METHOD
     */
    @Override
    void resetTimer() {
        // The base reset runs first, then the display is refreshed, the play icon restored,
        // restart and best time hidden, and the round progress cleared.
        super.resetTimer();
        updateTimer();
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.GONE);
        binding.timerTimeBestTime.setVisibility(View.GONE);
        numSecondsBestTime = 0;
        numRound = 1;
    }

    private void onRestartClicked() {
        // Status returns to PREPARED first, so the next play tap starts a fresh lead-in at -10.
        timerStatus = TIMER_PREPARED;
        resetTimer();
        numSecondsBestTime = 0;
    }

    /*
        PLAY/PAUSE METHODS
     */
    private void onPlayPauseClicked() {
        if (timerStatus == TIMER_PREPARED) {
            // -10 starts a ten-second lead-in: updateTimer announces get_ready at -10, counts down
            // from -5, and work begins at 0.
            timerSeconds = -10;
            startPlayStatus();
        } else if (timerStatus == TIMER_PAUSED) {
            startPlayStatus();
        } else {
            startPauseStatus();
        }
    }

    private void startPlayStatus() {
        timerStatus = TIMER_RUNNING;
        binding.timerPlaypause.setImageResource(R.drawable.ic_pause);
        binding.timerRestart.setVisibility(View.GONE);
        // During lead-in or rest the finish button stays hidden; the delayed task posted at -1
        // shows it once the clock is no longer negative.
        if (timerSeconds >= 0)
            binding.timerFinishRound.setVisibility(View.VISIBLE);
        updateCloseButtonsVisibility();
    }

    private void startPauseStatus() {
        timerStatus = TIMER_PAUSED;
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.VISIBLE);
        // Any running penalty animation is stopped and its view hidden when pausing.
        binding.timerPenalty.clearAnimation();
        binding.timerPenalty.setVisibility(View.GONE);
        binding.timerFinishRound.setVisibility(View.GONE);
        updateCloseButtonsVisibility();
    }

    /*
        UPDATE TIMER LOGIC
     */
    private void updateTimer() {
        // Cues are matched by exact second, so each fires once per pass through its value; the
        // else-if chain lets only one branch run per tick.
        if (timerSeconds == -10 && numRound == 1) {
            playSound(VOICE_PLAYER, R.raw.get_ready);
        } else if (timerSeconds == -5) {
            playSound(VOICE_PLAYER, R.raw.five_coach);
        } else if (timerSeconds == -4) {
            playSound(VOICE_PLAYER, R.raw.four_coach);
        } else if (timerSeconds == -3) {
            playSound(VOICE_PLAYER, R.raw.three_coach);
            playSound(SOUND_PLAYER, R.raw.bip1);
        } else if (timerSeconds == -2) {
            playSound(VOICE_PLAYER, R.raw.two_coach);
            playSound(SOUND_PLAYER, R.raw.bip1);
        } else if (timerSeconds == -1) {
            playSound(VOICE_PLAYER, R.raw.one_coach);
            playSound(SOUND_PLAYER, R.raw.bip1);
            // The go cue and the finish button come one second after the -1 tick. The button
            // appears only if the timer is still running and not negative by then, so a pause in
            // that second keeps it hidden.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                playSound(SOUND_PLAYER, R.raw.bip2);
                playSound(VOICE_PLAYER, R.raw.go);
                runOnUiThread(() -> {
                    if (timerStatus == TIMER_RUNNING && timerSeconds >= 0)
                        binding.timerFinishRound.setVisibility(View.VISIBLE);
                });
            }, 1000);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 10 && numRound == training.getAfap_wod().getTries()) {
            // The 10 to 4 second cap warnings play only in the last try, e.g. with a cap of 600
            // and 3 tries, ten_coach plays at 590 in round 3; the 3, 2, 1 cues below play in every
            // round.
            playSound(VOICE_PLAYER, R.raw.ten_coach);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 9 && numRound == training.getAfap_wod().getTries()) {
            playSound(VOICE_PLAYER, R.raw.nine_coach);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 8 && numRound == training.getAfap_wod().getTries()) {
            playSound(VOICE_PLAYER, R.raw.eight_coach);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 7 && numRound == training.getAfap_wod().getTries()) {
            playSound(VOICE_PLAYER, R.raw.seven_coach);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 6 && numRound == training.getAfap_wod().getTries()) {
            playSound(VOICE_PLAYER, R.raw.six_coach);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 5 && numRound == training.getAfap_wod().getTries()) {
            playSound(VOICE_PLAYER, R.raw.five_coach);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 4 && numRound == training.getAfap_wod().getTries()) {
            playSound(VOICE_PLAYER, R.raw.four_coach);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 3) {
            playSound(VOICE_PLAYER, R.raw.three_coach);
            playSound(SOUND_PLAYER, R.raw.bip1);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 2) {
            playSound(VOICE_PLAYER, R.raw.two_coach);
            playSound(SOUND_PLAYER, R.raw.bip1);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap() - 1) {
            playSound(VOICE_PLAYER, R.raw.one_coach);
            playSound(SOUND_PLAYER, R.raw.bip1);
        } else if (timerSeconds == training.getAfap_wod().getTime_cap()) {
            // Reaching the cap ends the round as if the button were pressed, posted to the UI
            // thread because it changes views.
            runOnUiThread(this::onFinishRoundClicked);
        }
        // Math.abs lets negative lead-in and rest values show as a countdown, e.g. -75 displays
        // 1:15. The text is set through runOnUiThread because this method is also called from the
        // TimerTask.
        int minutes = Math.abs(timerSeconds) / 60;
        int seconds = Math.abs(timerSeconds) - (minutes * 60);
        runOnUiThread(() -> binding.timerCrono.setText(getString(R.string.timer_time, minutes, seconds)));
    }

    private void finishTraining() {
        destroyTimer();
        playSound(SOUND_PLAYER, R.raw.bip3);
        playSound(VOICE_PLAYER, R.raw.stop);
        // great_job plays 1200 ms after the stop cue, and navigation follows 800 ms later, 2
        // seconds after finishing in all.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            runOnUiThread(() -> playSound(VOICE_PLAYER, R.raw.great_job));
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // With connectivity the results screen receives the best round time; otherwise the
                // app goes to startMainActivityClearStack and the best time is not passed on.
                if (Utils.hasConnectivity(TimerAfapActivity.this))
                    ActivityLauncher.startAfapResultsActivity(TimerAfapActivity.this, training, numSecondsBestTime);
                else
                    ActivityLauncher.startMainActivityClearStack(TimerAfapActivity.this, null);
            }, 800);
        }, 1200);
    }
}
