/*
 * Drives a full-screen intervals workout timer. A repeating TimerTask acts only while timerStatus
 * is 2. On each tick it calls updateTimer for coach sounds, the big countdown number and the clock
 * text, decrements timerSeconds, and calls loadNextExercise once the value goes negative to
 * advance through the loop of exercises and rounds. numRound 0 is a 10-second get-ready phase;
 * rounds 1 to getRounds() time each loop entry for its getQuantity(), and a trailing rest is
 * dropped in the final round. A muted ExoPlayer loops the clip of the upcoming exercise, and after
 * the final entry the timer is destroyed and the next screen is launched.
 */
package com.caldevik.app.activities.timers;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.caldevik.app.R;
import com.caldevik.app.databinding.ActivityTimerIntervalsBinding;
import com.caldevik.app.model.trainings.IntervalsLoop;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.io.File;
import java.util.TimerTask;

/*
    Current data:
    - timerSeconds: currently remaining seconds.
    - numExercise, numRound: Current exercise and round. Initialized on resetTimer().
    - video: video playing the exercise of the current Intervals wod.

    Behavior:
    - 10 seconds countdown to start. The next exercise is loaded when the countdown goes below 0.
    - From seconds=1 to 3 sound countdown and big number on video.
 */

public class TimerIntervalsActivity extends TimerBaseActivity implements Player.EventListener, VideoListener {
    /**
     * View binding for the layout; every view change goes through it, from click handlers and from
     * code reached by the timer task.
     */
    ActivityTimerIntervalsBinding binding;
    /**
     * 0 during the get-ready countdown, then 1 to getRounds() during the workout; it selects the
     * branch updateTimer takes and is shown as the round number.
     */
    private int numRound = 0;
    /**
     * Index into the intervals loop of the entry being timed. resetTimer sets it to the loop size,
     * one past the end, so the first loadNextExercise wraps into round 1 at index 0.
     */
    private int numExercise = 0;
    /**
     * Created in initVideoPlayer, then released and nulled in onDestroy; updateTimer dereferences
     * it directly, so it must exist while ticks run.
     */
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTimerIntervalsBinding.inflate(getLayoutInflater());
        RelativeLayout view = binding.getRoot();
        // Immersive sticky with fullscreen and hidden navigation keeps the system bars hidden; a
        // swipe shows them only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(view);

        initSoundIcons(binding.timerSound, binding.timerCoachSound);
        // Must come before resetTimer, whose loadExerciseVideo call prepares media on player.
        initVideoPlayer();

        binding.trainingName.setText(training.getName());
        binding.timerTotalRounds.setText(getString(R.string.timer_total_rounds, training.getIntervals_wod().getRounds()));

