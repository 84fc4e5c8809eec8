package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.NestedScrollAgentWebView;

/**
 * Builds the AgentWeb of a browser screen inside its container, with VideoWebSettings and the
 * screen's WebViewClientCallback, and answers the screen's navigation and bookmark calls.
 */
public class AgentWebHelper {
    public final ViewGroup container;
    public AgentWeb agentWeb;

    public AgentWebHelper(ViewGroup container) {
        this.container = container;
    }

    public void init(Activity activity, String url, NestedScrollAgentWebView webView, CoordinatorLayout parent,
                     CoordinatorLayout.LayoutParams params, WebViewClientCallback callback) {
        agentWeb = new AgentWeb(parent, params, webView, new VideoWebSettings(), callback, chromeClient(callback)).go(url);
    }

    public void init(Fragment fragment, String url, WebViewClientCallback callback) {
        WebView webView = new WebView(fragment.getActivity());
        agentWeb = new AgentWeb(container, null, webView, new VideoWebSettings(), callback, chromeClient(callback)).go(url);
    }

    public static WebChromeClient chromeClient(final WebViewClientCallback callback) {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                callback.onProgressChanged(view, newProgress);
            }
        };
    }

    public void loadUrl(String url) {
        agentWeb.getUrlLoader().loadUrl(url);
    }

    /** Goes one page back; false when there is no page before this one. */
    public boolean goBack() {
        return agentWeb.back();
    }

    public void goForward() {
        WebView webView = agentWeb.getWebCreator().getWebView();
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /** The back key goes one page back when there is one; true when it was used so. */
    public boolean handleKeyBack() {
        return agentWeb.back();
    }

    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
    }

    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
    }

    public boolean isBookmarked(String url) {
        return BookmarksManager.getInstance().hasHistory(url);
    }

    public void addBookmark(WebView view) {
        BookmarksManager.getInstance().addHistory(view.getUrl(), view.getOriginalUrl(), view.getTitle());
    }

    public void removeBookmark(String url) {
        BookmarksManager.getInstance().removeHistory(url);
    }
}
