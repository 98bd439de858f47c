/*
 * Wraps the views of the activity_timer_emom layout in one object with a typed, non-null field per
 * view id, so callers reach each view without their own findViewById calls. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every id under that root and stops
 * at the first one not found, throwing with its resource name; otherwise it hands all the views to
 * the private constructor. The resulting object only holds references and does not change the
 * views after binding.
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
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Every field is final and is set once there.
 */
public final class ActivityTimerEmomBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the given view to
   * RelativeLayout, so a layout whose root has another type fails with ClassCastException, but
   * only after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id timer_board_container. Like every public field below, it is the root or one
   * of its descendants, since findViewById searches the root and its subtree.
   */
  @NonNull
  public final RelativeLayout timerBoardContainer;

  /**
   * Declared with the app's WebviewAutoFit type, so the view under timer_board_webview must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WebviewAutoFit timerBoardWebview;

  @NonNull
  public final AppCompatImageView timerCloseLeft;

  @NonNull
  public final AppCompatImageView timerCloseTabButton;

  @NonNull
  public final AppCompatImageView timerCoachSound;

  /**
   * Typed AppCompatTextView rather than TextView, unlike timerNumRound and timerRound, so a layout
   * change of this view's class must keep it an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView timerCrono;

  /**
   * Held as a plain View, so only View methods, such as click listeners and visibility, are
   * reachable through this field without a cast.
   */
  @NonNull
  public final View timerCronoClickableZone;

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

  /**
   * First of the timerStructure image views. All fields are kept in alphabetical order of their
   * ids, here, in the constructor and in bind. Adding one means adding it in all three places, at
   * the same position in the constructor's parameters and in its call.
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
   * Bound after all the timerStructure image views. As with timerNumRoundContainer, bind does not
   * check which views sit inside it.
   */
  @NonNull
  public final LinearLayout timerStructuresContainer;

  @NonNull
  public final TextView timerTotalRounds;

  /**
   * Last id checked in bind, so a layout missing only this view still runs every earlier lookup
   * before failing.
   */
  @NonNull
  public final TextView trainingName;

  /**
   * Takes the root and then every view in the same order as the fields. Many parameters share the
   * type AppCompatImageView, so swapping two in the call in bind still compiles but binds fields
   * to the wrong views.
   */
  private ActivityTimerEmomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout timerBoardContainer, @NonNull WebviewAutoFit timerBoardWebview,
      @NonNull AppCompatImageView timerCloseLeft, @NonNull AppCompatImageView timerCloseTabButton,
      @NonNull AppCompatImageView timerCoachSound, @NonNull AppCompatTextView timerCrono,
      @NonNull View timerCronoClickableZone, @NonNull TextView timerNumRound,
      @NonNull LinearLayout timerNumRoundContainer, @NonNull AppCompatImageView timerOpenTabButton,
      @NonNull AppCompatImageView timerPlaypause, @NonNull AppCompatImageView timerRestart,
      @NonNull TextView timerRound, @NonNull AppCompatImageView timerSound,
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
      @NonNull LinearLayout timerStructuresContainer, @NonNull TextView timerTotalRounds,
      @NonNull TextView trainingName) {
    // Stores references only; the views stay owned by the view tree under rootView.
    this.rootView = rootView;
    this.timerBoardContainer = timerBoardContainer;
    this.timerBoardWebview = timerBoardWebview;
    this.timerCloseLeft = timerCloseLeft;
    this.timerCloseTabButton = timerCloseTabButton;
    this.timerCoachSound = timerCoachSound;
    this.timerCrono = timerCrono;
    this.timerCronoClickableZone = timerCronoClickableZone;
    this.timerNumRound = timerNumRound;
    this.timerNumRoundContainer = timerNumRoundContainer;
    this.timerOpenTabButton = timerOpenTabButton;
    this.timerPlaypause = timerPlaypause;
    this.timerRestart = timerRestart;
    this.timerRound = timerRound;
    this.timerSound = timerSound;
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
    this.timerTotalRounds = timerTotalRounds;
    this.trainingName = trainingName;
  }

  /**
   * Satisfies ViewBinding by returning the same RelativeLayout that was given to bind, which the
   * caller can install as the content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached. The caller adds the root itself, for example through
   * getRoot.
   */
  @NonNull
  public static ActivityTimerEmomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTimerEmomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching, because LayoutInflater returns the
    // parent instead of the layout root when asked to attach. Passing the parent still lets the
    // root get layout parameters generated by that parent.
    View root = inflater.inflate(R.layout.activity_timer_emom, parent, false);
    // The root is added before bind runs, so if bind throws, the incomplete layout stays attached
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root whether or not it was attached, so the binding is the same in
    // both cases.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere. The view must be the layout root, a RelativeLayout, and
   * must contain every id looked up below.
   */
  @NonNull
  public static ActivityTimerEmomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // absent, and the code after the block reports it. Reaching the return inside means all views
    // were found.
    missingId: {
      id = R.id.timer_board_container;
      RelativeLayout timerBoardContainer = rootView.findViewById(id);
      if (timerBoardContainer == null) {
        break missingId;
      }

      // Example: if timer_board_container is found but timer_board_webview is not, this break
      // fires with id equal to R.id.timer_board_webview, and no later id is searched.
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

      id = R.id.timer_total_rounds;
      TextView timerTotalRounds = rootView.findViewById(id);
      if (timerTotalRounds == null) {
        break missingId;
      }

      id = R.id.training_name;
      TextView trainingName = rootView.findViewById(id);
      if (trainingName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets all of the
      // constructor's parameters be @NonNull.
      return new ActivityTimerEmomBinding((RelativeLayout) rootView, timerBoardContainer,
          timerBoardWebview, timerCloseLeft, timerCloseTabButton, timerCoachSound, timerCrono,
          timerCronoClickableZone, timerNumRound, timerNumRoundContainer, timerOpenTabButton,
          timerPlaypause, timerRestart, timerRound, timerSound, timerStructureAfap,
          timerStructureAscendingladder, timerStructureAscendingladderpyramid, timerStructureDeathby,
          timerStructureDescendingladder, timerStructureDescendingladderpyramid, timerStructureEmom,
          timerStructureIntervals, timerStructureInvertpyramid, timerStructurePyramid,
          timerStructureRestrictedfortime, timerStructureTabata, timerStructureUpdownreaps,
          timerStructureWodgames, timerStructureWodopen, timerStructuresContainer,
          timerTotalRounds, trainingName);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, for example
    // ending in id/timer_crono when that view was absent. The message then names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers guarding against layout mismatches must catch
    // that type. The message names only the first missing id, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
