/*
 * Binds the layout for a timer screen that includes two PlayerView video slots, a music control
 * and a finish view, giving each child a typed, non-null field. An inflate method builds the tree
 * and passes its root to bind. bind looks up every child by id and either builds the object or
 * throws, naming the first id it did not find. Fields are assigned once in the private constructor
 * and only read afterwards.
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
 * Holding an instance means every listed view, both video players included, was found under a
 * RelativeLayout root.
 */
public final class ActivityTimerBringSallyUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, this one's id lacks the timer_ prefix; bind looks it up as
   * R.id.sounds_container.
   */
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
   * Typed as plain View, so only the presence of this id is checked, not its class.
   */
  @NonNull
  public final View timerCronoClickableZone;

  @NonNull
  public final FrameLayout timerFinishView;

  @NonNull
  public final TextView timerMovementType;

  @NonNull
  public final AppCompatImageView timerMusic;

  @NonNull
  public final LinearLayout timerNumRoundContainer;

  @NonNull
  public final AppCompatImageView timerOpenTabButton;

  @NonNull
  public final AppCompatImageView timerPlaypause;

  @NonNull
  public final AppCompatImageView timerRestart;

  @NonNull
  public final TextView timerRound;

  @NonNull
  public final AppCompatImageView timerSound;

  /**
   * The two players use separate ids, timer_video_0 and timer_video_1, and bind requires both.
   */
  @NonNull
  public final PlayerView timerVideo0;

  @NonNull
  public final PlayerView timerVideo1;

  @NonNull
  public final RelativeLayout timerVideoContainer;

  @NonNull
  public final FrameLayout timerVideoTranslucidLayer;

  @NonNull
  public final TextView timerVideoTranslucidLayerNumber;

  @NonNull
  public final TextView trainingName;

  /**
   * Many arguments share a type, so their order must match the call in bind exactly or fields
   * would silently hold the wrong views.
   */
  private ActivityTimerBringSallyUpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout soundsContainer, @NonNull AppCompatImageView timerCloseLeft,
      @NonNull AppCompatImageView timerCloseRight, @NonNull AppCompatImageView timerCloseTabButton,
      @NonNull AppCompatImageView timerCoachSound, @NonNull AppCompatTextView timerCrono,
      @NonNull View timerCronoClickableZone, @NonNull FrameLayout timerFinishView,
      @NonNull TextView timerMovementType, @NonNull AppCompatImageView timerMusic,
      @NonNull LinearLayout timerNumRoundContainer, @NonNull AppCompatImageView timerOpenTabButton,
      @NonNull AppCompatImageView timerPlaypause, @NonNull AppCompatImageView timerRestart,
      @NonNull TextView timerRound, @NonNull AppCompatImageView timerSound,
      @NonNull PlayerView timerVideo0, @NonNull PlayerView timerVideo1,
      @NonNull RelativeLayout timerVideoContainer,
      @NonNull FrameLayout timerVideoTranslucidLayer,
      @NonNull TextView timerVideoTranslucidLayerNumber, @NonNull TextView trainingName) {
    this.rootView = rootView;
    this.soundsContainer = soundsContainer;
    this.timerCloseLeft = timerCloseLeft;
    this.timerCloseRight = timerCloseRight;
    this.timerCloseTabButton = timerCloseTabButton;
    this.timerCoachSound = timerCoachSound;
    this.timerCrono = timerCrono;
    this.timerCronoClickableZone = timerCronoClickableZone;
    this.timerFinishView = timerFinishView;
    this.timerMovementType = timerMovementType;
    this.timerMusic = timerMusic;
    this.timerNumRoundContainer = timerNumRoundContainer;
    this.timerOpenTabButton = timerOpenTabButton;
    this.timerPlaypause = timerPlaypause;
    this.timerRestart = timerRestart;
    this.timerRound = timerRound;
    this.timerSound = timerSound;
    this.timerVideo0 = timerVideo0;
    this.timerVideo1 = timerVideo1;
    this.timerVideoContainer = timerVideoContainer;
    this.timerVideoTranslucidLayer = timerVideoTranslucidLayer;
    this.timerVideoTranslucidLayerNumber = timerVideoTranslucidLayerNumber;
    this.trainingName = trainingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityTimerBringSallyUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerBringSallyUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the new root itself; the parent, if any,
    // only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_timer_bring_sally_up, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerBringSallyUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw after this block with id still set. For example, if
    // timer_video_1 is absent, id holds R.id.timer_video_1 when the break runs, so the message
    // names it even though timer_video_0 was found.
    missingId: {
      id = R.id.sounds_container;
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
      View timerCronoClickableZone = rootView.findViewById(id);
      if (timerCronoClickableZone == null) {
        break missingId;
      }

      id = R.id.timer_finish_view;
      FrameLayout timerFinishView = rootView.findViewById(id);
      if (timerFinishView == null) {
        break missingId;
      }

      id = R.id.timer_movement_type;
      TextView timerMovementType = rootView.findViewById(id);
      if (timerMovementType == null) {
        break missingId;
      }

      id = R.id.timer_music;
      AppCompatImageView timerMusic = rootView.findViewById(id);
      if (timerMusic == null) {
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

      id = R.id.timer_video_0;
      // The view with this id must be a PlayerView or a subclass of it; otherwise the typed
      // assignment throws ClassCastException rather than reaching the null check.
      PlayerView timerVideo0 = rootView.findViewById(id);
      if (timerVideo0 == null) {
        break missingId;
      }

      id = R.id.timer_video_1;
      PlayerView timerVideo1 = rootView.findViewById(id);
      if (timerVideo1 == null) {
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

      id = R.id.training_name;
      TextView trainingName = rootView.findViewById(id);
      if (trainingName == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root class surfaces as
      // ClassCastException, not as a missing view.
      return new ActivityTimerBringSallyUpBinding((RelativeLayout) rootView, soundsContainer,
          timerCloseLeft, timerCloseRight, timerCloseTabButton, timerCoachSound, timerCrono,
          timerCronoClickableZone, timerFinishView, timerMovementType, timerMusic,
          timerNumRoundContainer, timerOpenTabButton, timerPlaypause, timerRestart, timerRound,
          timerSound, timerVideo0, timerVideo1, timerVideoContainer, timerVideoTranslucidLayer,
          timerVideoTranslucidLayerNumber, trainingName);
    }
    // Converts the failing numeric id into its resource name, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate see a missing view only at
    // runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
