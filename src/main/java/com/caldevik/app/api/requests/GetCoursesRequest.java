/*
 * Body for getCourses: account_id, token and lang, with no page number.
 */
package com.caldevik.app.api.requests;

public class GetCoursesRequest {

    private int account_id;
    private String token;
    private String lang;

    public GetCoursesRequest(int account_id, String token, String lang) {
        this.account_id = account_id;
        this.token = token;
        this.lang = lang;
    }
}
