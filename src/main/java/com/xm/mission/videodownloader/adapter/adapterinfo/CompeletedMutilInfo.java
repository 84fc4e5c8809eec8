/*
 * Holds either a video download or an APK download as one completed-list item. The constructor
 * used decides which field is filled and which item type is set, so readers check the item type
 * before picking a getter.
 */
package com.xm.mission.videodownloader.adapter.adapterinfo;

import com.xm.mission.videodownloader.adapter.base.BaseMutilInfo;
import com.xm.mission.videodownloader.info.ApkDownloadInfo;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;

public class CompeletedMutilInfo extends BaseMutilInfo {
    public VideoDownloadInfo videoDownloadInfo;
    public ApkDownloadInfo downloadInfo;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_APK = 1;

    public ApkDownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * Here videoDownloadInfo stays null and the item is tagged TYPE_APK (1).
     */
    public CompeletedMutilInfo(ApkDownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        setItemType(TYPE_APK);
    }

    /**
     * Here only videoDownloadInfo is set, downloadInfo stays null, and the type is TYPE_VIDEO (0).
     */
    public CompeletedMutilInfo(VideoDownloadInfo videoDownloadInfo) {
        this.videoDownloadInfo = videoDownloadInfo;
        setItemType(TYPE_VIDEO);
    }

    public VideoDownloadInfo getVideoDownloadInfo() {
        return videoDownloadInfo;
    }
}
