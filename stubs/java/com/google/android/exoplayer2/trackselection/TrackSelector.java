// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): chooses a player's tracks.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
