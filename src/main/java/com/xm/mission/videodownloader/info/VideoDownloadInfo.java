/*
 * Describes one video download as a mutable record that pairs what is shown (cover, name,
 * progress, sizes, speed) with the addresses used to fetch it. Objects are built either all at
 * once through the ten-argument constructor, or empty through the no-argument one and then filled
 * by setters. Every accessor reads or writes its public field directly with no checks, and
 * toString renders all ten fields in declaration order for logging.
 */
package com.xm.mission.videodownloader.info;

public class VideoDownloadInfo {
    /**
     * Boxed Long, so it can be null, for example in an object made by the no-argument constructor
     * before an id is assigned.
     */
    public Long id;
    public String videoCover;
    public String videoName;
    public String videoUrl;
    public int progress;
    public int status;
    public String totalSize;
    public String currentSize;
    public String speed;
    public String originalUrl;

    /**
     * Parameters follow the field order; progress and status are copied as given without range
     * checks.
     */
    public VideoDownloadInfo(Long id, String videoCover, String videoName, String videoUrl, int progress, int status, String totalSize, String currentSize, String speed, String originalUrl) {
        this.id = id;
        this.videoCover = videoCover;
        this.videoName = videoName;
        this.videoUrl = videoUrl;
        this.progress = progress;
        this.status = status;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        this.speed = speed;
        this.originalUrl = originalUrl;
    }

    public String getCurrentSize() {
        return currentSize;
    }

    public Long getId() {
        return id;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public int getProgress() {
        return progress;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCurrentSize(String currentSize) {
        this.currentSize = currentSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Leaves every reference field null and progress and status at zero until setters run.
     */
    public VideoDownloadInfo() {
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while id, progress and status are not. A null
        // field is appended as the text null, so toString does not throw on a partly filled
        // object.
        final StringBuilder sb = new StringBuilder("VideoDownloadInfo{");
        sb.append("id=").append(id);
        sb.append(", videoCover='").append(videoCover).append('\'');
        sb.append(", videoName='").append(videoName).append('\'');
        sb.append(", videoUrl='").append(videoUrl).append('\'');
        sb.append(", progress=").append(progress);
        sb.append(", status=").append(status);
        sb.append(", totalSize='").append(totalSize).append('\'');
        sb.append(", currentSize='").append(currentSize).append('\'');
        sb.append(", speed='").append(speed).append('\'');
        sb.append(", originalUrl='").append(originalUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
