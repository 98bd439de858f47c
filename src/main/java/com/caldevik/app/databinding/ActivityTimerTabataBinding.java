/*
 * Gives typed access to the twenty-eight child views of the activity_timer_tabata layout and to
 * its root. The inflate methods build the layout from R.layout.activity_timer_tabata, attach it to
 * a parent if asked, and pass the root to bind. bind finds each child by id in a fixed order and
 * hands them all to the private constructor. So a binding exists only when every one of the
 * twenty-eight views is found and the root is a RelativeLayout. The first id that is absent stops
 * the lookups and throws a NullPointerException naming it.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caldevik.app.R;

/**
 * Instances come only from bind, because the constructor is private, and they hold nothing but
 * final view references. getRoot meets the ViewBinding contract, so code that takes any
 * ViewBinding can use this class.
 */
public final class ActivityTimerTabataBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout soundsContainer;

    @NonNull
    public final AppCompatImageView timerCloseLeft;

    @NonNull
    public final AppCompatImageView timerCloseRight;

    @NonNull
    public final AppCompatImageView timerCloseTabButton;

    @NonNull
    public final AppCompatImageView timerCoachSound;

    @NonNull
    public final AppCompatTextView timerCrono;

    /**
     * Declared as a plain View, so any view class carrying this id passes the lookup in bind.
     */
    @NonNull
    public final View timerCronoClickableZone;

    @NonNull
    public final FrameLayout timerFinishView;

    @NonNull
    public final AppCompatImageView timerMusic;

    @NonNull
    public final AppCompatImageView timerMusic1;

    @NonNull
    public final AppCompatImageView timerMusic2;

    @NonNull
    public final AppCompatImageView timerMusic3;

    @NonNull
    public final AppCompatImageView timerMusicOff;

    @NonNull
    public final LinearLayout timerMusicSoundsContainer;

    @NonNull
    public final TextView timerNumRound;

    @NonNull
    public final LinearLayout timerNumRoundContainer;

    @NonNull
    public final AppCompatImageView timerOpenTabButton;

    @NonNull
    public final AppCompatImageView timerPlaypause;

    @NonNull
    public final FrameLayout timerRestView;

    @NonNull
    public final AppCompatImageView timerRestart;

    @NonNull
    public final TextView timerRound;

    @NonNull
    public final AppCompatImageView timerSound;

    @NonNull
    public final TextView timerTotalRounds;

    /**
     * The ExoPlayer UI PlayerView, found in bind like the other children.
     */
    @NonNull
    public final PlayerView timerVideo;

    @NonNull
    public final RelativeLayout timerVideoContainer;

    @NonNull
    public final FrameLayout timerVideoTranslucidLayer;

    @NonNull
    public final TextView timerVideoTranslucidLayerNumber;

    @NonNull
    public final TextView trainingName;

    /**
     * Only bind calls this, and only after all twenty-eight lookups returned non-null, so every
     * argument is a view found under the given root.
     */
    private ActivityTimerTabataBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout soundsContainer, @NonNull AppCompatImageView timerCloseLeft,
            @NonNull AppCompatImageView timerCloseRight,
            @NonNull AppCompatImageView timerCloseTabButton,
            @NonNull AppCompatImageView timerCoachSound, @NonNull AppCompatTextView timerCrono,
            @NonNull View timerCronoClickableZone, @NonNull FrameLayout timerFinishView,
            @NonNull AppCompatImageView timerMusic, @NonNull AppCompatImageView timerMusic1,
            @NonNull AppCompatImageView timerMusic2, @NonNull AppCompatImageView timerMusic3,
            @NonNull AppCompatImageView timerMusicOff,
            @NonNull LinearLayout timerMusicSoundsContainer, @NonNull TextView timerNumRound,
            @NonNull LinearLayout timerNumRoundContainer,
            @NonNull AppCompatImageView timerOpenTabButton,
            @NonNull AppCompatImageView timerPlaypause, @NonNull FrameLayout timerRestView,
            @NonNull AppCompatImageView timerRestart, @NonNull TextView timerRound,
            @NonNull AppCompatImageView timerSound, @NonNull TextView timerTotalRounds,
            @NonNull PlayerView timerVideo, @NonNull RelativeLayout timerVideoContainer,
            @NonNull FrameLayout timerVideoTranslucidLayer,
            @NonNull TextView timerVideoTranslucidLayerNumber, @NonNull TextView trainingName) {
        // References are stored as given, with no copy and no further check. Each field points at
        // the live view inside the inflated hierarchy.
        this.rootView = rootView;
        this.soundsContainer = soundsContainer;
        this.timerCloseLeft = timerCloseLeft;
        this.timerCloseRight = timerCloseRight;
        this.timerCloseTabButton = timerCloseTabButton;
        this.timerCoachSound = timerCoachSound;
        this.timerCrono = timerCrono;
        this.timerCronoClickableZone = timerCronoClickableZone;
        this.timerFinishView = timerFinishView;
        this.timerMusic = timerMusic;
        this.timerMusic1 = timerMusic1;
        this.timerMusic2 = timerMusic2;
        this.timerMusic3 = timerMusic3;
        this.timerMusicOff = timerMusicOff;
        this.timerMusicSoundsContainer = timerMusicSoundsContainer;
        this.timerNumRound = timerNumRound;
        this.timerNumRoundContainer = timerNumRoundContainer;
        this.timerOpenTabButton = timerOpenTabButton;
        this.timerPlaypause = timerPlaypause;
        this.timerRestView = timerRestView;
        this.timerRestart = timerRestart;
        this.timerRound = timerRound;
        this.timerSound = timerSound;
        this.timerTotalRounds = timerTotalRounds;
        this.timerVideo = timerVideo;
        this.timerVideoContainer = timerVideoContainer;
        this.timerVideoTranslucidLayer = timerVideoTranslucidLayer;
        this.timerVideoTranslucidLayerNumber = timerVideoTranslucidLayerNumber;
        this.trainingName = trainingName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout instance on every call, the one that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityTimerTabataBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached anywhere. With no
        // parent, the inflater also has no parent from which to build layout parameters for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimerTabataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater even though attachment is always false here. The
        // inflater can then build layout parameters that suit the parent's type, and the explicit
        // addView below decides attachment.
        View root = inflater.inflate(R.layout.activity_timer_tabata, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before the children are checked. If bind throws, the view has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view, inflated here or elsewhere, as long as it contains every required id and
     * is itself a RelativeLayout. Lookups run in declaration order, and the local id always holds
     * the id tried last.
     */
    @NonNull
    public static ActivityTimerTabataBinding bind(@NonNull View rootView) {
        // Any view that is not found leaves the block with its id, which is reported below.
        int id;
        // Each failed check breaks out of this labeled block. That skips the constructor call and
        // falls through to the error code after it. The only normal exit is the return at the end
        // of the block.
        missingId: {
            // The order of lookups decides which id is reported. For example, if both
            // sounds_container and training_name are missing, the message names sounds_container,
            // because this check runs first and stops the rest.
            id = R.id.sounds_container;
            // findViewById searches rootView and its descendants. Its generic result is cast on
            // assignment, so a view with this id but a different class throws ClassCastException
            // here instead of the missing-view error.
            LinearLayout soundsContainer = rootView.findViewById(id);
            if (soundsContainer == null) {
                break missingId;
            }

            id = R.id.timer_close_left;
            AppCompatImageView timerCloseLeft = rootView.findViewById(id);
            if (timerCloseLeft == null) {
                break missingId;
            }

            id = R.id.timer_close_right;
            AppCompatImageView timerCloseRight = rootView.findViewById(id);
            if (timerCloseRight == null) {
                break missingId;
            }

            id = R.id.timer_close_tab_button;
            AppCompatImageView timerCloseTabButton = rootView.findViewById(id);
            if (timerCloseTabButton == null) {
                break missingId;
            }

            id = R.id.timer_coach_sound;
            AppCompatImageView timerCoachSound = rootView.findViewById(id);
            if (timerCoachSound == null) {
                break missingId;
            }

            id = R.id.timer_crono;
            AppCompatTextView timerCrono = rootView.findViewById(id);
            if (timerCrono == null) {
                break missingId;
            }

            id = R.id.timer_crono_clickable_zone;
            // Typed as View, so the null check is the only requirement for this id.
            View timerCronoClickableZone = rootView.findViewById(id);
            if (timerCronoClickableZone == null) {
                break missingId;
            }

            id = R.id.timer_finish_view;
            FrameLayout timerFinishView = rootView.findViewById(id);
            if (timerFinishView == null) {
                break missingId;
            }

            id = R.id.timer_music;
            AppCompatImageView timerMusic = rootView.findViewById(id);
            if (timerMusic == null) {
                break missingId;
            }

            id = R.id.timer_music_1;
            AppCompatImageView timerMusic1 = rootView.findViewById(id);
            if (timerMusic1 == null) {
                break missingId;
            }

            id = R.id.timer_music_2;
            AppCompatImageView timerMusic2 = rootView.findViewById(id);
            if (timerMusic2 == null) {
                break missingId;
            }

            id = R.id.timer_music_3;
            AppCompatImageView timerMusic3 = rootView.findViewById(id);
            if (timerMusic3 == null) {
                break missingId;
            }

            id = R.id.timer_music_off;
            AppCompatImageView timerMusicOff = rootView.findViewById(id);
            if (timerMusicOff == null) {
                break missingId;
            }

            id = R.id.timer_music_sounds_container;
            LinearLayout timerMusicSoundsContainer = rootView.findViewById(id);
            if (timerMusicSoundsContainer == null) {
                break missingId;
            }

            id = R.id.timer_num_round;
            TextView timerNumRound = rootView.findViewById(id);
            if (timerNumRound == null) {
                break missingId;
            }

            id = R.id.timer_num_round_container;
            LinearLayout timerNumRoundContainer = rootView.findViewById(id);
            if (timerNumRoundContainer == null) {
                break missingId;
            }

            id = R.id.timer_open_tab_button;
            AppCompatImageView timerOpenTabButton = rootView.findViewById(id);
            if (timerOpenTabButton == null) {
                break missingId;
            }

            id = R.id.timer_playpause;
            AppCompatImageView timerPlaypause = rootView.findViewById(id);
            if (timerPlaypause == null) {
                break missingId;
            }

            id = R.id.timer_rest_view;
            FrameLayout timerRestView = rootView.findViewById(id);
            if (timerRestView == null) {
                break missingId;
            }

            id = R.id.timer_restart;
            AppCompatImageView timerRestart = rootView.findViewById(id);
            if (timerRestart == null) {
                break missingId;
            }

            id = R.id.timer_round;
            TextView timerRound = rootView.findViewById(id);
            if (timerRound == null) {
                break missingId;
            }

            id = R.id.timer_sound;
            AppCompatImageView timerSound = rootView.findViewById(id);
            if (timerSound == null) {
                break missingId;
            }

            id = R.id.timer_total_rounds;
            TextView timerTotalRounds = rootView.findViewById(id);
            if (timerTotalRounds == null) {
                break missingId;
            }

            id = R.id.timer_video;
            // Needs the ExoPlayer PlayerView class in the layout under this id; any other class
            // fails the cast on assignment.
            PlayerView timerVideo = rootView.findViewById(id);
            if (timerVideo == null) {
                break missingId;
            }

            id = R.id.timer_video_container;
            RelativeLayout timerVideoContainer = rootView.findViewById(id);
            if (timerVideoContainer == null) {
                break missingId;
            }

            id = R.id.timer_video_translucid_layer;
            FrameLayout timerVideoTranslucidLayer = rootView.findViewById(id);
            if (timerVideoTranslucidLayer == null) {
                break missingId;
            }

            id = R.id.timer_video_translucid_layer_number;
            TextView timerVideoTranslucidLayerNumber = rootView.findViewById(id);
            if (timerVideoTranslucidLayerNumber == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all twenty-eight ids resolved.
            id = R.id.training_name;
            TextView trainingName = rootView.findViewById(id);
            if (trainingName == null) {
                break missingId;
            }

            // The cast of rootView runs only after every child is found. A root of any other type
            // therefore throws ClassCastException even when all ids are present.
            return new ActivityTimerTabataBinding((RelativeLayout) rootView, soundsContainer,
                    timerCloseLeft, timerCloseRight, timerCloseTabButton, timerCoachSound,
                    timerCrono, timerCronoClickableZone, timerFinishView, timerMusic, timerMusic1,
                    timerMusic2, timerMusic3, timerMusicOff, timerMusicSoundsContainer,
                    timerNumRound, timerNumRoundContainer, timerOpenTabButton, timerPlaypause,
                    timerRestView, timerRestart, timerRound, timerSound, timerTotalRounds,
                    timerVideo, timerVideoContainer, timerVideoTranslucidLayer,
                    timerVideoTranslucidLayerNumber, trainingName);
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.caldevik.app:id/timer_round". That is easier to trace than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing timer_round, the message would read "Missing required view with ID:
        // com.caldevik.app:id/timer_round". NullPointerException is unchecked, so callers are not
        // forced to handle it, and the activity fails at setup instead of later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
