// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): data sources for
// files, resources and http, which the stand-in player does not read.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
