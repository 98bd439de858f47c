/*
 * Binds the row_course layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds each of the twelve required child views
 * by id and, only when every lookup succeeds, wraps them with the RelativeLayout root in an
 * immutable holder whose public fields callers use to fill in a course row. Callers either inflate
 * a new row or call bind on a view tree that is already inflated. A missing child stops binding
 * with a NullPointerException naming that child's resource id.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class RowCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView academyCourseComingSoon;

  @NonNull
  public final AppCompatTextView academyCourseCompleted;

  @NonNull
  public final AppCompatTextView academyCourseDuration;

  @NonNull
  public final AppCompatTextView academyCourseNumChapters;

  @NonNull
  public final AppCompatTextView academyCourseTitle;

  @NonNull
  public final AppCompatTextView academyCourseTitleComingSoon;

  @NonNull
  public final ImageView rowCourseBackground;

  @NonNull
  public final LinearLayout rowCourseInfoContainer;

  @NonNull
  public final LinearLayout rowCourseInfoContainerComingSoon;

  @NonNull
  public final RelativeLayout rowCourseLockContainer;

  @NonNull
  public final ImageView rowCourseNewImage;

  @NonNull
  public final TextView rowCourseNewText;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private RowCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView academyCourseComingSoon,
      @NonNull AppCompatTextView academyCourseCompleted,
      @NonNull AppCompatTextView academyCourseDuration,
      @NonNull AppCompatTextView academyCourseNumChapters,
      @NonNull AppCompatTextView academyCourseTitle,
      @NonNull AppCompatTextView academyCourseTitleComingSoon,
      @NonNull ImageView rowCourseBackground, @NonNull LinearLayout rowCourseInfoContainer,
      @NonNull LinearLayout rowCourseInfoContainerComingSoon,
      @NonNull RelativeLayout rowCourseLockContainer, @NonNull ImageView rowCourseNewImage,
      @NonNull TextView rowCourseNewText) {
    this.rootView = rootView;
    this.academyCourseComingSoon = academyCourseComingSoon;
    this.academyCourseCompleted = academyCourseCompleted;
    this.academyCourseDuration = academyCourseDuration;
    this.academyCourseNumChapters = academyCourseNumChapters;
    this.academyCourseTitle = academyCourseTitle;
    this.academyCourseTitleComingSoon = academyCourseTitleComingSoon;
    this.rowCourseBackground = rowCourseBackground;
    this.rowCourseInfoContainer = rowCourseInfoContainer;
    this.rowCourseInfoContainerComingSoon = rowCourseInfoContainerComingSoon;
    this.rowCourseLockContainer = rowCourseLockContainer;
    this.rowCourseNewImage = rowCourseNewImage;
    this.rowCourseNewText = rowCourseNewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are generated and the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own top view that bind can
    // cast; parent is still passed so LayoutInflater builds the root's layout params for that
    // parent.
    View root = inflater.inflate(R.layout.row_course, parent, false);
    // attachToParent needs a non-null parent, because with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCourseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup stores its id before searching, so after any break id holds the id of the view
    // that failed; lookups run in this fixed order, so when several views are missing only the
    // first one is reported.
    missingId: {
      id = R.id.academy_course_coming_soon;
      // findViewById searches the whole subtree under rootView, and a view of an incompatible
      // class under this id raises a ClassCastException here rather than taking the break.
      AppCompatTextView academyCourseComingSoon = rootView.findViewById(id);
      if (academyCourseComingSoon == null) {
        break missingId;
      }

      id = R.id.academy_course_completed;
      AppCompatTextView academyCourseCompleted = rootView.findViewById(id);
      if (academyCourseCompleted == null) {
        break missingId;
      }

      id = R.id.academy_course_duration;
      AppCompatTextView academyCourseDuration = rootView.findViewById(id);
      if (academyCourseDuration == null) {
        break missingId;
      }

      id = R.id.academy_course_num_chapters;
      AppCompatTextView academyCourseNumChapters = rootView.findViewById(id);
      if (academyCourseNumChapters == null) {
        break missingId;
      }

      id = R.id.academy_course_title;
      AppCompatTextView academyCourseTitle = rootView.findViewById(id);
      if (academyCourseTitle == null) {
        break missingId;
      }

      id = R.id.academy_course_title_coming_soon;
      AppCompatTextView academyCourseTitleComingSoon = rootView.findViewById(id);
      if (academyCourseTitleComingSoon == null) {
        break missingId;
      }

      id = R.id.row_course_background;
      ImageView rowCourseBackground = rootView.findViewById(id);
      if (rowCourseBackground == null) {
        break missingId;
      }

      id = R.id.row_course_info_container;
      LinearLayout rowCourseInfoContainer = rootView.findViewById(id);
      if (rowCourseInfoContainer == null) {
        break missingId;
      }

      id = R.id.row_course_info_container_coming_soon;
      LinearLayout rowCourseInfoContainerComingSoon = rootView.findViewById(id);
      if (rowCourseInfoContainerComingSoon == null) {
        break missingId;
      }

      id = R.id.row_course_lock_container;
      RelativeLayout rowCourseLockContainer = rootView.findViewById(id);
      if (rowCourseLockContainer == null) {
        break missingId;
      }

      id = R.id.row_course_new_image;
      ImageView rowCourseNewImage = rootView.findViewById(id);
      if (rowCourseNewImage == null) {
        break missingId;
      }

      id = R.id.row_course_new_text;
      TextView rowCourseNewText = rootView.findViewById(id);
      if (rowCourseNewText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new RowCourseBinding((RelativeLayout) rootView, academyCourseComingSoon,
          academyCourseCompleted, academyCourseDuration, academyCourseNumChapters,
          academyCourseTitle, academyCourseTitleComingSoon, rowCourseBackground,
          rowCourseInfoContainer, rowCourseInfoContainerComingSoon, rowCourseLockContainer,
          rowCourseNewImage, rowCourseNewText);
    }
    // getResourceName turns the int id into its full resource name for the message, for example
    // com.caldevik.app:id/academy_course_title when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
