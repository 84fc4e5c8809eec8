package com.xm.mission.videodownloader;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.xm.mission.videodownloader.adapter.CommondPagerAdapter;
import com.xm.mission.videodownloader.base.BaseActivity;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.activity.BrowserActivity;
import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;
import com.xm.mission.videodownloader.ui.fragment.BrowserFragment;
import com.xm.mission.videodownloader.ui.fragment.CompeletedFragment;
import com.xm.mission.videodownloader.ui.fragment.ProgressFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import unnamed.AdConfigManager;
import unnamed.AdManager;
import unnamed.AdStatusListener;
import unnamed.AndroidUtils;
import unnamed.AppConfig;
import unnamed.BadgeDragListener;
import unnamed.ContinueDownloadDialog;
import unnamed.ContinueDownloadListener;
import unnamed.DatabaseManager;
import unnamed.DownloadManager;
import unnamed.MainConfigListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.ReturnCountDownTimer;
import unnamed.TaggedValue;
import unnamed.UrlChecker;
import unnamed.UrlRecordManager;

/**
 * Host screen with three pages in a ViewPager under bottom navigation. It also shows ads on back,
 * page changes and results, and offers clipboard URLs for download.
 */
public class MainActivity extends BaseActivity implements AdStatusListener {
    public ViewPager viewpager;
    public BottomNavigationViewEx bnve;
    public Badge badgeView;
    public CommondPagerAdapter pagerAdapter;
    public boolean urlSupported = false;
    public ContinueDownloadDialog urlDialog;
    public int resultCount = 0;
    public int navSelectCount = 0;
    public AdManager eventManager;
    public CountDownTimer backTimer;
    public boolean exitPending = false;
    public BrowserFragment browserFragment;
    public LinearLayout adcontainer;
    public String pendingUrl = "";
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Length of the countdown started after an ad impression. The value 3 gives a 3000 ms timer
     * that ticks every 1000 ms.
     */
    public int timerSeconds = 3;


    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * With type "video", handleIntent plays the path directly. Any other type is ignored.
     */
    public static void launchWithData(Context context, String downloadUrl, String type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("path", downloadUrl);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onMessageEvent(TaggedValue msg) {
        super.onMessageEvent(msg);

        // Position 2 carries the count of unfinished downloads for the badge. Positions 71 and 80
        // pass 1 and 0 to bnve.setCurrentItem. Position 71 is posted after a download task is added.
        switch (msg.position) {
            case 2:
                int count = (int) msg.value;
                if (badgeView != null)
                    badgeView.setBadgeNumber(count);
                break;
            case 71:
                bnve.setCurrentItem(1);
                break;

            case 80:
                bnve.setCurrentItem(0);
                break;

        }

    }

    @Override
    public int getLayoutId() {
        return 2131427380;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * 处理跳转过来的携带的参数
     */
    public final void handleIntent(Intent intent) {
        // Missing extras leave the screen unchanged. Any exception is swallowed, so a malformed
        // intent does not stop startup.
        try {
            String type = intent.getStringExtra("type");
            String downUrl = intent.getStringExtra("path");
            if (downUrl == null || type == null) {
                return;
            }
            if (type.equals("video")) {
                VideoPlayActivity.start(this, "", downUrl, "");
            }
        } catch (Exception ex) {
        }
    }

    public final String extractUrl(String content) {
        String url = content;
        StringBuffer sb = new StringBuffer();
        Matcher m = Pattern

                .compile(
                        "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
                .matcher(url);

        if (m.find()) {

            sb.append(m.group());

        } else if ((m = Patterns.WEB_URL.matcher(url)).find()) {
            // A link without a scheme, as the clipboard offer accepts it, is taken as http.
            sb.append("http://").append(m.group());
        }
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every third activity result shows the page-change ad and resets the counter.
        resultCount++;
        if (resultCount >= 3) {
            resultCount = 0;
            AdManager adManager = eventManager;
            if (adManager != null)
                adManager.displayAd("main_page_change");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager adManager = eventManager;
        if (adManager != null) {
            adManager.onActivityBackPressed(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager adManager = eventManager;
        if (adManager != null) {
            adManager.removeListener(this);
            adManager.removeAd("main_page_change");
            adManager.removeAd("main_app_back");
            adManager.onActivityDestroy(this);
        }
    }

    /**
     * Closing the dialog this activity listens to always exits the app.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        exitPending = false;
        hideDialog();
        AppUtils.exitApp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns to page 0, then is consumed while the browser can go back. Only after
        // that does it exit, directly without an ad manager or behind the back ad. exitPending is
        // set on every back press, including consumed ones.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPending = true;
            if (viewpager.getCurrentItem() != 0) {
                viewpager.setCurrentItem(0);
                return true;
            } else if (browserFragment.canGoBack()) {
                return true;
            }
            if (eventManager == null) {
                exitPending = false;
                hideDialog();
                AppUtils.exitApp();
            } else {
                showLoadingDialog();
                eventManager.displayAd("main_app_back");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdManager adManager = eventManager;
        if (adManager != null) {
            adManager.onActivityPause(this);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AdManager adManager = eventManager;
        if (adManager != null) {
            adManager.onActivityRestart(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager adManager = eventManager;
        if (adManager != null) {
            adManager.onActivityResume(this);
        }

        // The clipboard is checked on every resume. Nothing happens unless the text contains a web
        // URL.
        String message = AndroidUtils.getClipboardText(this);
        String url = message;
        if (url == null || url.isEmpty()) {
            return;
        }
        if (!Patterns.WEB_URL.matcher(url).find()) {
            return;
        }

        // Each clipboard URL is offered only once
        if (UrlRecordManager.getInstance().isRecorded(url)) return;
        if (urlDialog == null) {
            urlDialog = new ContinueDownloadDialog(this);
        }
        // The confirm listener is replaced each time so the reused dialog acts on the current URL.
        urlDialog.setListener(new ContinueDownloadListener(this, url));
        UrlChecker.UrlCheckResult result = UrlChecker.check(url);
        // Types 21 to 30, or exactly 200, get the supported message. A null result or any other
        // type still shows the dialog, with the other message.
        if (result != null && ((result.type >= UrlChecker.TYPE_VIDEO_FIRST && result.type <= 30) || result.type == UrlChecker.TYPE_MPEG_PS)) {
            urlSupported = true;
            urlDialog.message = getResources().getString(2131624156) + ":" + url;
            urlDialog.show();
        } else {
            urlSupported = false;
            urlDialog.message = getResources().getString(2131624155) + ":" + url;
            urlDialog.show();
        }
        // Recording after showing keeps the same URL from being offered again on the next resume.
        UrlRecordManager.getInstance().record(url);
    }


    @Override
    public void onStart() {
        super.onStart();
        AdManager adManager = eventManager;
        if (adManager != null) {
            adManager.onActivityStart(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AdManager adManager = eventManager;
        if (adManager != null) {
            adManager.onActivityStop(this);
        }
    }

    @Override
    public void initParams() {
        handleIntent(getIntent());
        pagerAdapter = new CommondPagerAdapter(getSupportFragmentManager());
    }

    @Override
    public void onAdFailed(String id, String cause) {
        // Only a failure of the back ad while exiting hides the loading dialog. The app then stays
        // open.
        if (exitPending && id.equals("main_app_back")) {
            hideDialog();
        }
    }

    @Override
    public void onAdImpression(String id) {
        if (id.equals("main_app_back") || id.equals("main_page_change")) {
            // Both interstitials pause the browser and restart the countdown. Any running timer is
            // cancelled first, so only one runs. Nothing happens before loadData creates the
            // browser fragment.
            BrowserFragment browserFragment = this.browserFragment;
            if (browserFragment != null) {
                browserFragment.pauseWeb();
                CountDownTimer countDownTimer = backTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    backTimer = null;
                }
                ReturnCountDownTimer returnCountDownTimer = new ReturnCountDownTimer(this, timerSeconds * 1000, 1000L);
                backTimer = returnCountDownTimer;
                returnCountDownTimer.start();
            }
        }
    }

    @Override
    public void onAdLoaded(String id) {

    }

    @Override
    public void onAdDismissed(String id) {
        if (id.equals("main_app_back")) {
            hideDialog();
        }
    }

    @Override
    public void onAdClicked(String id) {

    }

    @Override
    public void initViews() {

        ImmersionBar bar = immersionBar;
        bar.statusBarDarkFont(false);
        bar.keyboardEnable(false);
        bar.fitsSystemWindows(true);
        bar.statusBarColor(R.color.white);
        bar.init();
        viewpager.setAdapter(pagerAdapter);
        bnve.enableAnimation(true);
        bnve.setTextSize(12.0F);
        bnve.setupWithViewPager(viewpager, true);
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every fifth navigation tap shows the page-change ad. Returning true lets the tap
                // still select the item.
                navSelectCount++;
                if (navSelectCount >= 5) {
                    navSelectCount = 0;
                    AdManager adManager = eventManager;
                    if (adManager != null)
                        adManager.displayAd("main_page_change");
                }
                return true;
            }
        });

        AdConfigManager.getInstance().loadConfig(this, new MainConfigListener(this));

        // AppConfig is set by the asynchronous check in ApplicationX. The shortcut follows
        // whatever that check has answered by this point.
        if (AppConfig.isEnabled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String shortcutLabel = getResources().getString(2131624137);
            String shortcutUrl = "https://www.google.com/";
            Uri data = Uri.parse(shortcutUrl);
            intent.setData(data);
            intent.putExtra("contents", shortcutUrl);
            intent.setClass(this, BrowserActivity.class);
            // Before Android 8.0 the shortcut is installed by launcher broadcast, and from 8.0 by
            // ShortcutManager pinning.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent shortcutintent = new Intent();
                shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
                shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutLabel);

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131165441);

                shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
                shortcutintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                sendBroadcast(shortcutintent);
            } else {
                // The id is derived from the URL hash, so the same URL always maps to the same
                // shortcut id.
                String shortcutId = "browser-shortcut-" + shortcutUrl.hashCode();

                ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

                if (shortcutManager.isRequestPinShortcutSupported()) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131165441);
                    ShortcutInfo pinShortcutInfo =
                            new ShortcutInfo.Builder(this, shortcutId)
                                    .setIntent(intent)
                                    .setIcon(Icon.createWithBitmap(bitmap))
                                    .setShortLabel(shortcutLabel).build();
                    // If the app already has a pinned shortcut, it is updated instead of pinned
                    // again, so the user is not asked on every start. Failures are ignored.
                    boolean isEmpty = shortcutManager.getPinnedShortcuts().isEmpty();
                    try {
                        if (!isEmpty) {
                            List<ShortcutInfo> shortcutInfoList = Arrays.asList(pinShortcutInfo);
                            shortcutManager.updateShortcuts(shortcutInfoList);
                        } else {
                            shortcutManager.requestPinShortcut(pinShortcutInfo, null);
                        }
                    } catch (Exception ex) {
                    }

                }
            }
        }

        // The badge on bnve.getBottomNavigationItemView(1) starts at 0 and is updated by position-2 messages.
        badgeView = new QBadgeView(this).setBadgeNumber(0)
                .setGravityOffset(getResources().getDimension(2131100093), 0.0F, false)
                .bindTarget(bnve.getBottomNavigationItemView(1))
                .setOnDragStateChangedListener(new BadgeDragListener(this));
    }

    @Override
    public void loadData() {
        // List order defines the pages: 0 browser, 1 in progress, 2 completed. Back navigation
        // returns to page 0.
        List<Fragment> temp = new ArrayList<>();
        browserFragment = new BrowserFragment();
        temp.add(browserFragment);
        temp.add(new ProgressFragment());
        temp.add(new CompeletedFragment());
        pagerAdapter.addFragmentList(temp);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        databaseManager.context = this;
        databaseManager.getSession();
        // Count the stored downloads whose status is not 3
        int count = 0;
        for (VideoDownloadInfo info : databaseManager.getSession().getVideoDao().loadAll()) {
            if (info.getStatus() != 3) {
                count++;
            }
        }
        // Posting the count at position 2 sets the badge.
        TaggedValue changedValue = new TaggedValue(2, count);
        EventBus.getDefault().post(changedValue);
    }

    @Override
    public void onPermissionResult(boolean granted, int requestCode, List<String> perms) {
        if (granted) {
            switch (requestCode) {
                case 110:
                    // Only request code 110 is handled, and only with a pending URL. If storage
                    // permission is still missing, it is requested again with 110, so this branch
                    // runs again once granted.
                    String clipUrl = pendingUrl;
                    if (clipUrl == null || clipUrl.isEmpty()) {
                        return;
                    }
                    if (!permissionHelper.hasPermissions(this, storagePermissions)) {
                        permissionHelper.requestPermissions(this, getResources().getString(2131624022), 110, storagePermissions);
                    } else {
                        if (!FileUtils.isFileExists(AppConfig.downloadDir)) {
                            FileUtils.createOrExistsDir(AppConfig.downloadDir);
                        }
                        String videoName = FileUtils.getFileName(clipUrl);
                        // Text not starting with "http" is reduced to the first link extractUrl
                        // finds in it.
                        String finalUrl = (clipUrl.startsWith("http") || clipUrl.startsWith("https")) ? clipUrl : extractUrl(clipUrl);
                        VideoDownloadInfo info = new VideoDownloadInfo();
                        info.setOriginalUrl(clipUrl);
                        info.setVideoCover("");
                        info.setVideoName(videoName);
                        info.setVideoUrl(finalUrl);
                        // A new task starts with zero sizes and an empty cover. Posting 71
                        // afterwards updates the navigation.
                        info.setTotalSize("0M");
                        info.setCurrentSize("0M");
                        DownloadManager.getInstance().addTask(info);
                        TaggedValue changedValue = new TaggedValue(71, "");
                        EventBus.getDefault().post(changedValue);
                        ToastUtils.showShort(getString(2131624161));

                    }
                    break;
            }
        }

    }
}
