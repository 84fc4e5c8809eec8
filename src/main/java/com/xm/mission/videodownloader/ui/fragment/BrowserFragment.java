/*
 * Runs an in-app browser that watches loaded pages for downloadable video and queues downloads.
 * webViewClient's callbacks keep the address bar, the page list in the drawer, the browsing
 * history and the switch between the start page and the web view in step. During page progress a
 * parse script is run, and its JSON result fills videoInfo and sets the download button's parsed
 * state. Tapping the download button hands videoInfo to DownloadAdManager's dialog; that dialog
 * calls onFileSelected, which stores the chosen URL and title and runs startDownload, which checks
 * storage permissions and adds a DownloadManager task.
 */
package com.xm.mission.videodownloader.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.WebrecodeAdapter;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.info.VideoInfo;
import com.xm.mission.videodownloader.ui.activity.TeachingActivity;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;
import com.xm.mission.videodownloader.widget.FloatDownloadButton;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdConfigManager;
import unnamed.AdManager;
import unnamed.AgentWebHelper;
import unnamed.AndroidUtils;
import unnamed.AppConfig;
import unnamed.AppInfoDialog;
import unnamed.BaseFragment;
import unnamed.BrowserConfigListener;
import unnamed.CloseableDialog;
import unnamed.ContinueDownloadDialog;
import unnamed.ContinueDownloadListener;
import unnamed.DownloadAdManager;
import unnamed.DownloadDao;
import unnamed.DownloadManager;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.FileUtils;
import unnamed.BookmarksManager;
import unnamed.JsCallback;
import unnamed.JsInjectCallback;
import unnamed.ConfigManager;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.FloatParseDialog;
import unnamed.PermissionHelper;
import unnamed.RightIconListener;
import unnamed.TaggedValue;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.WebEventListener;
import unnamed.WebHistoryManager;
import unnamed.WebPageListener;
import unnamed.WebViewClientCallback;

/**
 * Acts as the click listener for the drawer list, as the editor-action listener for both address
 * fields, as the file-selection callback of the download dialog, and as the WebEventListener for
 * page checks.
 */
public class BrowserFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        TextView.OnEditorActionListener, DownloadAdManager.FileSelectionListener, WebEventListener {

    /**
     * Increased on every onPageStarted, start page included; onAdVisibilityChanged resets it once
     * it reaches 5.
     */
    public int pageLoadCount = 0;
    public RecyclerView drawerviewRecyclerview;
    public LinearLayout drawerview;
    public DrawerLayout drawerlayout;
    public AdCloseContainer adcontainer;
    public FrameLayout webContainer;
    public EditText midEdit;
    public ImageView rightIcon;
    public ImageView webAdd;
    public TextView leftIcon;
    public LinearLayout navBtnLayout;
    public TextView tryto;
    public TextView howto;
    public ImageView webGoback;
    public ImageView webForward;
    public ImageView webHome;
    public FloatDownloadButton downloadBtn;
    public EditText googleEdit;
    public CountDownTimer countDownTimer;
    public WebrecodeAdapter adapter;
    /**
     * Last successful parse result; null after a parse that found no URLs, and read by the
     * download button and startDownload.
     */
    public VideoInfo videoInfo;
    /**
     * pageUrl and pageTitle are written only by onFileSelected and read by startDownload.
     */
    public String pageUrl;
    public String pageTitle;
    public AgentWebHelper webManager;
    public AdManager eventManager;
    public ConfigManager jsManager;
    public WebPageListener webListener;
    public FloatParseDialog parseDialog;
    public CloseableDialog tipDialog;
    public AppInfoDialog appDialog;

    /**
     * The same array is used for the permission check and the request in startDownload.
     */
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Alternates per tap: the first tap focuses and selects all of the address text, the next tap
     * only clears the flag so the cursor can be placed normally.
     */
    public boolean isEditSelected = false;

    /**
     * Changed through setParseEnabled; when false, onProgressChanged skips parsing and the
     * download button shows tipDialog instead of the download dialog.
     */
    public boolean parseEnabled = true;

    @Override
    public int getLayoutId() {
        return 2131427429;
    }


    public WebViewClientCallback webViewClient = new WebViewClientCallback() {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // On each progress change, if parsing is allowed and the parse script is non-empty,
            // the page's document.readyState result is handed to JsCallback with the progress, the
            // WebView and a callback that ends in parseVideoInfo.
            if (parseEnabled && jsManager != null) {
                ValueCallback<String> videoInfoCallback = new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        parseVideoInfo(result);
                    }
                };

