/*
 * Runs the AMRAP timer screen: onCreate wires the buttons, draws the starting clock and starts a
 * one-second tick that advances timerSeconds only while timerStatus is 2. Each tick calls
 * updateTimer before the increment. updateTimer plays the coach and bip cues for the pre-start
 * countdown and the last ten seconds, shows penalties, and draws the time and round count on the
 * UI thread. When timerSeconds reaches the workout time, finishTraining stops the tick and opens
 * the results with numRounds. The play, pause and restart handlers change timerStatus, and the
 * tick, the close buttons and the back key all read it.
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
import com.caldevik.app.databinding.ActivityTimerAmrapBinding;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.TimerTask;

/**
 * AMRAP timer: after a 10-second countdown it runs for the workout's time, showing the time left.
 * Each "finish round" tap counts a round; when the time is up the results open with the rounds.
 */
// Timer status values: 0 = before start, 1 = paused, 2 = playing.
// Sound channels: 0 = coach voice, 1 = bips.
public class TimerAmrapActivity extends TimerBaseActivity {

    /**
     * Set in onCreate before any listener or tick can run; every handler and the tick task draw
     * through it.
     */
    ActivityTimerAmrapBinding binding;

    // Rounds finished with the finish round button.
    int numRounds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimerAmrapBinding.inflate(getLayoutInflater());
        RelativeLayout root = binding.getRoot();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(root);

