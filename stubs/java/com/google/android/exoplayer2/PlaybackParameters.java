// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): speed and pitch,
// named by Player.EventListener only.
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    private PlaybackParameters() {
    }
}
