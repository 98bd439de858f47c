// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): a choice among tracks.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    /**
     * Makes track selections.
     */
    interface Factory {
    }
}
