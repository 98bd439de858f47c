/*
 * Runs a count-up workout timer: a get-ready countdown from -10, then counting up from 0 to the
 * workout's time cap, with coach voice and bip cues along the way. onCreate wires the buttons,
 * shows the time cap and the board, and passes startTimer a task that, while timerStatus is 2,
 * calls updateTimer and then increments timerSeconds. The play/pause, restart and finish handlers
 * move timerStatus between its three values and switch which buttons are shown. Reaching the cap,
 * or pressing finish, plays the closing sounds. After 1200 ms plus 800 ms it opens the results
 * screen with timerSeconds - 1 when there is connectivity, and otherwise the main screen with a
 * cleared stack.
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
import com.caldevik.app.databinding.ActivityTimerForTimeBinding;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.TimerTask;

// Timer status values: 0 = before start, 1 = paused, 2 = playing.
// Sound channels: 0 = coach voice, 1 = bips.
public class TimerForTimeActivity extends TimerBaseActivity {

    ActivityTimerForTimeBinding binding;
    /**
     * Stops onFinishClicked from scheduling the closing sequence twice. onResume clears it, so
     * finishing works again after returning to this activity.
     */
    private boolean finishRequested = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimerForTimeBinding.inflate(getLayoutInflater());
        RelativeLayout root = binding.getRoot();

        // Hides the status and navigation bars in sticky immersive mode, so the bars come back
        // only briefly when the user swipes from an edge.
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(root);

        initSoundIcons(binding.timerSound, binding.timerCoachSound);
        binding.trainingName.setText(training.getName());
        // Splits the cap into minutes and seconds for display; for example, a cap of 754 gives 12
        // minutes and 34 seconds. Because of Math.abs, a negative cap is shown by its size.
        int minutes = Math.abs(training.getFor_time_wod().getTime_cap())/60;
        int seconds = Math.abs(training.getFor_time_wod().getTime_cap()) - (minutes*60);
        binding.timerTimeCap.setText(getString(R.string.timer_time, minutes, seconds));
        binding.timerPlaypause.setOnClickListener(view -> onPlayPauseClicked());
        binding.timerCronoClickableZone.setOnClickListener(view -> onPlayPauseClicked());
        binding.timerOpenTabButton.setOnClickListener(view -> onOpenBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerCloseTabButton.setOnClickListener(view -> onCloseBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerRestart.setOnClickListener(view -> onRestartClicked());
        binding.timerCloseLeft.setOnClickListener(view -> onCloseClicked());
        binding.timerFinish.setOnClickListener(view -> onFinishClicked());

        // resetTimer also calls updateTimer after super.resetTimer, so the crono shows the value
        // left after the reset.
        updateTimer();
        resetTimer();
        initBoard();

        // The task does nothing unless the status is 2, so pausing freezes the counter while the
        // task keeps running. updateTimer sees each value before it is incremented.
        startTimer(new TimerTask() {
            @Override
            public void run() {
                if(timerStatus==2){
                    updateTimer();
                    timerSeconds++;
                }
            }
        });

    }

    private void initBoard(){
        // Each structure badge is visible only when getStructures() contains its tag. If the
        // structures are null, every badge keeps its layout default.
        if(training.getExplain().getStructures()!=null) {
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
        // The board is HTML text from the training, loaded with a null base URL.
        binding.timerBoardWebview.loadDataWithBaseURL(null, training.getExplain().getBoard(), "text/html", "utf-8", null);

        // After 250 ms the board container becomes visible with a width of 0, so it appears
        // collapsed. This Handler uses the looper of the thread running onCreate, which is the
        // main thread.
        new Handler().postDelayed(() -> {
            ViewGroup.LayoutParams layoutParams = binding.timerBoardContainer.getLayoutParams();
            layoutParams.width = 0;
            binding.timerBoardContainer.setLayoutParams(layoutParams);
            binding.timerBoardContainer.setVisibility(View.VISIBLE);
            binding.timerBoardContainer.requestLayout();
        }, 250);
    }

    @Override
    void updateCloseButtonsVisibility(){
        // The close button shows only when tabStatus is 0 and the timer is not playing.
        if(tabStatus==0 && (timerStatus == 1 || timerStatus == 0)){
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
        // Back acts like close only before start or while paused. While playing it only shows a
        // toast.
        if (timerStatus == 1 || timerStatus == 0) {
            onCloseClicked();
        } else {
            Toast.makeText(this, getString(R.string.timer_exit_forbidden), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the buttons to the not-started state: the play icon, with restart and finish hidden.
     */
    @Override
    void resetTimer(){
        super.resetTimer();
        updateTimer();
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.GONE);
        binding.timerFinish.setVisibility(View.GONE);
    }

    private void onRestartClicked(){
        // Status 0 makes the next play press restart the get-ready countdown from -10.
        timerStatus = 0;
        resetTimer();
    }

    private void onPlayPauseClicked(){
        // From status 0 the counter starts at -10, so the first tick plays get_ready and counts
        // through -1 before 0. From status 1 it resumes with timerSeconds unchanged.
        if(timerStatus == 0){
            timerSeconds = -10;
            startPlayStatus();
        } else if(timerStatus == 1){
            startPlayStatus();
        } else {
            startPauseStatus();
        }
    }

    private void onFinishClicked(){
        if (finishRequested) {
            return;
        }
        finishRequested = true;
        // This is the same sound and delay sequence as the cap branch in updateTimer. The finish
        // button appears only while paused, so the task is not ticking while this runs.
        playSound(0, R.raw.stop);
        playSound(1, R.raw.bip3);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            runOnUiThread(() -> playSound(0, R.raw.great_job));

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (Utils.hasConnectivity(this)) {
                    // After a tick calls updateTimer with 42 (showing 00:42), timerSeconds becomes
                    // 43, so the results receive 42, the last value shown.
                    ActivityLauncher.startForTimeResultsActivity(this, training, timerSeconds -1);
                } else {
                    ActivityLauncher.startMainActivityClearStack(this, null);
                }
            }, 800);
        }, 1200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishRequested = false;
    }

    private void startPlayStatus(){
        timerStatus = 2;
        binding.timerPlaypause.setImageResource(R.drawable.ic_pause);
        binding.timerRestart.setVisibility(View.GONE);
        binding.timerFinish.setVisibility(View.GONE);
        updateCloseButtonsVisibility();
    }

    private void startPauseStatus(){
        timerStatus = 1;
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.VISIBLE);
        // Pausing hides the penalty view and stops its animation.
        binding.timerPenalty.clearAnimation();
        binding.timerPenalty.setVisibility(View.GONE);
        // Finish appears only once the counter has reached 0, so a pause during get-ready offers
        // restart only.
        if(timerSeconds>=0){
            binding.timerFinish.setVisibility(View.VISIBLE);
        }
        updateCloseButtonsVisibility();
    }

    private void updateTimer() {
        // With a cap of 600, voice cues run from ten_coach at 590 to four_coach at 596, cues with
        // bip1 at 597 to 599, and stop at 600. These checks come before the negative branch, so
        // with a cap under 10, a cap cue wins over a get-ready cue at the same value.
        if(timerSeconds == training.getFor_time_wod().getTime_cap()-10){
            playSound(0, R.raw.ten_coach);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()-9){
            playSound(0, R.raw.nine_coach);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()-8){
            playSound(0, R.raw.eight_coach);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()-7){
            playSound(0, R.raw.seven_coach);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()-6){
            playSound(0, R.raw.six_coach);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()-5){
            playSound(0, R.raw.five_coach);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()-4){
            playSound(0, R.raw.four_coach);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()-3){
            playSound(0, R.raw.three_coach);
            playSound(1, R.raw.bip1);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()-2){
            playSound(0, R.raw.two_coach);
            playSound(1, R.raw.bip1);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()-1){
            playSound(0, R.raw.one_coach);
            playSound(1, R.raw.bip1);
        } else if(timerSeconds == training.getFor_time_wod().getTime_cap()){
            // destroyTimer is called before the closing sounds and the delayed screen change are
            // queued.
            destroyTimer();

            playSound(1, R.raw.bip3);
            playSound(0, R.raw.stop);
            // The screen changes about 800 ms after "great job" starts and 2 s after the stop
            // sounds.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                runOnUiThread(() -> playSound(0, R.raw.great_job));

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (Utils.hasConnectivity(this)) {
                        ActivityLauncher.startForTimeResultsActivity(this, training, timerSeconds -1);
                    } else {
                        ActivityLauncher.startMainActivityClearStack(this, null);
                    }
                }, 800);
            }, 1200);
        } else if(timerSeconds < 0){
            // Values -9 to -6 play nothing; the voice counts again from -5.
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

                // Both play one second after -1, when the counter reaches 0, if still playing.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Rechecking the status and counter skips "go" if the user paused or restarted
                    // during that second.
                    if (timerStatus == 2 && timerSeconds >= 0) {
                        playSound(1, R.raw.bip2);
                        playSound(0, R.raw.go);
                    }
                }, 1000);
            }
        }

        // Math.abs shows get-ready values without a sign; for example, -7 is shown as 00:07.
        int minutes = Math.abs(timerSeconds)/60;
        int seconds = Math.abs(timerSeconds) - (minutes*60);

        // drawPenalty receives the raw counter, which may be negative during get-ready.
        drawPenalty(timerSeconds, training.getFor_time_wod().getPenalties(), binding.timerPenalty);

        // The text is set through runOnUiThread because updateTimer is also called from the timer
        // task, not only from onCreate and the button handlers.
        runOnUiThread(() -> binding.timerCrono.setText(getString(R.string.timer_time, minutes, seconds)));
    }
}
