/*
 * Inflates the activity_timer_intervals layout, or binds an existing tree, and stores its 21 named
 * views plus the root RelativeLayout in final fields. Both inflate overloads pass the inflated
 * root to bind, which looks up each id in order and builds an instance through the private
 * constructor only after every lookup has succeeded. One field holds a PlayerView from the
 * ExoPlayer UI library, so that library's classes must be present for bind to run. A missing id
 * makes bind throw with the first missing resource name.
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

public final class ActivityTimerIntervalsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the given view to fill it, so the layout root must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Typed as plain View, so any view class with timer_crono_clickable_zone satisfies bind.
   */
  @NonNull
  public final View timerCronoClickableZone;

  @NonNull
  public final FrameLayout timerFinishView;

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
   * Must be a PlayerView or a subclass in the layout, or the assignment in bind throws
   * ClassCastException.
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
   * Private, so only bind creates instances, after all 21 lookups returned views; parameters
   * follow the lookup order.
   */
  private ActivityTimerIntervalsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView timerCloseLeft, @NonNull AppCompatImageView timerCloseRight,
      @NonNull AppCompatImageView timerCloseTabButton, @NonNull AppCompatImageView timerCoachSound,
      @NonNull AppCompatTextView timerCrono, @NonNull View timerCronoClickableZone,
      @NonNull FrameLayout timerFinishView, @NonNull TextView timerNumRound,
      @NonNull LinearLayout timerNumRoundContainer, @NonNull AppCompatImageView timerOpenTabButton,
      @NonNull AppCompatImageView timerPlaypause, @NonNull FrameLayout timerRestView,
      @NonNull AppCompatImageView timerRestart, @NonNull TextView timerRound,
      @NonNull AppCompatImageView timerSound, @NonNull TextView timerTotalRounds,
      @NonNull PlayerView timerVideo, @NonNull RelativeLayout timerVideoContainer,
      @NonNull FrameLayout timerVideoTranslucidLayer,
      @NonNull TextView timerVideoTranslucidLayerNumber, @NonNull TextView trainingName) {
    this.rootView = rootView;
    this.timerCloseLeft = timerCloseLeft;
    this.timerCloseRight = timerCloseRight;
    this.timerCloseTabButton = timerCloseTabButton;
    this.timerCoachSound = timerCoachSound;
    this.timerCrono = timerCrono;
    this.timerCronoClickableZone = timerCronoClickableZone;
    this.timerFinishView = timerFinishView;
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

  /**
   * Returns the root as RelativeLayout instead of the interface's View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes have no parent to build layout params
   * from and are ignored.
   */
  @NonNull
  public static ActivityTimerIntervalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params, and false makes inflate return the
    // layout root itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_timer_intervals, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree holding these ids; it returns a full binding or throws, never a partly filled
   * one.
   */
  @NonNull
  public static ActivityTimerIntervalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out with id still set to the failed id; success returns inside the block, so
    // the code after it runs only on a miss.
    missingId: {
      // The first miss stops the rest: if timer_close_left is absent, this first lookup breaks out
      // and none of the other 20 is tried.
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
      View timerCronoClickableZone = rootView.findViewById(id);
      if (timerCronoClickableZone == null) {
        break missingId;
      }

      id = R.id.timer_finish_view;
      FrameLayout timerFinishView = rootView.findViewById(id);
      if (timerFinishView == null) {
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

      // Last lookup; past this check all 21 fields have non-null views.
      id = R.id.training_name;
      TextView trainingName = rootView.findViewById(id);
      if (trainingName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even with every id present.
      return new ActivityTimerIntervalsBinding((RelativeLayout) rootView, timerCloseLeft,
          timerCloseRight, timerCloseTabButton, timerCoachSound, timerCrono, timerCronoClickableZone,
          timerFinishView, timerNumRound, timerNumRoundContainer, timerOpenTabButton, timerPlaypause,
          timerRestView, timerRestart, timerRound, timerSound, timerTotalRounds, timerVideo,
          timerVideoContainer, timerVideoTranslucidLayer, timerVideoTranslucidLayerNumber,
          trainingName);
    }
    // Turns the numeric id into package:type/entry form, so the message ends in something like
    // id/timer_video instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, the type a caller must catch to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
