package unnamed;

import android.view.View;

import com.xm.mission.videodownloader.MainActivity;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.fragment.BrowserFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Confirm action of a ContinueDownloadDialog. For MainActivity's clipboard offer it makes the URL
 * the pending download and runs the storage-permission path (request code 110) that adds the
 * task. For BrowserFragment's resume offer it starts each interrupted download again.
 */
public class ContinueDownloadListener implements View.OnClickListener {
    public MainActivity activity;
    public String url;
    public BrowserFragment fragment;
    public ContinueDownloadDialog dialog;
    public List<VideoDownloadInfo> infoList;

    public ContinueDownloadListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public ContinueDownloadListener(BrowserFragment fragment, ContinueDownloadDialog dialog, List<VideoDownloadInfo> infoList) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.infoList = infoList;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            activity.pendingUrl = url;
            activity.onPermissionResult(true, 110, Arrays.asList(activity.storagePermissions));
            return;
        }
        // The dialog has closed itself before calling this.
        for (VideoDownloadInfo info : infoList) {
            DownloadManager.getInstance().start(info);
        }
    }
}
