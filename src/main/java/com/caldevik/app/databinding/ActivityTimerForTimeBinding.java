/*
 * Inflates the activity_timer_for_time layout, or takes an already inflated view tree, and gathers
 * its 33 named views into final fields alongside the root RelativeLayout. Both inflate overloads
 * end in bind. bind looks each view up by id in a fixed order and passes the results to the
 * private constructor, so an instance is built only after every lookup has found a view. If any id
 * has no match, bind throws before any object is built and names the first missing id. Fields are
 * set once, so a binding keeps the views found when it was made; a different tree needs its own
 * bind call.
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

public final class ActivityTimerForTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * the layout root has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout timerBoardContainer;

  /**
   * Declared with an app view class, so the view under timer_board_webview must be that class or a
   * subclass for the assignment in bind to succeed.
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
   * Declared as plain View, so any view class carrying timer_crono_clickable_zone satisfies bind,
   * unlike the more specific fields around it.
   */
  @NonNull
  public final View timerCronoClickableZone;

  @NonNull
  public final SquareTextView timerFinish;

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
   * First of fifteen consecutive timer_structure_ image fields; each has its own id and its own
   * lookup, so removing any one of them from the layout makes bind fail for the whole screen.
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
   * Private, so instances come only from bind, which calls this after all 33 lookups returned
   * non-null views; the parameter order matches the order bind finds them.
   */
  private ActivityTimerForTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout timerBoardContainer, @NonNull WebviewAutoFit timerBoardWebview,
      @NonNull AppCompatImageView timerCloseLeft, @NonNull AppCompatImageView timerCloseTabButton,
      @NonNull AppCompatImageView timerCoachSound, @NonNull AppCompatTextView timerCrono,
      @NonNull View timerCronoClickableZone, @NonNull SquareTextView timerFinish,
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
      @NonNull LinearLayout timerStructuresContainer, @NonNull TextView timerTimeCap,
      @NonNull TextView timerTimeCapTitle, @NonNull TextView trainingName) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // tested each view before the call.
    this.rootView = rootView;
    this.timerBoardContainer = timerBoardContainer;
    this.timerBoardWebview = timerBoardWebview;
    this.timerCloseLeft = timerCloseLeft;
    this.timerCloseTabButton = timerCloseTabButton;
    this.timerCoachSound = timerCoachSound;
    this.timerCrono = timerCrono;
    this.timerCronoClickableZone = timerCronoClickableZone;
    this.timerFinish = timerFinish;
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
    this.timerTimeCap = timerTimeCap;
    this.timerTimeCapTitle = timerTimeCapTitle;
    this.trainingName = trainingName;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; under LayoutInflater rules the root's layout_
   * attributes then have no parent to build layout params from, so they are ignored.
   */
  @NonNull
  public static ActivityTimerForTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerForTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false keeps inflate returning the layout root itself instead of the parent, which bind needs
    // to cast and search.
    View root = inflater.inflate(R.layout.activity_timer_for_time, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root whether or not it was attached, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, whether it came from inflate or was inflated
   * elsewhere; it returns a complete binding or throws, never a partly filled one.
   */
  @NonNull
  public static ActivityTimerForTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed; the success path returns from inside the block, so the code after it runs only on a
    // miss.
    missingId: {
      // Lookups run in field order and the first miss stops the rest: if timer_crono and
      // timer_penalty were both absent, the sixth lookup breaks out and the error names
      // timer_crono alone.
      id = R.id.timer_board_container;
      // findViewById searches rootView and its descendants; a view of the wrong class under this
      // id throws ClassCastException at the assignment instead of taking the break path.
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

      id = R.id.timer_finish;
      SquareTextView timerFinish = rootView.findViewById(id);
      if (timerFinish == null) {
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

      // The fifteen structure icons are checked one after another here, each needing its own id in
      // the layout.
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

      // Last of the 33 lookups; getting past this check means every field has a non-null view.
      id = R.id.training_name;
      TextView trainingName = rootView.findViewById(id);
      if (trainingName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every id was found.
      return new ActivityTimerForTimeBinding((RelativeLayout) rootView, timerBoardContainer,
          timerBoardWebview, timerCloseLeft, timerCloseTabButton, timerCoachSound, timerCrono,
          timerCronoClickableZone, timerFinish, timerOpenTabButton, timerPenalty, timerPlaypause,
          timerRestart, timerSound, timerSoundsContainer, timerStructureAfap,
          timerStructureAscendingladder, timerStructureAscendingladderpyramid, timerStructureDeathby,
          timerStructureDescendingladder, timerStructureDescendingladderpyramid, timerStructureEmom,
          timerStructureIntervals, timerStructureInvertpyramid, timerStructurePyramid,
          timerStructureRestrictedfortime, timerStructureTabata, timerStructureUpdownreaps,
          timerStructureWodgames, timerStructureWodopen, timerStructuresContainer, timerTimeCap,
          timerTimeCapTitle, trainingName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // timer_crono gives a message ending in id/timer_crono instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to recover from a
    // layout without these ids has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
