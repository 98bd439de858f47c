// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): the default buffering,
// which the stand-in player does not use.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
