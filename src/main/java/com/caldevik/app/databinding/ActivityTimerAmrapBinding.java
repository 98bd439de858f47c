/*
 * Wraps an inflated timer screen layout and exposes its child views as typed, non-null fields, so
 * callers can use them without doing their own lookups. Either inflate method turns the layout
 * resource into a view tree and hands its root to bind. bind then finds every required child by
 * id, stops at the first one that is absent, and otherwise passes them all to the private
 * constructor. The resulting object holds nothing but these references, which are assigned once
 * and never reassigned. A layout whose root is not a RelativeLayout, or that lacks any listed id,
 * cannot produce a binding.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.WebviewAutoFit;

/**
 * Instances come only from bind, because the constructor is private, so holding one means every
 * listed child view was found under the root.
 */
public final class ActivityTimerAmrapBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot; bind casts the
   * view it was given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child is found by id anywhere under the root, so bind does not check how these views nest
   * inside one another.
   */
  @NonNull
  public final RelativeLayout timerBoardContainer;

  /**
   * Declared as WebviewAutoFit, so the view with this id must be of that class; a view of another
   * type makes the typed lookup in bind fail with ClassCastException.
   */
  @NonNull
  public final WebviewAutoFit timerBoardWebview;

  @NonNull
  public final AppCompatImageView timerCloseLeft;

  @NonNull
  public final AppCompatImageView timerCloseTabButton;

  @NonNull
  public final AppCompatImageView timerCoachSound;

  @NonNull
  public final AppCompatTextView timerCrono;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup; only its presence
   * is required.
   */
  @NonNull
  public final View timerCronoClickableZone;

  @NonNull
  public final AppCompatImageView timerFinishRound;

  @NonNull
  public final TextView timerNumRound;

  @NonNull
  public final LinearLayout timerNumRoundContainer;

  @NonNull
  public final AppCompatImageView timerOpenTabButton;

  @NonNull
  public final AppCompatTextView timerPenalty;

  @NonNull
  public final AppCompatImageView timerPlaypause;

  @NonNull
  public final AppCompatImageView timerRestart;

  @NonNull
  public final TextView timerRound;

  @NonNull
  public final AppCompatImageView timerSound;

  @NonNull
  public final LinearLayout timerSoundsContainer;

  /**
   * Every structure icon from here down is required, so removing any single one from the layout
   * makes bind throw.
   */
  @NonNull
  public final AppCompatImageView timerStructureAfap;

  @NonNull
  public final AppCompatImageView timerStructureAscendingladder;

  @NonNull
  public final AppCompatImageView timerStructureAscendingladderpyramid;

  @NonNull
  public final AppCompatImageView timerStructureDeathby;

  @NonNull
  public final AppCompatImageView timerStructureDescendingladder;

  @NonNull
  public final AppCompatImageView timerStructureDescendingladderpyramid;

  @NonNull
  public final AppCompatImageView timerStructureEmom;

  @NonNull
  public final AppCompatImageView timerStructureIntervals;

  @NonNull
  public final AppCompatImageView timerStructureInvertpyramid;

  @NonNull
  public final AppCompatImageView timerStructurePyramid;

  @NonNull
  public final AppCompatImageView timerStructureRestrictedfortime;

  @NonNull
  public final AppCompatImageView timerStructureTabata;

  @NonNull
  public final AppCompatImageView timerStructureUpdownreaps;

  @NonNull
  public final AppCompatImageView timerStructureWodgames;

  @NonNull
  public final AppCompatImageView timerStructureWodopen;

  @NonNull
  public final LinearLayout timerStructuresContainer;

  @NonNull
  public final TextView trainingName;

  private ActivityTimerAmrapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout timerBoardContainer, @NonNull WebviewAutoFit timerBoardWebview,
      @NonNull AppCompatImageView timerCloseLeft, @NonNull AppCompatImageView timerCloseTabButton,
      @NonNull AppCompatImageView timerCoachSound, @NonNull AppCompatTextView timerCrono,
      @NonNull View timerCronoClickableZone, @NonNull AppCompatImageView timerFinishRound,
      @NonNull TextView timerNumRound, @NonNull LinearLayout timerNumRoundContainer,
      @NonNull AppCompatImageView timerOpenTabButton, @NonNull AppCompatTextView timerPenalty,
      @NonNull AppCompatImageView timerPlaypause, @NonNull AppCompatImageView timerRestart,
      @NonNull TextView timerRound, @NonNull AppCompatImageView timerSound,
      @NonNull LinearLayout timerSoundsContainer, @NonNull AppCompatImageView timerStructureAfap,
      @NonNull AppCompatImageView timerStructureAscendingladder,
      @NonNull AppCompatImageView timerStructureAscendingladderpyramid,
      @NonNull AppCompatImageView timerStructureDeathby,
      @NonNull AppCompatImageView timerStructureDescendingladder,
      @NonNull AppCompatImageView timerStructureDescendingladderpyramid,
      @NonNull AppCompatImageView timerStructureEmom,
      @NonNull AppCompatImageView timerStructureIntervals,
      @NonNull AppCompatImageView timerStructureInvertpyramid,
      @NonNull AppCompatImageView timerStructurePyramid,
      @NonNull AppCompatImageView timerStructureRestrictedfortime,
      @NonNull AppCompatImageView timerStructureTabata,
      @NonNull AppCompatImageView timerStructureUpdownreaps,
      @NonNull AppCompatImageView timerStructureWodgames,
      @NonNull AppCompatImageView timerStructureWodopen,
      @NonNull LinearLayout timerStructuresContainer, @NonNull TextView trainingName) {
    this.rootView = rootView;
    this.timerBoardContainer = timerBoardContainer;
    this.timerBoardWebview = timerBoardWebview;
    this.timerCloseLeft = timerCloseLeft;
    this.timerCloseTabButton = timerCloseTabButton;
    this.timerCoachSound = timerCoachSound;
    this.timerCrono = timerCrono;
    this.timerCronoClickableZone = timerCronoClickableZone;
    this.timerFinishRound = timerFinishRound;
    this.timerNumRound = timerNumRound;
    this.timerNumRoundContainer = timerNumRoundContainer;
    this.timerOpenTabButton = timerOpenTabButton;
    this.timerPenalty = timerPenalty;
    this.timerPlaypause = timerPlaypause;
    this.timerRestart = timerRestart;
    this.timerRound = timerRound;
    this.timerSound = timerSound;
    this.timerSoundsContainer = timerSoundsContainer;
    this.timerStructureAfap = timerStructureAfap;
    this.timerStructureAscendingladder = timerStructureAscendingladder;
    this.timerStructureAscendingladderpyramid = timerStructureAscendingladderpyramid;
    this.timerStructureDeathby = timerStructureDeathby;
    this.timerStructureDescendingladder = timerStructureDescendingladder;
    this.timerStructureDescendingladderpyramid = timerStructureDescendingladderpyramid;
    this.timerStructureEmom = timerStructureEmom;
    this.timerStructureIntervals = timerStructureIntervals;
    this.timerStructureInvertpyramid = timerStructureInvertpyramid;
    this.timerStructurePyramid = timerStructurePyramid;
    this.timerStructureRestrictedfortime = timerStructureRestrictedfortime;
    this.timerStructureTabata = timerStructureTabata;
    this.timerStructureUpdownreaps = timerStructureUpdownreaps;
    this.timerStructureWodgames = timerStructureWodgames;
    this.timerStructureWodopen = timerStructureWodopen;
    this.timerStructuresContainer = timerStructuresContainer;
    this.trainingName = trainingName;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, for callers that place or set the root view
   * themselves.
   */
  @NonNull
  public static ActivityTimerAmrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerAmrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can build the root's layout params from it.
    // Attaching is always false here and is done in the next step instead, so that inflate returns
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_timer_amrap, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a RelativeLayout and which contains every
   * required id.
   */
  @NonNull
  public static ActivityTimerAmrapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw after this block, while full success returns from
    // inside it, so reaching the code after the block always means id holds the missing view's id.
    // For example, if timer_crono is absent, the five lookups before it succeed, id still holds
    // R.id.timer_crono when the break runs, and the exception message names it.
    missingId: {
      id = R.id.timer_board_container;
      // findViewById checks rootView and its descendants; if an id repeats in the layout, only one
      // of those views is bound.
      RelativeLayout timerBoardContainer = rootView.findViewById(id);
      if (timerBoardContainer == null) {
        break missingId;
      }

      id = R.id.timer_board_webview;
      WebviewAutoFit timerBoardWebview = rootView.findViewById(id);
      if (timerBoardWebview == null) {
        break missingId;
      }

      id = R.id.timer_close_left;
      AppCompatImageView timerCloseLeft = rootView.findViewById(id);
      if (timerCloseLeft == null) {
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

      id = R.id.timer_finish_round;
      AppCompatImageView timerFinishRound = rootView.findViewById(id);
      if (timerFinishRound == null) {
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

      id = R.id.timer_penalty;
      AppCompatTextView timerPenalty = rootView.findViewById(id);
      if (timerPenalty == null) {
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

      id = R.id.timer_sounds_container;
      LinearLayout timerSoundsContainer = rootView.findViewById(id);
      if (timerSoundsContainer == null) {
        break missingId;
      }

      // The lookups follow the field order; that order matters only in deciding which missing id
      // gets reported first when several are absent.
      id = R.id.timer_structure_afap;
      AppCompatImageView timerStructureAfap = rootView.findViewById(id);
      if (timerStructureAfap == null) {
        break missingId;
      }

      id = R.id.timer_structure_ascendingladder;
      AppCompatImageView timerStructureAscendingladder = rootView.findViewById(id);
      if (timerStructureAscendingladder == null) {
        break missingId;
      }

      id = R.id.timer_structure_ascendingladderpyramid;
      AppCompatImageView timerStructureAscendingladderpyramid = rootView.findViewById(id);
      if (timerStructureAscendingladderpyramid == null) {
        break missingId;
      }

      id = R.id.timer_structure_deathby;
      AppCompatImageView timerStructureDeathby = rootView.findViewById(id);
      if (timerStructureDeathby == null) {
        break missingId;
      }

      id = R.id.timer_structure_descendingladder;
      AppCompatImageView timerStructureDescendingladder = rootView.findViewById(id);
      if (timerStructureDescendingladder == null) {
        break missingId;
      }

      id = R.id.timer_structure_descendingladderpyramid;
      AppCompatImageView timerStructureDescendingladderpyramid = rootView.findViewById(id);
      if (timerStructureDescendingladderpyramid == null) {
        break missingId;
      }

      id = R.id.timer_structure_emom;
      AppCompatImageView timerStructureEmom = rootView.findViewById(id);
      if (timerStructureEmom == null) {
        break missingId;
      }

      id = R.id.timer_structure_intervals;
      AppCompatImageView timerStructureIntervals = rootView.findViewById(id);
      if (timerStructureIntervals == null) {
        break missingId;
      }

      id = R.id.timer_structure_invertpyramid;
      AppCompatImageView timerStructureInvertpyramid = rootView.findViewById(id);
      if (timerStructureInvertpyramid == null) {
        break missingId;
      }

      id = R.id.timer_structure_pyramid;
      AppCompatImageView timerStructurePyramid = rootView.findViewById(id);
      if (timerStructurePyramid == null) {
        break missingId;
      }

      id = R.id.timer_structure_restrictedfortime;
      AppCompatImageView timerStructureRestrictedfortime = rootView.findViewById(id);
      if (timerStructureRestrictedfortime == null) {
        break missingId;
      }

      id = R.id.timer_structure_tabata;
      AppCompatImageView timerStructureTabata = rootView.findViewById(id);
      if (timerStructureTabata == null) {
        break missingId;
      }

      id = R.id.timer_structure_updownreaps;
      AppCompatImageView timerStructureUpdownreaps = rootView.findViewById(id);
      if (timerStructureUpdownreaps == null) {
        break missingId;
      }

      id = R.id.timer_structure_wodgames;
      AppCompatImageView timerStructureWodgames = rootView.findViewById(id);
      if (timerStructureWodgames == null) {
        break missingId;
      }

      id = R.id.timer_structure_wodopen;
      AppCompatImageView timerStructureWodopen = rootView.findViewById(id);
      if (timerStructureWodopen == null) {
        break missingId;
      }

      id = R.id.timer_structures_container;
      LinearLayout timerStructuresContainer = rootView.findViewById(id);
      if (timerStructuresContainer == null) {
        break missingId;
      }

      // This is the last check, so passing it means every required view exists.
      id = R.id.training_name;
      TextView trainingName = rootView.findViewById(id);
      if (trainingName == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a tree that has all the ids but a
      // different root class fails here with ClassCastException instead of the missing-view
      // exception.
      return new ActivityTimerAmrapBinding((RelativeLayout) rootView, timerBoardContainer,
          timerBoardWebview, timerCloseLeft, timerCloseTabButton, timerCoachSound, timerCrono,
          timerCronoClickableZone, timerFinishRound, timerNumRound, timerNumRoundContainer,
          timerOpenTabButton, timerPenalty, timerPlaypause, timerRestart, timerRound, timerSound,
          timerSoundsContainer, timerStructureAfap, timerStructureAscendingladder,
          timerStructureAscendingladderpyramid, timerStructureDeathby, timerStructureDescendingladder,
          timerStructureDescendingladderpyramid, timerStructureEmom, timerStructureIntervals,
          timerStructureInvertpyramid, timerStructurePyramid, timerStructureRestrictedfortime,
          timerStructureTabata, timerStructureUpdownreaps, timerStructureWodgames,
          timerStructureWodopen, timerStructuresContainer, trainingName);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so neither bind nor the
    // inflate methods declare it, and callers see the failure only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
