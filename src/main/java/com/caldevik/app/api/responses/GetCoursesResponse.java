package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.Course;

import java.util.ArrayList;

/**
 * Response for the academy. content.courses is kept as is in AcademyFragment.coursesList.
 */
public class GetCoursesResponse extends VelitesBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ArrayList<Course> courses;

        public ArrayList<Course> getCourses() {
            return courses;
        }
    }
}
