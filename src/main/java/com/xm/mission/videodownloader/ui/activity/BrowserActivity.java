/*
 * Hosts an in-app web browser with a search bar, a bookmark toggle, an ad container and a popup
 * menu. initParams reads the start text from the intent. initViews turns that text into a start
 * URL, builds an AgentWebHelper over the container and loads the URL with the webViewClient
 * defined here, whose callbacks update the search text, bookmark icon and web history and ask the
 * page listener to check the page. Later input from the search bar, a new intent or an EventBus
 * event with position 1 goes through webManager.loadUrl. The lifecycle methods pass resume, pause
 * and destroy on to the web helper.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.NestedScrollAgentWebView;
import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.base.BaseActivity;
import com.xm.mission.videodownloader.widget.MagicSearchView;

import unnamed.AdConfigListener;
import unnamed.AdConfigManager;
import unnamed.AdManager;
import unnamed.AgentWebHelper;
import unnamed.AndroidUtils;
import unnamed.PopupManager;
import unnamed.TaggedValue;
import unnamed.WebEventListener;
import unnamed.WebHistoryManager;
import unnamed.WebPageListener;
import unnamed.WebViewClientCallback;

public class BrowserActivity extends BaseActivity implements MagicSearchView.SearchListener, PopupManager.Listener, WebEventListener {
    public CoordinatorLayout browserContainer;
    public AdCloseContainer adcontainer;
    public Toolbar toolbar;
    public MagicSearchView searchView;
    /**
     * Category label passed to every trackEvent call from this screen.
     */
    public String statsTag = "BannerBrowser";
    public ConfigInfo configInfo;

    public Menu menu;

    public AdManager adManager;
    public AgentWebHelper webManager;
    public WebPageListener pageListener;
    public CountDownTimer countDownTimer;

    public String url = "";
    /**
     * Mirrors the last visibility given to onAdVisibilityChanged; starts true.
     */
    public boolean adVisible = true;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("contents", url);
        // NEW_TASK lets the start work from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 当前webview客户端
     */
    public WebViewClientCallback webViewClient = new WebViewClientCallback() {

        @Override
        public void onWebRequest(WebView view, WebResourceRequest request) {
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Runs for every resource the page loads, so the check can fire many times per page.
            if (pageListener != null) {
                pageListener.check(view, BrowserActivity.this);
            }
        }



        @Override
        public boolean shouldOverrideUrl(WebView view, String url) {
            super.shouldOverrideUrl(view, url);
            // Returning false lets the WebView load the URL itself instead of this code handling
            // it.
            return false;
        }



        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the URL being loaded; onPageFinished swaps it for the original URL.
            searchView.setShowTxt(url);
            // view.getUrl() is used rather than the url argument; updateBookmarkIcon ignores a
            // null URL.
            updateBookmarkIcon(view.getUrl());
            // Every page start is passed to the history manager with the view's URL, original URL
            // and title at that moment.
            WebHistoryManager.getInstance().addHistory(view.getUrl(), view.getOriginalUrl(), view.getTitle());
        }

        @Override
        public boolean shouldOverrideRequest(WebView view, WebResourceRequest request) {
            // The check runs before super here, but after super in onLoadResource.
            if (pageListener != null) {
                pageListener.check(view, BrowserActivity.this);
            }
            super.shouldOverrideRequest(view, request);
            // Returning false again leaves the request to the WebView.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            searchView.setShowTxt(view.getOriginalUrl());
            if (pageListener != null) {
                pageListener.check(view, BrowserActivity.this);
            }
        }
    };

    public int timeout = 30;
    public int mode = 0;

    @Override
    public int getLayoutId() {
        return 2131427369;
    }

    @Override
    public void initViews() {
        searchView.setListener(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon acts as a home button and always loads the Google home page.
                webManager.loadUrl("http://google.com");
            }
        });
        NestedScrollAgentWebView nestedScrollAgentWebView = new NestedScrollAgentWebView(this);
        CoordinatorLayout.LayoutParams params =
                new CoordinatorLayout.LayoutParams(
                        CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // The web view fills the coordinator and gets ScrollingViewBehavior so it scrolls under
        // the app bar.
        AppBarLayout.ScrollingViewBehavior scrollViewBehavior = new AppBarLayout.ScrollingViewBehavior();
        params.setBehavior(scrollViewBehavior);
        webManager = new AgentWebHelper(browserContainer);
        //非网址的关键字用 Google 视频搜索，空内容打开 Google 首页
        String startUrl = url;
        if (startUrl != null && !startUrl.isEmpty()) {
            if (!startUrl.startsWith("http://") && !startUrl.startsWith("https://")) {
                startUrl = "https://www.google.com/search?q=" + Uri.encode(startUrl) + "&tbm=vid";
            }
        } else {
            startUrl = "http://google.com";
        }
        webManager.init(this, startUrl, nestedScrollAgentWebView, browserContainer, params, webViewClient);
        // Ad config loads after the web view is set up; AdConfigListener receives this activity.
        AdConfigManager.getInstance().loadConfig(this, new AdConfigListener(this));
    }

    @Override
    public void onMessageEvent(TaggedValue event) {
        super.onMessageEvent(event);
        // Position 1 carries a URL string, as posted by BookmarksActivity when opened with entry
        // type 1; the cast fails if another type is sent with that tag.
        if (event.position == 1) {
            String url = (String) event.value;
            webManager.loadUrl(url);
        }
    }

    @Override
    public void setParseEnabled(WebView view, boolean loading) {

    }

    @Override
    public void injectParseScript(WebView view, boolean loading) {

    }

    @Override
    public void onBackNavigation(WebView view, boolean nativeCreated) {
        // Goes back only when no native view was created; otherwise nothing happens here.
        if (!nativeCreated) {
            view.stopLoading();
            view.goBack();
        }
    }

    @Override
    public void onAdVisibilityChanged(WebView view, boolean visible) {
        this.adVisible = visible;
        if (visible) {
            adcontainer.setVisibility(View.VISIBLE);
        } else {
            adcontainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onSearch(String keywords) {
        searchView.hide();
        // The raw keywords replace url, and loadUrl then rewrites url in place.
        this.url = keywords;
        loadUrl();
    }

    public final void loadUrl() {
        // Empty or missing input shows a toast and loads nothing.
        if (url == null || url.isEmpty()) {
            ToastUtils.showShort("key word is empty");
            return;
        }
        if (Patterns.WEB_URL.matcher(url).matches()) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://".concat(url);
            }
        } else {
            url = "https://www.google.com/search?q=".concat(Uri.encode(url));
        }
        // The final URL, not the typed text, is what gets tracked.
        AndroidUtils.trackEvent(this, statsTag, "website", url);

        webManager.loadUrl(url);

    }

    @Override
    public void goBack() {
        webManager.goBack();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void reloadPage() {
        // agentWeb can be null if the helper has not built it; reload then does nothing.
        AgentWeb agentWeb = webManager.agentWeb;
        if (agentWeb != null) {
            agentWeb.getUrlLoader().stopLoading();
            webManager.agentWeb.getUrlLoader().reload();
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onOpen() {
        // Group 0 of the toolbar menu is hidden while the search view is open and shown again by
        // onHide.
        toolbar.getMenu().setGroupVisible(0, false);
        toolbar.setNavigationIcon(null);
    }

    @Override
    public void onHide() {
        toolbar.getMenu().setGroupVisible(0, true);
        toolbar.setNavigationIcon(getResources().getDrawable(2131165371));
    }

    @Override
    public void openBookmarks() {
        BookmarksActivity.start(this, 1);
    }

    @Override
    public void openHistory() {
        HistoryActivity.start(this, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back order: close search, then web history, then finish. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && searchView.isOpen()) {
            searchView.hide();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && webManager.handleKeyBack()) {
            return true;

        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        webManager.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        webManager.onPause();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the shared PopupManager instance, which still holds this activity as its
        // listener after a menu_more tap.
        PopupManager.getInstance().dismiss();

        if (webManager.agentWeb != null) {
            webManager.agentWeb.getWebLifeCycle().onDestroy();
        }

        if (adManager != null) {
            adManager.removeAd("browser_bottom");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131492868, menu);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AndroidUtils.trackEvent(this, statsTag, "open", "counts");
        // A re-delivered intent goes through loadUrl rules, not the initViews rules. An empty or
        // missing extra only shows a toast.
        url = intent.getStringExtra("contents");
        loadUrl();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu so updateBookmarkIcon can change the icon of item 0; before this runs,
        // updateBookmarkIcon returns early.
        this.menu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_bookmarks:
                // Toggles the bookmark for the page shown now and then refreshes the icon to
                // match.
                WebView view = webManager.agentWeb.getWebCreator().getWebView();
                if (webManager.isBookmarked(view.getUrl())) {
                    webManager.removeBookmark(view.getUrl());
                } else {
                    webManager.addBookmark(view);
                }
                updateBookmarkIcon(view.getUrl());
                break;
            case R.id.menu_more:
                // The popup is shown before this activity is set as its listener.
                PopupManager.getInstance().show(this, toolbar);
                PopupManager.getInstance().setListener(this);
                break;
        }
        // The superclass result is returned even for the items handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 更新书签图标
     */
    public final void updateBookmarkIcon(String url) {
        // Both guards matter: onPageStarted can fire before the options menu is prepared, and the
        // page URL can be null.
        if (url == null) {
            return;
        }
        if (menu == null) {
            return;
        }
        if (webManager.isBookmarked(url)) {
            // Item 0 of the inflated menu gets one of two icons, depending on whether the URL is
            // bookmarked.
            menu.getItem(0).setIcon(2131558404);
        } else {
            menu.getItem(0).setIcon(2131558403);
        }
    }

    @Override
    public void initParams() {
        // May be null if the extra is missing; initViews then opens the Google home page.
        url = getIntent().getStringExtra("contents");
        AndroidUtils.trackEvent(this, statsTag, "open", "counts");
    }

    @Override
    public void loadData() {

    }

    public void onViewClicked() {
        // Opens the search view only when it is closed, so repeated taps do not reopen it.
        if (!searchView.isOpen()) {
            searchView.show();
        }
    }
}
