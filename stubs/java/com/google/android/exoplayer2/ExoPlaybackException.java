// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): a playback error
// (the stand-in player never has one).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    private ExoPlaybackException() {
    }
}