        binding.timerPlaypause.setOnClickListener(view1 -> onPlayPauseClicked());
        binding.timerCronoClickableZone.setOnClickListener(view1 -> onPlayPauseClicked());
        binding.timerOpenTabButton.setOnClickListener(view1 -> onOpenVideoTabClicked(true, binding.timerVideoContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerCloseTabButton.setOnClickListener(view1 -> onCloseVideoTabClicked(true, binding.timerVideoContainer, binding.timerOpenTabButton, binding.timerCloseTabButton));
        binding.timerRestart.setOnClickListener(view1 -> onRestartClicked());
        binding.timerCloseLeft.setOnClickListener(view1 -> onCloseClicked());
        binding.timerCloseRight.setOnClickListener(view1 -> onCloseClicked());

        updateTimer();
        // resetTimer sets numRound and numExercise, prepares the first clip and redraws the clock
        // over the first updateTimer output.
        resetTimer();

        onOpenVideoTabClicked(false, binding.timerVideoContainer, binding.timerOpenTabButton, binding.timerCloseTabButton);

        // Initialize the timer functionality
        startTimer(new TimerTask() {
            @Override
            public void run() {
                // Ticks do nothing unless running: status 0 is not started and 1 is paused, as set
                // by onPlayPauseClicked, onRestartClicked and startPauseStatus.
                if (timerStatus == 2) {
                    // A negative value ends the current interval or the get-ready countdown;
                    // loadNextExercise resets timerSeconds to the new entry's quantity before it
                    // is drawn.
                    if (timerSeconds < 0) loadNextExercise();
                    updateTimer();
                    // Example with quantity 3: the ticks draw 3, 2, 1. After 1 the value hits 0
                    // and the step below drops it to -1, so the next tick loads the next entry
                    // instead of drawing 0.
                    timerSeconds--;

                    if (timerSeconds == 0 && !isLastExerciseOfLastRound()) {
                        //Decrement twice if we are not at the last exercise of the last round, so the
                        //second 0 is skipped and the next exercise is loaded
                        timerSeconds--;
                    } else if (timerSeconds == 0 && isLastExerciseOfLastRound()){
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            //When finishing the last exercise, play the final stop sounds one second later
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
        // At most one close button shows, chosen by tabStatus (0 left, 1 right), and only while
        // the timer is not running (status 0 or 1).
        if (tabStatus==0 && (timerStatus==1 || timerStatus==0)) {
            binding.timerCloseLeft.setVisibility(View.VISIBLE);
        } else {
            binding.timerCloseLeft.setVisibility(View.GONE);
        }

        if (tabStatus==1 && (timerStatus==1 || timerStatus==0)) {
            binding.timerCloseRight.setVisibility(View.VISIBLE);
        } else {
            binding.timerCloseRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is torn down before the player is released and detached from the view.
        destroyTimer();
        // Destroying the timer first stops ticks from reaching updateTimer, which calls player
        // directly and would throw once player is null.
        if (player != null)  {
            player.stop();
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
            // Detaches the released player from the view so the view holds no reference to it.
            binding.timerVideo.setPlayer(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only before the start or while paused.
        if(timerStatus==1 || timerStatus==0){
            onCloseClicked();
        }
        else {
            // If the training has started, user will not be able to exit
            Toast.makeText(this, getString(R.string.timer_exit_forbidden), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void resetTimer(){
        super.resetTimer();
        numRound = 0;
        numExercise = training.getIntervals_wod().getLoop().size();
        // With numRound 0 this prepares the clip of loop entry 0 and shows the translucent layer.
        loadExerciseVideo();
        updateTimer();
        binding.timerNumRound.setText(getString(R.string.timer_num_round, numRound));
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        binding.timerRestart.setVisibility(View.GONE);

        // Hide the big countdown number
        showRightCountdownNumber(-1);
    }

    private void onRestartClicked() {
        // Back to status 0, so the next play press starts the 10-second get-ready countdown again.
        timerStatus = 0;
        resetTimer();
    }

    private void onPlayPauseClicked() {
        // Status 0 starts fresh with the 10-second countdown; status 1 resumes with timerSeconds
        // untouched; status 2 pauses.
        if (timerStatus == 0) {
            // Start the timer with a countdown
            timerSeconds = 10;
            startPlayStatus();
        } else if (timerStatus == 1) {
            // Resume the timer without the countdown
            startPlayStatus();
        }
        else {
            startPauseStatus();
        }
    }

    /**
     * Called from the tick once timerSeconds goes negative. It advances numExercise and rolls into
     * the next round past the loop's end. Then it either sets timerSeconds to the new entry's
     * quantity with a go or rest cue, or, past the last round, ends the workout.
     */
    private void loadNextExercise() {
        numExercise++;
        if (
            (numRound == training.getIntervals_wod().getRounds()) &&                                        // First condition: Last round
            (numExercise == training.getIntervals_wod().getLoop().size()-1) &&                              // Second condition: Last exercise is a Rest
            (training.getIntervals_wod().getLoop().get(numExercise).getType().equals("rest"))
        ) {
            // Skip the final rest
            numExercise++;
        }

        // Example with loop size 4 and 3 rounds: after index 3 the index becomes 4, so numRound
        // goes up by one and the index returns to 0. In the final round a rest at index 3 is
        // skipped: 2 becomes 3, then 4, closing the round at once.
        if (numExercise >= training.getIntervals_wod().getLoop().size()) {
            numRound++;
            // Rounds before the last get an "r" plus number cue looked up by name among raw
            // resources; the lambda reads numRound when it fires a second later. final_round plays
            // only with more than one round, because with a single round the first round is
            // already the last.
            if (numRound < training.getIntervals_wod().getRounds()) {
                // New round
                new Handler(Looper.getMainLooper()).postDelayed(() -> playSound(0, getResources().getIdentifier("r" + numRound, "raw", getPackageName())), 1000);
            } else if (numRound == training.getIntervals_wod().getRounds() && training.getIntervals_wod().getRounds() != 1) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> playSound(0, R.raw.final_round), 1000);
            }
            numExercise = 0;
        }
        // numRound only passes getRounds() after the final round's last entry, so the workout is
        // over.
        if (numRound > training.getIntervals_wod().getRounds()) {
            // Finished!
            destroyTimer();
            // Putting the index past the end and stepping numRound back keeps
            // isLastExerciseOfLastRound false and the display on the final round when the tick
            // calls updateTimer after this returns.
            numExercise = training.getIntervals_wod().getLoop().size();
            numRound--;
            timerSeconds = 0;
            runOnUiThread(() -> {
                binding.timerPlaypause.setVisibility(View.GONE);
            });

            // These sleeps block the calling thread: great_job plays about 1.2 s after the play
            // button is hidden, and the next screen opens about 0.8 s after that. Interruptions
            // are ignored.
            try { Thread.sleep(1200); } catch (Exception err) {}
            runOnUiThread(() -> {
                playSound(0, R.raw.great_job);
            });

            try { Thread.sleep(800); } catch (Exception err) {}
            runOnUiThread(() -> {
                // The results screen opens only when Utils.hasConnectivity reports a connection;
                // otherwise startMainActivityClearStack is used.
                if (Utils.hasConnectivity(this)) {
                    ActivityLauncher.startIntervalsResultsActivity(this, training);
                } else {
                    ActivityLauncher.startMainActivityClearStack(this, null);
                }
            });
        } else {
            // Every new entry gets doublebip plus a rest or go cue, chosen by the entry's type
            // string.
            playSound(1, R.raw.doublebip);
            if(training.getIntervals_wod().getLoop().get(numExercise).getType().equals("rest")){
                playSound(0, R.raw.rest);
            } else {
                playSound(0, R.raw.go);
            }

            // The interval length is the entry's quantity, counted down by one per tick.
            timerSeconds = training.getIntervals_wod().getLoop().get(numExercise).getQuantity();
        }
    }

    /**
     * Builds a SimpleExoPlayer through the ExoPlayer 2 factory API, with adaptive track selection
     * and default load control. It binds the player to timerVideo and registers this activity for
     * player and video events, whose handlers are all empty. Volume 0 silences the clip's own
     * audio.
     */
    private void initVideoPlayer() {
        // 1. Create a default TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        // 2. Create the player
        LoadControl loadControl = new DefaultLoadControl();
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), trackSelector, loadControl);

        // Mute the video
        player.setVolume(0f);

        // Bind the player to the view.
        binding.timerVideo.setPlayer(player);
        // The player view's rewind and fast-forward controls jump 5000 ms.
        binding.timerVideo.setRewindIncrementMs(5000);
        binding.timerVideo.setFastForwardIncrementMs(5000);

        // Add listeners.
        player.addVideoListener(this);
        player.addListener(this);

        binding.timerVideo.requestFocus();

        // Prepares a first clip; resetTimer calls loadExerciseVideo again right after.
        loadExerciseVideo();
    }

    /**
     * Picks the clip to show: entry 0 during the get-ready round, otherwise the entry after
     * numExercise, wrapping to 0. The call at three seconds left therefore prepares the upcoming
     * exercise. The work is posted with runOnUiThread because it touches views and is reached from
     * the timer task.
     */
    private void loadExerciseVideo() {
        runOnUiThread(() -> {
            IntervalsLoop currentExercise;
            if(numRound == 0) {
                currentExercise = training.getIntervals_wod().getLoop().get(0);
                binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
            } else if(numExercise==(training.getIntervals_wod().getLoop().size()-1)){
                // The last exercise of the loop is followed by the first one
                currentExercise = training.getIntervals_wod().getLoop().get(0);
            } else {
                // Example with loop size 4: index 1 shows entry 2, and index 3 wraps to entry 0 in
                // the branch above.
                currentExercise = training.getIntervals_wod().getLoop().get(numExercise + 1);
            }

            // A null or empty gif keeps the previously prepared clip. A rest without a gif shows
            // the rest view instead, and any other entry without a gif changes nothing.
            if(!TextUtils.isEmpty(currentExercise.getGif())) {
                // If a gif is attached, the video is visible
                binding.timerRestView.setVisibility(View.GONE);
    
                // 3. Create the media source factories
                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"));
                ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();


                Uri originalVideoUri;
                // The cached file is used when VelitesCacheManager reports it stored, keyed by
                // program_wod_id when nonzero, else the training id. Its path is filesDir plus
                // /programs/<program_id>/<program_wod_id> when program_id is nonzero, else /<id>,
                // then the cache file name. Example: program 7, wod 12 gives
                // filesDir/programs/7/12/<name>.
                if(VelitesCacheManager.isVideoStoredLocally(this,training.getProgram_id(),(training.getProgram_wod_id()!=0)?training.getProgram_wod_id():training.getId(),currentExercise)){
                    String path = ((training.getProgram_id()!=0)?"/programs/"+training.getProgram_id()+"/"+training.getProgram_wod_id(): "/"+training.getId());
                    originalVideoUri = Uri.fromFile(new File(this.getFilesDir() + path+ "/"+currentExercise.getCacheFileName()));
                } else {
                    // Otherwise the clip streams from the entry's complete gif URL.
                    originalVideoUri = Uri.parse(currentExercise.getCompleteGifUrl());
                }

                //LoopingMediaSource loops the video endlessly
                MediaSource firstSource = new ExtractorMediaSource(originalVideoUri, dataSourceFactory, extractorsFactory, null, null);
                LoopingMediaSource loopSource = new LoopingMediaSource(firstSource);

                // prepare replaces the source that was playing; playback runs only while
                // playWhenReady is true.
                player.prepare(loopSource);
            } else if(currentExercise.getType().equals("rest")){
                binding.timerRestView.setVisibility(View.VISIBLE);
            }
        });

    }

    private void startPlayStatus() {
        timerStatus = 2;
        binding.timerPlaypause.setImageResource(R.drawable.ic_pause);
        binding.timerRestart.setVisibility(View.GONE);

        // Runs after the status change, so both close buttons are hidden while running.
        updateCloseButtonsVisibility();

        // The layer stays up during the get-ready round and with three or fewer seconds left,
        // where the big number is drawn on it; otherwise it is hidden so the resumed clip is
        // clear.
        if(numRound==0){
            //First round: keep the translucent layer over the video.
            binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
        } else if(timerSeconds<=3){
            binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);

        } else {
            binding.timerVideoTranslucidLayer.setVisibility(View.GONE);
        }

        // Play the video
        binding.timerVideo.getPlayer().setPlayWhenReady(true);
    }

    private void startPauseStatus() {
        timerStatus = 1;
        binding.timerPlaypause.setImageResource(R.drawable.ic_play);
        // Restart is offered only while paused; the layer covers the paused clip.
        binding.timerRestart.setVisibility(View.VISIBLE);

        updateCloseButtonsVisibility();

        binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
        // Pause the video
        binding.timerVideo.getPlayer().setPlayWhenReady(false);
    }

    /**
     * Runs on each tick before the decrement, and on reset. It has three phases: the get-ready
     * round, the last exercise of the last round, and every other interval. Each phase fires coach
     * sounds and the big number at set second values, then the clock and round text are redrawn.
     */
    private void updateTimer() {
        if(numRound == 0){
            //First round, get ready!
            if (timerSeconds == 10) {
                // Plays at 10, the starting value set in onPlayPauseClicked; 9 to 6 stay silent.
                playSound(0, R.raw.get_ready);
            } else if (timerSeconds == 5) {
                playSound(0, R.raw.five_coach);
            } else if (timerSeconds == 4) {
                playSound(0, R.raw.four_coach);
            } else if (timerSeconds==3) {
                playSound(0, R.raw.three_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(3);
            } else if (timerSeconds==2) {
                playSound(0, R.raw.two_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(2);
            } else if (timerSeconds==1) {
                playSound(0, R.raw.one_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(1);
                // bip2 follows one second after the 1 cue.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    playSound(1, R.raw.bip2);
                }, 1000);
            }
        } else if (isLastExerciseOfLastRound() ){
            //IF is the last exercise and last round: coach countdown to finish!
            player.setPlayWhenReady(true);

            // The last ten seconds are counted aloud, with the big number hidden above 3.
            if (timerSeconds == 10) {
                playSound(0, R.raw.ten_coach);
                showRightCountdownNumber(-1);
            } else if (timerSeconds == 9) {
                playSound(0, R.raw.nine_coach);
                showRightCountdownNumber(-1);
            } else if (timerSeconds == 8) {
                playSound(0, R.raw.eight_coach);
                showRightCountdownNumber(-1);
            } else if (timerSeconds == 7) {
                playSound(0, R.raw.seven_coach);
                showRightCountdownNumber(-1);
            } else if (timerSeconds == 6) {
                playSound(0, R.raw.six_coach);
                showRightCountdownNumber(-1);
            } else if (timerSeconds == 5) {
                playSound(0, R.raw.five_coach);
                showRightCountdownNumber(-1);
            } else if (timerSeconds == 4) {
                playSound(0, R.raw.four_coach);
                showRightCountdownNumber(-1);
            } else if (timerSeconds==3) {
                playSound(0, R.raw.three_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(3);
                // At 3 the finish view also appears, and this class never hides it again.
                loadFinishView();
            } else if (timerSeconds==2) {
                playSound(0, R.raw.two_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(2);
            } else if (timerSeconds==1) {
                playSound(0, R.raw.one_coach);
                playSound(1, R.raw.bip1);
                showRightCountdownNumber(1);
            } else {
                // Reached at 0 and at any value above 10. At 0 the tick also schedules the final
                // stop sounds.
                showRightCountdownNumber(-1);
            }
        } else  {
            //Common behavior (not first round, nor last round and last exercise)
            if (timerSeconds == 3){
                // At 3 the next entry's clip is prepared so it is ready when the interval changes.
                playSound(0, R.raw.three_coach);
                showRightCountdownNumber(3);
                //Load next exercise video
                loadExerciseVideo();
            } else if (timerSeconds == 2){
                playSound(0, R.raw.two_coach);
                showRightCountdownNumber(2);
            } else if (timerSeconds == 1) {
                playSound(0, R.raw.one_coach);
                showRightCountdownNumber(1);
            } else {
                //No special countdown conditions. Make sure video is playing and big seconds number hidden.
                player.setPlayWhenReady(true);
                showRightCountdownNumber(-1);
            }
        }

        // Example: 125 seconds gives minutes 2 and seconds 5 for the timer_time format.
        final int minutes = timerSeconds / 60;
        final int seconds = (timerSeconds - 60 * minutes);
        // Text changes are posted to the UI thread because this also runs from the timer task.
        runOnUiThread(() -> {
            binding.timerCrono.setText(getString(R.string.timer_time, minutes, seconds));
            binding.timerNumRound.setText(getString(R.string.timer_num_round, numRound));
        });
    }

    private void loadFinishView() {
        runOnUiThread(() -> {
            binding.timerFinishView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * -1 hides the layer and clears the number; 1 to 3 show the number. Cancelling the animation
     * and restoring alpha 1 undoes the fade started at 1; otherwise the layer would stay
     * transparent the next time it is shown.
     */
    private void showRightCountdownNumber(int number) {
        if(number==-1){
            runOnUiThread(() -> {
                binding.timerVideoTranslucidLayer.setVisibility(View.GONE);
                binding.timerVideoTranslucidLayerNumber.setText("");
                binding.timerVideoTranslucidLayer.clearAnimation();
                binding.timerVideoTranslucidLayer.animate().cancel();
                binding.timerVideoTranslucidLayer.setAlpha(1);
            });
        } else {
            runOnUiThread(() -> {
                binding.timerVideoTranslucidLayer.setVisibility(View.VISIBLE);
                binding.timerVideoTranslucidLayerNumber.setText(String.valueOf(number));
                if(number==1){
                    // Fades the whole layer out over 1000 ms during the last second.
                    binding.timerVideoTranslucidLayer.animate().alpha(0f).setDuration(1000);
                }

            });
        }
    }

    /**
     * True in the final round at the last loop index, or at the second-to-last index when the last
     * entry is a rest, since loadNextExercise skips that rest. Example: loop [work, rest, work,
     * rest] with 2 rounds gives true at round 2, index 2. get(numExercise + 1) only runs when
     * numExercise is size-2, so the index stays in range.
     */
    private boolean isLastExerciseOfLastRound(){
        return (numRound == training.getIntervals_wod().getRounds()) &&
                (
                        (numExercise==(training.getIntervals_wod().getLoop().size()-1)) ||
                                (
                                        (numExercise == training.getIntervals_wod().getLoop().size()-2) &&
                                                (training.getIntervals_wod().getLoop().get(numExercise+1).getType().equals("rest"))
                                )
                );
    }

    /**
     * These player and video callbacks are all no-ops; the timer never reacts to player events.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public void onSeekProcessed() {}

    @Override
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onPlayerError(ExoPlaybackException e) {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {}

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }
}
