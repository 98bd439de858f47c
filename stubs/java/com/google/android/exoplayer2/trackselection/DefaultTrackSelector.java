// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): the default track
// chooser, which the stand-in player does not use.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
