/*
 * Body for getListTrainings, selecting one list and paging through its trainings in a chosen
 * order.
 */
package com.caldevik.app.api.requests;

public class GetListTrainingsRequest {

    private int account_id;
    private String token;
    private String lang;
    private int pageno;
    private int sort_method;
    private int list_id;

    /**
     * The last three parameters, pageno, sort_method and list_id, are all ints, so passing them in
     * the wrong order compiles silently.
     */
    public GetListTrainingsRequest(int account_id, String token, String lang, int pageno, int sort_method, int list_id) {
        this.account_id = account_id;
        this.token = token;
        this.lang = lang;
        this.pageno = pageno;
        this.sort_method = sort_method;
        this.list_id = list_id;
    }
}
