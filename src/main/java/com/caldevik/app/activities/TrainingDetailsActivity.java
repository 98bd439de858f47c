/*
 * Shows one training received through the launching Intent: a header card, the explanation texts,
 * the structure badges, an HTML board and an expandable list of exercises. onResume reads the
 * Training and redraws everything through drawRowView and drawBody. Each exercise row's binding is
 * kept in exercisesBindingList. Opening one row first closes all the others, so at most one
 * ExoPlayer exists at a time, and currentTrainingExerciseBinding names the row whose player feeds
 * the Player and VideoListener callbacks below. A bottom sheet toggles the favorite through the
 * API, shares the training, or downloads and removes a local copy. onStop releases any player, and
 * onActivityResult passes a timer result on to the caller for program trainings.
 */
package com.caldevik.app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.SetFavoriteTrainingRequest;
import com.caldevik.app.api.responses.SetFavoriteResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityTrainingDetailsBinding;
import com.caldevik.app.databinding.RowExerciseStepBinding;
import com.caldevik.app.databinding.RowTrainingExerciseBinding;
import com.caldevik.app.databinding.ViewMainBottomSheetBinding;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.trainings.Exercise;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity registers itself as the event and video listener of every player it creates. The
 * callbacks carry no reference to the row, so they rely on currentTrainingExerciseBinding being
 * set before a player starts.
 */
public class TrainingDetailsActivity extends VelitesHeaderBaseActivity implements Player.EventListener, VideoListener {

    /**
     * Intent key for the Training parcelable; onResume reads it again on every resume.
     */
    public static final String EXTRA_TRAINING = "EXTRA_TRAINING";
    /**
     * Intent key for the flag that enables the start button; when it is absent, the button is
     * disabled.
     */
    public static final String EXTRA_TRAINING_ENABLED = "EXTRA_TRAINING_ENABLED";
    public static final int REQUEST_CODE = 10002;

    private ActivityTrainingDetailsBinding binding;

    private Training training;

    /**
     * One binding per exercise row, in display order; onExerciseClicked and onStop walk it to
     * close rows and release their players. drawBody replaces the list on each redraw.
     */
    private List<RowTrainingExerciseBinding> exercisesBindingList;
    /**
     * Row whose body was opened last; onPlayerStateChanged and onVideoSizeChanged update this
     * row's views.
     */
    private RowTrainingExerciseBinding currentTrainingExerciseBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The click handler is set once here, while onResume decides on every resume whether the
        // button is enabled.
        binding.trainingDetailsBottomButton.setOnClickListener(v -> onStartTrainingClicked());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The training is read here rather than in onCreate, so every resume redraws the screen
        // from the Intent's extra.
        training = getIntent().getParcelableExtra(EXTRA_TRAINING);

        // Defaults to false: a caller that omits the extra gets a disabled, gray button.
        if (!getIntent().getBooleanExtra(EXTRA_TRAINING_ENABLED, false)) {
            binding.trainingDetailsBottomButton.setEnabled(false);
            binding.trainingDetailsBottomButton.setBackgroundResource(R.drawable.green_bottom_button_background_gray);
        } else {
            binding.trainingDetailsBottomButton.setEnabled(true);
        }

