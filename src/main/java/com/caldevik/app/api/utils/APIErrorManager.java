/*
 * Turns the numeric error code of a server response into a string resource id through one static
 * switch that keeps no state, so callers resolve the message themselves.
 */
package com.caldevik.app.api.utils;

import com.caldevik.app.R;

/**
 * Maps a server error_code to the message shown for it. Codes without their own text get
 * error_code_default.
 */
public class APIErrorManager {

    /**
     * The result is a resource id, not text; pass it to getString on a Context to get the message.
     */
    public static int getErrorMessageStringResource(int code) {
        switch (code) {
            case 1:
                return R.string.error_code_1;
            case 2:
                return R.string.error_code_2;
            case 3:
                return R.string.error_code_3;
            case 4:
                return R.string.error_code_4;
            case 5:
                return R.string.error_code_5;
            case 6:
                return R.string.error_code_6;
            case 7:
                return R.string.error_code_7;
            case 8:
                return R.string.error_code_8;
            case 9:
                return R.string.error_code_9;
            case 10:
                return R.string.error_code_10;
            case 11:
                return R.string.error_code_11;
            // Codes 12 to 18 have no case of their own and, like zero and negative codes, fall to
            // the default.
            case 19:
                return R.string.error_code_19;
            default:
                return R.string.error_code_default;
        }
    }
}
