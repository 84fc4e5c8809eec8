/*
 * Holds the result of a video lookup: title, image, duration, an error string and the candidate
 * URLs, each kept as a public field with a plain getter and setter. It has no logic of its own
 * beyond toString, which prints every field for logging.
 */
package com.xm.mission.videodownloader.info;

import java.util.List;

public class VideoInfo {
    public String duration;
    public String error;
    public String image;
    public String title;
    /**
     * The name keeps its underscore, matching its accessors getUse_api and setUse_api.
     */
    public int use_api;
    /**
     * A list of string lists; it is null until set, and toString then prints null for it.
     */
    public List<List<String>> urls;

    public String getDuration() {
        return duration;
    }

    public String getError() {
        return error;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public List<List<String>> getUrls() {
        return urls;
    }

    public int getUse_api() {
        return use_api;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrls(List<List<String>> urls) {
        this.urls = urls;
    }

    public void setUse_api(int use_api) {
        this.use_api = use_api;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VideoInfo{");
        sb.append("duration='").append(duration).append('\'');
        sb.append(", error='").append(error).append('\'');
        sb.append(", image='").append(image).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", use_api=").append(use_api);
        sb.append(", urls=").append(urls);
        sb.append('}');
        return sb.toString();
    }
}
