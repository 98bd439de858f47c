/*
 * Plays one course chapter's video and lists its steps, taking the chapter from the static
 * AcademyFragment.coursesList by course and chapter index passed as intent extras. drawChapter
 * builds an ExoPlayer for the chapter's video URL and adds one numbered row per description.
 * Moving through a course is a chain of instances: Next marks the chapter complete locally and on
 * the server, closes this screen and launches the next chapter, while the header's back icon
 * closes it and relaunches the previous chapter until the starting one is reached. The player
 * follows the activity lifecycle, hands its position to a full-screen screen and resumes at the
 * position returned.
 */
package com.caldevik.app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.SetChapterAsCompletedRequest;
import com.caldevik.app.api.responses.SetChapterAsCompletedResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityChapterBinding;
import com.caldevik.app.fragments.AcademyFragment;
import com.caldevik.app.model.Chapter;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;

import retrofit2.Call;
import retrofit2.Response;

public class ChapterActivity extends VelitesHeaderBaseActivity implements Player.EventListener, PlayerControlView.VisibilityListener, VideoListener {

    /**
     * Intent extra keys, read with getIntExtra; EXTRA_NUM_COURSE comes from CourseActivity.
     */
    public final static String EXTRA_NUM_CHAPTER = "EXTRA_NUM_CHAPTER";
    public final static String EXTRA_NUM_INITIAL_CHAPTER = "EXTRA_NUM_INITIAL_CHAPTER";

    ActivityChapterBinding binding;

    /**
     * Index into AcademyFragment.coursesList.
     */
    private int numCourse;
    /**
     * Index into that course's chapter list, changed only just before launching a neighbouring
     * chapter.
     */
    private int numChapter;
    /**
     * The chapter this chain of screens began at; back steps toward it and closes once it is
     * reached.
     */
    private int numInitialChapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChapterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // All three extras are required, otherwise the screen closes.
        if (getIntent().hasExtra(CourseActivity.EXTRA_NUM_COURSE) && getIntent().hasExtra(EXTRA_NUM_CHAPTER)
                && getIntent().hasExtra(EXTRA_NUM_INITIAL_CHAPTER)) {
            initHeader(binding.viewHeader, getString(R.string.fragment_academy_title));
            // The default of 0 is never used because each extra was checked for above.
            numCourse = getIntent().getIntExtra(CourseActivity.EXTRA_NUM_COURSE, 0);
            numChapter = getIntent().getIntExtra(EXTRA_NUM_CHAPTER, 0);
            numInitialChapter = getIntent().getIntExtra(EXTRA_NUM_INITIAL_CHAPTER, 0);
            drawChapter();
        } else {
            finish();
        }

