package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.Program;

import java.util.ArrayList;

/**
 * Response for one page of programs. An empty programs list marks the last page.
 */
public class GetProgramsResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ArrayList<Program> programs;

        public ArrayList<Program> getPrograms() {
            return programs;
        }
    }
}
