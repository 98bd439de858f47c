/*
 * Holds typed references to the views of the activity_training_details layout so callers avoid
 * repeated id lookups and casts. Both inflate methods create the view tree and hand it to bind.
 * bind finds each required view by id, wraps the included rows and the header in their own binding
 * classes, and only then calls the private constructor. If any required view is absent, bind
 * throws a NullPointerException naming that view's resource id instead of returning a partly
 * filled binding. Every field is final and set once, so a binding always describes one fixed view
 * tree.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;
import com.caldevik.app.ui.WebviewAutoFit;

public final class ActivityTrainingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RowProgramTrainingBinding rowProgramTraining;

  @NonNull
  public final RowTrainingBinding rowTraining;

  @NonNull
  public final WebviewAutoFit trainingDetailsBoardWebview;

  @NonNull
  public final GreenBottomButton trainingDetailsBottomButton;

  @NonNull
  public final TextView trainingDetailsDuration;

  @NonNull
  public final TextView trainingDetailsDurationName;

  @NonNull
  public final LinearLayout trainingDetailsExercisesContainer;

  @NonNull
  public final AppCompatTextView trainingDetailsPostcomments;

  @NonNull
  public final AppCompatTextView trainingDetailsPrecomments;

  @NonNull
  public final LinearLayout trainingDetailsScrollHeader;

  @NonNull
  public final AppCompatImageView trainingDetailsShare;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureAfap;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureAscendingladder;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureAscendingladderpyramid;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureDeathby;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureDescendingladder;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureDescendingladderpyramid;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureEmom;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureIntervals;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureInvertpyramid;

  @NonNull
  public final AppCompatImageView trainingDetailsStructurePyramid;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureRestrictedfortime;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureTabata;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureUpdownreaps;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureWodgames;

  @NonNull
  public final AppCompatImageView trainingDetailsStructureWodopen;

  @NonNull
  public final LinearLayout trainingDetailsStructuresContainer;

  @NonNull
  public final AppCompatTextView trainingDetailsSubtitle;

  @NonNull
  public final AppCompatTextView trainingDetailsTitle;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  /**
   * Performs no null checks of its own. It relies on bind having stopped with an exception before
   * reaching this call if any lookup returned null.
   */
  private ActivityTrainingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RowProgramTrainingBinding rowProgramTraining,
      @NonNull RowTrainingBinding rowTraining, @NonNull WebviewAutoFit trainingDetailsBoardWebview,
      @NonNull GreenBottomButton trainingDetailsBottomButton,
      @NonNull TextView trainingDetailsDuration, @NonNull TextView trainingDetailsDurationName,
      @NonNull LinearLayout trainingDetailsExercisesContainer,
      @NonNull AppCompatTextView trainingDetailsPostcomments,
      @NonNull AppCompatTextView trainingDetailsPrecomments,
      @NonNull LinearLayout trainingDetailsScrollHeader,
      @NonNull AppCompatImageView trainingDetailsShare,
      @NonNull AppCompatImageView trainingDetailsStructureAfap,
      @NonNull AppCompatImageView trainingDetailsStructureAscendingladder,
      @NonNull AppCompatImageView trainingDetailsStructureAscendingladderpyramid,
      @NonNull AppCompatImageView trainingDetailsStructureDeathby,
      @NonNull AppCompatImageView trainingDetailsStructureDescendingladder,
      @NonNull AppCompatImageView trainingDetailsStructureDescendingladderpyramid,
      @NonNull AppCompatImageView trainingDetailsStructureEmom,
      @NonNull AppCompatImageView trainingDetailsStructureIntervals,
      @NonNull AppCompatImageView trainingDetailsStructureInvertpyramid,
      @NonNull AppCompatImageView trainingDetailsStructurePyramid,
      @NonNull AppCompatImageView trainingDetailsStructureRestrictedfortime,
      @NonNull AppCompatImageView trainingDetailsStructureTabata,
      @NonNull AppCompatImageView trainingDetailsStructureUpdownreaps,
      @NonNull AppCompatImageView trainingDetailsStructureWodgames,
      @NonNull AppCompatImageView trainingDetailsStructureWodopen,
      @NonNull LinearLayout trainingDetailsStructuresContainer,
      @NonNull AppCompatTextView trainingDetailsSubtitle,
      @NonNull AppCompatTextView trainingDetailsTitle, @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.container = container;
    this.rowProgramTraining = rowProgramTraining;
    this.rowTraining = rowTraining;
    this.trainingDetailsBoardWebview = trainingDetailsBoardWebview;
    this.trainingDetailsBottomButton = trainingDetailsBottomButton;
    this.trainingDetailsDuration = trainingDetailsDuration;
    this.trainingDetailsDurationName = trainingDetailsDurationName;
    this.trainingDetailsExercisesContainer = trainingDetailsExercisesContainer;
    this.trainingDetailsPostcomments = trainingDetailsPostcomments;
    this.trainingDetailsPrecomments = trainingDetailsPrecomments;
    this.trainingDetailsScrollHeader = trainingDetailsScrollHeader;
    this.trainingDetailsShare = trainingDetailsShare;
    this.trainingDetailsStructureAfap = trainingDetailsStructureAfap;
    this.trainingDetailsStructureAscendingladder = trainingDetailsStructureAscendingladder;
    this.trainingDetailsStructureAscendingladderpyramid = trainingDetailsStructureAscendingladderpyramid;
    this.trainingDetailsStructureDeathby = trainingDetailsStructureDeathby;
    this.trainingDetailsStructureDescendingladder = trainingDetailsStructureDescendingladder;
    this.trainingDetailsStructureDescendingladderpyramid = trainingDetailsStructureDescendingladderpyramid;
    this.trainingDetailsStructureEmom = trainingDetailsStructureEmom;
    this.trainingDetailsStructureIntervals = trainingDetailsStructureIntervals;
    this.trainingDetailsStructureInvertpyramid = trainingDetailsStructureInvertpyramid;
    this.trainingDetailsStructurePyramid = trainingDetailsStructurePyramid;
    this.trainingDetailsStructureRestrictedfortime = trainingDetailsStructureRestrictedfortime;
    this.trainingDetailsStructureTabata = trainingDetailsStructureTabata;
    this.trainingDetailsStructureUpdownreaps = trainingDetailsStructureUpdownreaps;
    this.trainingDetailsStructureWodgames = trainingDetailsStructureWodgames;
    this.trainingDetailsStructureWodopen = trainingDetailsStructureWodopen;
    this.trainingDetailsStructuresContainer = trainingDetailsStructuresContainer;
    this.trainingDetailsSubtitle = trainingDetailsSubtitle;
    this.trainingDetailsTitle = trainingDetailsTitle;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. LayoutInflater then uses
    // parent only to build the root's layout params, and attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_training_details, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing-view failure happens after the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Comes before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // The checks run in alphabetical order of id names. When several views are missing, only the
      // first in this order is reported; for example, if row_training and view_header are both
      // absent, the error names row_training.
      id = R.id.row_program_training;
      View rowProgramTraining = rootView.findViewById(id);
      if (rowProgramTraining == null) {
        break missingId;
      }
      // The included row is bound as soon as it is found, so a failure inside
      // RowProgramTrainingBinding.bind surfaces before any later id in this method is checked.
      RowProgramTrainingBinding binding_rowProgramTraining = RowProgramTrainingBinding.bind(rowProgramTraining);

      id = R.id.row_training;
      View rowTraining = rootView.findViewById(id);
      if (rowTraining == null) {
        break missingId;
      }
      RowTrainingBinding binding_rowTraining = RowTrainingBinding.bind(rowTraining);

      id = R.id.training_details_board_webview;
      // A null result means the id is absent from the tree. A view of the wrong class under the id
      // gives ClassCastException here instead.
      WebviewAutoFit trainingDetailsBoardWebview = (WebviewAutoFit) rootView.findViewById(id);
      if (trainingDetailsBoardWebview == null) {
        break missingId;
      }

      id = R.id.training_details_bottom_button;
      GreenBottomButton trainingDetailsBottomButton = (GreenBottomButton) rootView.findViewById(id);
      if (trainingDetailsBottomButton == null) {
        break missingId;
      }

      id = R.id.training_details_duration;
      TextView trainingDetailsDuration = (TextView) rootView.findViewById(id);
      if (trainingDetailsDuration == null) {
        break missingId;
      }

      id = R.id.training_details_duration_name;
      TextView trainingDetailsDurationName = (TextView) rootView.findViewById(id);
      if (trainingDetailsDurationName == null) {
        break missingId;
      }

      id = R.id.training_details_exercises_container;
      LinearLayout trainingDetailsExercisesContainer = (LinearLayout) rootView.findViewById(id);
      if (trainingDetailsExercisesContainer == null) {
        break missingId;
      }

      id = R.id.training_details_postcomments;
      AppCompatTextView trainingDetailsPostcomments = (AppCompatTextView) rootView.findViewById(id);
      if (trainingDetailsPostcomments == null) {
        break missingId;
      }

      id = R.id.training_details_precomments;
      AppCompatTextView trainingDetailsPrecomments = (AppCompatTextView) rootView.findViewById(id);
      if (trainingDetailsPrecomments == null) {
        break missingId;
      }

      id = R.id.training_details_scroll_header;
      LinearLayout trainingDetailsScrollHeader = (LinearLayout) rootView.findViewById(id);
      if (trainingDetailsScrollHeader == null) {
        break missingId;
      }

      id = R.id.training_details_share;
      AppCompatImageView trainingDetailsShare = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsShare == null) {
        break missingId;
      }

      id = R.id.training_details_structure_afap;
      AppCompatImageView trainingDetailsStructureAfap = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureAfap == null) {
        break missingId;
      }

      id = R.id.training_details_structure_ascendingladder;
      AppCompatImageView trainingDetailsStructureAscendingladder = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureAscendingladder == null) {
        break missingId;
      }

      id = R.id.training_details_structure_ascendingladderpyramid;
      AppCompatImageView trainingDetailsStructureAscendingladderpyramid = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureAscendingladderpyramid == null) {
        break missingId;
      }

      id = R.id.training_details_structure_deathby;
      AppCompatImageView trainingDetailsStructureDeathby = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureDeathby == null) {
        break missingId;
      }

      id = R.id.training_details_structure_descendingladder;
      AppCompatImageView trainingDetailsStructureDescendingladder = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureDescendingladder == null) {
        break missingId;
      }

      id = R.id.training_details_structure_descendingladderpyramid;
      AppCompatImageView trainingDetailsStructureDescendingladderpyramid = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureDescendingladderpyramid == null) {
        break missingId;
      }

      id = R.id.training_details_structure_emom;
      AppCompatImageView trainingDetailsStructureEmom = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureEmom == null) {
        break missingId;
      }

      id = R.id.training_details_structure_intervals;
      AppCompatImageView trainingDetailsStructureIntervals = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureIntervals == null) {
        break missingId;
      }

      id = R.id.training_details_structure_invertpyramid;
      AppCompatImageView trainingDetailsStructureInvertpyramid = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureInvertpyramid == null) {
        break missingId;
      }

      id = R.id.training_details_structure_pyramid;
      AppCompatImageView trainingDetailsStructurePyramid = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructurePyramid == null) {
        break missingId;
      }

      id = R.id.training_details_structure_restrictedfortime;
      AppCompatImageView trainingDetailsStructureRestrictedfortime = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureRestrictedfortime == null) {
        break missingId;
      }

      id = R.id.training_details_structure_tabata;
      AppCompatImageView trainingDetailsStructureTabata = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureTabata == null) {
        break missingId;
      }

      id = R.id.training_details_structure_updownreaps;
      AppCompatImageView trainingDetailsStructureUpdownreaps = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureUpdownreaps == null) {
        break missingId;
      }

      id = R.id.training_details_structure_wodgames;
      AppCompatImageView trainingDetailsStructureWodgames = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureWodgames == null) {
        break missingId;
      }

      id = R.id.training_details_structure_wodopen;
      AppCompatImageView trainingDetailsStructureWodopen = (AppCompatImageView) rootView.findViewById(id);
      if (trainingDetailsStructureWodopen == null) {
        break missingId;
      }

      id = R.id.training_details_structures_container;
      LinearLayout trainingDetailsStructuresContainer = (LinearLayout) rootView.findViewById(id);
      if (trainingDetailsStructuresContainer == null) {
        break missingId;
      }

      id = R.id.training_details_subtitle;
      AppCompatTextView trainingDetailsSubtitle = (AppCompatTextView) rootView.findViewById(id);
      if (trainingDetailsSubtitle == null) {
        break missingId;
      }

      id = R.id.training_details_title;
      AppCompatTextView trainingDetailsTitle = (AppCompatTextView) rootView.findViewById(id);
      if (trainingDetailsTitle == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header is checked last, so a bad header layout is only reached after every other
      // required view has been found.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // Every argument is non-null at this point. rootView is cast again rather than reusing
      // container, but it is the same object, so the root field and container field are identical.
      return new ActivityTrainingDetailsBinding((LinearLayout) rootView, container,
          binding_rowProgramTraining, binding_rowTraining, trainingDetailsBoardWebview,
          trainingDetailsBottomButton, trainingDetailsDuration, trainingDetailsDurationName,
          trainingDetailsExercisesContainer, trainingDetailsPostcomments,
          trainingDetailsPrecomments, trainingDetailsScrollHeader, trainingDetailsShare,
          trainingDetailsStructureAfap, trainingDetailsStructureAscendingladder,
          trainingDetailsStructureAscendingladderpyramid, trainingDetailsStructureDeathby,
          trainingDetailsStructureDescendingladder, trainingDetailsStructureDescendingladderpyramid,
          trainingDetailsStructureEmom, trainingDetailsStructureIntervals,
          trainingDetailsStructureInvertpyramid, trainingDetailsStructurePyramid,
          trainingDetailsStructureRestrictedfortime, trainingDetailsStructureTabata,
          trainingDetailsStructureUpdownreaps, trainingDetailsStructureWodgames,
          trainingDetailsStructureWodopen, trainingDetailsStructuresContainer,
          trainingDetailsSubtitle, trainingDetailsTitle, binding_viewHeader);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view. For example: "Missing required view with ID:
    // com.caldevik.app:id/training_details_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException. Callers get either a fully populated binding
    // or an exception, never a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
