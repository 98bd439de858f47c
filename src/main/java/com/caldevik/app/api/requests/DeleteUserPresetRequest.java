/*
 * Body for deleteUserPreset. It names the preset through presset_name, the same field that
 * SaveUserPresetRequest fills, plus account_id and token.
 */
package com.caldevik.app.api.requests;

public class DeleteUserPresetRequest {

    private String presset_name;
    private int account_id;
    private String token;

    public DeleteUserPresetRequest(String presset_name, int account_id, String token) {
        this.presset_name = presset_name;
        this.account_id = account_id;
        this.token = token;
    }
}
