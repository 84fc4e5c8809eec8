/*
 * Holds either a video download or an APK download as one in-progress list item. The chosen
 * constructor fills one field and sets the matching item type, so readers check the item type
 * before picking a getter.
 */
package com.xm.mission.videodownloader.adapter.adapterinfo;

import com.xm.mission.videodownloader.adapter.base.BaseMutilInfo;
import com.xm.mission.videodownloader.info.ApkDownloadInfo;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;

public class ProgressMutilInfo extends BaseMutilInfo{
    public VideoDownloadInfo videoDownloadInfo;
    public ApkDownloadInfo  apkDownloadInfo;

    public static final int TYPE_PROGRESS = 0;
    public static final int TYPE_APK = 1;

    public ApkDownloadInfo getApkDownloadInfo() {
        return apkDownloadInfo;
    }

    /**
     * Here videoDownloadInfo stays null and the item is tagged TYPE_APK (1).
     */
    public ProgressMutilInfo(ApkDownloadInfo apkDownloadInfo) {
        this.apkDownloadInfo = apkDownloadInfo;
        setItemType(TYPE_APK);
    }

    /**
     * Here only videoDownloadInfo is set, apkDownloadInfo stays null, and the type is
     * TYPE_PROGRESS (0).
     */
    public ProgressMutilInfo(VideoDownloadInfo videoDownloadInfo) {
        this.videoDownloadInfo = videoDownloadInfo;
        setItemType(TYPE_PROGRESS);
    }

    public VideoDownloadInfo getVideoDownloadInfo() {
        return videoDownloadInfo;
    }
}
