// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): estimates bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
