package com.caldevik.app.api.requests;

/**
 * Body for restartProgram: account_id, token and the program_id to restart.
 */
public class RestartProgramRequest {

    private int account_id;
    private String token;
    private int program_id;

    /**
     * account_id and program_id are both ints, so their order is not checked.
     */
    public RestartProgramRequest(int account_id, String token, int program_id) {
        this.account_id = account_id;
        this.token = token;
        this.program_id = program_id;
    }
}
