package com.xm.mission.splink.info;

/**
 * An app offered in the browser; status 0 means the offer is shown.
 */
public class AppInfo {
    private String url;
    private int status;

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }
}
