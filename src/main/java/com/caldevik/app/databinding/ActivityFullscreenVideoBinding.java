/*
 * Binds the activity_fullscreen_video layout, whose RelativeLayout root holds a PlayerView and a
 * ProgressBar. inflate passes the root to bind. bind looks up the player first and the progress
 * bar second, and builds the binding only when both exist.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caldevik.app.R;

public final class ActivityFullscreenVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view is held here; this class attaches no player and sets up no media.
   */
  @NonNull
  public final PlayerView fullscreenVideo;

  @NonNull
  public final ProgressBar fullscreenVideoLoading;

  private ActivityFullscreenVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView fullscreenVideo, @NonNull ProgressBar fullscreenVideoLoading) {
    this.rootView = rootView;
    this.fullscreenVideo = fullscreenVideo;
    this.fullscreenVideoLoading = fullscreenVideoLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fullscreen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With two lookups, a layout lacking both views reports fullscreen_video, the first one
    // checked.
    missingId: {
      id = R.id.fullscreen_video;
      PlayerView fullscreenVideo = rootView.findViewById(id);
      if (fullscreenVideo == null) {
        break missingId;
      }

      id = R.id.fullscreen_video_loading;
      ProgressBar fullscreenVideoLoading = rootView.findViewById(id);
      if (fullscreenVideoLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after both lookups pass.
      return new ActivityFullscreenVideoBinding((RelativeLayout) rootView, fullscreenVideo,
          fullscreenVideoLoading);
    }
    // Only reached by a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