        initHeader(binding.viewHeader, training.getName());
        drawRowView();
        drawBody();
    }

    /**
     * Fills one of two header cards. A program_wod_id of 0 selects the standalone training card
     * and hides the program card; any other value does the opposite. The same equipment checks
     * appear in both branches, each driving one icon's visibility.
     */
    private void drawRowView() {
        if (training.getProgram_wod_id() == 0) {

            binding.rowProgramTraining.getRoot().setVisibility(View.GONE);

            // basic training row
            Picasso.get().load(training.getCompleteImageUrl()).into(binding.rowTraining.rowTrainingBackground);
            binding.rowTraining.rowTrainingTitle.setText(training.getName());
            binding.rowTraining.rowTrainingType.setText(Training.TYPE.codeToString(this, training.getType()));
            binding.rowTraining.rowTrainingTag.setText(training.getObjective());
            // Each icon is shown only when getEquipment().contains finds the given label; all
            // other icons are set to GONE, so no state is kept from an earlier draw.
            binding.rowTraining.rowTrainingEquipmentRings.setVisibility(training.getEquipment().contains("rings") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentElasticBands.setVisibility(training.getEquipment().contains("elastic band") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentJumpRope.setVisibility(training.getEquipment().contains("jump rope") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentSlamBall.setVisibility(training.getEquipment().contains("slam ball") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentAirBike.setVisibility(training.getEquipment().contains("air bike") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentRower.setVisibility(training.getEquipment().contains("rower") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentSled.setVisibility(training.getEquipment().contains("sled") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentAirSki.setVisibility(training.getEquipment().contains("air ski") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentRoller.setVisibility(training.getEquipment().contains("roller") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentSpinAirBike.setVisibility(training.getEquipment().contains("spin air bike") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentBattlingRope.setVisibility(training.getEquipment().contains("battling rope") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentRack.setVisibility(training.getEquipment().contains("rack") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentTire.setVisibility(training.getEquipment().contains("tire") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentDumbbell.setVisibility(training.getEquipment().contains("dumbbell") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentBar.setVisibility(training.getEquipment().contains("bar") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentTrapBar.setVisibility(training.getEquipment().contains("trap bar") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentGhd.setVisibility(training.getEquipment().contains("ghd") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentBodyweight.setVisibility(training.getEquipment().contains("body weight") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentVest.setVisibility(training.getEquipment().contains("vest") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentPlate.setVisibility(training.getEquipment().contains("plate") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentKettlebel.setVisibility(training.getEquipment().contains("kettlebell") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentBox.setVisibility(training.getEquipment().contains("box") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentYoke.setVisibility(training.getEquipment().contains("yoke") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentRampStairs.setVisibility(training.getEquipment().contains("ramp/stairs") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentMedicineball.setVisibility(training.getEquipment().contains("medicine ball") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingEquipmentRope.setVisibility(training.getEquipment().contains("rope") ? View.VISIBLE : View.GONE);

            // A duration of 0 hides its container with INVISIBLE rather than GONE, so the card
            // keeps its layout space.
            if (training.getDuration() != 0) {
                binding.rowTraining.rowTrainingDuration.setText(getString(R.string.training_duration, training.getDuration()));
            } else {
                binding.rowTraining.rowTrainingDurationContainer.setVisibility(View.INVISIBLE);
            }

            binding.rowTraining.rowTrainingStatusCompleted.setImageResource(training.getDone() == 1 ? R.drawable.ic_completed_on : R.drawable.ic_completed_off);
            binding.rowTraining.rowTrainingStatusFavorite.setImageResource(training.getFavorite() == 1 ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
            // The downloaded icon reflects the cache on disk at draw time; onDownloadClicked
            // updates it later without a full redraw.
            binding.rowTraining.rowTrainingStatusDownloaded.setImageResource(VelitesCacheManager.isTrainingStoredLocally(this, training) ? R.drawable.ic_downloaded_on : R.drawable.ic_downloaded_off);

            // Only these five values set the difficulty text; any other value leaves the view's
            // text as it was.
            switch (training.getDifficulty()) {
                case "low":
                    binding.rowTraining.rowTrainingDifficulty.setText(getString(R.string.difficulty_low));
                    break;
                case "medium":
                    binding.rowTraining.rowTrainingDifficulty.setText(getString(R.string.difficulty_medium));
                    break;
                case "high":
                    binding.rowTraining.rowTrainingDifficulty.setText(getString(R.string.difficulty_high));
                    break;
                case "very high":
                    binding.rowTraining.rowTrainingDifficulty.setText(getString(R.string.difficulty_veryhigh));
                    break;
                case "extreme":
                    binding.rowTraining.rowTrainingDifficulty.setText(getString(R.string.difficulty_extreme));
                    break;
            }

            // The rating keeps one decimal, e.g. 4 becomes "4.0" and 3.46 becomes "3.5".
            NumberFormat formatter = new DecimalFormat("#0.0");
            binding.rowTraining.rowTrainingRating.setText(formatter.format(training.getStars()));
            // Each star turns green once the rating reaches its index, e.g. 3.5 gives three green
            // stars and two white ones; stars are never drawn as halves.
            binding.rowTraining.rowTrainingStars1.setImageResource(training.getStars() >= 1 ? R.drawable.ic_star_green : R.drawable.ic_star_white);
            binding.rowTraining.rowTrainingStars2.setImageResource(training.getStars() >= 2 ? R.drawable.ic_star_green : R.drawable.ic_star_white);
            binding.rowTraining.rowTrainingStars3.setImageResource(training.getStars() >= 3 ? R.drawable.ic_star_green : R.drawable.ic_star_white);
            binding.rowTraining.rowTrainingStars4.setImageResource(training.getStars() >= 4 ? R.drawable.ic_star_green : R.drawable.ic_star_white);
            binding.rowTraining.rowTrainingStars5.setImageResource(training.getStars() >= 5 ? R.drawable.ic_star_green : R.drawable.ic_star_white);

            // The "new" badge image and text are shown together, only when the state string equals
            // "new".
            binding.rowTraining.rowTrainingNewImage.setVisibility(training.getState().equals("new") ? View.VISIBLE : View.GONE);
            binding.rowTraining.rowTrainingNewText.setVisibility(training.getState().equals("new") ? View.VISIBLE : View.GONE);

            // The three-dots icon and the status icons open the same bottom sheet for this
            // training.
            binding.rowTraining.rowTrainingThreeDots.setOnClickListener(v -> onThreeDotsClicked(training));
            binding.rowTraining.rowTrainingStatusContainer.setOnClickListener(v -> onThreeDotsClicked(training));

        } else {

            // program training row

            if (training.getDuration() != 0) {
                binding.rowProgramTraining.rowProgramTrainingDurationContainer.setVisibility(View.VISIBLE);
                binding.rowProgramTraining.rowProgramTrainingDuration.setText(getString(R.string.program_details_duration, training.getDuration()));
            } else {
                binding.rowProgramTraining.rowProgramTrainingDurationContainer.setVisibility(View.INVISIBLE);
            }

            // The program card layout also contains day-timeline pieces (connector lines, day
            // icon, progress); they are all hidden so only the training card part shows.
            binding.rowTraining.getRoot().setVisibility(View.GONE);
            binding.rowProgramTraining.rowProgramDayInfoAboveConnectLine.setVisibility(View.GONE);
            binding.rowProgramTraining.rowProgramDayInfoTitleContainer.setVisibility(View.GONE);
            binding.rowProgramTraining.rowProgramDayInfoIcon.setVisibility(View.GONE);
            binding.rowProgramTraining.rowProgramDayInfoIconProgress.setVisibility(View.GONE);
            binding.rowProgramTraining.rowProgramDayInfoBelowConnectLine.setVisibility(View.GONE);

            binding.rowProgramTraining.rowProgramTrainingTitle.setText(training.getName());
            binding.rowProgramTraining.rowProgramTrainingType.setText(Training.TYPE.codeToString(this, training.getType()));
            binding.rowProgramTraining.rowProgramTrainingEquipmentRings.setVisibility(training.getEquipment().contains("rings") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentElasticBands.setVisibility(training.getEquipment().contains("elastic band") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentJumpRope.setVisibility(training.getEquipment().contains("jump rope") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentSlamBall.setVisibility(training.getEquipment().contains("slam ball") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentAirBike.setVisibility(training.getEquipment().contains("air bike") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentRower.setVisibility(training.getEquipment().contains("rower") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentSled.setVisibility(training.getEquipment().contains("sled") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentAirSki.setVisibility(training.getEquipment().contains("air ski") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentRoller.setVisibility(training.getEquipment().contains("roller") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentSpinAirBike.setVisibility(training.getEquipment().contains("spin air bike") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentBattlingRope.setVisibility(training.getEquipment().contains("battling rope") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentRack.setVisibility(training.getEquipment().contains("rack") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentTire.setVisibility(training.getEquipment().contains("tire") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentDumbbell.setVisibility(training.getEquipment().contains("dumbbell") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentBar.setVisibility(training.getEquipment().contains("bar") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentTrapBar.setVisibility(training.getEquipment().contains("trap bar") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentGhd.setVisibility(training.getEquipment().contains("ghd") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentBodyweight.setVisibility(training.getEquipment().contains("body weight") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentVest.setVisibility(training.getEquipment().contains("vest") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentPlate.setVisibility(training.getEquipment().contains("plate") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentKettlebel.setVisibility(training.getEquipment().contains("kettlebell") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentBox.setVisibility(training.getEquipment().contains("box") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentYoke.setVisibility(training.getEquipment().contains("yoke") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentRampStairs.setVisibility(training.getEquipment().contains("ramp/stairs") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentMedicineball.setVisibility(training.getEquipment().contains("medicine ball") ? View.VISIBLE : View.GONE);
            binding.rowProgramTraining.rowProgramTrainingEquipmentRope.setVisibility(training.getEquipment().contains("rope") ? View.VISIBLE : View.GONE);

            binding.rowProgramTraining.rowProgramTrainingDuration.setText(getString(R.string.program_details_duration, training.getDuration()));

            Picasso.get().load(training.getCompleteImageUrl()).into(binding.rowProgramTraining.rowProgramTrainingBackground);
        }
    }

    /**
     * Fills the lower part of the screen from training.getExplain(). It then rebuilds the exercise
     * rows from scratch, clearing the container first so that repeated calls from onResume don't
     * add duplicate rows.
     */
    private void drawBody() {
        binding.trainingDetailsTitle.setText(training.getName());
        binding.trainingDetailsSubtitle.setText(training.getExplain().getDescription());

        // The time line is shown only when the time object exists and both its title and duration
        // are non-empty; otherwise both views are hidden together.
        if (training.getExplain().getTime() != null &&
                !TextUtils.isEmpty(training.getExplain().getTime().getTime_duration()) &&
                !TextUtils.isEmpty(training.getExplain().getTime().getTime_title())
        ) {
            binding.trainingDetailsDurationName.setVisibility(View.VISIBLE);
            binding.trainingDetailsDuration.setVisibility(View.VISIBLE);
            binding.trainingDetailsDurationName.setText(training.getExplain().getTime().getTime_title());
            binding.trainingDetailsDuration.setText(training.getExplain().getTime().getTime_duration());
        } else {
            binding.trainingDetailsDurationName.setVisibility(View.GONE);
            binding.trainingDetailsDuration.setVisibility(View.GONE);
        }

        binding.trainingDetailsShare.setOnClickListener(v -> onShareClicked(training));

        // A null list hides the view. A non-null list is joined with newlines, e.g. ["Warm up",
        // "Stretch"] shows as two lines.
        if (training.getExplain().getPre_comments() == null) {
            binding.trainingDetailsPrecomments.setVisibility(View.GONE);
        } else {
            binding.trainingDetailsPrecomments.setVisibility(View.VISIBLE);
            binding.trainingDetailsPrecomments.setText(TextUtils.join("\n", training.getExplain().getPre_comments()));
        }

        if (training.getExplain().getPost_comments() == null) {
            binding.trainingDetailsPostcomments.setVisibility(View.GONE);
        } else {
            binding.trainingDetailsPostcomments.setVisibility(View.VISIBLE);
            binding.trainingDetailsPostcomments.setText(TextUtils.join("\n", training.getExplain().getPost_comments()));
        }

        // When structures is null, the container's visibility is left untouched. When it exists,
        // each badge is shown only if its key is in the list.
        if (training.getExplain().getStructures() != null) {
            binding.trainingDetailsStructuresContainer.setVisibility(View.VISIBLE);
            binding.trainingDetailsStructureAfap.setVisibility(training.getExplain().getStructures().contains("afap") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureAscendingladder.setVisibility(training.getExplain().getStructures().contains("ascending-ladder") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureAscendingladderpyramid.setVisibility(training.getExplain().getStructures().contains("ascending-ladder-pyramid") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureDeathby.setVisibility(training.getExplain().getStructures().contains("death-by") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureDescendingladder.setVisibility(training.getExplain().getStructures().contains("descending-ladder") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureDescendingladderpyramid.setVisibility(training.getExplain().getStructures().contains("descending-ladder-pyramid") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureEmom.setVisibility(training.getExplain().getStructures().contains("emom") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureIntervals.setVisibility(training.getExplain().getStructures().contains("intervals") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureInvertpyramid.setVisibility(training.getExplain().getStructures().contains("invert-pyramid") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructurePyramid.setVisibility(training.getExplain().getStructures().contains("pyramid") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureRestrictedfortime.setVisibility(training.getExplain().getStructures().contains("restricted-for-time") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureTabata.setVisibility(training.getExplain().getStructures().contains("tabata") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureUpdownreaps.setVisibility(training.getExplain().getStructures().contains("up-down-reaps") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureWodgames.setVisibility(training.getExplain().getStructures().contains("wod-games") ? View.VISIBLE : View.GONE);
            binding.trainingDetailsStructureWodopen.setVisibility(training.getExplain().getStructures().contains("wod-open") ? View.VISIBLE : View.GONE);
        }

        // Only a non-empty board string is loaded, as HTML with no base URL. The web view is
        // hidden while the content is loaded and reloaded, then made visible.
        if (!TextUtils.isEmpty(training.getExplain().getBoard())) {
            binding.trainingDetailsBoardWebview.setupWebView(this, true);
            binding.trainingDetailsBoardWebview.setVisibility(View.GONE);
            binding.trainingDetailsBoardWebview.loadDataWithBaseURL(null, training.getExplain().getBoard(), "text/html", "utf-8", null);
            binding.trainingDetailsBoardWebview.reload();
            binding.trainingDetailsBoardWebview.setVisibility(View.VISIBLE);
        }

        // A fresh list is created for each redraw, matching the rows that removeAllViews just
        // dropped.
        exercisesBindingList = new ArrayList<>();

        binding.trainingDetailsExercisesContainer.removeAllViews();
        for (Exercise ex : training.getExplain().getExercices()) {
            RowTrainingExerciseBinding rowTrainingExerciseBinding = RowTrainingExerciseBinding.inflate(getLayoutInflater());

            // Only exercises with a thumbnail get a clickable header, a description area and a
            // title; without one, the arrow is hidden and no click listener is set, so the row
            // can't be expanded.
            if (ex.getThumbnail() != null) {
                Picasso.get().load(ex.getCompleteThumbnailUrl()).into(rowTrainingExerciseBinding.rowTrainingExerciseHeaderThumbnail);

                rowTrainingExerciseBinding.rowTrainingExerciseHeaderContainer.setOnClickListener(v -> onExerciseClicked(rowTrainingExerciseBinding, ex));

                // Without a gif URL, the video view and its loading indicator are hidden for good;
                // onExerciseClicked then skips creating a player.
                if (TextUtils.isEmpty(ex.getGif())) {
                    rowTrainingExerciseBinding.rowTrainingExerciseVideo.setVisibility(View.GONE);
                    rowTrainingExerciseBinding.rowTrainingExerciseVideoLoading.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(ex.getComplete_title())) {
                    rowTrainingExerciseBinding.rowTrainingExerciseTitle.setVisibility(View.GONE);
                } else {
                    rowTrainingExerciseBinding.rowTrainingExerciseTitle.setText(ex.getComplete_title());
                }

                // Descriptions become numbered steps starting at 1, e.g. three strings give rows
                // numbered 1, 2 and 3. A null or empty list hides the container instead.
                if (ex.getDescriptions() != null && ex.getDescriptions().size() > 0) {
                    int counter = 1;
                    for (String desc : ex.getDescriptions()) {
                        RowExerciseStepBinding rowExerciseStepBinding = RowExerciseStepBinding.inflate(getLayoutInflater());
                        rowExerciseStepBinding.exerciseRowStepNum.setText(String.valueOf(counter));
                        rowExerciseStepBinding.exerciseRowStepText.setText(desc);
                        rowTrainingExerciseBinding.rowTrainingExerciseDescriptionsContainer.addView(rowExerciseStepBinding.getRoot());
                        counter++;
                    }
                } else {
                    rowTrainingExerciseBinding.rowTrainingExerciseDescriptionsContainer.setVisibility(View.GONE);
                }

            } else {
                rowTrainingExerciseBinding.rowTrainingExerciseHeaderArrow.setVisibility(View.GONE);
            }

            // With no left title, the header shows only the right title as plain text. Otherwise
            // both parts go through a formatted string resource parsed as HTML.
            if (TextUtils.isEmpty(ex.getTitle_left())) {
                rowTrainingExerciseBinding.trainingDetailsTitle.setText(ex.getTitle_right());
            } else {
                rowTrainingExerciseBinding.trainingDetailsTitle.setText(Html.fromHtml(getString(R.string.training_details_exercise_title, ex.getTitle_left(), ex.getTitle_right())));
            }
            binding.trainingDetailsExercisesContainer.addView(rowTrainingExerciseBinding.getRoot());

            exercisesBindingList.add(rowTrainingExerciseBinding);
        }
    }

    /**
     * Toggles one exercise row. An open row is closed. A closed row first closes every row,
     * releasing any running player, before it opens. This keeps a single live player, so the
     * shared listener callbacks refer to the right row.
     */
    private void onExerciseClicked(RowTrainingExerciseBinding rowTrainingExerciseBinding, Exercise ex) {
        if (rowTrainingExerciseBinding.rowTrainingExerciseBodyContainer.getVisibility() == View.VISIBLE) {
            closeExerciseDetails(rowTrainingExerciseBinding);
        } else {

            for (RowTrainingExerciseBinding binding : exercisesBindingList) {
                closeExerciseDetails(binding);
            }

            // Set before the player is created, so the first state and size callbacks already find
            // the row they must update.
            currentTrainingExerciseBinding = rowTrainingExerciseBinding;

            rowTrainingExerciseBinding.rowTrainingExerciseBodyContainer.setVisibility(View.VISIBLE);
            rowTrainingExerciseBinding.rowTrainingExerciseHeaderArrow.setImageResource(R.drawable.ic_arrow_up);

            // Exoplayer loading gif video
            if (!TextUtils.isEmpty(ex.getGif())) {
                // A new player is built on each opening and released in closeExerciseDetails;
                // players are not reused between rows.
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                DefaultLoadControl loadControl = new DefaultLoadControl();
                SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), trackSelector, loadControl);
                // The clip plays muted.
                player.setVolume(0);

                rowTrainingExerciseBinding.rowTrainingExerciseVideo.setPlayer(player);
                // Rewind and fast-forward buttons each jump 5000 ms, i.e. 5 seconds.
                rowTrainingExerciseBinding.rowTrainingExerciseVideo.setRewindIncrementMs(5000);
                rowTrainingExerciseBinding.rowTrainingExerciseVideo.setFastForwardIncrementMs(5000);

                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"));
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                Uri mp4VideoUri;
                // The local-cache check keys on program_wod_id when it is non-zero and on the
                // training id otherwise. The path uses the program folder when program_id is
                // non-zero, e.g. program 7, wod 12 gives filesDir/programs/7/12/<cache file>. A
                // standalone training with id 5 gives filesDir/5/<cache file>. If no local copy is
                // found, the remote gif URL is streamed.
                if (VelitesCacheManager.isVideoStoredLocally(this, training.getProgram_id(), training.getProgram_wod_id() != 0 ? training.getProgram_wod_id() : training.getId(), ex)) {
                    mp4VideoUri = Uri.fromFile(new File(getFilesDir() + (training.getProgram_id() != 0 ? "/programs/" + training.getProgram_id() + "/" + training.getProgram_wod_id() : "/" + training.getId()) + "/" + ex.getCacheFileName()));
                } else {
                    mp4VideoUri = Uri.parse(ex.getCompleteGifUrl());
                }

                ExtractorMediaSource videoSource = new ExtractorMediaSource(mp4VideoUri, dataSourceFactory, extractorsFactory, null, null);
                // The looping source makes the clip repeat endlessly until the player is stopped.
                LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);

                // Listeners are added before prepare, so the buffering state reaches
                // onPlayerStateChanged and shows the loading indicator.
                player.addVideoListener(this);
                player.addListener(this);
                player.prepare(loopingSource);
                rowTrainingExerciseBinding.rowTrainingExerciseVideo.requestFocus();
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Collapses a row and sets the arrow back to down. If the row holds a player, it is stopped,
     * detached from this listener, released and removed from the view, so getPlayer returns null
     * afterwards. Rows that never played a video skip that block.
     */
    private void closeExerciseDetails(RowTrainingExerciseBinding rowTrainingExerciseBinding) {
        rowTrainingExerciseBinding.rowTrainingExerciseBodyContainer.setVisibility(View.GONE);
        rowTrainingExerciseBinding.rowTrainingExerciseHeaderArrow.setImageResource(R.drawable.ic_arrow_down);

        if (rowTrainingExerciseBinding.rowTrainingExerciseVideo.getPlayer() != null) {
            rowTrainingExerciseBinding.rowTrainingExerciseVideo.getPlayer().stop();
            rowTrainingExerciseBinding.rowTrainingExerciseVideo.getPlayer().removeListener(this);
            rowTrainingExerciseBinding.rowTrainingExerciseVideo.getPlayer().stop();
            rowTrainingExerciseBinding.rowTrainingExerciseVideo.getPlayer().release();
            rowTrainingExerciseBinding.rowTrainingExerciseVideo.setPlayer(null);
        }
    }

    /**
     * ActivityLauncher receives this activity and the training; any result it produces comes back
     * through onActivityResult.
     */
    private void onStartTrainingClicked() {
        ActivityLauncher.startTimer(this, training);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only for program trainings; for a standalone training
        // (program_wod_id 0) the method returns right away.
        if (training.getProgram_wod_id() == 0) return;
        // When the child reports RESULT_OK with "results_entered" set to true, the same code and
        // data go back to this screen's caller and the screen closes.
        if (resultCode == RESULT_OK && data.hasExtra("results_entered") && data.getBooleanExtra("results_entered", false)) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Builds a bottom sheet for the given training. Its favorite and download labels reflect the
     * current state, e.g. a favorite of 1 offers removal. The local binding here is the sheet's
     * own and shadows the activity's binding field. Each action runs before the sheet is
     * dismissed.
     */
    public void onThreeDotsClicked(Training selectedTraining) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        ViewMainBottomSheetBinding binding = ViewMainBottomSheetBinding.inflate(getLayoutInflater());

        binding.bottomSheetTitle.setText(selectedTraining.getName());
        binding.bottomSheetFavorite.setText(getString(selectedTraining.getFavorite() == 1 ? R.string.training_remove_favorite : R.string.training_add_favorite));
        binding.bottomSheetDownload.setText(getString(VelitesCacheManager.isTrainingStoredLocally(this, selectedTraining) ? R.string.training_remove_download : R.string.training_download));
        binding.bottomSheetViewLanding.setVisibility(View.GONE);

        binding.bottomSheetFavorite.setOnClickListener(v -> {
            // The first attempt allows a token refresh; retryRequest below repeats the call with
            // it turned off.
            onFavoriteClicked(selectedTraining, true);
            bottomSheetDialog.dismiss();
        });
        binding.bottomSheetShare.setOnClickListener(v -> {
            onShareClicked(selectedTraining);
            bottomSheetDialog.dismiss();
        });
        binding.bottomSheetDownload.setOnClickListener(v -> {
            onDownloadClicked(selectedTraining);
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.show();
    }

    /**
     * Sends the opposite of the current favorite flag, e.g. 1 sends 0. The loading dialog is shown
     * before the asynchronous call, and VelitesCallback receives this activity through
     * getActivity.
     */
    private void onFavoriteClicked(Training training, boolean canRefreshToken) {
        showLoadingDialog();

        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        APIServiceManager.getInstance(this).setFavoriteTraining(new SetFavoriteTrainingRequest(userAuth.getAccountId(), userAuth.getToken(), training.getFavorite() == 1 ? 0 : 1, training.getId())).enqueue(new VelitesCallback<SetFavoriteResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<SetFavoriteResponse> call, Response<SetFavoriteResponse> response) {
                // The local flag flips only after a successful response, so a failed request
                // leaves the icon and the model as they were.
                training.setFavorite(training.getFavorite() == 0 ? 1 : 0);
                // The activity's binding has to be named through TrainingDetailsActivity.this
                // here, since the update lives inside the anonymous callback.
                TrainingDetailsActivity.this.binding.rowTraining.rowTrainingStatusFavorite.setImageResource(training.getFavorite() == 1 ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
            }

            @Override
            protected void retryRequest() {
                // A retry calls this method again with canRefreshToken false, which is the value
                // passed to VelitesCallback.
                TrainingDetailsActivity.this.onFavoriteClicked(training, false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return TrainingDetailsActivity.this;
            }
        });
    }

    /**
     * Sends a plain-text message with the app name as subject and the training name put into a
     * string resource. Always shows the system chooser, titled with the share label.
     */
    private void onShareClicked(Training training) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.training_share_text, training.getName()));
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.training_share)));
    }

    /**
     * Removes the local copy when one exists, otherwise downloads it. Both paths call
     * hideLoadingDialog before the result dialog and set the downloaded icon to match the outcome.
     */
    private void onDownloadClicked(Training selectedTraining) {
        showDownloadingDialog();

        if (VelitesCacheManager.isTrainingStoredLocally(this, selectedTraining)) {
            // Removal runs on the main thread and reports success without checking a return value.
            VelitesCacheManager.removeTraining(this, selectedTraining);
            hideLoadingDialog();
            binding.rowTraining.rowTrainingStatusDownloaded.setImageResource(R.drawable.ic_downloaded_off);
            showDialog(getString(R.string.training_remove_download), getString(R.string.training_remove_success), null);
        } else {
            // The download runs on AsyncTask's background executor. Its outcome is posted back
            // with runOnUiThread, because dialogs and views may only be touched on the main
            // thread.
            AsyncTask.execute(() -> {
                boolean success = VelitesCacheManager.downloadTraining(this, selectedTraining);
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    if (success) {
                        binding.rowTraining.rowTrainingStatusDownloaded.setImageResource(R.drawable.ic_downloaded_on);
                        showDialog(getString(R.string.training_download), getString(R.string.training_download_success), null);
                    } else {
                        // A failed download resets the icon to the not-downloaded state and shows
                        // the error message.
                        binding.rowTraining.rowTrainingStatusDownloaded.setImageResource(R.drawable.ic_downloaded_off);
                        showDialog(getString(R.string.training_download), getString(R.string.training_download_error), null);
                    }
                });
            });
        }
    }

    /**
     * Closes every exercise row when the screen leaves the foreground, which releases any playing
     * player. onResume rebuilds all rows on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        for (RowTrainingExerciseBinding rowTrainingExerciseBinding : exercisesBindingList) {
            closeExerciseDetails(rowTrainingExerciseBinding);
        }
    }

    /**
     * Only buffering and ready are handled: buffering shows the current row's loading indicator
     * and ready hides it. Idle and ended leave it as it was.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                currentTrainingExerciseBinding.rowTrainingExerciseVideoLoading.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                currentTrainingExerciseBinding.rowTrainingExerciseVideoLoading.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fits the video's height to the view's current width while keeping the clip's aspect ratio.
     * For example, a 640x360 clip in a view 1080 wide gets height (360 / 640) * 1080 = 607.5,
     * truncated to 607. The width is written into the layout params in the same expression before
     * the layout is requested.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        ViewGroup.LayoutParams lp = currentTrainingExerciseBinding.rowTrainingExerciseVideo.getLayoutParams();
        lp.height = (int) ((float) height / width * (lp.width = currentTrainingExerciseBinding.rowTrainingExerciseVideo.getWidth()));
        currentTrainingExerciseBinding.rowTrainingExerciseVideo.requestLayout();
    }

    /**
     * Timeline changes need no handling on this screen.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    /**
     * Track changes are not used; a single video source is always played.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Loading progress isn't shown; only the player state drives the indicator.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Playback errors produce no message or retry here.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    /**
     * Position jumps, including each loop restart, need no handling.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    /**
     * Playback speed is never changed, so parameter updates are ignored.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Seeks from the rewind and fast-forward buttons need no follow-up.
     */
    @Override
    public void onSeekProcessed() {

    }

    /**
     * Looping comes from LoopingMediaSource, not from repeat mode, so this callback does nothing.
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    /**
     * Shuffle is never used for these single clips.
     */
    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    /**
     * The first rendered frame needs no action; the loading indicator is hidden on the ready state
     * instead.
     */
    @Override
    public void onRenderedFirstFrame() {

    }
}
