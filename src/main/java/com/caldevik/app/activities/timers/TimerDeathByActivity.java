/*
 * Runs a Death By workout clock: a 10-second lead-in, then rounds of one fixed length that repeat
 * until the user stops and taps finish. A TimerTask handed to the base class calls updateTimer and
 * then decrements timerSeconds on each tick, but only while timerStatus is 2. updateTimer picks
 * the voice and beep cues from the current second, redraws the clock and round label, and calls
 * addRound when a round reaches zero so the clock refills. The play, pause and restart buttons
 * move timerStatus between its three values and show or hide the controls to match. Finishing
 * plays the closing cues, then opens the results screen, or the main screen when there is no
 * connectivity.
 */
package com.caldevik.app.activities.timers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.caldevik.app.R;
import com.caldevik.app.databinding.ActivityTimerDeathByBinding;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.TimerTask;

/**
 * training, timerStatus, timerSeconds and tabStatus are not declared here; they come from
 * TimerBaseActivity and are shared with the tick task.
 */
public class TimerDeathByActivity extends TimerBaseActivity {

    ActivityTimerDeathByBinding binding;

    // Ronda actual:
    int numRound = 0;

    // timerStatus: 0 = inicio, 1 = pausa, 2 = en marcha.
    // playSound: canal 0 = coach, canal 1 = sonidos.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimerDeathByBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(view);

        initSoundIcons(binding.timerSound, binding.timerCoachSound);

        binding.trainingName.setText(training.getName());

