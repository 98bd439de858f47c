// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): the chosen tracks,
// named by Player.EventListener only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    private TrackSelectionArray() {
    }
}
