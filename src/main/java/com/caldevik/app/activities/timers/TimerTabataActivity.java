/*
 * Runs a Tabata interval workout full screen. A one-second timer task counts down a 10-second
 * get-ready phase, then each entry of the training's loop, moving through entries and rounds until
 * the round count is passed; it then opens the results screen or the main screen. On each tick
 * updateTimer plays the voice and beep cues, drives the countdown overlay and refreshes the clock,
 * and once an entry runs out loadNextExercise picks the next entry and its duration. A muted
 * ExoPlayer shows a looping clip of the upcoming exercise, prepared three seconds before it
 * starts, or shows a rest view. Play, pause, restart and back are gated by timerStatus (0 stopped,
 * 1 paused, 2 playing), and a chosen song is restarted from a position tracked by the timer ticks.
 */
package com.caldevik.app.activities.timers;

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
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.caldevik.app.R;
import com.caldevik.app.databinding.ActivityTimerTabataBinding;
import com.caldevik.app.model.trainings.TabataLoop;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.io.File;
import java.util.TimerTask;

/**
 * Registered as its own player listener and video listener in initVideoPlayer; every one of those
 * callbacks near the end is empty.
 */
public class TimerTabataActivity extends TimerBaseActivity implements Player.EventListener, VideoListener {

    /**
     * Inflated in onCreate; code running on the timer task reaches these views only through
     * runOnUiThread posts or main-looper Handlers.
     */
    ActivityTimerTabataBinding binding;

    // Current round and exercise position
    private int numRound = 0;
    /**
     * Index into the loop list; resetTimer sets it to the loop size, one past the end, so the
     * first loadNextExercise call wraps it to 0. numRound rises for every non-rest entry started,
     * not once per full pass through the loop, and 0 means the get-ready phase.
     */
    private int numExercise = 0;

    // Music and video
    private int musicSelected; // 0 = silent, 1..3 = number of song
    /**
     * Muted clip player, created in initVideoPlayer and released and set to null in onDestroy.
     */
    private SimpleExoPlayer player;
    /**
     * Playing time in ms since play was pressed from stopped, raised by 1000 on each playing tick;
     * it is the seek position whenever a song is restarted, so resume accuracy is one second.
     */
    int musicMilliseconds = 0;


    //////////////////////////////////////////////
    // LIFECYCLE METHODS
    //////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTimerTabataBinding.inflate(getLayoutInflater());
        RelativeLayout view = binding.getRoot();
        // Immersive sticky mode hides the status and navigation bars so the workout fills the
        // display.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(view);

        // Must be read before initSoundIcons, which draws the music icon from it.
        musicSelected = VelitesPreferences.getMusicSelected(this);

        initSoundIcons(binding.timerMusic, binding.timerSound, binding.timerCoachSound);
        // The player must exist before updateTimer and resetTimer run below, since both reach
        // player, directly or through loadExerciseVideo.
        initVideoPlayer();

        binding.trainingName.setText(training.getName());
        binding.timerTotalRounds.setText(getString(R.string.timer_total_rounds, training.getTabata_wod().getRounds()));

