/*
 * Handles the browser fragment's popup choices. Bookmarks and history start their activities,
 * add-bookmark saves the page currently in the fragment's WebView, and settings opens
 * SettingActivity. Matched items return true, and anything else returns false so the menu can
 * handle it elsewhere.
 */
package unnamed;

import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.PopupMenu;

import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.ui.activity.BookmarksActivity;
import com.xm.mission.videodownloader.ui.activity.HistoryActivity;
import com.xm.mission.videodownloader.ui.activity.SettingActivity;
import com.xm.mission.videodownloader.ui.fragment.BrowserFragment;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

/**
 * The browser page's right-icon menu. Bookmarks and history open with entry type 0, so a chosen
 * URL comes back to the browser page (event 80).
 */
public class RightIconListener implements PopupMenu.OnMenuItemClickListener {
    public final BrowserFragment fragment;

    public RightIconListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_browser_bookmarks:
                BookmarksActivity.start(fragment.getContext(), 0);
                return true;
            case R.id.popup_browser_history:
                HistoryActivity.start(fragment.getContext(), 0);
                return true;
            case R.id.popup_browser_add_bookmark:
                // The WebView is reached through webManager.agentWeb, so both must already be set
                // when this item is chosen.
                WebView webView = fragment.webManager.agentWeb.getWebCreator().getWebView();
                // A WebView with no loaded page has a null URL. Then nothing is saved, but the
                // click still counts as handled.
                if (webView.getUrl() != null) {
                    // Passes the current URL, the URL first requested before any redirects, and
                    // the page title to saveHistory.
                    fragment.saveHistory(new WebsiteInfo.Info(webView.getUrl(), webView.getOriginalUrl(), webView.getTitle()));
                }
                return true;
            case R.id.popup_browser_settings:
                SettingActivity.start(fragment.getContext());
                return true;
        }
        // Ids that match no case return false.
        return false;
    }
}
