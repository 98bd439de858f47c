/*
 * Builds the whole landing sheet in its constructor from one Program: title, two optional HTML web
 * views, difficulty, duration, goal, an independent icon for each equipment label, a testimonials
 * carousel, and a start or restart button. loadVideo creates the player and registers the dialog
 * as its controller-visibility, video-size and event listener, so buffering drives the loading
 * spinner and the video height follows the stream's aspect ratio. The dismiss listener is set in
 * the constructor, and onDismiss tears the player down. The start button cancels the dialog first
 * and only then calls the OnClickListener.
 */
package com.caldevik.app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldevik.app.R;
import com.caldevik.app.adapters.TestimonialsInfiniteAdapter;
import com.caldevik.app.databinding.ViewProgramLandingBottomSheetBinding;
import com.caldevik.app.model.ProfileEditor;
import com.caldevik.app.model.Program;

/**
 * Bottom sheet introducing a program: video preview, HTML descriptions, difficulty, equipment
 * icons and a start or restart button. It listens to its own player to drive the loading indicator
 * and the video height, and it holds the player until onDismiss.
 */
public class ProgramLandingBottomSheetDialog extends BottomSheetDialog implements PlayerControlView.VisibilityListener, VideoListener, Player.EventListener, DialogInterface.OnDismissListener {
    /**
     * Used only by startProgram, which calls it without a null check, so it must be non-null.
     */
    ProgramLandingBottomSheetDialog.OnClickListener listener;
    Program program;
    /**
     * Created once in the constructor; every view access, the player listeners and onDismiss go
     * through it.
     */
    ViewProgramLandingBottomSheetBinding binding;

