/*
 * Binds the row_chapter_step layout, a LinearLayout root with two required TextViews. inflate
 * builds the tree and bind looks both up, throwing with the missing id's name if either is absent.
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

public final class RowChapterStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterRowStepNum;

  @NonNull
  public final TextView chapterRowStepText;

  private RowChapterStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterRowStepNum, @NonNull TextView chapterRowStepText) {
    this.rootView = rootView;
    this.chapterRowStepNum = chapterRowStepNum;
    this.chapterRowStepText = chapterRowStepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChapterStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChapterStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a non-null parent only supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.row_chapter_step, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChapterStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // chapter_row_step_num is checked first, so if both views are missing the message names it.
    missingId: {
      id = R.id.chapter_row_step_num;
      TextView chapterRowStepNum = rootView.findViewById(id);
      if (chapterRowStepNum == null) {
        break missingId;
      }

      id = R.id.chapter_row_step_text;
      TextView chapterRowStepText = rootView.findViewById(id);
      if (chapterRowStepText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowChapterStepBinding((LinearLayout) rootView, chapterRowStepNum,
          chapterRowStepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
