/*
 * Body for findTrainings: session fields, lang, a page number and a free keywords string.
 */
package com.caldevik.app.api.requests;

public class FindTrainingsRequest {

    private int account_id;
    private String token;
    private String lang;
    private int pageno;
    private String keywords;

    /**
     * pageno is the only int after account_id, and keywords comes last, so a search for the next
     * page changes only pageno.
     */
    public FindTrainingsRequest(int account_id, String token, String lang, int pageno, String keywords) {
        this.account_id = account_id;
        this.token = token;
        this.lang = lang;
        this.pageno = pageno;
        this.keywords = keywords;
    }
}