    public ProgramLandingBottomSheetDialog(Activity activity, Program program, ProgramLandingBottomSheetDialog.OnClickListener listener) {
        super(activity);
        this.program = program;
        this.listener = listener;

        // The binding is inflated before any view is touched, but it only becomes the dialog's
        // content in the final setContentView call.
        binding = ViewProgramLandingBottomSheetBinding.inflate(getLayoutInflater());

        binding.proramDetailsTitle.setText(program.getName());

        binding.programLandingClose.setOnClickListener(view -> cancel());

        // The video starts loading before the rest of the sheet is filled in; loadVideo needs only
        // the binding and program.
        loadVideo();

        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the description
        // view.
        if (TextUtils.isEmpty(program.getDescription_full())) {
            binding.programLandingMessageWebview.setVisibility(View.GONE);
        } else {
            binding.programLandingMessageWebview.setupWebView(activity, true);
            binding.programLandingMessageWebview.setVisibility(View.GONE);
            // With a null base URL the HTML string is rendered as given, as UTF-8 text/html.
            binding.programLandingMessageWebview.loadDataWithBaseURL(null, program.getDescription_full(), "text/html", "utf-8", null);
            binding.programLandingMessageWebview.reload();
            binding.programLandingMessageWebview.setVisibility(View.VISIBLE);
        }

        // Low - Medium - High
        switch (program.getDifficulty()) {
            case "low":
                binding.programLandingDifficulty.setText(activity.getString(R.string.difficulty_low));
                break;

            case "medium":
                binding.programLandingDifficulty.setText(activity.getString(R.string.difficulty_medium));
                break;

            case "high":
                binding.programLandingDifficulty.setText(activity.getString(R.string.difficulty_high));
                break;
        }

        // The duration fills the program_weeks format argument, for example 6 giving the string
        // for six weeks.
        binding.programLandingDuration.setText(activity.getString(R.string.program_weeks, program.getDuration()));
        binding.programLandingGoal.setText(ProfileEditor.goalToString(activity, program.getGoal()));

        // Each equipment check stands alone, so any number of icons can show, from none to all of
        // them, depending on which labels getEquipment contains.
        binding.programLandingEquipmentRings.setVisibility(program.getEquipment().contains("rings") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentElasticBands.setVisibility(program.getEquipment().contains("elastic band") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentJumpRope.setVisibility(program.getEquipment().contains("jump rope") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentSlamBall.setVisibility(program.getEquipment().contains("slam ball") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentAirBike.setVisibility(program.getEquipment().contains("air bike") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentRower.setVisibility(program.getEquipment().contains("rower") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentSled.setVisibility(program.getEquipment().contains("sled") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentAirSki.setVisibility(program.getEquipment().contains("air ski") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentRoller.setVisibility(program.getEquipment().contains("roller") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentSpinAirBike.setVisibility(program.getEquipment().contains("spin air bike") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentBattlingRope.setVisibility(program.getEquipment().contains("battling rope") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentRack.setVisibility(program.getEquipment().contains("rack") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentTire.setVisibility(program.getEquipment().contains("tire") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentDumbbell.setVisibility(program.getEquipment().contains("dumbbell") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentBar.setVisibility(program.getEquipment().contains("bar") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentTrapBar.setVisibility(program.getEquipment().contains("trap bar") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentGhd.setVisibility(program.getEquipment().contains("ghd") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentBodyweight.setVisibility(program.getEquipment().contains("body weight") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentVest.setVisibility(program.getEquipment().contains("vest") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentPlate.setVisibility(program.getEquipment().contains("plate") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentKettlebel.setVisibility(program.getEquipment().contains("kettlebell") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentBox.setVisibility(program.getEquipment().contains("box") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentYoke.setVisibility(program.getEquipment().contains("yoke") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentRampStairs.setVisibility(program.getEquipment().contains("ramp/stairs") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentMedicineball.setVisibility(program.getEquipment().contains("medicine ball") ? View.VISIBLE : View.GONE);
        binding.programLandingEquipmentRope.setVisibility(program.getEquipment().contains("rope") ? View.VISIBLE : View.GONE);

        // Same hide-or-load pattern as the description web view, driven by getLanding_page.
        if (TextUtils.isEmpty(program.getLanding_page())) {
            binding.programLandingSummaryWebview.setVisibility(View.GONE);
        } else {
            binding.programLandingSummaryWebview.setupWebView(activity, true);
            binding.programLandingSummaryWebview.setVisibility(View.GONE);
            binding.programLandingSummaryWebview.loadDataWithBaseURL(null, program.getLanding_page(), "text/html", "utf-8", null);
            binding.programLandingSummaryWebview.reload();
            binding.programLandingSummaryWebview.setVisibility(View.VISIBLE);
        }

        binding.programLandingButton.setOnClickListener(v -> startProgram());
        // A null progress means the program has not been started; any progress object switches the
        // button to restart.
        if (program.getProgress() == null) {
            // new program not yet started
            binding.programLandingButton.setEnabled(true);
            binding.programLandingButton.setText(activity.getString(R.string.program_landing_start));
        } else {
            // this program has already been started, show "restart" button
            binding.programLandingButton.setEnabled(true);
            // Only the restart case swaps in the gray background variant; both cases enable the
            // button.
            binding.programLandingButton.setBackgroundResource(R.drawable.green_bottom_button_background_gray);
            binding.programLandingButton.setText(activity.getString(R.string.program_landing_restart));
        }

        // Testimonials
        if (program.getTestimonials() != null && program.getTestimonials().size() > 0) {
            TestimonialsInfiniteAdapter testimonialsAdapter = new TestimonialsInfiniteAdapter(activity, program.getTestimonials());
            binding.programLandingTestimonialsViewpager.setAdapter(testimonialsAdapter);
            // Opens at the middle of size × LOOPS_COUNT positions, so there are items to swipe to
            // in both directions. For example, 4 testimonials with a LOOPS_COUNT of 10 would start
            // at item 20. false jumps there without animating.
            binding.programLandingTestimonialsViewpager.setCurrentItem(program.getTestimonials().size() * TestimonialsInfiniteAdapter.LOOPS_COUNT / 2, false);
        } else {
            binding.programLandingTestimonialsTitle.setVisibility(View.GONE);
            binding.programLandingTestimonialsViewpager.setVisibility(View.GONE);
        }

        // onDismiss releases the player however the dialog closes: the close button and
        // startProgram cancel it, which dismisses it too.
        setOnDismissListener(this);

        // Hack to make the bottom sheet stay expanded on BottomSheetDialog.show()
        setOnShowListener(di -> {
            // design_bottom_sheet is the Material library's container id, and it exists only once
            // the dialog is shown, which is why this runs in the show listener.
            FrameLayout bottomSheet = ((BottomSheetDialog) di).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // Forcing STATE_EXPANDED opens the sheet at full height instead of the collapsed peek
            // height.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        // Called last, once every view in the binding is configured.
        setContentView(binding.getRoot());
    }

    /**
     * cancel() comes first so that the dialog closes and releases its player.
     */
    private void startProgram() {
        cancel();
        // By this point the player has already been released through onDismiss.
        listener.onStartClicked();
    }

    /**
     * Builds an ExoPlayer for getCompleteVideoUrl(), binds it to the view and starts playback when
     * ready. The player is released only in onDismiss.
     */
    private void loadVideo() {
        // Create a default TrackSelector
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The bandwidth meter gives adaptive track selection its throughput estimates for choosing
        // a track.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        // Create a default LoadControl
        LoadControl loadControl = new DefaultLoadControl();

        // Create the player
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(getContext()), trackSelector, loadControl);
        // Bind the player to the view.
        binding.programLandingVideo.setPlayer(player);

        // The rewind and fast-forward controls each jump 5000 ms, which is five seconds.
        binding.programLandingVideo.setRewindIncrementMs(5000);
        binding.programLandingVideo.setFastForwardIncrementMs(5000);

        // When the controller shows or hides, onVisibilityChange runs and changes the loading
        // indicator.
        binding.programLandingVideo.setControllerVisibilityListener(this);

        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "ExoPlayer"));
        // The extractors factory detects the container format of the downloaded file.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // This is the MediaSource representing the media to be played.
        ExtractorMediaSource videoSource =
                new ExtractorMediaSource(Uri.parse(program.getCompleteVideoUrl()), dataSourceFactory, extractorsFactory, null, null);
        // The listeners are added before prepare so that no size or state change from preparation
        // is missed.
        player.addVideoListener(this);
        player.addListener(this);
        // Prepare the player with the source.
        player.prepare(videoSource);

        binding.programLandingVideo.requestFocus();
        // Playback begins as soon as the player reaches STATE_READY, with no user action.
        player.setPlayWhenReady(true);  // start playback automatically when it's ready
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // control UI visibility
        binding.programLandingVideoLoading.setVisibility(visibility);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Scale video @width x @height to the width of our video view
        ViewGroup.LayoutParams lp = binding.programLandingVideo.getLayoutParams();
        // The width is kept at the view's current width and only the height is derived from the
        // video.
        lp.width = binding.programLandingVideo.getWidth();
        // Height is the video's height/width ratio times the view width. For example, a 1920×1080
        // video in a 1000 px wide view gives 0.5625 × 1000 = 562 px after truncation.
        lp.height = (int)(((float)height / (float)width) * lp.width);
        binding.programLandingVideo.requestLayout();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only buffering and ready change the spinner; idle and ended leave it as it was.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                binding.programLandingVideoLoading.setVisibility(View.VISIBLE);
                break;

            case Player.STATE_READY:
                binding.programLandingVideoLoading.setVisibility(View.GONE);
                break;
        }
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
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removes the event listener, then stops and releases the player, and finally detaches it
        // from the view so the view no longer holds the released instance.
        binding.programLandingVideo.getPlayer().removeListener(this);
        binding.programLandingVideo.getPlayer().stop();
        binding.programLandingVideo.getPlayer().release();
        binding.programLandingVideo.setPlayer(null);
    }

    /**
     * Implemented by the dialog's creator; onStartClicked runs after the sheet has closed.
     */
    public interface OnClickListener {
        void onStartClicked();
    }
}
