/*
 * Resolves every required child view of the activity_timer_death_by layout once and keeps the
 * references in public final fields, so callers reach views without repeated lookups. Control runs
 * from either inflate overload into bind, which looks up each view by its resource id and then
 * hands them all to the private constructor. bind checks the ids in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names the missing resource. The
 * local id variable is the only state shared across those steps, and it records the last id
 * attempted.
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
import com.caldevik.app.ui.SquareTextView;
import com.caldevik.app.ui.WebviewAutoFit;

/**
 * Instances come only from inflate or bind because the constructor is private, and every field is
 * final, so the set of views a binding holds never changes after it is built.
 */
public final class ActivityTimerDeathByBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed RelativeLayout because bind casts the
   * view it was given, so the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout timerBoardContainer;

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
   * Typed as plain View, so only the base View API is available here without a cast.
   */
  @NonNull
  public final View timerCronoClickableZone;

  @NonNull
  public final SquareTextView timerFinish;

  @NonNull
  public final TextView timerNumRound;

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

  @NonNull
  public final LinearLayout timerSoundsContainer;

  /**
   * Each structure icon from here through timerStructureWodopen is a separate required view;
   * adding another one means a new field, a new constructor parameter in the matching position,
   * and a new lookup in bind.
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

  /**
   * Holds the structure icon group; the icons above are reached directly through their own fields
   * rather than through this container.
   */
  @NonNull
  public final LinearLayout timerStructuresContainer;

  @NonNull
  public final TextView trainingName;

  /**
   * Parameters must stay in the same order as the arguments at the call in bind; many are
   * AppCompatImageView, so swapping two of them compiles cleanly but wires the wrong view to a
   * field.
   */
  private ActivityTimerDeathByBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout timerBoardContainer, @NonNull WebviewAutoFit timerBoardWebview,
      @NonNull AppCompatImageView timerCloseLeft, @NonNull AppCompatImageView timerCloseTabButton,
      @NonNull AppCompatImageView timerCoachSound, @NonNull AppCompatTextView timerCrono,
      @NonNull View timerCronoClickableZone, @NonNull SquareTextView timerFinish,
      @NonNull TextView timerNumRound, @NonNull LinearLayout timerNumRoundContainer,
      @NonNull AppCompatImageView timerOpenTabButton, @NonNull AppCompatImageView timerPlaypause,
      @NonNull AppCompatImageView timerRestart, @NonNull TextView timerRound,
      @NonNull AppCompatImageView timerSound, @NonNull LinearLayout timerSoundsContainer,
      @NonNull AppCompatImageView timerStructureAfap,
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
    // No null checks are made here; the @NonNull annotations are only met because bind returns
    // early on any null lookup before reaching this constructor.
    this.rootView = rootView;
    this.timerBoardContainer = timerBoardContainer;
    this.timerBoardWebview = timerBoardWebview;
    this.timerCloseLeft = timerCloseLeft;
    this.timerCloseTabButton = timerCloseTabButton;
    this.timerCoachSound = timerCoachSound;
    this.timerCrono = timerCrono;
    this.timerCronoClickableZone = timerCronoClickableZone;
    this.timerFinish = timerFinish;
    this.timerNumRound = timerNumRound;
    this.timerNumRoundContainer = timerNumRoundContainer;
    this.timerOpenTabButton = timerOpenTabButton;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, now typed as RelativeLayout, which is what an
    // activity passes to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityTimerDeathByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not generated
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerDeathByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attachToParent is true, so inflation never attaches;
    // the parent is still given so the root gets layout parameters suited to it, and the attach
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_timer_death_by, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding the freshly inflated root means every lookup searches only that new view tree.
    return bind(root);
  }

  @NonNull
  public static ActivityTimerDeathByBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below needs.
    int id;
    // Each failed lookup breaks out of this block, and the only normal exit from it is the return,
    // so any code after the block runs only on a missing view.
    missingId: {
      // Lookups run in alphabetical order of field name; with two views missing, for example
      // timer_finish and training_name, only timer_finish is reported because the walk stops
      // there.
      id = R.id.timer_board_container;
      // findViewById checks rootView itself and then its descendants, and returns the first match
      // it finds, so a duplicated id binds only one of the views that carry it.
      RelativeLayout timerBoardContainer = rootView.findViewById(id);
      // If this first lookup fails, id still holds timer_board_container, and none of the later
      // views are looked up at all.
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
      // findViewById is generic, so if the view with this id is of an unrelated class, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      AppCompatTextView timerCrono = rootView.findViewById(id);
      if (timerCrono == null) {
        break missingId;
      }

      id = R.id.timer_crono_clickable_zone;
      // Assigned as a plain View, so any view type with this id is accepted.
      View timerCronoClickableZone = rootView.findViewById(id);
      if (timerCronoClickableZone == null) {
        break missingId;
      }

      id = R.id.timer_finish;
      // The found view must be a SquareTextView or a subclass of it, for the same cast reason as
      // timerCrono.
      SquareTextView timerFinish = rootView.findViewById(id);
      if (timerFinish == null) {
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

      // The structure icon lookups all expect AppCompatImageView; any one of them being absent
      // fails the whole bind just like the controls above.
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
      // This container lookup follows the individual icons only because of the alphabetical order,
      // not because it depends on them.
      LinearLayout timerStructuresContainer = rootView.findViewById(id);
      if (timerStructuresContainer == null) {
        break missingId;
      }

      id = R.id.training_name;
      // Last lookup; when it succeeds, every local passed to the constructor below is known to be
      // non-null.
      TextView trainingName = rootView.findViewById(id);
      if (trainingName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed, so a root of another type
      // passes every check and then throws ClassCastException here.
      return new ActivityTimerDeathByBinding((RelativeLayout) rootView, timerBoardContainer,
          timerBoardWebview, timerCloseLeft, timerCloseTabButton, timerCoachSound, timerCrono,
          timerCronoClickableZone, timerFinish, timerNumRound, timerNumRoundContainer,
          timerOpenTabButton, timerPlaypause, timerRestart, timerRound, timerSound,
          timerSoundsContainer, timerStructureAfap, timerStructureAscendingladder,
          timerStructureAscendingladderpyramid, timerStructureDeathby, timerStructureDescendingladder,
          timerStructureDescendingladderpyramid, timerStructureEmom, timerStructureIntervals,
          timerStructureInvertpyramid, timerStructurePyramid, timerStructureRestrictedfortime,
          timerStructureTabata, timerStructureUpdownreaps, timerStructureWodgames,
          timerStructureWodopen, timerStructuresContainer, trainingName);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.caldevik.app:id/timer_finish" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that the @NonNull return contract holds; the message is
    // the fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
