/*
 * Binds the row_exercise_step layout to its two TextViews. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds both views by id and wraps them with the
 * LinearLayout root. A missing view ends bind with a NullPointerException naming its resource id.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class RowExerciseStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exerciseRowStepNum;

  @NonNull
  public final TextView exerciseRowStepText;

  private RowExerciseStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exerciseRowStepNum, @NonNull TextView exerciseRowStepText) {
    this.rootView = rootView;
    this.exerciseRowStepNum = exerciseRowStepNum;
    this.exerciseRowStepText = exerciseRowStepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExerciseStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExerciseStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params and addView does the attaching, so the returned view is
    // the row's own root; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_exercise_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExerciseStepBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before each lookup so that after a break it names the view that was not found; the
    // step number view is checked first.
    missingId: {
      id = R.id.exercise_row_step_num;
      TextView exerciseRowStepNum = rootView.findViewById(id);
      if (exerciseRowStepNum == null) {
        break missingId;
      }

      id = R.id.exercise_row_step_text;
      TextView exerciseRowStepText = rootView.findViewById(id);
      if (exerciseRowStepText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise a
      // ClassCastException is raised instead of the missing-view error.
      return new RowExerciseStepBinding((LinearLayout) rootView, exerciseRowStepNum,
          exerciseRowStepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
