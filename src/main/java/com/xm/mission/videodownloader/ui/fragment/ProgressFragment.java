/*
 * Lists downloads that are not finished yet and passes taps and status changes between the list,
 * the database and DownloadManager. Status changes arrive as TaggedValue event 70 carrying a
 * VideoDownloadInfo. Each status code updates one row in the adapter and, for most codes, the
 * database, and a download reaching status 3 is handed on as event 72. After adds, deletes and
 * completions, updateBadgeCount posts the unfinished count as event 2. initPresenter must run
 * before initViews, and list positions are mapped through listHelper when it is set.
 */
package com.xm.mission.videodownloader.ui.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.ProgressAdapter;
import com.xm.mission.videodownloader.adapter.adapterinfo.ProgressMutilInfo;
import com.xm.mission.videodownloader.info.ApkDownloadInfo;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigManager;
import unnamed.AdManager;
import unnamed.AdStatusListener;
import unnamed.AppConfig;
import unnamed.BaseFragment;
import unnamed.DownloadDao;
import unnamed.DownloadManager;
import unnamed.AndroidUtils;
import unnamed.LineItemDecoration;
import unnamed.MoreDialog;
import unnamed.ProgressAdCallback;
import unnamed.ProgressMoreListener;
import unnamed.TaggedValue;
import com.blankj.utilcode.util.FileUtils;
import org.greenrobot.eventbus.EventBus;

//下载中
public class ProgressFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, AdStatusListener {

