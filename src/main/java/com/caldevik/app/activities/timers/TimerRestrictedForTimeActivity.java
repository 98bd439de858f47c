/*
 * Runs a "restricted for time" workout timer screen: a 10-second spoken lead-in, then a running
 * clock split into timed blocks that ends at the workout's time cap. A periodic task posts a tick
 * to the UI thread each time it runs; while timerStatus is 2 (playing) each tick calls
 * updateTimer, which plays countdown sounds, refreshes the clock and calls updateTimeCapText to
 * show the current block target and advance numBlock when a block's time runs out. Play, pause,
 * restart and finish-block buttons switch timerStatus (0 stopped, 1 paused, 2 playing) and set
 * which controls are visible. Finishing stops the timer, plays closing sounds and, after delays,
 * opens the results form or returns home.
 */
package com.caldevik.app.activities.timers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.caldevik.app.R;
import com.caldevik.app.databinding.ActivityTimerRestrictedForTimeBinding;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.TimerTask;

/**
 * numBlock indexes the training's blocks array; the last index is the final block, whose target is
 * the overall time cap rather than a block sum.
 */
public class TimerRestrictedForTimeActivity extends TimerBaseActivity {

    // Layout elements
    ActivityTimerRestrictedForTimeBinding binding;

    // Current block index
    int numBlock = 0;

    // ===================================
    // Override
    // ===================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Load layout
        binding = ActivityTimerRestrictedForTimeBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();

        // Hide system bars
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The layout is set only after the system UI flags are applied to the decor view.
        setContentView(root);

        // Init widgets
        initSoundIcons(binding.timerSound, binding.timerCoachSound);

        // Set training name
        binding.trainingName.setText(training.getName());

        // Button events
        binding.timerPlaypause.setOnClickListener(v-> onPlayPauseClicked());
        // Tapping the clock area does the same as the play/pause button.
        binding.timerCronoClickableZone.setOnClickListener(v-> onPlayPauseClicked());
        binding.timerOpenTabButton.setOnClickListener(v-> onOpenBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerCloseTabButton.setOnClickListener(v-> onCloseBoardTabClicked(true, binding.timerBoardContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerRestart.setOnClickListener(v-> onRestartClicked());
        binding.timerCloseLeft.setOnClickListener(v-> onCloseClicked());
        binding.timerFinish.setOnClickListener(v-> onFinishClicked());
        binding.timerFinishRound.setOnClickListener(v-> onFinishRoundClicked());

        // resetTimer also calls updateTimer, so the clock label is drawn again after the base
        // reset.
        updateTimer();
        resetTimer();
        initBoard();

        // Start timer
        startTimer(new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer's thread, so the tick is posted to the UI thread, where
                // updateTimer and the increment run in order. The current value is shown first
                // and incremented afterwards, so after a tick that shows 65 the field holds 66.
                runOnUiThread(()-> {
                    // 2 = playing
                    if (timerStatus==2) {
                        updateTimer();
                        timerSeconds++;
                    }
                });
            }
        });
    }

