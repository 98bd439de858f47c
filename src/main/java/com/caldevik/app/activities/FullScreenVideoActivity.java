/*
 * Plays one video URL full screen from a given start position and hands the position reached back
 * to the caller. onCreate needs both the URL and the position extras, otherwise it finishes at
 * once; startPlayer builds an ExoPlayer, binds it to the view and starts playback. Pause and
 * resume toggle playWhenReady. Back press returns the current position as a RESULT_OK extra and
 * releases the player, and onDestroy releases it only if back press has not already done so. Of
 * the player events only buffering and ready are acted on, to show or hide the loading indicator.
 */
package com.caldevik.app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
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
import com.caldevik.app.databinding.ActivityFullscreenVideoBinding;

public class FullScreenVideoActivity extends AppCompatActivity implements Player.EventListener {

    public static final int REQUEST_CODE = 10001;

    /**
     * One key serves both the start position passed in and the position returned in the result,
     * both in milliseconds as ExoPlayer reports them.
     */
    public static final String EXTRA_VIDEO_POSITON = "EXTRA_VIDEO_POSITON";
    public static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";

    ActivityFullscreenVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFullscreenVideoBinding.inflate(getLayoutInflater());
        RelativeLayout mainView = binding.getRoot();

        // Keeps the layout stable and hides the navigation bar so the video fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(mainView);
        // Stops the screen from dimming while this window is shown, for the length of playback.
        getWindow( ).addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

        // Both extras must be present; since hasExtra has already confirmed the position key, the
        // 0 default of getLongExtra is only a fallback.
        if (getIntent().hasExtra(EXTRA_VIDEO_URL) && getIntent().hasExtra(EXTRA_VIDEO_POSITON)) {
            startPlayer(getIntent().getStringExtra(EXTRA_VIDEO_URL), getIntent().getLongExtra(EXTRA_VIDEO_POSITON, 0));
        } else {
            finish();
        }
    }

    private void startPlayer(String videoUrl, long videoStartPosition) {
        // 1. Create a default TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive selection uses the bandwidth meter's estimate to choose among track variants of
        // different bitrates.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();

        // 2. Create the player
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);

        // Bind the player to the view.
        binding.fullscreenVideo.setPlayer(player);
        // The controller's rewind and fast-forward buttons jump by 5000 ms, that is 5 seconds each
        // way.
        binding.fullscreenVideo.setRewindIncrementMs(5000);
        binding.fullscreenVideo.setFastForwardIncrementMs(5000);

        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"));
        // Produces Extractor instances for parsing the media data.
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // This is the MediaSource representing the media to be played.
        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(videoUrl), dataSourceFactory, extractorsFactory, null, null);

        // The listener is added before prepare, so the first buffering state reaches
        // onPlayerStateChanged and shows the loading indicator.
        player.addListener(this);

        // Prepare the player with the source.
        player.prepare(videoSource);
        // Seeking right after prepare makes loading start at the given position; an extra of
        // 42000, for example, starts 42 seconds in.
        player.seekTo(videoStartPosition);
        binding.fullscreenVideo.requestFocus();
        // Playback begins as soon as enough is buffered, without waiting for a tap.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The null check covers the case where onBackPressed has already unbound the player.
        if (binding.fullscreenVideo.getPlayer() != null) {
            binding.fullscreenVideo.getPlayer().setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback whenever the activity returns to the foreground.
        binding.fullscreenVideo.getPlayer().setPlayWhenReady(true);
    }

    @Override
    public void onBackPressed() {
        // The position is read before the player is released, because it cannot be queried
        // afterwards; the caller receives it under the start-position key, so it can continue from
        // there.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_VIDEO_POSITON, binding.fullscreenVideo.getPlayer().getCurrentPosition());
        setResult(RESULT_OK, returnIntent);

        // The listener is removed first, so no state callback touches the views during teardown;
        // then the player is stopped, released and unbound, which leaves getPlayer null for
        // onPause and onDestroy.
        binding.fullscreenVideo.getPlayer().removeListener(this);
        binding.fullscreenVideo.getPlayer().stop();
        binding.fullscreenVideo.getPlayer().release();
        binding.fullscreenVideo.setPlayer(null);

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // onBackPressed may already have released and unbound the player.
        Player player = binding.fullscreenVideo.getPlayer();
        if (player != null) {
            player.removeListener(this);
            player.release();
            binding.fullscreenVideo.setPlayer(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only buffering and ready change the UI: the loading view shows while buffering and hides
        // once ready, and ended and idle leave it as it was.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                binding.fullscreenVideoLoading.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED:
                break;
            case Player.STATE_IDLE:
                break;
            case Player.STATE_READY:
                binding.fullscreenVideoLoading.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The remaining Player.EventListener callbacks exist only to satisfy the interface and do
     * nothing, playback errors included, so a failed load leaves the loading view in its last
     * state.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onSeekProcessed() {
    }
}
