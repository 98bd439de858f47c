// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): where media bytes are read.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /**
     * Makes data sources.
     */
    interface Factory {
    }
}
