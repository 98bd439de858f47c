/*
 * Body for getPrograms: session fields, lang and a page number, the same shape as GetListsRequest.
 */
package com.caldevik.app.api.requests;

public class GetProgramsRequest {

    private int account_id;
    private String token;
    private String lang;
    private int pageno;

    public GetProgramsRequest(int account_id, String token, String lang, int pageno) {
        this.account_id = account_id;
        this.token = token;
        this.lang = lang;
        this.pageno = pageno;
    }
}
