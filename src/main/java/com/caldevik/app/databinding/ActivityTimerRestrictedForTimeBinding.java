/*
 * Gives a timer screen typed, ready-to-use references to each of its views, so screen code never
 * has to look them up one by one. Both inflate overloads build the view tree from the
 * activity_timer_restricted_for_time layout and hand its root to bind. bind looks up each required
 * child by ID in a fixed order, then passes them, with the root cast to RelativeLayout, to the
 * private constructor. The finished object holds only these final references. It must exist before
 * any field is read, because fields are set only in the constructor.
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
 * Every public field is final and set once, so after a successful bind each reference stays
 * non-null and callers need no null checks before using a view.
 */
public final class ActivityTimerRestrictedForTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type means the layout's top element has to
   * be a RelativeLayout, or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's declared type has to match the element in the layout, because the generic
   * findViewById result is cast on assignment in bind; a mismatch surfaces there as a
   * ClassCastException rather than later.
   */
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
   * Typed as plain View, so any element kind in the layout satisfies this lookup, unlike the
   * stricter typed fields around it.
   */
  @NonNull
  public final View timerCronoClickableZone;

  @NonNull
  public final SquareTextView timerFinish;

  @NonNull
  public final AppCompatImageView timerFinishRound;

  @NonNull
  public final AppCompatImageView timerOpenTabButton;

  @NonNull
  public final AppCompatImageView timerPlaypause;

  @NonNull
  public final AppCompatImageView timerRestart;

  @NonNull
  public final AppCompatImageView timerSound;

  @NonNull
  public final LinearLayout timerSoundsContainer;

  /**
   * From here through timerStructureWodopen are fifteen image views of the same type, each bound
   * from its own timer_structure_* ID.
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
  public final TextView timerTimeCap;

  @NonNull
  public final TextView timerTimeCapTitle;

  @NonNull
  public final TextView trainingName;

  /**
   * Only bind calls this, so no instance can exist with a missing view. All parameters are
   * positional and many share the type AppCompatImageView, so swapping two of them still compiles
   * while silently wiring the wrong view; the argument order at the return in bind has to match
   * this list.
   */
  private ActivityTimerRestrictedForTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout timerBoardContainer, @NonNull WebviewAutoFit timerBoardWebview,
      @NonNull AppCompatImageView timerCloseLeft, @NonNull AppCompatImageView timerCloseTabButton,
      @NonNull AppCompatImageView timerCoachSound, @NonNull AppCompatTextView timerCrono,
      @NonNull View timerCronoClickableZone, @NonNull SquareTextView timerFinish,
      @NonNull AppCompatImageView timerFinishRound, @NonNull AppCompatImageView timerOpenTabButton,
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
      @NonNull LinearLayout timerStructuresContainer, @NonNull TextView timerTimeCap,
      @NonNull TextView timerTimeCapTitle, @NonNull TextView trainingName) {
    this.rootView = rootView;
    this.timerBoardContainer = timerBoardContainer;
    this.timerBoardWebview = timerBoardWebview;
    this.timerCloseLeft = timerCloseLeft;
    this.timerCloseTabButton = timerCloseTabButton;
    this.timerCoachSound = timerCoachSound;
    this.timerCrono = timerCrono;
    this.timerCronoClickableZone = timerCronoClickableZone;
    this.timerFinish = timerFinish;
    this.timerFinishRound = timerFinishRound;
    this.timerOpenTabButton = timerOpenTabButton;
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
    this.timerTimeCap = timerTimeCap;
    this.timerTimeCapTitle = timerTimeCapTitle;
    this.trainingName = trainingName;
  }

  /**
   * Returns the very view passed to bind, not a fresh lookup, so it is the object to hand to
   * setContentView or to return from a fragment.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerRestrictedForTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so the
    // root's layout_ attributes are not applied and the returned tree is detached until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerRestrictedForTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. That way inflate
    // returns the layout's own root rather than the parent, and bind can cast it to
    // RelativeLayout. The parent, when given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_timer_restricted_for_time, parent, false);
    // Attachment is done by hand after inflating. Passing true with a null parent fails at addView
    // with a NullPointerException, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the instance returned refers to views already in
    // the parent's hierarchy.
    return bind(root);
  }

  /**
   * Also usable on its own with a tree inflated elsewhere, such as one already set as content.
   * findViewById searches the given view and its descendants; if an ID occurs more than once, the
   * first match found is the one bound.
   */
  @NonNull
  public static ActivityTimerRestrictedForTimeBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends in the exception below.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the error path with id
    // still holding the ID that failed. For example, if timer_crono is absent, the first five
    // lookups succeed, id is set to R.id.timer_crono, and that name is what the exception reports.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the right view. The
      // lookup order only affects which missing view is reported when several are absent.
      id = R.id.timer_board_container;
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
      // This lookup accepts any element with this ID, whatever its class, because the local is a
      // plain View.
      View timerCronoClickableZone = rootView.findViewById(id);
      if (timerCronoClickableZone == null) {
        break missingId;
      }

      id = R.id.timer_finish;
      SquareTextView timerFinish = rootView.findViewById(id);
      if (timerFinish == null) {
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

      id = R.id.timer_time_cap;
      TextView timerTimeCap = rootView.findViewById(id);
      if (timerTimeCap == null) {
        break missingId;
      }

      id = R.id.timer_time_cap_title;
      TextView timerTimeCapTitle = rootView.findViewById(id);
      if (timerTimeCapTitle == null) {
        break missingId;
      }

      id = R.id.training_name;
      TextView trainingName = rootView.findViewById(id);
      if (trainingName == null) {
        break missingId;
      }

      // The root is cast only after all lookups have succeeded. A root that is not a
      // RelativeLayout therefore throws a ClassCastException here instead of the missing-view
      // error.
      return new ActivityTimerRestrictedForTimeBinding((RelativeLayout) rootView,
          timerBoardContainer, timerBoardWebview, timerCloseLeft, timerCloseTabButton, timerCoachSound,
          timerCrono, timerCronoClickableZone, timerFinish, timerFinishRound, timerOpenTabButton,
          timerPlaypause, timerRestart, timerSound, timerSoundsContainer, timerStructureAfap,
          timerStructureAscendingladder, timerStructureAscendingladderpyramid,
          timerStructureDeathby, timerStructureDescendingladder,
          timerStructureDescendingladderpyramid, timerStructureEmom, timerStructureIntervals,
          timerStructureInvertpyramid, timerStructurePyramid, timerStructureRestrictedfortime,
          timerStructureTabata, timerStructureUpdownreaps, timerStructureWodgames,
          timerStructureWodopen, timerStructuresContainer, timerTimeCap, timerTimeCapTitle,
          trainingName);
    }
    // Reached only through a break, so id is the first ID in the order above that has no matching
    // view. getResourceName turns it into the full package:type/entry form for the message, and
    // throws Resources.NotFoundException if the ID has no entry in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the raw integer, so the missing
    // element can be found directly in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
