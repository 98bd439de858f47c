/*
 * Drives a paced up-and-down workout screen. A timer task adds 100 to an elapsed-time counter on
 * each run while the state is running; whenever that counter equals a running total of the step
 * durations, the next step starts, the up/down label and cues swap, and one of two muted video
 * players may restart. Lead-in voice and beep cues fire at exact elapsed values, and optional
 * music is recreated at the elapsed offset. timerStatus, shared across the handlers, is 0 before a
 * start, 1 when paused and 2 when running. After the last step, closing sounds play and a results
 * or main screen opens.
 */
package com.caldevik.app.activities.timers;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.caldevik.app.R;
import com.caldevik.app.databinding.ActivityTimerBringSallyUpBinding;
import com.caldevik.app.model.trainings.SallyWod;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.io.File;
import java.util.Arrays;
import java.util.TimerTask;

/**
 * timerStatus, timerSeconds, tabStatus, the coach and timer sound flags and mediaPlayer are not
 * declared here and come from the superclass; timerSeconds holds the milliseconds left in the
 * current step, which is how updateTimer formats it.
 */
public class TimerBringSallyUpActivity extends TimerBaseActivity implements Player.EventListener,
                                                                            VideoListener {

    /**
     * Inflated in onCreate; every handler and timer callback reads its views through it.
     */
    ActivityTimerBringSallyUpBinding binding;

    /**
     * Plays the first gif of the workout, for every video-starting step whose position is not in
     * longPeriodPositions.
     */
    private SimpleExoPlayer player0;
    /**
     * Plays the second gif, used for the positions listed in longPeriodPositions.
     */
    private SimpleExoPlayer player1;

    /**
     * Starts as whether the stored music selection is non-zero, and is cleared whenever the timer
     * or coach sound mode is chosen.
     */
    private boolean soundMusicActive;

    /**
     * Duration in ms of each step: index 0 is the 11800 ms lead-in, odd indices are all 1500 ms up
     * steps, and even indices are 4500 ms down steps, or 9800 ms at 16, 26, 36 and 58. All are
     * multiples of 100, which the exact equality in isChangeExerciseTime relies on. The steps
     * total 207000 ms.
     */
    int[] timesToChangeMovement = {11800, 1500, 4500, 1500, 4500, 1500, 4500, 1500, 4500,
            1500, 4500, 1500, 4500, 1500, 4500, 1500, 9800, 1500, 4500, 1500, 4500, 1500,
            4500, 1500, 4500, 1500, 9800, 1500, 4500, 1500, 4500, 1500, 4500, 1500, 4500,
            1500, 9800, 1500, 4500, 1500, 4500, 1500, 4500, 1500, 4500, 1500, 4500, 1500,
            4500, 1500, 4500, 1500, 4500, 1500, 4500, 1500, 4500, 1500, 4500, 1500, 9800};

    /**
     * Boxed Integer so that Arrays.asList gives a List<Integer> whose contains matches an
     * autoboxed position; an int[] would become a one-element list holding the array and would
     * never match.
     */
    Integer[] longPeriodPositions = {15, 16, 25, 26, 35, 36, 59, 60};

    /**
     * Index of the current step in timesToChangeMovement; reaching its length ends the workout.
     */
    private int currentMovementPosition = 0;
    /**
     * 0 before the first step change, then 1 for up and 2 for down, alternating on each change.
     */
    private int currentMovement = 0;

    /**
     * Elapsed running time in ms; it grows only while timerStatus is 2, so paused time is not
     * counted.
     */
    private int currentMillisecond = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimerBringSallyUpBinding.inflate(getLayoutInflater());
        RelativeLayout rootView = binding.getRoot();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        setContentView(rootView);

        soundMusicActive = VelitesPreferences.getMusicSelected(this) != 0;

        initSoundIcons(binding.timerMusic, binding.timerSound, binding.timerCoachSound);

        initVideoPlayer();

        binding.trainingName.setText(training.getName());
        binding.timerPlaypause.setOnClickListener(v -> onPlayPauseClicked());
        binding.timerCronoClickableZone.setOnClickListener(v -> onPlayPauseClicked());
        binding.timerOpenTabButton.setOnClickListener(v -> onOpenVideoTabClicked(true, binding.timerVideoContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerCloseTabButton.setOnClickListener(v -> onCloseVideoTabClicked(true, binding.timerVideoContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerRestart.setOnClickListener(v -> onRestartClicked());
        binding.timerCloseLeft.setOnClickListener(v -> onCloseClicked());
        binding.timerCloseRight.setOnClickListener(v -> onCloseClicked());

        // With elapsed time 0 none of the cue offsets match, so this only draws the clock before
        // resetTimer zeroes the counters and draws it again.
        updateTimer();
        resetTimer();
        onOpenVideoTabClicked(false, binding.timerVideoContainer, binding.timerOpenTabButton, binding.timerCloseTabButton);
        // currentMillisecond grows by a fixed 100 per run rather than being measured, so the
        // workout clock follows real time only if the task fires every 100 ms.
        startTimer(new TimerTask() {
            @Override
            public void run() {
                if (timerStatus == 2) {

                    // Incremented before any check, so the first running pass sees 100, and a step
                    // change fires on the pass whose total lands exactly on a running sum.
                    currentMillisecond += 100;

                    runOnUiThread(() -> {

                        // The cover is fully shown before 10800 ms. At exactly 10800, which is
                        // 1000 ms before the lead-in ends, it starts an 800 ms fade, and once past
                        // 11800 it is removed.
                        if (currentMillisecond > timesToChangeMovement[0]) {
                            binding.timerVideoTranslucidLayer.setVisibility(View.GONE);
                        } else if (currentMillisecond == (timesToChangeMovement[0] - 1000)) {
                            binding.timerVideoTranslucidLayer.animate().alpha(0f).setDuration(800);
                            // Ten checks, 100 ms apart, span the last second of the lead-in, so a
                            // pause during the fade stops it and restores the cover within about
                            // 100 ms.
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 100);
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 200);
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 300);
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 400);
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 500);
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 600);
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 700);
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 800);
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 900);
                            new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 1000);
                        } else {
                            // Setting visibility leaves alpha alone, so from 10900 to 11800 a fade
                            // already under way keeps running.
                            binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
                        }
                    });

                    // Reached one run after the final change. At 207000 the position becomes the
                    // array length and the branch below returns, so the next run, at 207100,
                    // finishes here.
                    if (currentMovementPosition == timesToChangeMovement.length) {
                        destroyTimer();
                        playSound(1, R.raw.bip3);
                        playSound(0, R.raw.stop);
                        // The closing voice and the next screen follow one second after the stop
                        // sounds; the delay is posted to the main looper because this code runs in
                        // the timer task, not inside runOnUiThread.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            playSound(0, R.raw.great_job);
                            runOnUiThread(() -> {
                                // With connectivity the results screen opens for this training;
                                // without it the main screen opens instead.
                                if (Utils.hasConnectivity(TimerBringSallyUpActivity.this)) {
                                    ActivityLauncher.startBringSallyUpResultsActivity(TimerBringSallyUpActivity.this, training);
                                } else {
                                    ActivityLauncher.startMainActivityClearStack(TimerBringSallyUpActivity.this, null);
                                }
                            });
                        }, 1000);
                    } else {
                        // Worked example: at 11800 the position moves 0→1 with 1500 ms, at 13300
                        // it moves 1→2 with 4500 ms, and at 17800 it moves 2→3.
                        if (isChangeExerciseTime()) {
                            currentMovementPosition++;
                            // When the final step has just ended, the run returns without drawing
                            // or decrementing, and the next run takes the finishing branch above.
                            if (currentMovementPosition == timesToChangeMovement.length) {
                                return;
                            }
                            // Reloads the countdown with the full duration of the new step; the
                            // decrement below then lowers it by 100 per run.
                            timerSeconds = timesToChangeMovement[currentMovementPosition];

                            //show video
                            showVideo(Arrays.asList(longPeriodPositions).contains(currentMovementPosition) ? 1 : 0);

                            // Flips relative to the previous step, so odd positions show up and
                            // even positions show down; the first change from 0 always goes up.
                            if (currentMovement == 0 || currentMovement == 2) {
                                currentMovement = 1;
                                runOnUiThread(() -> binding.timerMovementType.setText(getString(R.string.timer_sally_up)));
                                playSound(1, R.raw.doublebip);
                                playSound(0, R.raw.bring_sally_up_go_up);
                            } else {
                                currentMovement = 2;
                                runOnUiThread(() -> binding.timerMovementType.setText(getString(R.string.timer_sally_down)));
                                playSound(1, R.raw.doublebip);
                                playSound(0, R.raw.bring_sally_up_go_down);
                            }


                        }
                    }
                    // Draws before the decrement, so the value shown is the time left at the start
                    // of this run; e.g. a fresh 1500 ms step shows 1 second, then 1400 is stored.
                    updateTimer();
                    timerSeconds = timerSeconds - 100;
                } else {
                    // While not running, each run puts the cover back at full opacity, which also
                    // undoes any partial fade left by a pause.
                    runOnUiThread(() -> {
                        binding.timerVideoTranslucidLayer.setAlpha(1f);
                        binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
                    });
                }
            }
        }, 100);
    }

    /**
     * Acts only when paused (status 1): it stops the lead-in fade and brings back the full,
     * visible cover.
     */
    private void checkIfAnimationShouldFinish(){
        if(timerStatus == 1){
            binding.timerVideoTranslucidLayer.animate().cancel();
            binding.timerVideoTranslucidLayer.clearAnimation();
            binding.timerVideoTranslucidLayer.setAlpha(1f);
            binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds up timesToChangeMovement from index 0 on every call and reports a change when the
     * elapsed time equals any running sum (11800, 13300, 17800, 19300, …), not only the sum for
     * the current step.
     */
    private boolean isChangeExerciseTime(){
        int accumulator = 0;
        for(int timeToCompare : timesToChangeMovement){
            accumulator = accumulator + timeToCompare;
            if(currentMillisecond == accumulator){
                return true;
            }
        }


        return false;
    }

    /**
     * The left close button shows only for tab state 0 and the right one only for tab state 1, and
     * either shows only while the timer is not running (status 0 or 1).
     */
    @Override
    void updateCloseButtonsVisibility() {
        if (tabStatus == 0 && (timerStatus == 1 || timerStatus == 0)) {
            binding.timerCloseLeft.setVisibility(View.VISIBLE);
        } else {
            binding.timerCloseLeft.setVisibility(View.GONE);
        }
        if (tabStatus == 1 && (timerStatus == 1 || timerStatus == 0)) {
            binding.timerCloseRight.setVisibility(View.VISIBLE);
        } else {
            binding.timerCloseRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Each player is detached from this listener and released, and its view is unbound, before
        // the timer is destroyed and the superclass cleans up.
        if (player0 != null) {
            player0.stop();
            player0.removeListener(this);
            player0.stop();
            player0.release();
            player0 = null;
            binding.timerVideo0.setPlayer(null);
        }
        if (player1 != null) {
            player1.stop();
            player1.removeListener(this);
            player1.stop();
            player1.release();
            player1 = null;
            binding.timerVideo1.setPlayer(null);
        }
        destroyTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only when not running; during a running workout a message is shown
        // instead.
        if (timerStatus == 1 || timerStatus == 0) {
            onCloseClicked();
        } else {
            Toast.makeText(this, getString(R.string.timer_exit_forbidden), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void resetTimer() {
        // The superclass resets first; the counters are then zeroed so the next run replays the
        // lead-in cues from the start.
        super.resetTimer();
        currentMillisecond = 0;
        currentMovement = 0;
        currentMovementPosition = 0;
        updateTimer();
        binding.timerMovementType.setText("");
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.GONE);
    }

    private void onRestartClicked() {
        // Status 0 is set before the reset so the next play press takes the start branch, which
        // reloads the lead-in duration.
        timerStatus = 0;
        resetTimer();
    }

    private void onPlayPauseClicked() {
        // Only a start from status 0 loads the 11800 ms lead-in; resuming from 1 keeps the time
        // left, and any other status pauses.
        if (timerStatus == 0) {
            timerSeconds = timesToChangeMovement[0];
            startPlayStatus();
        } else {
            if (timerStatus == 1) {
                startPlayStatus();
            } else {
                startPauseStatus();
            }
        }
    }

    //<editor-fold desc="VideoPlayer">
    private void initVideoPlayer() {

        // One track selector and one load control are shared by both players.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();

        player0 = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), trackSelector, loadControl);
        // Both players are muted; all audio comes from the sound channels.
        player0.setVolume(0);
        binding.timerVideo0.setPlayer(player0);
        binding.timerVideo0.setRewindIncrementMs(5000);
        binding.timerVideo0.setFastForwardIncrementMs(5000);
        binding.timerVideo0.setShutterBackgroundColor(Color.TRANSPARENT);

        player1 = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), trackSelector, loadControl);
        player1.setVolume(0);
        binding.timerVideo1.setPlayer(player1);
        binding.timerVideo1.setRewindIncrementMs(5000);
        binding.timerVideo1.setFastForwardIncrementMs(5000);
        binding.timerVideo1.setShutterBackgroundColor(Color.TRANSPARENT);

        // player1 is set up and loaded first and player0 last, so player0's view is the last to
        // request focus.
        player1.addVideoListener(this);
        player1.addListener(this);
        binding.timerVideo1.requestFocus();
        // Expects the workout's gif list to hold at least two entries: index 0 for player0 and
        // index 1 for player1.
        loadVideo(training.getSally_wod(), 1);

        player0.addVideoListener(this);
        player0.addListener(this);
        binding.timerVideo0.requestFocus();
        loadVideo(training.getSally_wod(), 0);
    }

    /**
     * Builds the source for one gif and prepares the matching player on the UI thread; an empty
     * gif string leaves that player unprepared.
     */
    private void loadVideo(SallyWod sallyWod, int pos) {

        SallyWod.SallyGif sallyGif = sallyWod.getGifs().get(pos);

        runOnUiThread(() -> {
            if (!TextUtils.isEmpty(sallyGif.getGif())) {
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"));
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

                Uri uri;

                // The cache lookup keys on the program wod id when it is non-zero, and on the
                // training id otherwise.
                if (VelitesCacheManager.isVideoStoredLocally(this, training.getProgram_id(),
                        training.getProgram_wod_id() != 0 ? training.getProgram_wod_id() : training.getId(),
                        sallyGif)) {
                    String rootPath = "";
                    if (training.getProgram_id() != 0) {
                        rootPath += "/programs/" + training.getProgram_id() + "/" + training.getProgram_wod_id();
                    } else {
                        rootPath += "/" + training.getId();
                    }
                    String path = rootPath + "/" + sallyGif.getGifCacheFileName(training.getId());
                    uri = Uri.fromFile(new File(getFilesDir() + path));
                } else {
                    // Without a local copy, the gif streams from its full URL.
                    String url = sallyGif.getCompleteGifUrl();
                    uri = Uri.parse(url);
                }

                // No event handler or listener is attached to the source.
                MediaSource videoSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
                if (pos == 0) {
                    player0.prepare(videoSource);
                } else {
                    player1.prepare(videoSource);
                }
            }
        });
    }

    /**
     * Called right after a step change has set timerSeconds. Steps longer than 2000 ms return at
     * once, so only the 1500 ms up steps restart a video; both players rewind to the start and
     * only the chosen one plays.
     */
    private void showVideo(int currentVideo) {

        if (timerSeconds > 2000) {
            return;
        }

        runOnUiThread(() -> {
            player0.seekTo(0);
            player1.seekTo(0);
        });

        if (currentVideo == 0) {
            runOnUiThread(() -> {
                player0.setPlayWhenReady(true);
                player1.setPlayWhenReady(false);
                binding.timerVideo0.setVisibility(View.VISIBLE);
                // The other view is hidden 100 ms after the chosen one is shown, so at least one
                // of them stays visible through the swap.
                new Handler().postDelayed(() -> binding.timerVideo1.setVisibility(View.INVISIBLE), 100);
            });
        } else {
            runOnUiThread(() -> {
                player0.setPlayWhenReady(false);
                player1.setPlayWhenReady(true);
                binding.timerVideo1.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> binding.timerVideo0.setVisibility(View.INVISIBLE), 100);
            });
        }
    }
    //</editor-fold>

    private void startPlayStatus() {
        timerStatus = 2;
        binding.timerPlaypause.setImageResource(R.drawable.ic_pause);
        binding.timerRestart.setVisibility(View.GONE);
        updateCloseButtonsVisibility();

        // Only players whose views are visible resume; the player behind a hidden view stays
        // paused.
        if (binding.timerVideo0.getVisibility() == View.VISIBLE) {
            binding.timerVideo0.getPlayer().setPlayWhenReady(true);
        }
        if (binding.timerVideo1.getVisibility() == View.VISIBLE) {
            binding.timerVideo1.getPlayer().setPlayWhenReady(true);
        }
        // With the music on, the song restarts at currentMillisecond. Pre-flipping cancels the
        // flip inside onTimerMusicClicked, so the music setting stays on; with the music off, the
        // coach and timer sounds stay as they are.
        if (soundMusicActive) {
            soundMusicActive = !soundMusicActive;
            onTimerMusicClicked(binding.timerMusic, binding.timerSound, binding.timerCoachSound);
        }
    }

    private void startPauseStatus() {
        timerStatus = 1;
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.VISIBLE);
        updateCloseButtonsVisibility();
        // Both players pause whatever their visibility. The music is reset rather than held, so
        // resuming recreates it at the elapsed offset.
        binding.timerVideo0.getPlayer().setPlayWhenReady(false);
        binding.timerVideo1.getPlayer().setPlayWhenReady(false);
        pauseMusic();
    }

    /**
     * Lead-in cues fire when the elapsed time hits exact offsets before 11800: the ready cue at
     * 1800, the voice count at 6300, 7300, 8300, 9300 and 10300 with beeps from 8300, and a last
     * beep at 11800. The clock then shows timerSeconds as minutes and seconds, truncated; e.g.
     * 9800 shows 0 minutes 9 seconds.
     */
    private void updateTimer() {
        if(currentMillisecond == (timesToChangeMovement[0] - 10000)){
            playSound(0, R.raw.get_ready);
        } else if (currentMillisecond == (timesToChangeMovement[0] - 5500)) {
            playSound(0, R.raw.five_coach);
        } else if (currentMillisecond == (timesToChangeMovement[0] - 4500)) {
            playSound(0, R.raw.four_coach);
        } else if (currentMillisecond == (timesToChangeMovement[0] - 3500)) {
            playSound(0, R.raw.three_coach);
            playSound(1, R.raw.bip1);
        } else if (currentMillisecond == (timesToChangeMovement[0] - 2500)) {
            playSound(0, R.raw.two_coach);
            playSound(1, R.raw.bip1);
        } else if (currentMillisecond == (timesToChangeMovement[0] - 1500)) {
            playSound(0, R.raw.one_coach);
            playSound(1, R.raw.bip1);
        } else if (currentMillisecond == (timesToChangeMovement[0])) {
            playSound(1, R.raw.bip2);
        }

        int minutes = timerSeconds / 60000;
        int seconds = (timerSeconds - (minutes * 60000)) / 1000;
        runOnUiThread(() -> binding.timerCrono.setText(getString(R.string.timer_time, minutes, seconds)));
    }

    //<editor-fold desc="Sounds">

    void initSoundIcons(ImageView timerMusic, ImageView timerSound, ImageView timerCoachSound) {
        // Draws the current state first, then wires each icon to its toggle, passing all three so
        // each handler can redraw them.
        updateSoundIcons(timerMusic, timerSound, timerCoachSound);
        timerSound.setOnClickListener(v -> onTimerSoundClicked(timerMusic, timerSound, timerCoachSound));
        timerCoachSound.setOnClickListener(v -> onTimerCoachSoundClicked(timerMusic, timerSound, timerCoachSound));
        timerMusic.setOnClickListener(v -> onTimerMusicClicked(timerMusic, timerSound, timerCoachSound));
    }

    /**
     * Music, timer sound and coach sound are exclusive: toggling one clears the other two and
     * saves the result.
     */
    void onTimerMusicClicked(ImageView timerMusic, ImageView timerSound, ImageView timerCoachSound) {
        this.soundMusicActive = !soundMusicActive;
        this.soundCoachActive = false;
        this.soundTimerActive = false;
        VelitesPreferences.setSoundPreferences(this, soundMusicActive ? 1 : 0, soundCoachActive, soundTimerActive);
        updateSoundIcons(timerMusic, timerSound, timerCoachSound);

        // The song restarts at the elapsed time so its position matches the workout clock; e.g.
        // turning music on at 20000 ms seeks it to 20000.
        if(soundMusicActive && timerStatus == 2){
            playSound(2, R.raw.bring_sally_up_song, currentMillisecond);
        } else {
            pauseMusic();
        }
    }

    /**
     * Follows the same exclusivity as music; music is saved as 0 and stopped.
     */
    void onTimerSoundClicked(ImageView timerMusic, ImageView timerSound, ImageView timerCoachSound) {
        this.soundTimerActive = !soundTimerActive;
        this.soundCoachActive = false;
        this.soundMusicActive = false;
        VelitesPreferences.setSoundPreferences(this, 0, soundCoachActive, soundTimerActive);
        updateSoundIcons(timerMusic, timerSound, timerCoachSound);
        pauseMusic();
    }

    /**
     * Works like the timer sound toggle, with the coach flag as the one that flips.
     */
    void onTimerCoachSoundClicked(ImageView timerMusic, ImageView timerSound, ImageView timerCoachSound) {
        this.soundCoachActive = !soundCoachActive;
        this.soundTimerActive = false;
        this.soundMusicActive = false;
        VelitesPreferences.setSoundPreferences(this, 0, soundCoachActive, soundTimerActive);
        updateSoundIcons(timerMusic, timerSound, timerCoachSound);
        pauseMusic();
    }

    /**
     * Each icon reflects only its own flag.
     */
    private void updateSoundIcons(ImageView timerMusic, ImageView timerSound, ImageView timerCoachSound) {
        if (soundMusicActive) {
            timerMusic.setImageResource(R.drawable.ic_music_on);
        } else {
            timerMusic.setImageResource(R.drawable.ic_music_off);
        }
        if (soundTimerActive) {
            timerSound.setImageResource(R.drawable.ic_timer_sound_on);
        } else {
            timerSound.setImageResource(R.drawable.ic_timer_sound_off);
        }
        if (soundCoachActive) {
            timerCoachSound.setImageResource(R.drawable.ic_timer_coach_on);
        } else {
            timerCoachSound.setImageResource(R.drawable.ic_timer_coach_off);
        }

    }

    /**
     * Channel 2 is music: when music mode is on, any earlier player is released and a new one
     * starts at position. Other channels, and music while music mode is off, go to the superclass
     * two-argument playSound, and position is ignored.
     */
    void playSound(int channel, int soundRes, int position){
        if(channel == 2 && soundMusicActive) {
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, soundRes);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.seekTo(position);
            mediaPlayer.start();
        } else {
            super.playSound(channel, soundRes);
        }

    }


    /**
     * Reset rather than released: the player returns to idle and is released only when playSound
     * replaces it.
     */
    void pauseMusic(){
        if(mediaPlayer != null){
            mediaPlayer.reset();
        }
    }
    //</editor-fold>

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Both players report to this activity; this callback and each one after it ignore the event.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }
}
