// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): video events; every
// method does nothing unless overridden.
package com.google.android.exoplayer2.video;

public interface VideoListener {

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onRenderedFirstFrame() {
    }
}
