package com.caldevik.app.model;

import java.util.List;

/**
 * An academy course, built by Gson from the get_courses answer. state is "new", "published" or
 * "comming_soon"; duration is in minutes.
 */
public class Course {

    private String name;
    private String state;
    private int is_pro;
    private String image;
    private String background_image;
    private int duration;
    private List<Chapter> chapters;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public int getDuration() {
        return duration;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public String getCompleteImageUrl() {
        if (image == null)
            return null;

        if (!image.startsWith("http"))
            return "https://" + image;
        else
            return image;
    }

    /**
     * Same rule as getCompleteImageUrl, applied to background_image.
     */
    public String getCompleteBackgroundImageUrl() {
        if (background_image == null)
            return null;

        if (!background_image.startsWith("http"))
            return "https://" + background_image;
        else
            return background_image;
    }

    /**
     * Counted from the chapters' completed flags each time, so a chapter marked locally shows up
     * on the next redraw. 0 when there are no chapters; 1 of 3 gives 33.
     */
    public int getPercentageCompletedChapters() {
        if (chapters == null || chapters.isEmpty())
            return 0;

        int completed = 0;
        for (Chapter chapter : chapters) {
            if (chapter.getCompleted() == 1)
                completed++;
        }
        return completed * 100 / chapters.size();
    }
}
