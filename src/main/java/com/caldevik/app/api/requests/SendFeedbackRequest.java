package com.caldevik.app.api.requests;

/**
 * Body for sendFeedback: the session fields, lang and a free-text message.
 */
public class SendFeedbackRequest {

    private int account_id;
    private String token;
    private String lang;
    private String message;

    /**
     * lang and message are both Strings after token, so all three are easy to swap.
     */
    public SendFeedbackRequest(int account_id, String token, String lang, String message) {
        this.account_id = account_id;
        this.token = token;
        this.lang = lang;
        this.message = message;
    }

}
