// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): makes the parsers of
// media containers.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
