/*
 * Holds the state of one APK download as a plain mutable record. Status and progress are ints,
 * while speed and both sizes are kept as display strings rather than numbers. Every field is
 * public and also has a getter and setter that read or write it directly, with no checks.
 */
package com.xm.mission.videodownloader.info;

public class ApkDownloadInfo {
    public int status;
    /**
     * Stored exactly as set; the setter enforces no range, so callers decide its scale.
     */
    public int progress;
    public String speed;
    public String name;
    public String url;
    public String parentPath;
    public String totalSize;
    public String currentSize;

    public String getCurrentSize() {
        return currentSize;
    }

    public String getName() {
        return name;
    }

    public String getParentPath() {
        return parentPath;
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

    public String getUrl() {
        return url;
    }

    public void setCurrentSize(String currentSize) {
        this.currentSize = currentSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