        binding.timerPlaypause.setOnClickListener(v -> onPlayPauseClicked());
        binding.timerCronoClickableZone.setOnClickListener(v -> onPlayPauseClicked());
        binding.timerOpenTabButton.setOnClickListener(v -> onOpenBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerCloseTabButton.setOnClickListener(v -> onCloseBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerRestart.setOnClickListener(v -> onRestartClicked());
        binding.timerCloseLeft.setOnClickListener(v -> onCloseClicked());
        binding.timerFinish.setOnClickListener(v -> onFinishClicked());

        updateTimer();
        resetTimer();
        initBoard();

        // The task body runs on the timer's own thread, so updateTimer and addRound send their
        // view changes through runOnUiThread or a main-looper Handler. Ticks in status 0 or 1
        // leave timerSeconds untouched, which is what makes pause hold the clock.
        startTimer(new TimerTask() {
            @Override
            public void run() {

                if (timerStatus == 2) {
                    // The clock is drawn and cued before the decrement, so each cue matches the
                    // value on screen for that tick.
                    updateTimer();
                    timerSeconds--;
                }

            }
        });
    }

    private void initBoard() {

        // Marcamos las estructuras del entrenamiento:
        if (training.getExplain().getStructures() != null) {
            // A label is shown only when its tag is found among the training's structures. If
            // getStructures() returns null, every label keeps the visibility set in the layout.
            binding.timerStructureAfap.setVisibility(training.getExplain().getStructures().contains("afap") ? View.VISIBLE:View.GONE);
            binding.timerStructureAscendingladder.setVisibility(training.getExplain().getStructures().contains("ascending-ladder") ? View.VISIBLE:View.GONE);
            binding.timerStructureAscendingladderpyramid.setVisibility(training.getExplain().getStructures().contains("ascending-ladder-pyramid") ? View.VISIBLE:View.GONE);
            binding.timerStructureDeathby.setVisibility(training.getExplain().getStructures().contains("death-by") ? View.VISIBLE:View.GONE);
            binding.timerStructureDescendingladder.setVisibility(training.getExplain().getStructures().contains("descending-ladder") ? View.VISIBLE:View.GONE);
            binding.timerStructureDescendingladderpyramid.setVisibility(training.getExplain().getStructures().contains("descending-ladder-pyramid") ? View.VISIBLE:View.GONE);
            binding.timerStructureEmom.setVisibility(training.getExplain().getStructures().contains("emom") ? View.VISIBLE:View.GONE);
            binding.timerStructureIntervals.setVisibility(training.getExplain().getStructures().contains("intervals") ? View.VISIBLE:View.GONE);
            binding.timerStructureInvertpyramid.setVisibility(training.getExplain().getStructures().contains("invert-pyramid") ? View.VISIBLE:View.GONE);
            binding.timerStructurePyramid.setVisibility(training.getExplain().getStructures().contains("pyramid") ? View.VISIBLE:View.GONE);
            binding.timerStructureRestrictedfortime.setVisibility(training.getExplain().getStructures().contains("restricted-for-time") ? View.VISIBLE:View.GONE);
            binding.timerStructureTabata.setVisibility(training.getExplain().getStructures().contains("tabata") ? View.VISIBLE:View.GONE);
            binding.timerStructureUpdownreaps.setVisibility(training.getExplain().getStructures().contains("up-down-reaps") ? View.VISIBLE:View.GONE);
            binding.timerStructureWodgames.setVisibility(training.getExplain().getStructures().contains("wod-games") ? View.VISIBLE:View.GONE);
            binding.timerStructureWodopen.setVisibility(training.getExplain().getStructures().contains("wod-open") ? View.VISIBLE:View.GONE);
        }

        // Configuración y carga de la pizarra:
        // Configuración global de WebView:
        binding.timerBoardWebview.setupWebView(this, false);

        // Se carga el HTML:
        binding.timerBoardWebview.loadDataWithBaseURL(null, training.getExplain().getBoard(), "text/html", "utf-8", null);

        // Mostramos el container de la pizarra:
        new Handler().postDelayed(() -> {
            // 250 ms after the board HTML is loaded, the container becomes visible at zero width,
            // so it takes no horizontal room until its width is set again.
            ViewGroup.LayoutParams params = binding.timerBoardContainer.getLayoutParams();
            params.width = 0;
            binding.timerBoardContainer.setLayoutParams(params);
            binding.timerBoardContainer.setVisibility(View.VISIBLE);
            binding.timerBoardContainer.requestLayout();
        }, 250);
    }

    @Override
    void updateCloseButtonsVisibility() {
        // The left close button appears only when tabStatus is 0 and the clock is not running
        // (status 0 or 1), the same condition under which onBackPressed lets the user leave.
        if (tabStatus == 0 && (timerStatus == 1 || timerStatus == 0)) {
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

        // Status 2 means the clock is running, so the back key only shows a toast and the screen
        // stays open.
        if (timerStatus != 1 && timerStatus != 0) {
            Toast.makeText(this, getString(R.string.timer_exit_forbidden), Toast.LENGTH_SHORT).show();
        } else {
            onCloseClicked();
        }

    }

    //////////////////////
    // Configuración del timer:
    //////////////////////

    @Override
    void resetTimer() {
        super.resetTimer();
        updateTimer();
        // After the base reset the controls return to their idle look: play icon, with no restart
        // or finish button.
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.GONE);
        binding.timerFinish.setVisibility(View.GONE);
    }

    private void onRestartClicked() {
        // Status goes to 0 first, so ticks stop being processed and the next play starts a fresh
        // lead-in. Unlike a pause, restart also clears the round counter and redraws it as 0.
        timerStatus = 0;
        numRound = 0;
        drawNumRound(numRound);
        resetTimer();
    }

    private void onPlayPauseClicked() {
        if (timerStatus == 0) {
            // From the start state the clock is loaded with round_time plus 10; the extra 10
            // seconds are the lead-in. For example, with a 60 s round timerSeconds becomes 70,
            // which is drawn as 0:10, and the lead-in cues play until it reaches 61. Resuming from
            // pause (status 1) keeps timerSeconds as it was.
            timerSeconds = training.getDeath_by_wod().getRound_time() + 10;
            startPlayStatus();
        } else if (timerStatus == 1) {
            startPlayStatus();
        } else {
            startPauseStatus();
        }
    }

    private void startPlayStatus() {
        timerStatus = 2;
        binding.timerPlaypause.setImageResource(R.drawable.ic_pause);
        binding.timerRestart.setVisibility(View.GONE);
        binding.timerFinish.setVisibility(View.GONE);
        updateCloseButtonsVisibility();
    }

    private void startPauseStatus() {
        timerStatus = 1;
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.VISIBLE);
        // Finish is offered only once the lead-in is over, that is, once timerSeconds is at
        // round_time or below. A pause during the lead-in shows only restart.
        if (timerSeconds <= training.getDeath_by_wod().getRound_time()) {
            binding.timerFinish.setVisibility(View.VISIBLE);
        }
        updateCloseButtonsVisibility();
    }

    //////////////////////
    // Tiempo:
    //////////////////////

