/*
 * Binds the chapter screen layout, which holds a title, a video player with a loading spinner and
 * full-screen icon, a steps container, next and finish controls and an included header. Callers
 * either inflate a fresh tree or bind one already created; both paths end in bind, which searches
 * the tree for each required child and returns one object holding them all. A missing child aborts
 * with an exception naming its resource ID, so a layout edit that drops or renames a view fails at
 * bind time.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caldevik.app.R;

/**
 * A view binding for views included in the {@code R.layout.activity_chapter} layout file.
 */
@SuppressWarnings("ConstantConditions")
public final class ActivityChapterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView activityChapterFinishButton;

  public final ImageView activityChapterFullScreen;

  public final TextView activityChapterNextButton;

  /**
   * Distinct from container: this is a child found by its own ID, while container is the root
   * itself.
   */
  public final LinearLayout activityChapterStepsContainer;

  public final AppCompatTextView activityChapterTitle;

  /**
   * An ExoPlayer PlayerView; the binding only holds the reference and configures nothing.
   */
  public final PlayerView activityChapterVideo;

  public final ProgressBar activityChapterVideoLoading;

  public final LinearLayout container;

  public final ViewHeaderBinding viewHeader;

  /**
   * Only bind calls this, after each looked-up reference has passed its null check.
   */
  private ActivityChapterBinding(LinearLayout rootView, TextView activityChapterFinishButton,
      ImageView activityChapterFullScreen, TextView activityChapterNextButton,
      LinearLayout activityChapterStepsContainer, AppCompatTextView activityChapterTitle,
      PlayerView activityChapterVideo, ProgressBar activityChapterVideoLoading,
      LinearLayout container, ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.activityChapterFinishButton = activityChapterFinishButton;
    this.activityChapterFullScreen = activityChapterFullScreen;
    this.activityChapterNextButton = activityChapterNextButton;
    this.activityChapterStepsContainer = activityChapterStepsContainer;
    this.activityChapterTitle = activityChapterTitle;
    this.activityChapterVideo = activityChapterVideo;
    this.activityChapterVideoLoading = activityChapterVideoLoading;
    this.container = container;
    this.viewHeader = viewHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so attachment depends solely on the attachToParent flag below.
    View root = inflater.inflate(R.layout.activity_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChapterBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.activity_chapter_finish_button;
      TextView activityChapterFinishButton = rootView.findViewById(id);
      if (activityChapterFinishButton == null) {
        break missingId;
      }

      id = R.id.activity_chapter_full_screen;
      ImageView activityChapterFullScreen = rootView.findViewById(id);
      if (activityChapterFullScreen == null) {
        break missingId;
      }

      id = R.id.activity_chapter_next_button;
      TextView activityChapterNextButton = rootView.findViewById(id);
      if (activityChapterNextButton == null) {
        break missingId;
      }

      id = R.id.activity_chapter_steps_container;
      LinearLayout activityChapterStepsContainer = rootView.findViewById(id);
      if (activityChapterStepsContainer == null) {
        break missingId;
      }

      id = R.id.activity_chapter_title;
      AppCompatTextView activityChapterTitle = rootView.findViewById(id);
      if (activityChapterTitle == null) {
        break missingId;
      }

      id = R.id.activity_chapter_video;
      // findViewById is generic here, so a view with this ID but a different class fails with
      // ClassCastException at assignment instead of the missing-view error.
      PlayerView activityChapterVideo = rootView.findViewById(id);
      if (activityChapterVideo == null) {
        break missingId;
      }

      id = R.id.activity_chapter_video_loading;
      ProgressBar activityChapterVideoLoading = rootView.findViewById(id);
      if (activityChapterVideoLoading == null) {
        break missingId;
      }

      // The root view doubles as container; it is not searched for.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityChapterBinding((LinearLayout) rootView, activityChapterFinishButton,
          activityChapterFullScreen, activityChapterNextButton, activityChapterStepsContainer,
          activityChapterTitle, activityChapterVideo, activityChapterVideoLoading, container,
          binding_viewHeader);
    }
    // Example: if activity_chapter_video_loading were absent, id would still hold that ID here and
    // the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