                if (!jsManager.getParseScript().isEmpty()) {
                    webView.evaluateJavascript("javascript:document.readyState", new JsCallback(jsManager, newProgress, webView, videoInfoCallback));
                }
            }
        }

        @Override
        public boolean shouldOverrideRequest(WebView webView, WebResourceRequest webResourceRequest) {
            // Returns false so the WebView loads the request itself; only the navigation buttons
            // and the page check are updated.
            updateNavForUrl(BrowserFragment.this, webView.getUrl());
            if (webListener != null)
                webListener.check(webView, BrowserFragment.this);
            return false;
        }

        @Override
        public boolean shouldOverrideUrl(WebView view, String url) {
            updateNavForUrl(BrowserFragment.this, url);
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String s) {
            if (webListener != null)
                webListener.check(view, BrowserFragment.this);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Counted before the start-page check, so start-page loads also move the ad counter
            // forward.
            pageLoadCount++;
            updateNavVisibility(url);
            // The start page clears the address bar and returns early, so it never reaches the
            // drawer list or the history.
            if (url.equals("http://start.portal.example/?country_code=in&package=com.example.videodownloader")) {
                midEdit.setText("");
                return;
            } else {
                //更新uri
                midEdit.setText(url);
                // Moving the cursor to the end and then clearing focus leaves the full URL visible
                // without the field staying in edit mode.
                midEdit.setSelection(midEdit.getText().length());//光标重新确定
                midEdit.clearFocus();//清除焦点，使光标移除
            }
            //保存网页数据
            String webUrl = webView.getUrl();
            String originalUrl = webView.getOriginalUrl();
            String title = webView.getTitle();
            // The page is recorded only when URL, original URL and title are all available; the
            // drawer list skips URLs it already has, while the history call runs for every such
            // start.
            if (webUrl != null && originalUrl != null && title != null) {
                if (!adapter.isExist(url)) {
                    adapter.addData(new WebsiteInfo.Info(url, originalUrl, title));
                }
                // The left icon shows how many pages the drawer list holds.
                leftIcon.setText(adapter.getData().size() + "");
                WebHistoryManager.getInstance().addHistory(url, originalUrl, title);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            updateNavForUrl(BrowserFragment.this, url);
            if (webListener != null)
                webListener.check(webView, BrowserFragment.this);
        }
    };

    public static String tagOf(BrowserFragment fragment) {
        return fragment.tag;
    }

    /**
     * Static forwarders that let other classes reach these instance members with a fragment
     * reference.
     */
    public static void updateNavForUrl(BrowserFragment fragment, String url) {
        fragment.updateNavVisibility(url);
    }

    public static void parseVideoInfo(BrowserFragment fragment, String result) {
        fragment.parseVideoInfo(result);
    }

    @Override
    public void initViews() {
        AdConfigManager.getInstance().loadConfig(getActivity(), new BrowserConfigListener(this));
        midEdit.setOnEditorActionListener(this);
        midEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEditSelected) {
                    isEditSelected = false;
                } else {
                    midEdit.requestFocus();
                    midEdit.selectAll();
                    isEditSelected = true;
                }
            }
        });
        googleEdit.setOnEditorActionListener(this);
        webManager = new AgentWebHelper(webContainer);
        webManager.init(this, "http://start.portal.example/?country_code=in&package=com.example.videodownloader", webViewClient);

        adapter = new WebrecodeAdapter(getContext());
        drawerlayout.setScrimColor(Color.TRANSPARENT);
        drawerviewRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        drawerviewRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void setParseEnabled(WebView webView, boolean enabled) {
        parseEnabled = enabled;
    }

    /**
     * The start URL shows the navigation buttons and hides the web view; any other URL shows the
     * web view and puts the download button on top of it.
     */
    public final void updateNavVisibility(String url) {
        if (url.equals("http://start.portal.example/?country_code=in&package=com.example.videodownloader")) {
            navBtnLayout.setVisibility(View.VISIBLE);
            webContainer.setVisibility(View.GONE);
        } else {
            downloadBtn.bringToFront();
            navBtnLayout.setVisibility(View.GONE);
            webContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty results are ignored and the previous videoInfo stays; JSON that cannot be
     * parsed is also ignored. For example '{"urls":[]}' parses but has no URLs, so the button is
     * marked unparsed and videoInfo becomes null.
     */
    public final void parseVideoInfo(String result) {
        if (result != null && !result.isEmpty()) {
            try {
                VideoInfo videoInfo = GsonUtils.fromJson(result, VideoInfo.class);
                if (videoInfo != null && videoInfo.getUrls().size() > 0) {
                    downloadBtn.setHasParsed(true);
                    setVideoInfo(videoInfo);
                } else {
                    downloadBtn.setHasParsed(false);
                    setVideoInfo(null);
                }
            } catch (Exception e) {
                // ignores when the JSON can not be parsed correctly
            }
        }
    }

    @Override
    public void loadData() {
        //检查数据库是否有正在被下载的项
        List<VideoDownloadInfo> infoList = new DownloadDao(getContext()).queryByStatus(1);
        // The dialog appears only when the query returns at least one entry; the listener gets the
        // dialog and the list so it can act on those entries.
        if (infoList.size() > 0) {
            ContinueDownloadDialog downloadDialog = new ContinueDownloadDialog(getContext());
            downloadDialog.setListener(new ContinueDownloadListener(BrowserFragment.this, downloadDialog, infoList));
            downloadDialog.message = "continue downloading?";
            downloadDialog.show();
        }
    }


    @Override
    public void initPresenter() {
    }

    public boolean canGoBack() {
        // Returns whatever webManager.goBack returns, or false before initViews has created
        // webManager.
        return webManager != null ? webManager.goBack() : false;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void pauseWeb() {
        if (webManager != null) {
            webManager.onPause();
        }
    }

    public void resumeWeb() {
        if (webManager != null) {
            webManager.onResume();
        }
    }

    /**
     * Needs videoInfo and a non-null pageUrl; without videoInfo it does nothing.
     */
    public final void startDownload() {
        if (videoInfo == null) {
            return;
        }
        //判断是否获取权限
        boolean hasPermissions = PermissionHelper.hasPermissions(getContext(), storagePermissions);
        //有了权限就下载，没有就申请
        if (hasPermissions) {
            //如果文件夹不存在，就创建文件夹
            if (!FileUtils.isFileExists(AppConfig.downloadDir)) {
                FileUtils.createOrExistsDir(AppConfig.downloadDir);
            }
            // The original URL stored with the task is the address of the page now shown, not the
            // selected media URL.
            String webUrl = webManager.agentWeb.getWebCreator().getWebView().getUrl();
            String videoCover = getVideoInfo().getImage();
            // The name is the current time in milliseconds, an underscore and the page title, for
            // example "1234_Clip".
            String videoName = System.currentTimeMillis() + "_" + pageTitle;
            String m3u8Url = pageUrl;
            if (!m3u8Url.startsWith("http") && !m3u8Url.startsWith("https")) {
                StringBuffer buffer = new StringBuffer();
                Pattern p = Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
                Matcher m = p.matcher(m3u8Url);
                while (m.find()) {
                    buffer.append(m.group() + "\r\n");
                }
                m3u8Url = buffer.toString();
            }

            VideoDownloadInfo downloadInfo = new VideoDownloadInfo();
            downloadInfo.setOriginalUrl(webUrl);
            downloadInfo.setVideoCover(videoCover);
            downloadInfo.setVideoName(videoName);
            downloadInfo.setVideoUrl(m3u8Url);
            // Sizes start at "0M" for the new task.
            downloadInfo.setTotalSize("0M");
            downloadInfo.setCurrentSize("0M");
            DownloadManager.getInstance().addTask(downloadInfo);
            // 300 ms after the task is added, a TaggedValue tagged 71 is posted on EventBus and a
            // toast is shown.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TaggedValue taskAddedEvent = new TaggedValue<>(71, "");
                    EventBus.getDefault().post(taskAddedEvent);
                    ToastUtils.showShort(BrowserFragment.this.getString(2131624161));
                }
            }, 300);

        } else {//申请权限
            // Request code 110 is matched in onPermissionResult, which runs startDownload again
            // once the permissions are granted.
            PermissionHelper.requestPermissions(this, getResources().getString(2131624022), 110, storagePermissions);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }

        if (parseDialog != null) {
            parseDialog.release();
            parseDialog = null;
        }

        // The page's WebView lifecycle is ended only if the wrapper and its inner agentWeb were
        // created.
        if (webManager != null && webManager.agentWeb != null) {
            //webLifeCycle生命周期绑定
            webManager.agentWeb.getWebLifeCycle().onDestroy();
        }
        // The dialog's menu is dismissed first, then the dialog, then the shared holder and the
        // static instance field are cleared; adProvider is read through the local reference taken
        // before that.
        DownloadAdManager downloadAdManager = DownloadAdManager.getInstance();
        DownloadAdManager.DownloadAdHolder downloadDialog = downloadAdManager.holder;
        if (downloadDialog != null) {
            FloatParseDialog dialogHolder = downloadDialog.shareMenu;
            if (dialogHolder != null && dialogHolder.menuDialog != null) {
                dialogHolder.menuDialog.dismiss();
                dialogHolder.menuDialog = null;
            }
            downloadAdManager.holder.dismiss();
            downloadAdManager.holder = null;
            DownloadAdManager.instance = null;
        }
        if (downloadAdManager.adProvider != null) {
            downloadAdManager.adProvider.removeAd("page_download_window");
        }
        if (eventManager != null) {
            eventManager.removeAd("page_bottom");
            eventManager.removeAd("page_browser_count");
        }
    }

    public boolean isAdVisible = true;
    public boolean adShown = false;
    public int retryCount = 0;
    public int maxRetry = 30;


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_GO is handled and returns true; other actions return false so the
        // default handling runs.
        switch (i) {   //判断是哪一种搜索
            case EditorInfo.IME_ACTION_GO:
                Activity activity = getActivity();
                View currentFocus = activity.getCurrentFocus();
                // hideSoftInput needs a view, so a new View stands in when nothing has focus.
                KeyboardUtils.hideSoftInput(currentFocus == null ? new View(activity) : currentFocus);
                String midWebUrl = "";
                // The text is taken from whichever of the two address fields sent the action.
                switch (textView.getId()) {
                    case R.id.google_edit:
                        midWebUrl = googleEdit.getText().toString();
                        break;
                    case R.id.mid_edit:
                        midWebUrl = midEdit.getText().toString();
                        break;
                }
                if (midWebUrl.isEmpty()) {
                    ToastUtils.showShort(getString(2131624163));
                } else {
                    if (Patterns.WEB_URL.matcher(midWebUrl).matches()) {
                        if (!midWebUrl.startsWith("http://") && !midWebUrl.startsWith("https://")) {
                            midWebUrl = "http://" + midWebUrl;
                        }
                    } else {
                        midWebUrl = "https://www.google.com/search?q=" + Uri.encode(midWebUrl) + "&tbm=vid";
                    }
                    if (webManager != null) {
                        webManager.loadUrl(midWebUrl);
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Removes the tapped entry from the drawer list by its URL, updates the count and
            // closes the drawer.
            case 2131230882:
                WebsiteInfo.Info data = this.adapter.getItem(position);
                if (data != null && data.getUrl() != null) {
                    this.adapter.removeData(data.getUrl());
                    leftIcon.setText(this.adapter.getData().size() + "");
                }
                drawerlayout.closeDrawers();
                break;
        }
    }

    //Drawerview点击后去到网址
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Loads the tapped page from the drawer and closes the drawer, even when there is no URL
        // to load.
        WebsiteInfo.Info info = this.adapter.getItem(position);
        String url = info.getUrl();
        if (webManager != null && url != null) {
            //现在去到这个网址
            webManager.loadUrl(url);
        }//关闭抽屉
        drawerlayout.closeDrawers();
    }

    @Override
    public void onFileSelected(String m3u8Url, String title) {
        // Both values are stored even when the URL is empty, but a download starts only for a
        // non-empty URL.
        this.pageUrl = m3u8Url;
        this.pageTitle = title;
        if (m3u8Url != null && !m3u8Url.isEmpty()) {
            startDownload();
        }
    }

    @Override
    public void onMessageEvent(TaggedValue myEvent) {
        super.onMessageEvent(myEvent);
        // Event positions 80 to 83 drive navigation: load the URL in value, go back, go forward,
        // or load the start page; other positions go only to the base class.
        switch (myEvent.position) {
            case 80:
                String url = (String) myEvent.value;
                webManager.loadUrl(url);
                break;
            case 81:
                webManager.goBack();
                break;
            case 82:
                webManager.goForward();
                break;
            case 83:
                webManager.loadUrl("http://start.portal.example/?country_code=in&package=com.example.videodownloader");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webManager != null)
            webManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webManager != null)
            webManager.onResume();
    }

    @Override
    public void onAdVisibilityChanged(WebView webView, boolean isVisible) {
        isAdVisible = isVisible;
        // When ads become visible and at least 5 pages have started, the counter resets and the
        // "page_browser_count" ad is shown.
        if (isVisible) {
            adcontainer.setVisibility(View.VISIBLE);
            if (pageLoadCount >= 5) {
                pageLoadCount = 0;
                if(eventManager!=null)
                    eventManager.displayAd("page_browser_count");
            }
        } else {
            adcontainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void injectParseScript(WebView webView, boolean isAdPage) {
        // The replaceAd script is injected only on ad pages, when scripts are enabled in AppConfig
        // and the script is non-empty.
        if (isAdPage && AppConfig.isScriptEnabled()) {
            if (jsManager != null) {
                if (!jsManager.getReplaceAd().isEmpty()) {
                    webView.evaluateJavascript(jsManager.getReplaceAd(), new JsInjectCallback(jsManager));
                }
            }
        }
    }

    @Override
    public void onBackNavigation(WebView webView, boolean atStart) {
        if (!atStart) {
            // Loading is stopped before going back so the page being loaded does not continue
            // after the navigation.
            webView.stopLoading();
            webView.goBack();
        }
    }

    @Override
    public void onPermissionResult(boolean isSuccess, int permissionType, List<String> deniedPermissions) {
        // Only a successful result for request code 110 retries the download; other results are
        // ignored.
        if (isSuccess && permissionType == 110) {
            startDownload();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_btn:
                if (!parseEnabled) {
                    // The tip dialog is created once and shown again on later taps while parsing
                    // is off.
                    if (tipDialog == null) {
                        tipDialog = new CloseableDialog(getContext());
                    }
                    tipDialog.show();
                } else {
                    if (videoInfo != null) {
                        DownloadAdManager downloadAdManager = DownloadAdManager.getInstance();
                        FragmentActivity activity = getActivity();
                        VideoInfo mvideoInfo = videoInfo;
                        downloadAdManager.activity = activity;
                        // The holder dialog is created once and reused; it gets the current
                        // videoInfo each time, and registering this fragment as callback sends the
                        // chosen file back to onFileSelected.
                        if (downloadAdManager.holder == null) {
                            downloadAdManager.holder = downloadAdManager.new DownloadAdHolder(activity);
                        }
                        DownloadAdManager.DownloadAdHolder downloadDialog = downloadAdManager.holder;
                        downloadDialog.videoInfo = mvideoInfo;
                        downloadDialog.show();
                        DownloadAdManager.getInstance().callback = this;
                    }
                }
                break;
            case R.id.right_icon:
                AndroidUtils.showPopupMenu(getContext(), view, 2131492864, new RightIconListener(this));
                break;
            case 2131230985:
                drawerlayout.openDrawer(drawerview);
                break;
            case R.id.tryto:
                webManager.loadUrl("https://vimeo.com/356935968");
                // The navigation buttons are switched right away instead of waiting for the page
                // callbacks to call updateNavVisibility.
                updateNavVisibility("https://vimeo.com/356935968");
                break;
            case R.id.howto:
                TeachingActivity.start(getContext());
                break;
            case R.id.web_goback:
                // The back, forward and home buttons also close the drawer after navigating.
                webManager.goBack();
                drawerlayout.closeDrawers();
                break;
            case R.id.web_forward:
                webManager.goForward();
                drawerlayout.closeDrawers();
                break;
            case R.id.web_home:
                webManager.loadUrl("http://start.portal.example/?country_code=in&package=com.example.videodownloader");
                drawerlayout.closeDrawers();
                break;
        }
    }

    public void setVideoInfo(VideoInfo mvideoInfo) {
        this.videoInfo = mvideoInfo;
    }

    public final void saveHistory(WebsiteInfo.Info info) {
        // Saves the page through BookmarksManager using the entry's URL, original URL and title,
        // then shows a toast.
        BookmarksManager.getInstance().addHistory(info.getUrl(), info.getOriginalUrl(), info.getTitle());
        ToastUtils.showShort(getString(2131624158));
    }

}
