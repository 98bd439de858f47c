// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): how a player buffers.
package com.google.android.exoplayer2;

public interface LoadControl {
}
