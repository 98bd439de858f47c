/*
 * Holds the account id, token and chapter id for one chapter; the constructor sets all three.
 */
package com.caldevik.app.api.requests;

public class SetChapterAsCompletedRequest {

    private int account_id;
    private String token;
    private int chapter_id;

    public SetChapterAsCompletedRequest(int account_id, String token, int chapter_id) {
        this.account_id = account_id;
        this.token = token;
        this.chapter_id = chapter_id;
    }
}