    private void updateTimer() {

        // Últimos 10 segundos de la ronda:
        if (timerSeconds == 10) {
            // The 10-to-1 checks come before the lead-in branch, so they fire in the last ten
            // seconds of every round, with a beep on the sound channel for 3, 2 and 1. At 0, and
            // only while running, addRound starts the next round.
            playSound(0, R.raw.ten_coach);
        } else if (timerSeconds == 9) {
            playSound(0, R.raw.nine_coach);
        } else if (timerSeconds == 8) {
            playSound(0, R.raw.eight_coach);
        } else if (timerSeconds == 7) {
            playSound(0, R.raw.seven_coach);
        } else if (timerSeconds == 6) {
            playSound(0, R.raw.six_coach);
        } else if (timerSeconds == 5) {
            playSound(0, R.raw.five_coach);
        } else if (timerSeconds == 4) {
            playSound(0, R.raw.four_coach);
        } else if (timerSeconds == 3) {
            playSound(0, R.raw.three_coach);
            playSound(1, R.raw.bip1);
        } else if (timerSeconds == 2) {
            playSound(0, R.raw.two_coach);
            playSound(1, R.raw.bip1);
        } else if (timerSeconds == 1) {
            playSound(0, R.raw.one_coach);
            playSound(1, R.raw.bip1);
        } else if (timerSeconds == 0 && timerStatus == 2) {
            // Se resetea el tiempo para contar el siguiente round:
            addRound();
        }
        // Cuenta atrás inicial:
        else if (timerSeconds > training.getDeath_by_wod().getRound_time()) {
            // Lead-in cues are keyed to the offset above round_time: get ready at +10, then a
            // count from +5 to +1. With a 60 s round, 70 plays get ready and 61 plays one.
            if (timerSeconds == training.getDeath_by_wod().getRound_time() + 10) {
                playSound(0, R.raw.get_ready);
            } else if (timerSeconds == training.getDeath_by_wod().getRound_time() + 5) {
                playSound(0, R.raw.five_coach);
            } else if (timerSeconds == training.getDeath_by_wod().getRound_time() + 4) {
                playSound(0, R.raw.four_coach);
            } else if (timerSeconds == training.getDeath_by_wod().getRound_time() + 3) {
                playSound(0, R.raw.three_coach);
                playSound(1, R.raw.bip1);
            } else if (timerSeconds == training.getDeath_by_wod().getRound_time() + 2) {
                playSound(0, R.raw.two_coach);
                playSound(1, R.raw.bip1);
            } else if (timerSeconds == training.getDeath_by_wod().getRound_time() + 1) {
                playSound(0, R.raw.one_coach);
                playSound(1, R.raw.bip1);
                // This can run on the tick thread, so the delayed work is posted to the main
                // looper. One second after the last lead-in cue it plays GO and raises numRound
                // from 0 to 1. Every later round is counted by addRound.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    playSound(1, R.raw.bip2);
                    // GO:
                    playSound(0, R.raw.go);
                    numRound++;
                    drawNumRound(numRound);
                }, 1000);
                // The first-round announcement follows one second after GO.
                new Handler(Looper.getMainLooper()).postDelayed(() -> playSound(0, R.raw.r1), 2000);
            }
        }

        // For display, the lead-in is shifted down by round_time so it counts 10 to 1, while round
        // seconds are shown as they are. With a 60 s round, timerSeconds 65 is drawn as 0:05 and
        // 45 as 0:45.
        int seconds = timerSeconds;
        if (seconds > training.getDeath_by_wod().getRound_time()) {
            seconds -= training.getDeath_by_wod().getRound_time();
        }

        // Integer division splits the value, so 75 gives 1 minute and 15 seconds. Math.abs keeps
        // both parts non-negative even if timerSeconds is below zero.
        int timeMinutes = Math.abs(seconds) / 60;
        int timeSeconds = Math.abs(seconds) - (timeMinutes * 60);

        // Both views are set on the UI thread because updateTimer also runs on the tick thread.
        // The round label is redrawn on every call, so it follows numRound changes made from
        // either thread.
        runOnUiThread(() -> {
            drawNumRound(numRound);
            binding.timerCrono.setText(getString(R.string.timer_time, timeMinutes, timeSeconds));
        });
    }

    private void drawNumRound(int round) {
        binding.timerNumRound.setText(getString(R.string.timer_num_round, round));
    }

    /**
     * Runs on the timer thread when a round's clock hits 0. It refills the full round time and
     * advances the counter, so every round after the first is counted here.
     */
    private void addRound() {
        // Empieza la siguiente ronda:
        timerSeconds = training.getDeath_by_wod().getRound_time();
        // timerSeconds was refilled before this nested updateTimer call, so this call and the rest
        // of the outer call both draw the full round time, and the tick then decrements it. With a
        // 60 s round the display goes 0:01, 1:00, 0:59, and 0:00 is never shown.
        numRound++;
        updateTimer();
        runOnUiThread(() -> {
            playSound(1, R.raw.doublebip);
            playSound(0, R.raw.go);
        });
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The announcement resource is found by name, "r" plus numRound, and numRound is read
            // when the runnable runs one second later. getIdentifier returns 0 when no such raw
            // resource exists, and in that case nothing plays.
            int resId = getResources().getIdentifier("r" + numRound, "raw", getPackageName());
            if (resId != 0) {
                playSound(0, resId);
            }
        }, 1000);
    }

    private void onFinishClicked() {
        destroyTimer();
        // The stop cues play at once. great_job follows 1200 ms later, and the screen change comes
        // 800 ms after that, 2000 ms after the tap in total.
        playSound(1, R.raw.bip3);
        playSound(0, R.raw.stop);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            runOnUiThread(() -> playSound(0, R.raw.great_job));

            // Great job has already been started, and the screen change waits another 800 ms.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (Utils.hasConnectivity(this)) {
                    // numRound counts the round in progress, so finishing during round 4 reports 3
                    // completed rounds.
                    ActivityLauncher.startDeathByResultsActivity(TimerDeathByActivity.this, training, numRound - 1);
                } else {
                    ActivityLauncher.startMainActivityClearStack(TimerDeathByActivity.this, null);
                }
            }, 800);
        }, 1200);
    }
}