        binding.timerPlaypause.setOnClickListener(view1 -> onPlayPauseClicked());
        binding.timerCronoClickableZone.setOnClickListener(view1 -> onPlayPauseClicked());
        binding.timerOpenTabButton.setOnClickListener(view1 -> onOpenVideoTabClicked(true, binding.timerVideoContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerCloseTabButton.setOnClickListener(view1 -> onCloseVideoTabClicked(true, binding.timerVideoContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerRestart.setOnClickListener(view1 -> onRestartClicked());
        binding.timerCloseLeft.setOnClickListener(view1 -> onCloseClicked());
        binding.timerCloseRight.setOnClickListener(view1 -> onCloseClicked());

        // Start and initialize timer
        updateTimer(); // Show values before first second
        // Puts round and exercise indexes at their pre-start values and prepares the first clip
        // behind the play button.
        resetTimer();
        onOpenVideoTabClicked(false, binding.timerVideoContainer, binding.timerOpenTabButton, binding.timerCloseTabButton); // Automatic open tab

        // The body does nothing unless timerStatus is 2, so pausing freezes timerSeconds and
        // musicMilliseconds where they are.
        startTimer(new TimerTask() { // This task will be executed every second, and determines every status for each second
            @Override
            public void run() {
                if (timerStatus == 2) { // Playing
                    // A negative count marks an entry that has run out; loadNextExercise then sets
                    // timerSeconds to the next entry's quantity or ends the workout.
                    if (timerSeconds < 0)
                        loadNextExercise();

                    // Cues and display use the value before the decrement, so an entry of 20
                    // seconds shows 20 down to 1.
                    updateTimer();
                    timerSeconds--;
                    musicMilliseconds+=1000;

                    // Reaching 0 is pushed straight to -1 so the next tick loads the next entry
                    // without showing 0. Trace with quantity 3: ticks show 3, 2, 1, and the fourth
                    // tick loads the next entry. Only the workout's final entry shows 0 for one
                    // extra tick before finishing.
                    if (timerSeconds == 0 && !isLastExerciseOfLastRound()) {
                        timerSeconds--;
                    } else if (timerSeconds == 0 && isLastExerciseOfLastRound()) {
                        // Delay end sounds
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Posting to the main looper works from whatever thread runs the task; the
                        // one-second delay lines bip3 and stop up with the tick that shows 0.
                        handler.postDelayed(() -> {
                            playSound(1, R.raw.bip3);
                            playSound(0, R.raw.stop);
                        }, 1000);
                    }
                }
            }
        });
    }

    @Override
    void updateCloseButtonsVisibility() {
        // At most one close button shows: the left one for tabStatus 0, the right one for
        // tabStatus 1, and neither while timerStatus is 2.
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
        // After this block player is null; the UI-thread post in updateTimer's fallback branch
        // checks for that.
        if (player != null) {
            player.stop();
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
            binding.timerVideo.setPlayer(null);
        }
        destroyTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only while stopped or paused, the same states in which a close button
        // is visible.
        if (timerStatus == 1 || timerStatus == 0) { // Paused or stopped
            onCloseClicked();
        } else {
            Toast.makeText(this, getString(R.string.timer_exit_forbidden), Toast.LENGTH_SHORT).show();
        }
    }


    //////////////////////////////////////////////
    // ON CLICK METHODS
    //////////////////////////////////////////////

    @Override
    void resetTimer() {
        super.resetTimer();
        numRound = 0;
        // One past the last index, so the first loadNextExercise wraps to entry 0; with numRound
        // 0, loadExerciseVideo prepares entry 0.
        numExercise = training.getTabata_wod().getLoop().size();
        loadExerciseVideo();
        updateTimer();
        binding.timerNumRound.setText(getString(R.string.timer_num_round, numRound));
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.GONE);
        // Clears any countdown number left over from before a restart.
        showRightCountdownNumber(-1);
    }

    private void onRestartClicked() {
        // Status must be 0 before resetTimer so the next play click starts the 10-second get-ready
        // countdown instead of resuming.
        timerStatus = 0;
        resetTimer();
    }

    private void onPlayPauseClicked() {
        if (timerStatus == 0) { // Stopped: load first exercise
            // Ten seconds of get-ready countdown run with numRound 0 before the first entry, and
            // the song position restarts at 0 too.
            timerSeconds = 10;
            musicMilliseconds = 0;
            startPlayStatus();
        } else if (timerStatus == 1) // Paused
            startPlayStatus();
        else
            startPauseStatus();
    }

    /**
     * This method loads next exercise, or ends training, depending on program status
     */
    private void loadNextExercise() {
        // Called from the timer task once timerSeconds has gone negative, so UI changes below go
        // through runOnUiThread or a main-looper Handler.
        numExercise++;

        // To avoid error when last round has rest time, so exercises array ends with rest
        if (numRound == training.getTabata_wod().getRounds() && numExercise == training.getTabata_wod().getLoop().size() - 1 &&
                training.getTabata_wod().getLoop().get(numExercise).getType().equals("rest"))
            numExercise++;

        // Wrap to the loop start. Worked case for the skip above, with loop [work 20, rest 10] and
        // 8 rounds: after round 8's work, numExercise becomes 1, the trailing rest moves it to 2,
        // it wraps to 0 here, numRound becomes 9 below, and the workout ends with no final rest.
        if (numExercise >= training.getTabata_wod().getLoop().size()) { //next round
            numExercise = 0;
        }

        // If current exercise is not rest, then we're playing rounds and should update number
        if (!training.getTabata_wod().getLoop().get(numExercise).getType().equals("rest")) {
            // A loop holding two work entries therefore counts two rounds per pass.
            numRound++;
            if (numRound < training.getTabata_wod().getRounds()) {
                // Delay round sound
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    // The round cue resource is found by name from numRound as read when the post
                    // runs; getIdentifier returns 0 when no such raw resource exists.
                    int num = getResources().getIdentifier("r" + numRound, "raw", getPackageName());
                    playSound(0, num);
                }, 1000);
            } else if (numRound == training.getTabata_wod().getRounds()) { // Last round (except rest)
                // A one-round workout gets no final-round cue.
                if (training.getTabata_wod().getRounds() != 1) {
                    // Delay end sounds
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> playSound(0, R.raw.final_round), 1000);
                }
            }
        }

