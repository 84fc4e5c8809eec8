/*
 * Wraps one WebsiteInfo.Info record as a bookmark list item and fixes its item type when it is
 * built.
 */
package com.xm.mission.videodownloader.adapter.adapterinfo;

import com.xm.mission.videodownloader.adapter.base.BaseMutilInfo;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

public class BookmarkMutilInfo extends BaseMutilInfo {
    public WebsiteInfo.Info historyInfo;
    public static final int TYPE_BOOKMARK = 0;
    public static final int TYPE_AD = 1;

    public BookmarkMutilInfo(WebsiteInfo.Info historyInfo) {
        this.historyInfo = historyInfo;
        // Every instance built here carries TYPE_BOOKMARK (0), and getHistoryInfo returns the same
        // record that was passed in.
        setItemType(TYPE_BOOKMARK);
    }

    public WebsiteInfo.Info getHistoryInfo() {
        return historyInfo;
    }
}
