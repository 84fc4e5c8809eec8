/*
 * Shows finished downloads and handles playing, sharing, renaming and removing them. initPresenter
 * creates the DownloadDao and adapter, and initViews attaches the adapter to recyclerview, so
 * initPresenter must run first and the view binding must already have set recyclerview. The list
 * is loaded from rows with status 3. Items finished later arrive as TaggedValue events 72 (video)
 * and 73 (apk) and go to the top unless their URL is already listed. Taps are mapped through the
 * ad helper from list positions to data positions, and each file action first checks that the file
 * is still on disk.
 */
package com.xm.mission.videodownloader.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.CompeletedAdapter;
import com.xm.mission.videodownloader.adapter.adapterinfo.CompeletedMutilInfo;
import com.xm.mission.videodownloader.info.ApkDownloadInfo;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigManager;
import unnamed.AdManager;
import unnamed.AdNoticeHelper;
import unnamed.AdStatusListener;
import unnamed.AndroidUtils;
import unnamed.AppConfig;
import unnamed.BaseDialog;
import unnamed.BaseFragment;
import unnamed.CompeletedAdCallback;
import unnamed.CompeletedMenuListener;
import unnamed.DownloadDao;
import unnamed.FloatParseDialog;
import unnamed.LineItemDecoration;
import unnamed.PlayAfterAdListener;
import unnamed.TaggedValue;

/**
 * 下载完成
 */
public class CompeletedFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, AdStatusListener {

