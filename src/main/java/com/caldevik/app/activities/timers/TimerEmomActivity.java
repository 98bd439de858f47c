/*
 * Runs an EMOM workout clock: a 10-second lead-in, then a set number of equal rounds, after which
 * the session ends on its own and opens the results screen, or the main screen when there is no
 * connectivity. A TimerTask handed to the base class, acting only while timerStatus is 2, rolls
 * over to the next round when timerSeconds goes negative. It then draws and cues the current
 * second through updateTimer and decrements the clock. updateTimer chooses its cues by whether
 * numRound marks the lead-in, the final round or a middle round. The play, pause and restart
 * controls move timerStatus between its three values, and closingHandler holds the delayed
 * end-of-session steps so onDestroy can drop them.
 */
package com.caldevik.app.activities.timers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.caldevik.app.R;
import com.caldevik.app.databinding.ActivityTimerEmomBinding;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.TimerTask;

/**
 * training, timerStatus, timerSeconds and tabStatus are not declared here; they come from
 * TimerBaseActivity and are shared with the tick task.
 */
public class TimerEmomActivity extends TimerBaseActivity {

    ActivityTimerEmomBinding binding;

    // Ronda actual:
    private int numRound = 0;

    /**
     * Holds the delayed stop, great-job and screen-change steps on the main looper. It is kept as
     * a field so onDestroy can remove any of them that have not run yet.
     */
    private final Handler closingHandler = new Handler(Looper.getMainLooper());

    // timerStatus: 0 = inicio, 1 = pausa, 2 = en marcha.
    // playSound: canal 0 = coach, canal 1 = sonidos.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimerEmomBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(view);

        initSoundIcons(binding.timerSound, binding.timerCoachSound);

        binding.trainingName.setText(training.getName());

        // The total round count is drawn once and does not change during the session.
        binding.timerTotalRounds.setText(getString(R.string.timer_total_rounds, training.getEmom_wod().getRounds()));

