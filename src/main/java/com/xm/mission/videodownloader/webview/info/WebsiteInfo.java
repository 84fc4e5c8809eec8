package com.xm.mission.videodownloader.webview.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A stored list of visited or bookmarked pages; kept in the cache store as one serialized object.
 */
public class WebsiteInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<Info> historyList;

    /**
     * Never null: an empty list is created on first use, and callers add to it before saving.
     */
    public List<Info> getHistoryList() {
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        return historyList;
    }

    public void setHistoryList(List<Info> historyList) {
        this.historyList = historyList;
    }

    /**
     * One page: its URL, the URL originally requested and its title.
     */
    public static class Info implements Serializable {
        private static final long serialVersionUID = 1L;

        public String url;
        public String originalUrl;
        public String title;

        public Info(String url, String originalUrl, String title) {
            this.url = url;
            this.originalUrl = originalUrl;
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
