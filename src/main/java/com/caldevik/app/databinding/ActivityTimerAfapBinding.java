/*
 * Binds the activity_timer_afap layout, a RelativeLayout root with 33 required views found by id.
 * Those are three layout containers, a WebviewAutoFit, a plain View, eight other image views, five
 * text views and fifteen structure image views. inflate builds the tree detached, optionally adds
 * it to a parent, and passes it to bind. bind looks up every id in a fixed order and returns a
 * binding holding all of them, or throws naming the first id it could not find. The binding only
 * keeps references and sets nothing on the views.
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
 * All fields are final and set once in the private constructor, so instances come only from bind
 * or the inflate overloads. Since bind returns only after every lookup succeeded, no field of a
 * returned binding is null.
 */
public final class ActivityTimerAfapBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout because bind casts the layout root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout timerBoardContainer;

  /**
   * Typed as WebviewAutoFit, so the view at timer_board_webview must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException instead of reaching the missing-id
   * path.
   */
  @NonNull
  public final WebviewAutoFit timerBoardWebview;

  /**
   * timerCloseLeft through timerSound include eight AppCompatImageView references, and this class
   * sets no listeners or images on any of them.
   */
  @NonNull
  public final AppCompatImageView timerCloseLeft;

  @NonNull
  public final AppCompatImageView timerCloseTabButton;

  @NonNull
  public final AppCompatImageView timerCoachSound;

  /**
   * Typed AppCompatTextView like timerPenalty, so the layout must supply that class or a subclass
   * at these two ids, while the three TextView fields below accept any TextView.
   */
  @NonNull
  public final AppCompatTextView timerCrono;

  /**
   * Declared as plain View, so any view class at timer_crono_clickable_zone is accepted and only
   * its presence is checked.
   */
  @NonNull
  public final View timerCronoClickableZone;

  @NonNull
  public final AppCompatImageView timerFinishRound;

  @NonNull
  public final AppCompatImageView timerOpenTabButton;

  @NonNull
  public final AppCompatTextView timerPenalty;

  @NonNull
  public final AppCompatImageView timerPlaypause;

  @NonNull
  public final AppCompatImageView timerRestart;

  @NonNull
  public final AppCompatImageView timerSound;

  @NonNull
  public final LinearLayout timerSoundsContainer;

  /**
   * First of fifteen AppCompatImageView fields, one per timer_structure_ id. They appear in the
   * same order here, in the constructor and in bind, and adding one means updating all three
   * together.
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
   * Found by its own id. Nothing in this class ties it to the structure image fields, which are
   * each searched for across the whole tree.
   */
  @NonNull
  public final LinearLayout timerStructuresContainer;

  @NonNull
  public final TextView timerTimeBestTime;

  @NonNull
  public final TextView timerTimeCap;

  @NonNull
  public final TextView trainingName;

  /**
   * Takes the root first and then every child in field order. Most parameters share the type
   * AppCompatImageView, so swapping two arguments in the call from bind would still compile and
   * bind the wrong view to a field.
   */
  private ActivityTimerAfapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout timerBoardContainer, @NonNull WebviewAutoFit timerBoardWebview,
      @NonNull AppCompatImageView timerCloseLeft, @NonNull AppCompatImageView timerCloseTabButton,
      @NonNull AppCompatImageView timerCoachSound, @NonNull AppCompatTextView timerCrono,
      @NonNull View timerCronoClickableZone, @NonNull AppCompatImageView timerFinishRound,
      @NonNull AppCompatImageView timerOpenTabButton, @NonNull AppCompatTextView timerPenalty,
      @NonNull AppCompatImageView timerPlaypause, @NonNull AppCompatImageView timerRestart,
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
      @NonNull LinearLayout timerStructuresContainer, @NonNull TextView timerTimeBestTime,
      @NonNull TextView timerTimeCap, @NonNull TextView trainingName) {
    this.rootView = rootView;
    this.timerBoardContainer = timerBoardContainer;
    this.timerBoardWebview = timerBoardWebview;
    this.timerCloseLeft = timerCloseLeft;
    this.timerCloseTabButton = timerCloseTabButton;
    this.timerCoachSound = timerCoachSound;
    this.timerCrono = timerCrono;
    this.timerCronoClickableZone = timerCronoClickableZone;
    this.timerFinishRound = timerFinishRound;
    this.timerOpenTabButton = timerOpenTabButton;
    this.timerPenalty = timerPenalty;
    this.timerPlaypause = timerPlaypause;
    this.timerRestart = timerRestart;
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
    this.timerTimeBestTime = timerTimeBestTime;
    this.timerTimeCap = timerTimeCap;
    this.trainingName = trainingName;
  }

  /**
   * Returns the object bind received, which through inflate is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerAfapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerAfapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation instead of by the inflater, so bind always
    // receives the layout's own root while parent still supplies layout params. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_timer_afap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerAfapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and names the failed
    // lookup.
    int id;
    // Lookups run in field order and stop at the first null. If timer_sound is absent, the twelve
    // lookups before it succeed, id is left as R.id.timer_sound, and the remaining twenty ids are
    // never searched.
    missingId: {
      id = R.id.timer_board_container;
      // findViewById searches rootView and all its descendants, so these views need not be direct
      // children. When an id occurs more than once, only one match is returned.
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

      // Each structure lookup is its own required check, so a layout lacking any one of the
      // fifteen fails the whole bind.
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

      id = R.id.timer_time_best_time;
      TextView timerTimeBestTime = rootView.findViewById(id);
      if (timerTimeBestTime == null) {
        break missingId;
      }

      id = R.id.timer_time_cap;
      TextView timerTimeCap = rootView.findViewById(id);
      if (timerTimeCap == null) {
        break missingId;
      }

      // Last required lookup, so reaching the return below means all 33 views were found.
      id = R.id.training_name;
      TextView trainingName = rootView.findViewById(id);
      if (trainingName == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens only here, after every lookup. A root of
      // another class therefore passes all id checks and then throws ClassCastException rather
      // than the missing-view error.
      return new ActivityTimerAfapBinding((RelativeLayout) rootView, timerBoardContainer,
          timerBoardWebview, timerCloseLeft, timerCloseTabButton, timerCoachSound, timerCrono,
          timerCronoClickableZone, timerFinishRound, timerOpenTabButton, timerPenalty,
          timerPlaypause, timerRestart, timerSound, timerSoundsContainer, timerStructureAfap,
          timerStructureAscendingladder, timerStructureAscendingladderpyramid, timerStructureDeathby,
          timerStructureDescendingladder, timerStructureDescendingladderpyramid, timerStructureEmom,
          timerStructureIntervals, timerStructureInvertpyramid, timerStructurePyramid,
          timerStructureRestrictedfortime, timerStructureTabata, timerStructureUpdownreaps,
          timerStructureWodgames, timerStructureWodopen, timerStructuresContainer,
          timerTimeBestTime, timerTimeCap, trainingName);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.caldevik.app:id/timer_sound, so the message points at the layout entry. Throwing here
    // means a caller can never get a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
