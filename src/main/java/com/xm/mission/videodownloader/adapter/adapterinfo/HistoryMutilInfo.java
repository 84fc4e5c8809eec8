/*
 * Wraps one WebsiteInfo.Info record as a history list item and fixes its item type when it is
 * built.
 */
package com.xm.mission.videodownloader.adapter.adapterinfo;

import com.xm.mission.videodownloader.adapter.base.BaseMutilInfo;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

public class HistoryMutilInfo extends BaseMutilInfo {
    public WebsiteInfo.Info historyInfo;
    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_AD = 1;

    public HistoryMutilInfo(WebsiteInfo.Info historyInfo) {
        this.historyInfo = historyInfo;
        // Every instance built here carries TYPE_HISTORY (0), and getHistoryInfo returns the same
        // record that was passed in.
        setItemType(TYPE_HISTORY);
    }

    public WebsiteInfo.Info getHistoryInfo() {
        return historyInfo;
    }
}
