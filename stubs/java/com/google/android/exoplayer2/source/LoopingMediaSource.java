// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): another source played
// over and over.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource implements MediaSource {

    public LoopingMediaSource(MediaSource childSource) {
    }
}