        // Reached only after the final round's work entry has run out, because numRound then
        // exceeds the round count.
        if (numRound > training.getTabata_wod().getRounds()) { // End of round
            // The current run() call still goes on to updateTimer after this method returns; with
            // numExercise at the loop size, isLastExerciseOfLastRound is false there, so the plain
            // branch only hides the overlay.
            destroyTimer();
            // Set numExercise equal to loop length, to prevent problems with videoView
            numExercise = training.getTabata_wod().getLoop().size();
            // Set numRound back to the last real round
            numRound--;
            // Makes that following updateTimer call show zero minutes and zero seconds.
            timerSeconds = 0;
            runOnUiThread(() -> binding.timerPlaypause.setVisibility(View.GONE));

            // These sleeps block the thread running the timer task, not the UI thread: great_job
            // plays 1.2 s after the end and the next screen opens 0.8 s after that.
            try{ Thread.sleep(1200); }catch (Exception e){}
            runOnUiThread(() -> playSound(0, R.raw.great_job));

            // Launch results
            try { Thread.sleep(800); } catch (Exception ignored) { }
            runOnUiThread(() -> {
                // With no connectivity the results screen is skipped and the main screen opens
                // with the back stack cleared.
                if (Utils.hasConnectivity(TimerTabataActivity.this))
                    ActivityLauncher.startTabataResultsActivity(TimerTabataActivity.this, training);
                else
                    ActivityLauncher.startMainActivityClearStack(TimerTabataActivity.this, null);
            });
        } else {
            // Work entries get the go cue and rest entries the rest cue, both after doublebip; the
            // entry's quantity becomes its countdown, one unit per tick.
            playSound(1, R.raw.doublebip);
            if (training.getTabata_wod().getLoop().get(numExercise).getType().equals("rest"))
                playSound(0, R.raw.rest);
            else
                playSound(0, R.raw.go);
            timerSeconds = training.getTabata_wod().getLoop().get(numExercise).getQuantity();
        }
    }

    private void initVideoPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
        // Clips are silent; all audio comes from playSound.
        player.setVolume(0);

        binding.timerVideo.setPlayer(player);
        binding.timerVideo.setRewindIncrementMs(5000);
        binding.timerVideo.setFastForwardIncrementMs(5000);
        player.addVideoListener(this);
        player.addListener(this);

        binding.timerVideo.requestFocus();

        // Prepares the first clip; resetTimer in onCreate prepares it again.
        loadExerciseVideo();
    }

    private void loadExerciseVideo() {
        // Posted to the UI thread because updateTimer calls this from the timer task at 3 seconds
        // left. It prepares the entry that comes next, not the current one, so the upcoming
        // exercise's clip plays behind the 3-2-1 overlay.
        runOnUiThread(() -> {
            TabataLoop loop = null;
            if (numRound == 0) { // Before first round
                loop = training.getTabata_wod().getLoop().get(0);
                binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
            } else {
                // From the final index the next entry is the loop start. Example with a 3-entry
                // loop: numExercise 2 loads entry 0, and numExercise 1 loads entry 2.
                if (numExercise == training.getTabata_wod().getLoop().size()-1) { // Last exercise -> load first exercise
                    loop = training.getTabata_wod().getLoop().get(0);
                } else { // Load next exercise
                    loop = training.getTabata_wod().getLoop().get(numExercise+1);
                }
            }

            // A non-empty gif marks a video entry; an entry with no gif that is not rest changes
            // nothing, so the previous clip or rest view stays.
            if (!TextUtils.isEmpty(loop.getGif())) { // It's an exercise
                binding.timerRestView.setVisibility(View.GONE);

                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"));
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                Uri movieUrl;
                if (VelitesCacheManager.isVideoStoredLocally(this, training.getProgram_id(), (training.getProgram_wod_id() != 0) ? training.getProgram_wod_id() : training.getId(), loop)) { // Exercise is cached
                    // Cached clips sit under the app files dir, in /programs/<program id>/<program
                    // wod id> when the program id is nonzero and in /<training id> otherwise, with
                    // the entry's cache file name.
                    String uri = (training.getProgram_id() != 0 ? "/programs/" + training.getProgram_id() + "/" + training.getProgram_wod_id() : "/" + training.getId());
                    movieUrl = Uri.fromFile(new File(getFilesDir() + uri + "/" + loop.getCacheFileName()));
                } else {
                    movieUrl = Uri.parse(loop.getCompleteGifUrl());
                }
                ExtractorMediaSource mediaSource = new ExtractorMediaSource(movieUrl, dataSourceFactory, extractorsFactory, null, null);
                // The looping source repeats the clip until the next prepare call replaces it.
                LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
                // prepare does not start playback; the setPlayWhenReady calls in startPlayStatus
                // and updateTimer do.
                player.prepare(loopingMediaSource);
            } else if (loop.getType().equals("rest")){ // It's a rest, show rest view:
                binding.timerRestView.setVisibility(View.VISIBLE);
            }
        });
    }
    
    private void startPlayStatus() {
        timerStatus = 2;
        binding.timerPlaypause.setImageResource(R.drawable.ic_pause);
        binding.timerRestart.setVisibility(View.GONE);
        updateCloseButtonsVisibility();
        // The overlay stays up during the get-ready countdown and whenever a 3-2-1 number would be
        // showing, and is hidden otherwise.
        if (numRound == 0)
            binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
        else if (timerSeconds <= 3)
            binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
        else
            binding.timerVideoTranslucidLayer.setVisibility(View.GONE);
        binding.timerVideo.getPlayer().setPlayWhenReady(true);
        // Resuming restarts the chosen song at musicMilliseconds; like any music pick, this also
        // turns timer and coach sounds off and saves the preferences.
        if (musicSelected != 0) {
            onTimerMusicClicked(binding.timerMusic, binding.timerSound, binding.timerCoachSound, true);
        }
    }

    private void startPauseStatus() {
        timerStatus = 1;
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.VISIBLE);
        updateCloseButtonsVisibility();
        binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
        binding.timerVideo.getPlayer().setPlayWhenReady(false);
        // pauseMusic resets the MediaPlayer instead of pausing it, so resuming always builds a new
        // player and seeks.
        pauseMusic();
    }


    //////////////////////////////////////////////
    // TIMER METHODS
    //////////////////////////////////////////////

    private void updateTimer() {
        // numRound 0 is the get-ready phase: voice cues at 10 and at 5 down to 1, with beeps and
        // overlay numbers only at 3, 2 and 1.
        if (numRound == 0) {
            if (timerSeconds == 10) // Countdown of 10 seconds to start
                playSound(0, R.raw.get_ready);
            else if (timerSeconds == 5)
                playSound(0, R.raw.five_coach);
            else if (timerSeconds == 4) {
                playSound(0, R.raw.four_coach);
            }
            else if (timerSeconds == 3) {
                playSound(0, R.raw.three_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(3);
            } else if (timerSeconds == 2) {
                playSound(0, R.raw.two_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(2);
            } else if (timerSeconds == 1) {
                playSound(0, R.raw.one_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(1);
                // Delay end sounds
                Handler handler = new Handler(Looper.getMainLooper());
                // bip2 lands one second after the one cue, on the tick that loads the first entry.
                handler.postDelayed(() -> playSound(1, R.raw.bip2), 1000);
            }
        } else if (isLastExerciseOfLastRound()) { //last exercise from last round
            // The clip keeps playing for the whole final entry; the voice counts down from 10,
            // while overlay numbers appear only for 3, 2 and 1.
            player.setPlayWhenReady(true); // Play video during coach sounds
            if (timerSeconds == 10) { // Countdown of 10 seconds to finish
                playSound(0, R.raw.ten_coach);
                showRightCountdownNumber(-1);
            }
            else if (timerSeconds == 9) {
                playSound(0, R.raw.nine_coach);
                showRightCountdownNumber(-1);
            }
            else if (timerSeconds == 8) {
                playSound(0, R.raw.eight_coach);
                showRightCountdownNumber(-1);
            }
            else if (timerSeconds == 7) {
                playSound(0, R.raw.seven_coach);
                showRightCountdownNumber(-1);
            }
            else if (timerSeconds == 6) {
                playSound(0, R.raw.six_coach);
                showRightCountdownNumber(-1);
            }
            else if (timerSeconds == 5) {
                playSound(0, R.raw.five_coach);
                showRightCountdownNumber(-1);
            }
            else if (timerSeconds == 4) {
                playSound(0, R.raw.four_coach);
                showRightCountdownNumber(-1);
            }
            else if (timerSeconds == 3) {
                playSound(0, R.raw.three_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(3);
                // The finish view appears at 3 seconds left, and no code in this class hides it
                // again.
                loadFinishView();
            } else if (timerSeconds == 2) {
                playSound(0, R.raw.two_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(2);
            } else if (timerSeconds == 1) {
                playSound(0, R.raw.one_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(1);
            } else {
                // Covers 0 and any count above 10 in the final entry.
                showRightCountdownNumber(-1);
            }
        } else if (timerSeconds == 3) { // Last seconds, load next exercise
            playSound(0, R.raw.three_coach);
            showRightCountdownNumber(3);
            loadExerciseVideo();
        } else if (timerSeconds == 2) {
            playSound(0, R.raw.two_coach);
            showRightCountdownNumber(2);
        } else if (timerSeconds == 1) {
            playSound(0, R.raw.one_coach);
            showRightCountdownNumber(1);
        } else {
            // Counts above 3 keep the clip playing and hide the overlay; the null check covers a
            // tick that lands after onDestroy released the player.
            runOnUiThread(() -> { if (player != null) player.setPlayWhenReady(true); }); // Play video during coach sounds
            showRightCountdownNumber(-1);
        }

        // Example: 95 seconds gives minutes 1 and seconds 35.
        int minutes = timerSeconds/60;
        int seconds = timerSeconds-minutes*60;

        // minutes and seconds are locals captured by the lambda, while numRound is read when the
        // post runs.
        runOnUiThread(() -> {
            binding.timerCrono.setText(getString(R.string.timer_time, minutes, seconds));
            binding.timerNumRound.setText(getString(R.string.timer_num_round, numRound));
        });
    }

    private void loadFinishView(){
        runOnUiThread(() -> binding.timerFinishView.setVisibility(View.VISIBLE));
    }

    private void showRightCountdownNumber(int position) {
        // -1 hides the overlay and restores full opacity for the next countdown; 1, 2 and 3 show
        // that number.
        if (position == -1) { // Hide animation
            runOnUiThread(() -> {
                binding.timerVideoTranslucidLayer.setVisibility(View.GONE);
                binding.timerVideoTranslucidLayerNumber.setText("");
                binding.timerVideoTranslucidLayer.clearAnimation();
                binding.timerVideoTranslucidLayer.setAlpha(1f);
            });
        } else {
            runOnUiThread(() -> {
                binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
                binding.timerVideoTranslucidLayerNumber.setText(String.valueOf(position));
                if (position == 1) {
                    // On 1 the overlay fades out over 800 ms toward the next entry.
                    binding.timerVideoTranslucidLayer.animate().alpha(0f).setDuration(800);
                    // Check repeatedly during the fade-out whether the timer got paused
                    final int delayMultiplier = 100;
                    // Ten checks, at 100 ms up to 1000 ms, cover the fade; these no-argument
                    // Handlers are created inside the UI-thread post, so they run on the main
                    // looper.
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 1*delayMultiplier);
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 2*delayMultiplier);
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 3*delayMultiplier);
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 4*delayMultiplier);
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 5*delayMultiplier);
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 6*delayMultiplier);
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 7*delayMultiplier);
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 8*delayMultiplier);
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 9*delayMultiplier);
                    new Handler().postDelayed(() -> checkIfAnimationShouldFinish(), 10*delayMultiplier);
                }
            });
        }
    }

    private void checkIfAnimationShouldFinish() {
        // Only a paused timer restores the overlay, so a pause during the final fade keeps the
        // number fully visible.
        if (timerStatus == 1) { // Paused
            binding.timerVideoTranslucidLayer.clearAnimation();
            binding.timerVideoTranslucidLayer.setAlpha(1f);
            binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True in the final round while on the loop's last entry, or on the second-last when the last
     * one is rest, which loadNextExercise skips. Example: loop [work, rest] with 8 rounds gives
     * true during round 8's work (numExercise 0), since index 1 is rest.
     */
    private boolean isLastExerciseOfLastRound() {
        return numRound == training.getTabata_wod().getRounds() &&
                (numExercise == training.getTabata_wod().getLoop().size() - 1 ||
                        (numExercise == training.getTabata_wod().getLoop().size() - 2 && training.getTabata_wod().getLoop().get(numExercise + 1).getType().equals("rest")));
    }


    //////////////////////////////////////////////
    // MUSIC AND SOUNDS
    //////////////////////////////////////////////

    void initSoundIcons(ImageView music, ImageView sounds, ImageView coach) {
        updateSoundIcons(music, sounds, coach);
        sounds.setOnClickListener(view -> onTimerSoundClicked(music, sounds, coach));
        coach.setOnClickListener(view -> onTimerCoachSoundClicked(music, sounds, coach));

        // The music icon only opens the chooser; the song and off buttons below close it again
        // through onTimerMusicClicked.
        music.setOnClickListener(v -> binding.timerMusicSoundsContainer.setVisibility(View.VISIBLE));
        // playSong is false when the song already selected is picked again, so a running song is
        // not restarted.
        binding.timerMusic1.setOnClickListener(v -> { boolean playSong = musicSelected != 1; musicSelected = 1; onTimerMusicClicked(music, sounds, coach, playSong); });
        binding.timerMusic2.setOnClickListener(v -> { boolean playSong = musicSelected != 2; musicSelected = 2; onTimerMusicClicked(music, sounds, coach, playSong); });
        binding.timerMusic3.setOnClickListener(v -> { boolean playSong = musicSelected != 3; musicSelected = 3; onTimerMusicClicked(music, sounds, coach, playSong); });
        // Off always passes true, which with musicSelected 0 leads to pauseMusic.
        binding.timerMusicOff.setOnClickListener(v -> { musicSelected = 0; onTimerMusicClicked(music, sounds, coach, true); });
    }

    void onTimerMusicClicked(ImageView music, ImageView sounds, ImageView coach, boolean playSong) {
        binding.timerMusicSoundsContainer.setVisibility(View.GONE);

        // In these handlers music, timer sounds and coach sounds exclude each other: any music
        // pick turns both sound flags off before saving.
        soundCoachActive = false;
        soundTimerActive = false;

        VelitesPreferences.setSoundPreferences(this, musicSelected, soundCoachActive, soundTimerActive);
        updateSoundIcons(music, sounds, coach);

        if (playSong) {
            // A song starts only while playing; picking one while paused or stopped stores the
            // choice, and startPlayStatus starts it later.
            if (musicSelected != 0 && timerStatus == 2) {
                int songId = 0;
                if (musicSelected == 1) {
                    songId = R.raw.tabata_song_1;
                } else if (musicSelected == 2) {
                    songId = R.raw.tabata_song_2;
                } else if (musicSelected == 3) {
                    songId = R.raw.tabata_song_3;
                }
                playSound(2, songId, musicMilliseconds);
            } else {
                pauseMusic();
            }
        }
    }

    void onTimerSoundClicked(ImageView music, ImageView sounds, ImageView coach) {
        binding.timerMusicSoundsContainer.setVisibility(View.GONE);
        // Toggles timer sounds and turns coach sounds and music off, then saves all three.
        soundTimerActive = !soundTimerActive;
        soundCoachActive = false;
        musicSelected = 0;
        VelitesPreferences.setSoundPreferences(this, musicSelected, soundCoachActive, soundTimerActive);
        updateSoundIcons(music, sounds, coach);
        pauseMusic();
    }

    void onTimerCoachSoundClicked(ImageView music, ImageView sounds, ImageView coach) {
        binding.timerMusicSoundsContainer.setVisibility(View.GONE);
        // Same exclusion as onTimerSoundClicked, with the coach flag toggled instead.
        soundCoachActive = !soundCoachActive;
        soundTimerActive = false;
        musicSelected = 0;
        VelitesPreferences.setSoundPreferences(this, musicSelected, soundCoachActive, soundTimerActive);
        updateSoundIcons(music, sounds, coach);
        pauseMusic();
    }

    private void updateSoundIcons(ImageView music, ImageView sounds, ImageView coach) {
        // A musicSelected outside 0 to 3 leaves the music icon unchanged.
        if (musicSelected == 1) {
            music.setImageResource(R.drawable.ic_music_1);
        } else if (musicSelected == 2) {
            music.setImageResource(R.drawable.ic_music_2);
        } else if (musicSelected == 3) {
            music.setImageResource(R.drawable.ic_music_3);
        } else if (musicSelected == 0) {
            music.setImageResource(R.drawable.ic_music_off);
        }
        if (soundTimerActive)
            sounds.setImageResource(R.drawable.ic_timer_sound_on);
        else
            sounds.setImageResource(R.drawable.ic_timer_sound_off);

        if (soundCoachActive)
            coach.setImageResource(R.drawable.ic_timer_coach_on);
        else
            coach.setImageResource(R.drawable.ic_timer_coach_off);
    }

    void playSound(int channel, int rawRes, int startFrom) {
        // This method handles only channel 2 with a song chosen; any other call, including channel
        // 2 with music off, goes to the base two-argument playSound, and startFrom is dropped.
        if (channel == 2 && musicSelected != 0) {
            if (mediaPlayer != null) {
                // The one song player held in mediaPlayer is released before a new one is created,
                // so songs do not overlap.
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, rawRes);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Not looped: once the song ends it stays silent until the next restart.
            mediaPlayer.setLooping(false);
            // The seek comes before start so the song continues from the position counted by the
            // timer ticks.
            mediaPlayer.seekTo(startFrom);
            mediaPlayer.start();
        } else {
            super.playSound(channel, rawRes);
        }
    }

    void pauseMusic() {
        if (mediaPlayer != null) {
            // reset returns the player to its idle state and drops the loaded song; the next
            // channel-2 playSound creates a fresh player.
            mediaPlayer.reset();
        }
    }


    //////////////////////////////////////////////
    // EXOPLAYER METHODS
    //////////////////////////////////////////////

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    /**
     * Playback errors are ignored; a clip that fails to load leaves the timer and cues running.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {}

    @Override
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

    @Override
    public void onRenderedFirstFrame() {}

    /**
     * Playback state changes are ignored; clip playback follows only the setPlayWhenReady calls
     * made by the timer and the play/pause handlers.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    @Override
    public void onSeekProcessed() {}
}
