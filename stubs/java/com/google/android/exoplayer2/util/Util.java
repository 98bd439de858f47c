// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): helpers.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {

    private Util() {
    }

    /**
     * @return "applicationName (Linux;Android release)"
     */
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