        initSoundIcons(binding.timerSound, binding.timerCoachSound);
        binding.trainingName.setText(training.getName());
        binding.timerPlaypause.setOnClickListener(view -> onPlayPauseClicked());
        binding.timerCronoClickableZone.setOnClickListener(view -> onPlayPauseClicked());
        binding.timerOpenTabButton.setOnClickListener(view -> onOpenBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerCloseTabButton.setOnClickListener(view -> onCloseBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerRestart.setOnClickListener(view -> onRestartClicked());
        binding.timerCloseLeft.setOnClickListener(view -> onCloseClicked());
        binding.timerFinishRound.setOnClickListener(view -> onFinishRoundClicked());

        // With timerSeconds still 0 this draws the full workout time, e.g. 600 s shows as 10
        // minutes 0 seconds, and 0 rounds.
        updateTimer();
        resetTimer();
        initBoard();

        // The task runs on the Timer's own thread and ticks from onCreate on, even before play. It
        // draws the current second and then increments, so the first tick after play shows -10 and
        // leaves the counter at -9.
        startTimer(new TimerTask() {
            @Override
            public void run() {
                // Paused and not-started ticks do nothing, so a resume continues from the same
                // second at the next tick, up to a second later.
                if (timerStatus == 2) {
                    updateTimer();
                    timerSeconds++;
                }
            }
        });
    }

    /**
     * Shows one structure icon for each key found in the training's structures and hides the
     * others. When structures is null the icons keep the layout's own visibility.
     */
    private void initBoard() {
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
        // The board HTML is loaded with a null base URL, so it is rendered as given with no page
        // address behind it.
        binding.timerBoardWebview.loadDataWithBaseURL(null, training.getExplain().getBoard(), "text/html", "utf-8", null);

        // After 250 ms the board container is set to width 0 and made visible, so it starts as a
        // closed tab that openTab can widen. tabStatus stays 0. The Handler uses the looper of the
        // calling thread, here the main thread.
        new Handler().postDelayed(() -> {
            ViewGroup.LayoutParams layoutParams = binding.timerBoardContainer.getLayoutParams();
            layoutParams.width = 0;
            binding.timerBoardContainer.setLayoutParams(layoutParams);
            binding.timerBoardContainer.setVisibility(View.VISIBLE);
            binding.timerBoardContainer.requestLayout();
        }, 250);
    }

    @Override
    void updateCloseButtonsVisibility() {
        // The left close button shows only when the tab is closed and the timer is not playing.
        if (tabStatus == 0 && (timerStatus == 1 || timerStatus == 0)) {
            binding.timerCloseLeft.setVisibility(View.VISIBLE);
        } else {
            binding.timerCloseLeft.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks before the base class releases the music player, so no tick runs on a
        // destroyed screen.
        destroyTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only before start or while paused.
        if (timerStatus == 1 || timerStatus == 0) {
            onCloseClicked();
        } else {
            Toast.makeText(this, getString(R.string.timer_exit_forbidden), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void resetTimer() {
        // The base call zeroes timerSeconds and refreshes the close buttons. numRounds is cleared
        // before the redraw so the screen shows the full time and 0 rounds. timerStatus is left as
        // the caller set it.
        super.resetTimer();
        numRounds = 0;
        updateTimer();
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.GONE);
        binding.timerFinishRound.setVisibility(View.GONE);
    }

    private void onRestartClicked() {
        // Set before resetTimer so the close buttons are drawn for the not-started state and the
        // next play takes the countdown branch.
        timerStatus = 0;
        resetTimer();
    }

    /**
     * Status 0 starts the countdown, status 1 resumes at the same second, and status 2 pauses.
     */
    private void onPlayPauseClicked() {
        if (timerStatus == 0) {
            // A fresh start begins at -10: the display counts 00:10 down to 00:01 before the
            // workout time starts.
            timerSeconds = -10;
            startPlayStatus();
        } else if (timerStatus == 1) {
            startPlayStatus();
        } else {
            startPauseStatus();
        }
    }

    /**
     * Runs on the UI thread from the click, so it can draw at once. The button is visible only
     * while playing after the go.
     */
    private void onFinishRoundClicked() {
        numRounds++;
        drawNumRounds();
        playSound(1, R.raw.doublebip);
    }

    private void startPlayStatus() {
        timerStatus = 2;
        binding.timerPlaypause.setImageResource(R.drawable.ic_pause);
        binding.timerRestart.setVisibility(View.GONE);
        // During the countdown the button stays hidden; the delayed go after -1 shows it.
        if (timerSeconds >= 0) {
            binding.timerFinishRound.setVisibility(View.VISIBLE);
        }
        updateCloseButtonsVisibility();
    }

    /**
     * Pausing hides the finish round button and offers restart. It also cuts short any penalty
     * label still fading.
     */
    private void startPauseStatus() {
        timerStatus = 1;
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.VISIBLE);
        binding.timerFinishRound.setVisibility(View.GONE);
        binding.timerPenalty.clearAnimation();
        binding.timerPenalty.setVisibility(View.GONE);
        updateCloseButtonsVisibility();
    }

    /**
     * Reached from updateTimer on the Timer thread. Cancelling the timer from inside its own task
     * is allowed by destroyTimer, and no later tick can call this again.
     */
    private void finishTraining() {
        destroyTimer();
        // View changes must go to the UI thread, as this runs on the Timer thread.
        runOnUiThread(() -> binding.timerFinishRound.setVisibility(View.GONE));

        playSound(1, R.raw.bip3);
        playSound(0, R.raw.stop);
        // The cues are spread out: bip3 and stop at once, great_job after 1200 ms, then the next
        // screen 800 ms later, 2 s in all. Handlers use the main looper because the Timer thread
        // has none.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            runOnUiThread(() -> playSound(0, R.raw.great_job));

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Without connectivity the user goes back to the main screen, and the round count
                // is not shown.
                if (Utils.hasConnectivity(this)) {
                    ActivityLauncher.startAmrapResultsActivity(this, training, numRounds);
                } else {
                    ActivityLauncher.startMainActivityClearStack(this, null);
                }
            }, 800);
        }, 1200);
    }

    private void updateTimer() {
        // The workout time is in seconds. Cues run from time - 10 to time - 1, e.g. for 600 the
        // voice says ten at 590 and one at 599, and the workout finishes at 600.
        int time = training.getAmrap_wod().getTime();
        if (timerSeconds == time - 10) {
            playSound(0, R.raw.ten_coach);
        } else if (timerSeconds == time - 9) {
            playSound(0, R.raw.nine_coach);
        } else if (timerSeconds == time - 8) {
            playSound(0, R.raw.eight_coach);
        } else if (timerSeconds == time - 7) {
            playSound(0, R.raw.seven_coach);
        } else if (timerSeconds == time - 6) {
            playSound(0, R.raw.six_coach);
        } else if (timerSeconds == time - 5) {
            playSound(0, R.raw.five_coach);
        } else if (timerSeconds == time - 4) {
            playSound(0, R.raw.four_coach);
        } else if (timerSeconds == time - 3) {
            playSound(0, R.raw.three_coach);
            playSound(1, R.raw.bip1);
        } else if (timerSeconds == time - 2) {
            playSound(0, R.raw.two_coach);
            playSound(1, R.raw.bip1);
        } else if (timerSeconds == time - 1) {
            playSound(0, R.raw.one_coach);
            playSound(1, R.raw.bip1);
        } else if (timerSeconds == time && timerStatus == 2) {
            finishTraining();
        } else if (timerSeconds < 0) {
            if (timerSeconds == -10) {
                playSound(0, R.raw.get_ready);
            } else if (timerSeconds == -5) {
                playSound(0, R.raw.five_coach);
            } else if (timerSeconds == -4) {
                playSound(0, R.raw.four_coach);
            } else if (timerSeconds == -3) {
                playSound(0, R.raw.three_coach);
                playSound(1, R.raw.bip1);
            } else if (timerSeconds == -2) {
                playSound(0, R.raw.two_coach);
                playSound(1, R.raw.bip1);
            } else if (timerSeconds == -1) {
                playSound(0, R.raw.one_coach);
                playSound(1, R.raw.bip1);

                // The go comes one second after -1, when the counter reaches 0, and offers the
                // finish round button.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    playSound(1, R.raw.bip2);
                    playSound(0, R.raw.go);
                    // The status is checked again because the user may pause during that second,
                    // and a paused screen keeps the button hidden.
                    if (timerStatus == 2) binding.timerFinishRound.setVisibility(View.VISIBLE);
                }, 1000);
            }
        }

        // The countdown shows its absolute value (-7 as 00:07); the workout shows the time left,
        // e.g. 600 s with 125 s gone shows 07:55.
        int shownSeconds = timerSeconds < 0 ? Math.abs(timerSeconds) : Math.max(time - timerSeconds, 0);
        // For 125 s shown, minutes is 2 and seconds is 125 - 120 = 5.
        int minutes = shownSeconds / 60;
        int seconds = shownSeconds - (minutes * 60);

        // Penalties are matched against elapsed seconds, not the time left. The list's delays
        // repeat in a cycle, e.g. delays 60 and 30 give penalties at 60, 90, 150 and 180 s.
        drawPenalty(timerSeconds, training.getAmrap_wod().getPenalties(), binding.timerPenalty);

        // The tick calls this off the UI thread, so the text is set through runOnUiThread. The
        // lambda captures the minutes and seconds computed above.
        runOnUiThread(() -> {
            binding.timerCrono.setText(getString(R.string.timer_time, minutes, seconds));
            drawNumRounds();
        });
    }

    private void drawNumRounds() {
        // Sets a view, so it must be called on the UI thread: from the click handler or inside the
        // runOnUiThread block of updateTimer.
        binding.timerNumRound.setText(getString(R.string.timer_num_round, numRounds));
    }
}