        // Closes this screen without marking the chapter completed.
        binding.activityChapterFinishButton.setOnClickListener(v -> super.onBackPressed());
        // True lets the first attempt ask VelitesCallback for a token refresh.
        binding.activityChapterNextButton.setOnClickListener(v -> setChapterAsCompleted(true));
        // Passes the video URL and current playback position; the position coming back is handled
        // in onActivityResult.
        binding.activityChapterFullScreen.setOnClickListener(v -> ActivityLauncher.startFullScreenVideo(this,
                AcademyFragment.coursesList.get(numCourse).getChapters().get(numChapter).getCompleteVideoUrl(),
                binding.activityChapterVideo.getPlayer().getCurrentPosition()));

    }

    private void drawChapter() {

        // Both indexes must be in range of the shared static list, or get throws.
        Chapter chapter = AcademyFragment.coursesList.get(numCourse).getChapters().get(numChapter);
        setTitle(chapter.getTitle());
        // Shows the index 1-based, so index 0 appears as chapter 1; the formatted string is parsed
        // as HTML.
        binding.activityChapterTitle.setText(Html.fromHtml(getString(R.string.activity_chapter_title, numChapter + 1, chapter.getName())));

        // The bandwidth meter feeds adaptive track selection, which the track selector uses to
        // choose a quality.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();

        SimpleExoPlayer player =
                ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), trackSelector, loadControl);


        binding.activityChapterVideo.setPlayer(player);
        // Rewind and fast-forward move by 5000 ms, five seconds.
        binding.activityChapterVideo.setRewindIncrementMs(5000);
        binding.activityChapterVideo.setFastForwardIncrementMs(5000);
        // Controller show/hide events reach onVisibilityChange, which mirrors them onto the
        // full-screen button.
        binding.activityChapterVideo.setControllerVisibilityListener(this);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The two null arguments leave the source without an event handler or listener, so only
        // player listeners report progress.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(chapter.getCompleteVideoUrl()),
                dataSourceFactory, extractorsFactory, null, null);
        // Listeners are added before prepare so the first buffering and ready states reach
        // onPlayerStateChanged.
        player.addVideoListener(this);
        player.addListener(this);
        player.prepare(mediaSource);
        binding.activityChapterVideo.requestFocus();
        // Starts playing as soon as enough is buffered.
        player.setPlayWhenReady(true);

        // Rows are numbered from 1 in list order; three descriptions give rows 1, 2 and 3.
        int num = 1;
        for (String step : chapter.getDescriptions()) {
            View view = getLayoutInflater().inflate(R.layout.row_chapter_step, null);
            TextView stepNumber = view.findViewById(R.id.chapter_row_step_num);
            stepNumber.setText(String.valueOf(num));
            TextView stepText = view.findViewById(R.id.chapter_row_step_text);
            stepText.setText(step);
            binding.activityChapterStepsContainer.addView(view);
            num++;
        }

        // Only the last index gets the finish-course label; with 4 chapters, index 3 shows it and
        // indexes 0 to 2 show next.
        binding.activityChapterNextButton.setText(getString(numChapter == AcademyFragment.coursesList.get(numCourse).getChapters().size() - 1 ? R.string.activity_chapter_finish_course : R.string.activity_chapter_next));
    }

    private void setChapterAsCompleted(boolean canRefreshToken) {
        showLoadingDialog();
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        int chapterID = AcademyFragment.coursesList.get(numCourse).getChapters().get(numChapter).getId();
        // Marked completed in the shared list before the request goes out, and nothing here resets
        // it if the request fails.
        AcademyFragment.coursesList.get(numCourse).getChapters().get(numChapter).setCompleted(1);

        APIServiceManager.getInstance(this).setChapterAsCompleted(new SetChapterAsCompletedRequest(userAuth.getAccountId(), userAuth.getToken(),
                chapterID)).enqueue(new VelitesCallback<SetChapterAsCompletedResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<SetChapterAsCompletedResponse> call, Response<SetChapterAsCompletedResponse> response) {
                // Closes this screen first, then, unless this was the last chapter, launches a new
                // instance for the next index. Example: with 3 chapters, index 1 launches index 2,
                // while index 2 only closes.
                ChapterActivity.super.onBackPressed();
                if (numChapter != AcademyFragment.coursesList.get(numCourse).getChapters().size() - 1) {
                    numChapter++;
                    ActivityLauncher.startChapterActivity(ChapterActivity.this, numCourse, numChapter, numInitialChapter);
                }
            }

            @Override
            protected void retryRequest() {
                setChapterAsCompleted(false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return ChapterActivity.this;
            }
        });
    }

    @Override
    public void onLeftIconClicked() {
        // Example: starting at 1 and now at 3, back relaunches 2, back there relaunches 1, and
        // back at 1 just closes.
        if (numChapter == numInitialChapter) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
            // Paused so this video does not keep playing while the screen closes and the previous
            // chapter opens.
            binding.activityChapterVideo.getPlayer().setPlayWhenReady(false);
            numChapter--;
            ActivityLauncher.startChapterActivityWithoutAnimation(this, numCourse, numChapter, numInitialChapter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused whenever the screen leaves the foreground, such as during full-screen playback.
        binding.activityChapterVideo.getPlayer().setPlayWhenReady(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts on every resume, including the return from full screen.
        binding.activityChapterVideo.getPlayer().setPlayWhenReady(true);
    }

    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only ready and buffering change the loading indicator; other states leave it as it was.
        switch (playbackState) {
            case Player.STATE_READY:
                binding.activityChapterVideoLoading.setVisibility(View.GONE);
                break;

            case Player.STATE_BUFFERING:
                binding.activityChapterVideoLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The empty methods below only satisfy the listener interfaces; these events need no handling
     * here.
     */
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    public void onPlayerError(ExoPlaybackException e) {
    }

    public void onRenderedFirstFrame() {
    }

    public void onLoadingChanged(boolean isLoading) {
    }

    public void onPositionDiscontinuity(int reason) {
    }

    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    public void onSeekProcessed() {
    }

    /**
     * Removes the listener, stops and releases the player, then detaches it from the view before
     * the superclass runs.
     */
    public void onDestroy() {
        binding.activityChapterVideo.getPlayer().removeListener(this);
        binding.activityChapterVideo.getPlayer().stop();
        binding.activityChapterVideo.getPlayer().release();
        binding.activityChapterVideo.setPlayer(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the full screen video: continue at its position
        if (requestCode == FullScreenVideoActivity.REQUEST_CODE) {
            // Seeks to the position returned by the full-screen screen, or to 0 if the extra is
            // absent.
            binding.activityChapterVideo.getPlayer().seekTo(data.getLongExtra(FullScreenVideoActivity.EXTRA_VIDEO_POSITON, 0));
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // Shows and hides the full-screen button together with the player controls.
        binding.activityChapterFullScreen.setVisibility(visibility);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        ViewGroup.LayoutParams vp =
                binding.activityChapterVideo.getLayoutParams();

        vp.width = binding.activityChapterVideo.getWidth();
        // Keeps the view's width and sets its height from the video's aspect ratio; a 1280x720
        // video in a view 1080 wide gives 720 / 1280 * 1080 = 607.5, stored as 607. The float cast
        // is needed because integer division of 720 by 1280 would give 0.
        vp.height = (int) ((float) height / width * vp.width);
        binding.activityChapterVideo.requestLayout();
    }
}