    public ProgressAdapter adapter;
    public DownloadDao dbHelper;
    public MoreDialog moreDialog;
    public RecyclerView recyclerview;
    public AdCloseContainer adcontainer;
    public AdManager listHelper;
    public ImageView vipTag;
    /**
     * Category passed with every download tracking event.
     */
    public String category = "Video";
    public CountDownTimer timer;
    public int retryCount = 0;
    public int retryLimit = 30;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_progress;
    }

    public void onViewClicked() {
    }

    @Override
    public void initViews() {
        // The same fixed divider on every row as in the completed list.
        recyclerview.addItemDecoration(new LineItemDecoration() {
            @Override
            public LineItemDecoration.Divider getDivider(int position) {
                LineItemDecoration.SimpleDivider divider = new LineItemDecoration.SimpleDivider();
                divider.width = 1;
                divider.height = 1;
                divider.color = Color.parseColor("#EEEEEE");
                return divider;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(recyclerview);
        AdConfigManager.getInstance().loadConfig(getActivity(), new ProgressAdCallback(this));
    }

    @Override
    public void initPresenter() {
        dbHelper = new DownloadDao(getContext());
        adapter = new ProgressAdapter(getActivity());
    }

    @Override
    public void loadData() {
        // Status 3 rows are left out because they belong to the completed list; every other
        // status, including paused (4) and failed (6), appears here.
        List<VideoDownloadInfo> datas = dbHelper.queryAll();
        List<ProgressMutilInfo> mutilinfos = new ArrayList<>();
        for (VideoDownloadInfo info : datas) {
            if (info.getStatus() != 3) {
                ProgressMutilInfo progressMutilInfo = new ProgressMutilInfo(info);
                mutilinfos.add(progressMutilInfo);
            }
        }
        adapter.setNewData(mutilinfos);
        adapter.hasDatas();
    }

    //发送未完成的下载数量
    public final void updateBadgeCount() {
        // Counts from the database, not the adapter. For example, rows with statuses 0, 2, 3 and 4
        // give num = 3. In the status 0 branch the row is inserted before this runs, so the new
        // download is counted.
        List<VideoDownloadInfo> videoDownloadInfos = dbHelper.queryAll();
        int num = 0;
        for (VideoDownloadInfo videoDownloadInfo : videoDownloadInfos) {
            if (videoDownloadInfo.getStatus() != 3) {
                num++;
            }
        }
        // Posted on the default EventBus for any subscriber of event 2.
        TaggedValue taggedValue = new TaggedValue(2, num);
        EventBus.getDefault().post(taggedValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 广告处置
        if (listHelper != null) {
            // Removes all three ad slots this fragment uses, including the one whose dismissal
            // ends the loading indicator.
            listHelper.removeAd("progress_list_item");
            listHelper.removeAd("progress_bottom");
            listHelper.removeAd("progress_upspeed");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The list position includes ad rows, so it is mapped back to a data index; with no
        // helper, or a result of -1, the raw position is used.
        int rePosition = listHelper != null ? listHelper.getOriginalItemPosition("progress_list_item", position) : -1;
        if (rePosition == -1) {
            rePosition = position;
        }
        ProgressMutilInfo progressMutilInfo = this.adapter.getItem(rePosition);
        if (progressMutilInfo == null) {
            return;
        }
        if (progressMutilInfo.getItemType() == ProgressMutilInfo.TYPE_PROGRESS) {
            VideoDownloadInfo downloadInfo = progressMutilInfo.getVideoDownloadInfo();
            int id = view.getId();
            switch (id) {
                case R.id.iv_controller:
                    // StatusUtil looks up okdownload's state for this URL, folder and file name. A
                    // running task is paused, and any other status starts the download again
                    // through DownloadManager.
                    StatusUtil.Status status = StatusUtil.getStatus(downloadInfo.getVideoUrl(), AppConfig.downloadDir, downloadInfo.getVideoName());
                    if (status == StatusUtil.Status.RUNNING) {
                        String videoUrl = downloadInfo.getVideoUrl();
                        DownloadManager manager = DownloadManager.getInstance();
                        // A running status with no entry in taskMap does nothing.
                        if (manager.taskMap.containsKey(videoUrl)) {
                            DownloadTask task = manager.taskMap.get(videoUrl);
                            // cancel() serves both pause and delete; the tag set just before it is
                            // what tells them apart.
                            task.setTag("pause");
                            task.cancel();
                        }
                    } else {
                        DownloadManager.getInstance().start(downloadInfo);
                    }
                    break;
                case R.id.iv_delete:
                    String url = downloadInfo.getVideoUrl();
                    DownloadManager downloadManager = DownloadManager.getInstance();
                    // Any live task is cancelled first. Then the database record, the list row and
                    // the file are removed, and the badge count is recomputed from the database.
                    if (downloadManager.taskMap.containsKey(url)) {
                        DownloadTask downloadTask = downloadManager.taskMap.get(url);
                        downloadTask.setTag("cancel");
                        downloadTask.cancel();
                    }
                    dbHelper.session.getVideoDao().delete(downloadInfo);
                    // findPosition gives the data index for the URL, not the position shifted by
                    // ad rows.
                    int removeIndex = this.adapter.findPosition(downloadInfo.getVideoUrl());
                    this.adapter.remove(removeIndex);
                    FileUtils.delete(AppConfig.downloadDir + downloadInfo.getVideoName());
                    this.adapter.hasDatas();
                    updateBadgeCount();
                    break;
                case R.id.iv_controller_progress:
                    // Created once on the first tap and reused afterwards.
                    if (moreDialog == null) {
                        moreDialog = new MoreDialog(getContext());
                        moreDialog.setListener(new ProgressMoreListener(this));
                    }
                    moreDialog.show();
                    break;
                case R.id.layout_progress:
                    // Event 80 carries the download's original page URL, not the video URL.
                    String downUrl = progressMutilInfo.getVideoDownloadInfo().getOriginalUrl();
                    TaggedValue taggedValue = new TaggedValue(80, downUrl);
                    EventBus.getDefault().post(taggedValue);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int rePosition = listHelper != null ? listHelper.getOriginalItemPosition("progress_list_item", position) : -1;
        if (rePosition == -1) {
            rePosition = position;
        }
        ProgressMutilInfo progressMutilInfo = this.adapter.getItem(rePosition);
        if (progressMutilInfo != null) {
            if (progressMutilInfo.getItemType() == ProgressMutilInfo.TYPE_PROGRESS) {
                VideoDownloadInfo videoDownloadInfo = progressMutilInfo.getVideoDownloadInfo();
                // Unlike the completed list, the player gets the video URL rather than a path
                // under downloadDir.
                VideoPlayActivity.start(getContext(), videoDownloadInfo.getVideoName(), videoDownloadInfo.getVideoUrl(), videoDownloadInfo.getVideoCover());
            }
        }
    }

    @Override
    public void onMessageEvent(TaggedValue event) {
        super.onMessageEvent(event);
        if (event.position == 70) {
            VideoDownloadInfo videoDownloadInfo = (VideoDownloadInfo) event.value;
            int status = videoDownloadInfo.getStatus();
            int position = adapter.findPosition(videoDownloadInfo.getVideoUrl());
            // Row updates use the list position shifted for ad rows; with no helper, or a result
            // of -1, they fall back to the data index.
            int rePosition = listHelper != null ? listHelper.getAdjustedItemPosition("progress_list_item", position) : -1;
            if (rePosition == -1) {
                rePosition = position;
            }
            switch (status) {
                // Status 0 uses insertOrReplace because the record may not be stored yet; the
                // later statuses only update it.
                case 0:
                    adapter.onDownloadWait(rePosition, videoDownloadInfo);
                    dbHelper.session.getVideoDao().insertOrReplace(videoDownloadInfo);
                    updateBadgeCount();
                    break;
                case 1:
                    adapter.onDownloadStart(rePosition, videoDownloadInfo);
                    dbHelper.session.getVideoDao().update(videoDownloadInfo);
                    // 上报状态
                    AndroidUtils.trackEvent(getActivity(), category, "video_download", "start");
                    break;
                case 2:
                    // Progress changes only the adapter row; the database keeps the last size
                    // saved by another status.
                    adapter.onDownloadProgress(rePosition, videoDownloadInfo.getCurrentSize(), videoDownloadInfo.getProgress(), videoDownloadInfo.getSpeed());
                    break;
                case 3:
                    // Like cancel, removal takes the unshifted data position.
                    position = adapter.findPosition(videoDownloadInfo.getVideoUrl());
                    adapter.onDownloadCompelet(position);
                    dbHelper.session.getVideoDao().update(videoDownloadInfo);
                    TaggedValue taggedValue = new TaggedValue(72, videoDownloadInfo);
                    // Event 72 hands the finished item to the completed list, which adds it unless
                    // its URL is already shown.
                    EventBus.getDefault().post(taggedValue);
                    adapter.hasDatas();
                    updateBadgeCount();
                    // 上报状态
                    AndroidUtils.trackEvent(getActivity(), category, "video_download", "success");
                    break;
                case 4:
                    adapter.onDownloadPause(rePosition);
                    dbHelper.session.getVideoDao().update(videoDownloadInfo);
                    break;
                case 5:
                    // Cancel deletes the database record instead of updating it, so the download
                    // leaves both lists.
                    adapter.onDownloadCancel(position);
                    dbHelper.session.getVideoDao().delete(videoDownloadInfo);
                    updateBadgeCount();
                    // 上报状态
                    AndroidUtils.trackEvent(getActivity(), category, "video_download", "cancel");
                    break;
                case 6:
                    adapter.onDownloadError(rePosition);
                    dbHelper.session.getVideoDao().update(videoDownloadInfo);
                    // 上报状态
                    AndroidUtils.trackEvent(getActivity(), category, "video_download", "fail");
                    break;
            }
        }
        if (event.position == 701) {
            ApkDownloadInfo apkDownloadInfo = (ApkDownloadInfo) event.value;
        }
    }

    @Override
    public void onAdLoaded(String tag) {

    }

    @Override
    public void onAdImpression(String tag) {

    }

    @Override
    public void onAdClicked(String tag) {

    }

    @Override
    public void onAdDismissed(String tag) {
        // Only the progress_upspeed slot ends the loading indicator, when dismissed as well as on failure.
        if (tag.equals("progress_upspeed")) {
            dismissLoading();
        }
    }

    @Override
    public void onAdFailed(String tag, String cause) {
        // A failure on this slot also ends the loading indicator, so it does not stay on screen.
        if (tag.equals("progress_upspeed")) {
            dismissLoading();
        }
    }
}
