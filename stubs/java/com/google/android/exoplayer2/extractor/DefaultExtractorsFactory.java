// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): the default parsers,
// which the stand-in player does not use.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
