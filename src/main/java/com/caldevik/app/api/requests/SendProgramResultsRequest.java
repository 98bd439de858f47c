package com.caldevik.app.api.requests;

/**
 * Body for sendProgramResults, with all fields final and set once in the constructor.
 */
public class SendProgramResultsRequest {

    private final int account_id;
    private final String token;
    private final String lang;
    /**
     * Stored exactly as given; no range is applied here.
     */
    private final int user_program_stars;
    private final String comment;
    private final int program_id;

    /**
     * account_id, user_program_stars and program_id are all ints. A call such as (12, token, lang,
     * 5, comment, 3) rates program 3 with 5 stars for account 12, and misordering them still
     * compiles.
     */
    public SendProgramResultsRequest(int account_id, String token, String lang, int user_program_stars, String comment, int program_id) {
        this.account_id = account_id;
        this.token = token;
        this.lang = lang;
        this.user_program_stars = user_program_stars;
        this.comment = comment;
        this.program_id = program_id;
    }
}
