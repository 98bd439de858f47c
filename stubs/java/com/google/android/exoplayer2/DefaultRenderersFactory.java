// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): renderers for a
// player, which the stand-in player does not use.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
