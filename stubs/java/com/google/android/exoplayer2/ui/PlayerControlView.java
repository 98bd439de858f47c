// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): the playback
// controls; only its visibility listener is used, by PlayerView.
package com.google.android.exoplayer2.ui;

public final class PlayerControlView {

    private PlayerControlView() {
    }

    public interface VisibilityListener {

        /**
         * @param visibility View.VISIBLE or View.GONE
         */
        void onVisibilityChange(int visibility);
    }
}
