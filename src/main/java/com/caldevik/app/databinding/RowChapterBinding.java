/*
 * Binds the row_chapter layout. inflate builds the tree from R.layout.row_chapter and passes the
 * root to bind, which finds six required views (three text views, an arrow image, an info
 * container and a plain TextView) and hands them to the private constructor. A missing id ends
 * bind with an exception naming it, so an existing instance always has all six fields set.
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

public final class RowChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView academyChapterDescription;

  @NonNull
  public final AppCompatTextView academyChapterDuration;

  @NonNull
  public final AppCompatTextView academyChapterTitle;

  @NonNull
  public final AppCompatImageView rowChapterArrowRight;

  @NonNull
  public final LinearLayout rowChapterInfoContainer;

  /**
   * A framework TextView, unlike the three AppCompatTextView fields; the layout's view only needs
   * to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView rowChapterNewText;

  /**
   * Private; bind is the only caller, and only on the path where every lookup succeeded.
   */
  private RowChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView academyChapterDescription,
      @NonNull AppCompatTextView academyChapterDuration,
      @NonNull AppCompatTextView academyChapterTitle,
      @NonNull AppCompatImageView rowChapterArrowRight,
      @NonNull LinearLayout rowChapterInfoContainer, @NonNull TextView rowChapterNewText) {
    this.rootView = rootView;
    this.academyChapterDescription = academyChapterDescription;
    this.academyChapterDuration = academyChapterDuration;
    this.academyChapterTitle = academyChapterTitle;
    this.rowChapterArrowRight = rowChapterArrowRight;
    this.rowChapterInfoContainer = rowChapterInfoContainer;
    this.rowChapterNewText = rowChapterNewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When the parent is not null, it supplies the root's layout params through the inflater even
   * though attaching is left to the flag below.
   */
  @NonNull
  public static RowChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chapter, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in field order; with only row_chapter_new_text missing, the first five pass and
    // id ends as R.id.row_chapter_new_text.
    missingId: {
      id = R.id.academy_chapter_description;
      AppCompatTextView academyChapterDescription = rootView.findViewById(id);
      if (academyChapterDescription == null) {
        break missingId;
      }

      id = R.id.academy_chapter_duration;
      AppCompatTextView academyChapterDuration = rootView.findViewById(id);
      if (academyChapterDuration == null) {
        break missingId;
      }

      id = R.id.academy_chapter_title;
      AppCompatTextView academyChapterTitle = rootView.findViewById(id);
      if (academyChapterTitle == null) {
        break missingId;
      }

      id = R.id.row_chapter_arrow_right;
      AppCompatImageView rowChapterArrowRight = rootView.findViewById(id);
      if (rowChapterArrowRight == null) {
        break missingId;
      }

      id = R.id.row_chapter_info_container;
      LinearLayout rowChapterInfoContainer = rootView.findViewById(id);
      if (rowChapterInfoContainer == null) {
        break missingId;
      }

      id = R.id.row_chapter_new_text;
      TextView rowChapterNewText = rootView.findViewById(id);
      if (rowChapterNewText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new RowChapterBinding((RelativeLayout) rootView, academyChapterDescription,
          academyChapterDuration, academyChapterTitle, rowChapterArrowRight,
          rowChapterInfoContainer, rowChapterNewText);
    }
    // Reached only by a break; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
