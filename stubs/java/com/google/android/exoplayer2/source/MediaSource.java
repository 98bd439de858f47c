// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): media for a player.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
