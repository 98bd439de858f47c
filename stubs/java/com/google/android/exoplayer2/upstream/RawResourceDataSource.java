// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): reads media from the
// app's raw resources; only its URI builder is used.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class RawResourceDataSource {

    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    private RawResourceDataSource() {
    }

    /**
     * @return rawresource:///<id>
     */
    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }
}
