package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.VelitesList;

import java.util.ArrayList;

/**
 * Response for one page of lists. An empty lists array marks the last page.
 */
public class GetListsResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ArrayList<VelitesList> lists;

        public ArrayList<VelitesList> getLists() {
            return lists;
        }
    }
}