    /**
     * Initialize the board panel
     */
    private void initBoard() {

        // Structure icons
        if (training.getExplain().getStructures()!=null) {
            // Each structure icon is shown only when its tag is found in the training's
            // structures; when structures is null, all icons keep their layout visibility.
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

        // Set content
        binding.timerBoardWebview.setupWebView(this, false);
        // The board is HTML text from the training, loaded with no base URL as UTF-8.
        binding.timerBoardWebview.loadDataWithBaseURL(null, training.getExplain().getBoard(), "text/html", "utf-8", null);

        // Show board container with zero width
        new Handler().postDelayed(()-> {
            // After a 250 ms delay the board container becomes visible at zero width, so it takes
            // no horizontal space until its width is changed.
            ViewGroup.LayoutParams params = binding.timerBoardContainer.getLayoutParams();
            params.width = 0;
            binding.timerBoardContainer.setLayoutParams(params);
            binding.timerBoardContainer.setVisibility(View.VISIBLE);
            binding.timerBoardContainer.requestLayout();
        }, 250);
    }

    /**
     * Updates close buttons visibility based on timer status
     */
    @Override
    void updateCloseButtonsVisibility() {
        // Tab closed and timer paused or stopped
        if (tabStatus==0 && (timerStatus==1 || timerStatus==0)) {
            // The left close button appears only when the board tab is closed (tabStatus 0) and
            // the timer is stopped or paused.
            binding.timerCloseLeft.setVisibility(View.VISIBLE);
        }
        else {
            binding.timerCloseLeft.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The periodic task is stopped before the activity is torn down, so no further ticks are
        // posted to its views.
        destroyTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back acts as the close button only while stopped or paused; while playing it only shows
        // a toast.
        if (timerStatus==1 || timerStatus==0) {
            onCloseClicked();
        }
        else {
            // Prevent device back button to exit during training if the timer is not paused or stopped
            Toast.makeText(this, getString(R.string.timer_exit_forbidden), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void resetTimer() {
        // The play icon is shown and restart is hidden, matching the stopped state.
        super.resetTimer();
        updateTimer();
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.GONE);
    }

    // ===================================
    // Events
    // ===================================

    /**
     * Restart Button
     */
    private void onRestartClicked() {
        // Status 0 makes the next play press restart the 10-second lead-in.
        timerStatus = 0;
        binding.timerFinish.setVisibility(View.GONE);
        binding.timerFinishRound.setVisibility(View.GONE);
        binding.timerTimeCapTitle.setText(getString(R.string.timer_next_block));
        // Resetting numBlock makes updateTimeCapText target the first block again; the title is
        // reset first because the last block changes it to the time cap label.
        numBlock = 0;
        resetTimer();
    }

    /**
     * Play / Pause Button
     */
    private void onPlayPauseClicked() {
        // From stopped, the clock starts at -10 so the lead-in counts up to 0; from paused it
        // resumes at the current value; while playing it pauses.
        if (timerStatus==0) {
            timerSeconds = -10;
            startPlayStatus();
        }
        else if (timerStatus==1) {
            startPlayStatus();
        }
        else {
            startPauseStatus();
        }
    }

    /**
     * Finish Block Button
     */
    private void onFinishRoundClicked() {

        // Manual advance uses cumulative targets measured from the start, not from the click. With
        // blocks {60, 120, 180}, finishing block 0 at 40 s makes the next target 60+120 = 180 s.
        numBlock += 1;

        // The continue cue plays unless numBlock has reached the block count.
        if (numBlock!=training.getRestricted_for_time_wod().getBlocks().length) {
            playSound(0, R.raw.coach_continue);
            playSound(1, R.raw.doublebip);
        }
        // Reaching the last index hides the finish-block button, since the last block ends at the
        // time cap; both branches refresh the target label.
        if (numBlock==training.getRestricted_for_time_wod().getBlocks().length-1) {
            binding.timerFinishRound.setVisibility(View.GONE);
            updateTimeCapText();
        }
        else {
            updateTimeCapText();
        }
    }

    /**
     * Finish Button
     */
    private void onFinishClicked() {

        // Destroy timer
        destroyTimer();

        // STOP sound
        playSound(0, R.raw.stop);
        // Channel 0 carries coach voice and channel 1 beeps, so both play together.
        playSound(1, R.raw.bip3);

        // Launch next activity with delay
        new Handler(Looper.getMainLooper()).postDelayed(
                ()-> {
                    // Output sound
                    runOnUiThread(()-> playSound(0, R.raw.great_job));
                    // Wait for sound and finish
                    new Handler(Looper.getMainLooper()).postDelayed(()-> {
                        // Launch activity depending on the internet connection:
                        //   - Online: Load results entry form
                        //   - Offline: Return to mainActivity
                        if (Utils.hasConnectivity(this)) {
                            // Because each tick shows the value and then increments it, the last
                            // shown time is timerSeconds - 1; that value is passed as the result.
                            // The connectivity check runs about 2 s after the finish press (1200
                            // ms plus 800 ms).
                            ActivityLauncher.startRestrictedForTimeResultsActivity(this, training, timerSeconds - 1);
                        }
                        else {
                            ActivityLauncher.startMainActivityClearStack(this, null);
                        }
                    }, 800);
                }
                , 1200);
    }

    // ===================================
    // Custom
    // ===================================

    /**
     * Sets the layout at timer play status
     */
    private void startPlayStatus() {
        // The finish button is hidden while running; it is only offered when paused.
        timerStatus = 2;
        binding.timerPlaypause.setImageResource(R.drawable.ic_pause);
        binding.timerRestart.setVisibility(View.GONE);
        binding.timerFinish.setVisibility(View.GONE);
        // The finish-block button shows only after the lead-in (timerSeconds >= 0) and before the
        // last block. During the lead-in, the delayed "go" callback in updateTimer shows it
        // instead.
        if (timerSeconds>=0 && numBlock<training.getRestricted_for_time_wod().getBlocks().length-1) {
            binding.timerFinishRound.setVisibility(View.VISIBLE);
        }
        updateCloseButtonsVisibility();
    }

    /**
     * Sets the layout at timer pause status
     */
    private void startPauseStatus() {
        // Pausing hides finish-block and shows restart; finish is offered only once the lead-in
        // has ended.
        timerStatus = 1;
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.VISIBLE);
        binding.timerFinishRound.setVisibility(View.GONE);
        if (timerSeconds>=0) {
            binding.timerFinish.setVisibility(View.VISIBLE);
        }
        updateCloseButtonsVisibility();
    }

    /**
     * Updates timer text and finish the timer if needed
     */
    private void updateTimer() {

        // Countdown
        if (timerSeconds==training.getRestricted_for_time_wod().getTime_cap()-5) { playSound(0, R.raw.five_coach); }
        else if (timerSeconds==training.getRestricted_for_time_wod().getTime_cap()-4) { playSound(0, R.raw.four_coach); }
        else if (timerSeconds==training.getRestricted_for_time_wod().getTime_cap()-3) { playSound(0, R.raw.three_coach); playSound(1, R.raw.bip1); }
        else if (timerSeconds==training.getRestricted_for_time_wod().getTime_cap()-2) { playSound(0, R.raw.two_coach); playSound(1, R.raw.bip1); }
        else if (timerSeconds==training.getRestricted_for_time_wod().getTime_cap()-1) { playSound(0, R.raw.one_coach); playSound(1, R.raw.bip1); }
        else if (timerSeconds==training.getRestricted_for_time_wod().getTime_cap()) { onFinishClicked(); }
        else if (timerSeconds<0) {
            // Negative values are the lead-in. At -10 "get ready" plays, then spoken numbers from
            // -5 to -1.
            if (timerSeconds==-10) { playSound(0, R.raw.get_ready); }
            else if (timerSeconds==-5) { playSound(0, R.raw.five_coach); }
            else if (timerSeconds==-4) { playSound(0, R.raw.four_coach); }
            else if (timerSeconds==-3) { playSound(0, R.raw.three_coach); playSound(1, R.raw.bip1); }
            else if (timerSeconds==-2) { playSound(0, R.raw.two_coach); playSound(1, R.raw.bip1); }
            else if (timerSeconds==-1) {
                playSound(0, R.raw.one_coach);
                playSound(1, R.raw.bip1);
                // One second after the "-1" cue, "go" plays. The status is checked again there
                // because the user may have paused within that second.
                new Handler(Looper.getMainLooper()).postDelayed(
                        ()-> {
                            playSound(1, R.raw.bip2);
                            playSound(0, R.raw.go);
                            if (timerStatus==2 && numBlock<training.getRestricted_for_time_wod().getBlocks().length-1) {
                                binding.timerFinishRound.setVisibility(View.VISIBLE);
                            }
                        }
                        , 1000);
            }
        }

        // The absolute value lets the lead-in show as a positive count. For -10 this gives 0 min
        // 10 s; for 125 it gives 2 min 5 s.
        int timerMinutes = Math.abs(timerSeconds) / 60;
        int timerSecondsRounded = Math.abs(timerSeconds) - (timerMinutes * 60);

        // updateTimer already runs on the UI thread from ticks and onCreate, and runOnUiThread
        // then runs the block at once, so the labels update in the same tick.
        runOnUiThread(()-> {
            updateTimeCapText();
            binding.timerCrono.setText(getString(R.string.timer_time, timerMinutes, timerSecondsRounded));
        });
    }

    /**
     * Works out the current block's target time, plays that block's end cue, shows the target, and
     * advances numBlock on its own once the target has passed.
     */
    private void updateTimeCapText() {

        // Check current time cap objective
        int currentTimeCap = 0;

        // On the last block the target is the overall time cap and the title switches to the time
        // cap label. Past the last index, currentTimeCap stays 0 and nothing below runs.
        if (numBlock==training.getRestricted_for_time_wod().getBlocks().length-1) {
            // Last step - Time cap
            currentTimeCap = training.getRestricted_for_time_wod().getTime_cap();
            binding.timerTimeCapTitle.setText(getString(R.string.timer_time_cap));
        }
        else if (numBlock<training.getRestricted_for_time_wod().getBlocks().length-1) {
            // Intermediate steps - Blocks
            for (int i=0; i<=numBlock ; i++) {
                // An intermediate target is the sum of block lengths up to numBlock. With blocks
                // {60, 120, 180}, block 0 targets 60 and block 1 targets 180.
                currentTimeCap += training.getRestricted_for_time_wod().getBlocks()[i];
            }
        }

        // Update time cap label and play sounds
        if (currentTimeCap!=0) {
            // With a target of 60, "three", "two" and "one" play at 58, 59 and 60, and the block
            // advances at 61. On those four ticks the target label is not redrawn in this call.
            if (timerSeconds==currentTimeCap-2 && numBlock!=training.getRestricted_for_time_wod().getBlocks().length) { playSound(0, R.raw.three_coach); }
            else if (timerSeconds==currentTimeCap-1 && numBlock!=training.getRestricted_for_time_wod().getBlocks().length) { playSound(0, R.raw.two_coach); }
            else if (timerSeconds==currentTimeCap && numBlock!=training.getRestricted_for_time_wod().getBlocks().length) { playSound(0, R.raw.one_coach); }
            else if (timerSeconds==currentTimeCap+1) {
                // Past the target, the next block starts. If this happens on the last block,
                // numBlock equals the block count and the recursive call finds a target of 0,
                // leaving the labels as they are.
                numBlock += 1;
                if (numBlock!=training.getRestricted_for_time_wod().getBlocks().length) {
                    playSound(0, R.raw.coach_continue);
                    playSound(1, R.raw.doublebip);
                }
                if (numBlock==training.getRestricted_for_time_wod().getBlocks().length-1) {
                    binding.timerFinishRound.setVisibility(View.GONE);
                }
                // The recursive call computes and displays the new block's target in the same
                // tick. With {60, 120, 180}, at 61 it shows 3:00.
                updateTimeCapText();
            }
            else {
                // Splits the target into minutes and seconds for display; for example, 180 becomes
                // 3 and 0.
                int timerCapMinutes = currentTimeCap / 60;
                int timerCapSeconds = currentTimeCap - (timerCapMinutes * 60);
                binding.timerTimeCap.setText(getString(R.string.timer_time, timerCapMinutes, timerCapSeconds));
            }
        }
    }
}