    public CompeletedAdapter adapter;
    public DownloadDao dbHelper;
    public RecyclerView recyclerview;
    /**
     * Set on share and more-menu taps, and kept after the click handler returns.
     */
    public VideoDownloadInfo selectedInfo;
    public FloatParseDialog popupHelper;
    public AdCloseContainer adcontainer;
    /**
     * Not assigned in this class; while it is null, tap positions are used unmapped and onDestroy
     * skips ad removal.
     */
    public AdManager listHelper;
    public ImageView imageLock;
    public CountDownTimer timer;
    public int retryCount = 0;
    public int retryLimit = 30;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_compeleted;
    }

    public void onViewClicked() {
    }

    @Override
    public void initViews() {
        // Every row gets the same divider, with width and height of 1; the position argument is
        // ignored.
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
        AdConfigManager.getInstance().loadConfig(getActivity(), new CompeletedAdCallback(this));
    }

    @Override
    public void initPresenter() {
        // Created here because initViews calls methods on adapter and would fail if it were still
        // null.
        dbHelper = new DownloadDao(getContext());
        adapter = new CompeletedAdapter(getContext());
    }

    @Override
    public void loadData() {
        refreshList();
    }

    // 删除视频
    public final void removeVideo(VideoDownloadInfo videoDownloadInfo) {
        // The list item is removed by URL, the database record by entity and the file by name
        // under downloadDir. These steps do not depend on each other, so the row is gone even if
        // the file delete returns false.
        adapter.removeItem(videoDownloadInfo.getVideoUrl());
        dbHelper.session.getVideoDao().delete(videoDownloadInfo);
        FileUtils.delete(AppConfig.downloadDir + videoDownloadInfo.getVideoName());
        adapter.hasDatas();
    }

    // 文件是否存在
    public final boolean checkFileExists(VideoDownloadInfo videoDownloadInfo) {
        // Side effect: a missing file also removes the row and its record and shows a toast, so
        // callers only need to stop when the result is false.
        String url = AppConfig.downloadDir + videoDownloadInfo.getVideoName();
        File file = FileUtils.getFileByPath(url);
        // getFileByPath returns null for a blank path, which is handled the same as a missing
        // file.
        if (file == null || !file.exists()) {
            ToastUtils.showShort(getString(R.string.str_not_exists));
            removeVideo(videoDownloadInfo);
            return false;
        }
        return true;
    }

    public final void refreshList() {
        // 3 is the status ProgressFragment passes to onDownloadCompelet, so only finished
        // downloads are listed, in the order the query returns them.
        List<VideoDownloadInfo> datas = dbHelper.queryByStatus(3);
        List<CompeletedMutilInfo> mutilInfos = new ArrayList<>();
        for (VideoDownloadInfo videoDownloadInfo : datas) {
            CompeletedMutilInfo mutilInfo = new CompeletedMutilInfo(videoDownloadInfo);
            mutilInfos.add(mutilInfo);
        }
        // setNewData replaces the whole list, including items added earlier through events 72 and
        // 73.
        adapter.setNewData(mutilInfos);

        // With no rows, the empty manager shows the no-data message instead of a blank list.
        if (adapter.getData().size() == 0) {
            adapter.getEmptyManager().onError(getString(R.string.str_no_datas));
        }
    }

    // 取消并释放倒计时器
    public final void cancelTimer() {
        // Clearing the field after cancel makes repeated calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 屏幕选择发生改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // popupHelper is not assigned in this class. When it is set, it is released before its
        // menu dialog is dismissed, and the field is cleared so the dialog is not dismissed a
        // second time.
        if (popupHelper != null) {
            popupHelper.release();
            BaseDialog dialog = popupHelper.menuDialog;
            if (dialog != null) {
                dialog.dismiss();
                popupHelper.menuDialog = null;
            }
        }
        // 广告处置
        if (listHelper != null) {
            // These tags are the ad slots this fragment's list and bottom area use; the first one
            // matches the tag used for position mapping.
            listHelper.removeAd("completed_list_item");
            listHelper.removeAd("completed_bottom");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapped positions count the ad rows mixed into the list, and getOriginalItemPosition maps them
        // back to a data index. With no ad helper, or a result of -1, the raw position is used.
        int rePosition = listHelper != null ? listHelper.getOriginalItemPosition("completed_list_item", position) : -1;
        if (rePosition == -1) {
            rePosition = position;
        }
        // getItem returns null for an index outside the data. For example, position 5 with only 4
        // items ends the handler here.
        CompeletedMutilInfo mutilInfo = this.adapter.getItem(rePosition);
        if (mutilInfo == null) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.parseVideo:
                selectedInfo = mutilInfo.getVideoDownloadInfo();
                if (selectedInfo != null) {
                    if (checkFileExists(selectedInfo)) {
                        String path = AppConfig.downloadDir + selectedInfo.getVideoName();
                        File file = new File(path);
                        // 文件转换成uri地址
                        Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".fileprovider", file);
                        List<Intent> targetIntents = new ArrayList<>();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        // 获取APP包管理工具
                        PackageManager pManager = getActivity().getPackageManager();
                        List<ResolveInfo> resInfo = pManager.queryIntentActivities(intent, 0);
                        if (resInfo != null && resInfo.size() > 0) {
                            for (ResolveInfo resolveInfo : resInfo) {
                                Intent targeted = new Intent(Intent.ACTION_SEND);
                                targeted.setType("video/*");
                                targeted.putExtra(Intent.EXTRA_STREAM, uri);
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                targeted.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                                targetIntents.add(targeted);
                            }
                        }
                        // With three matching apps, remove(0) makes the first the chooser's main
                        // intent, and the other two are passed as EXTRA_INITIAL_INTENTS, so all
                        // three are offered.
                        Intent chooser = Intent.createChooser(targetIntents.remove(0), "");
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[]{}));
                        startActivity(chooser);
                    }
                }
                break;
            case R.id.parseMore:
                selectedInfo = mutilInfo.getVideoDownloadInfo();
                if (selectedInfo != null) {
                    if (checkFileExists(selectedInfo)) {
                        // The popup is anchored to the tapped view, and selectedInfo is set before
                        // it opens.
                        AndroidUtils.showPopupMenu(getContext(), view, R.menu.menu_pop_compelet, new CompeletedMenuListener(this));
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int rePosition = listHelper != null ? listHelper.getOriginalItemPosition("completed_list_item", position) : -1;
        if (rePosition == -1) {
            rePosition = position;
        }
        CompeletedMutilInfo mutilInfo = this.adapter.getItem(rePosition);
        if (mutilInfo == null) {
            return;
        }
        // Only video rows react to a tap; other item types do nothing.
        if (mutilInfo.getItemType() == CompeletedMutilInfo.TYPE_VIDEO) {
            VideoDownloadInfo videoDownloadInfo = mutilInfo.getVideoDownloadInfo();
            if (checkFileExists(videoDownloadInfo)) {
                // When ads are on and the user is not ad-free, a notice dialog comes first and
                // PlayAfterAdListener holds the video. Otherwise playback starts at once from the
                // file under downloadDir.
                boolean openAd = AppConfig.isAdEnabled();
                if (openAd && !AndroidUtils.isAdFree(getContext())) {
                    // The helper is a lazily created shared instance. Its listener and dialog are
                    // replaced on every tap, so only the most recently tapped video is kept.
                    if (AdNoticeHelper.instance == null) {
                        AdNoticeHelper.instance = new AdNoticeHelper();
                    }
                    AdNoticeHelper noticeHelper = AdNoticeHelper.instance;
                    Context context = getContext();
                    String message = getResources().getString(R.string.str_ad_msg);
                    noticeHelper.listener = new PlayAfterAdListener(this, videoDownloadInfo);
                    // The qualified new creates the inner NoticeDialog bound to this helper
                    // instance.
                    noticeHelper.dialog = noticeHelper.new NoticeDialog(context, message);
                    noticeHelper.dialog.show();
                } else {
                    VideoPlayActivity.start(getContext(), videoDownloadInfo.getVideoName(), AppConfig.downloadDir + videoDownloadInfo.getVideoName(), videoDownloadInfo.getVideoCover());
                }
            }
        }
    }

    @Override
    public void onMessageEvent(TaggedValue event) {
        super.onMessageEvent(event);
        // Event 72 carries the VideoDownloadInfo that ProgressFragment posts when a download
        // reaches status 3. The URL check keeps a repeated event from adding a duplicate row.
        if (event.position == 72) {
            VideoDownloadInfo videoDownloadInfo = (VideoDownloadInfo) event.value;
            boolean exist = adapter.isExist(videoDownloadInfo.getVideoUrl());
            if (!exist) {
                CompeletedMutilInfo mutilInfo = new CompeletedMutilInfo(videoDownloadInfo);
                adapter.addData(0, mutilInfo);
                recyclerview.scrollToPosition(0);
            }
        }
        // Event 73 does the same for an ApkDownloadInfo, keyed by its URL.
        if (event.position == 73) {
            ApkDownloadInfo apkDownloadInfo = (ApkDownloadInfo) event.value;
            boolean exist = adapter.isExist(apkDownloadInfo.getUrl());
            if (!exist) {
                CompeletedMutilInfo mutilInfo = new CompeletedMutilInfo(apkDownloadInfo);
                adapter.addData(0, mutilInfo);
                recyclerview.scrollToPosition(0);
            }
        }
    }

    /**
     * The ad status callbacks take no action in this fragment.
     */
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

    }

    @Override
    public void onAdFailed(String tag, String cause) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps the file's extension. With clip.mp4 on disk, ext is "mp4", so the name "holiday"
     * becomes "holiday.mp4", while "holiday.mp4" is left as it is.
     */
    public final void renameVideo(VideoDownloadInfo videoDownloadInfo, String name) {
        String url = AppConfig.downloadDir + videoDownloadInfo.getVideoName();
        String ext = FileUtils.getFileExtension(url);
        if (!name.endsWith("." + ext)) {
            name = name + "." + ext;
        }
        File file = FileUtils.getFileByPath(url);
        // The file is renamed on disk only when the old file exists, the name is not blank, the name
        // actually changes and no file of that name exists. An existing file is never overwritten;
        // then, or when the rename fails, the row keeps its name.
        if (file != null && file.exists() && !StringUtils.isSpace(name)) {
            if (!name.equals(file.getName())) {
                String newPath = file.getParent() + File.separator + name;
                File newFile = new File(newPath);
                if (newFile.exists() || !file.renameTo(newFile)) {
                    return;
                }
            }
        }
        // Reached when the rename succeeded or the name was unchanged, and also when the old file
        // was missing or the name blank; the record takes the new name in all of these cases.
        videoDownloadInfo.setVideoName(name);
        dbHelper.session.getVideoDao().update(videoDownloadInfo);
        // Reloading from the database makes the list show the stored name.
        refreshList();
    }
}
