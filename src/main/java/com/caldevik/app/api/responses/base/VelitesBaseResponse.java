/*
 * Carries the integer error and system-message fields that response classes inherit and callbacks
 * inspect.
 */
package com.caldevik.app.api.responses.base;

public class VelitesBaseResponse {
    private int error_code;
    private int system_message;

    public int getError_code() {
        return error_code;
    }

    public int getSystem_message() {
        return system_message;
    }
}
