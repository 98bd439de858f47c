// Stand-in for the Facebook SDK (com.facebook): passes activity results to the Facebook callbacks.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /**
     * @return true when the result was for a registered Facebook request
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
