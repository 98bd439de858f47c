package com.caldevik.app.model;

import java.util.List;

/**
 * One chapter of a course: a video and its numbered steps. completed is 1 once the user finished
 * it; duration is in minutes.
 */
public class Chapter {

    private int id;
    private String title;
    private String name;
    private int duration;
    private String video;
    private List<String> descriptions;
    private int completed;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public int getCompleted() {
        return completed;
    }

    /**
     * Changes only the local copy; the server is told separately.
     */
    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public String getCompleteVideoUrl() {
        if (video == null)
            return null;

        if (!video.startsWith("http"))
            return "https://" + video;
        else
            return video;
    }
}