        binding.timerPlaypause.setOnClickListener(v -> onPlayPauseClicked());
        binding.timerCronoClickableZone.setOnClickListener(v -> onPlayPauseClicked());
        binding.timerOpenTabButton.setOnClickListener(v -> onOpenBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerCloseTabButton.setOnClickListener(v -> onCloseBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerRestart.setOnClickListener(v -> onRestartClicked());
        binding.timerCloseLeft.setOnClickListener(v -> onCloseClicked());

        updateTimer();
        resetTimer();
        initBoard();

        startTimer(new TimerTask() {
            @Override
            public void run() {

                if (timerStatus == 2) {

                    // A negative timerSeconds marks the end of a round. The counter advances and
                    // the clock is refilled with round_time before updateTimer draws it, so -1 is
                    // never shown.
                    if (timerSeconds < 0) {
                        numRound++;

                        // The cues run on the UI thread because the task has its own thread, and
                        // numRound is read when the runnable runs. A middle round plays its r<n>
                        // announcement, found by name. The last round plays final_round instead.
                        // In a one-round session neither condition holds, so no announcement
                        // plays.
                        runOnUiThread(() -> {
                            playSound(1, R.raw.doublebip);
                            // Según en que ronda estemos:
                            if (numRound < training.getEmom_wod().getRounds()) {
                                playSound(0, getResources().getIdentifier("r" + numRound, "raw", getPackageName()));
                            } else if (numRound == training.getEmom_wod().getRounds() && training.getEmom_wod().getRounds() != 1) {
                                playSound(0, R.raw.final_round);
                            }
                        });

                        timerSeconds = training.getEmom_wod().getRound_time();

                    }

                    // Draw and cue first, then decrement, so each cue matches the value on screen.
                    updateTimer();
                    timerSeconds--;

                    // In any round but the last, a second decrement takes 0 straight to -1, so the
                    // next tick rolls over and 0:00 is not shown. With a 60 s round the display
                    // goes 0:01, then 1:00 for the next round. The lead-in (numRound 0) hands over
                    // to round 1 the same way.
                    if (timerSeconds == 0 && numRound != training.getEmom_wod().getRounds()) {
                        timerSeconds--;
                    }

                    // Cuando termina todo el entrenamiento:
                    else if (timerSeconds == 0 && numRound == training.getEmom_wod().getRounds()) {
                        // Reaching 0 in the final round ends the session. The stop cues play at 1
                        // s, great_job at 2.2 s, and the next screen opens at 3 s. The updateTimer
                        // calls in between play no cue for 0 and redraw 0:00. If the round count
                        // is 0, this branch is reached right after the lead-in.
                        destroyTimer();
                        closingHandler.postDelayed(() -> {
                            playSound(1, R.raw.bip3);
                            playSound(0, R.raw.stop);
                            updateTimer();
                        }, 1000);
                        closingHandler.postDelayed(() -> {
                            playSound(0, R.raw.great_job);
                            updateTimer();
                        }, 2200);
                        closingHandler.postDelayed(() -> {
                            if (Utils.hasConnectivity(TimerEmomActivity.this)) {
                                ActivityLauncher.startIntervalsResultsActivity(TimerEmomActivity.this, training);
                            } else {
                                ActivityLauncher.startMainActivityClearStack(TimerEmomActivity.this, null);
                            }
                        }, 3000);
                    }
                }
            }
        });
    }

    private void initBoard() {

        // Marcamos las estructuras del entrenamiento:
        if (training.getExplain().getStructures() != null) {
            // A label is shown only when its tag is found among the training's structures. When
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
        // The close button is offered only when tabStatus is 0 and the clock is not running, the
        // same condition under which onBackPressed allows leaving.
        if (tabStatus == 0 && (timerStatus == 1 || timerStatus == 0)) {
            binding.timerCloseLeft.setVisibility(View.VISIBLE);
        } else {
            binding.timerCloseLeft.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        destroyTimer();
        // Pending closing steps are removed, so they cannot play sounds or start another activity
        // after this one is destroyed.
        closingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Status 2 means the clock is running, so the back key only shows a toast.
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
        // The round counter is cleared inside resetTimer, so both the first reset in onCreate and
        // a restart begin from the lead-in at round 0.
        numRound = 0;
        updateTimer();
        binding.timerNumRound.setText(getString(R.string.timer_num_round, numRound));
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.GONE);
    }

    private void onRestartClicked() {
        // Status goes to 0 first, so ticks stop being processed and the next play starts a fresh
        // 10-second lead-in.
        timerStatus = 0;
        resetTimer();
    }

    private void onPlayPauseClicked() {
        if (timerStatus == 0) {
            // From the start state the clock gets only the 10-second lead-in. round_time is loaded
            // later, by the rollover, once the clock goes negative. Resuming from pause keeps
            // timerSeconds as it was.
            timerSeconds = 10;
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
        updateCloseButtonsVisibility();
    }

    private void startPauseStatus() {
        timerStatus = 1;
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.VISIBLE);
        updateCloseButtonsVisibility();
    }

    //////////////////////
    // Tiempo:
    //////////////////////

    private void updateTimer() {

        // Sonidos:
        if (numRound == 0) {
            // numRound 0 is the lead-in: get ready at 10, then a count from 5 to 1 with beeps on
            // the last three. The go beep is posted to the main looper for one second after 1,
            // because this code can run on the tick thread.
            if (timerSeconds == 10) {
                playSound(0, R.raw.get_ready);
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
                new Handler(Looper.getMainLooper()).postDelayed(() -> playSound(1, R.raw.bip2), 1000);
            }
        } else if (numRound == training.getEmom_wod().getRounds()) {
            // In the final round there is a full 10-to-1 countdown with beeps on 3, 2 and 1,
            // leading into the session end when the task reaches 0.
            if (timerSeconds == 10) {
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
            }
        } else {
            // Middle rounds get only a spoken 3, 2, 1 with no beeps. The rollover cues in the tick
            // task mark the start of the next round.
            if (timerSeconds == 3) {
                playSound(0, R.raw.three_coach);
            } else if (timerSeconds == 2) {
                playSound(0, R.raw.two_coach);
            } else if (timerSeconds == 1) {
                playSound(0, R.raw.one_coach);
            }
        }

        // Integer division splits the value, so 125 gives 2 minutes and 5 seconds. No Math.abs is
        // needed here, because the rollover refills timerSeconds before any negative value reaches
        // this point.
        int timeMinutes = timerSeconds / 60;
        int timeSeconds = timerSeconds - (timeMinutes * 60);

        // Se dibuja el crono:
        runOnUiThread(() -> {
            // Views are set on the UI thread because updateTimer is called from the tick task as
            // well as from main-looper posts. numRound is read when the runnable runs.
            binding.timerCrono.setText(getString(R.string.timer_time, timeMinutes, timeSeconds));
            binding.timerNumRound.setText(getString(R.string.timer_num_round, numRound));
        });
    }
}
