// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): media read from a
// URI, which the stand-in player never reads.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {

    /**
     * @param eventHandler and eventListener may be null
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
    }

    /**
     * Hears load errors (the stand-in never has one).
     */
    public interface EventListener {
    }
}
