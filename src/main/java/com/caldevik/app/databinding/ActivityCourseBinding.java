/*
 * Gives typed access to the views of the activity_course layout: a background image, a list view
 * and a nested header binding, with the RelativeLayout root also exposed as container. Both
 * inflate overloads end in bind. bind looks up three ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityCourseBackground;

  @NonNull
  public final ListView activityCourseListview;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  /**
   * Private, so every instance comes from bind with all four views already checked.
   */
  private ActivityCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityCourseBackground, @NonNull ListView activityCourseListview,
      @NonNull RelativeLayout container, @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.activityCourseBackground = activityCourseBackground;
    this.activityCourseListview = activityCourseListview;
    this.container = container;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, since inflation itself never
   * attaches.
   */
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here, leaving id set to that lookup's id for the message below.
    missingId: {
      id = R.id.activity_course_background;
      ImageView activityCourseBackground = rootView.findViewById(id);
      if (activityCourseBackground == null) {
        break missingId;
      }

      id = R.id.activity_course_listview;
      ListView activityCourseListview = rootView.findViewById(id);
      if (activityCourseListview == null) {
        break missingId;
      }

      // Cast before the header lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if view_header is missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityCourseBinding((RelativeLayout) rootView, activityCourseBackground,
          activityCourseListview, container, binding_viewHeader);
    }
    // The message gives the full resource name, so the failing id can be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
