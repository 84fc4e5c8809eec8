package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page callbacks a browser screen overrides; every one does nothing unless overridden. The
 * web view's own page, resource and URL calls land here, and AgentWebHelper adds the progress.
 */
public abstract class WebViewClientCallback extends WebViewClient {

    /** Page progress from 0 to 100. */
    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** Every request the page makes; runs off the main thread. */
    public void onWebRequest(WebView view, WebResourceRequest request) {
    }

    /** True keeps the web view from loading the URL. */
    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    public boolean shouldOverrideRequest(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideUrl(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean handled = shouldOverrideRequest(view, request);
        return shouldOverrideUrl(view, request.getUrl().toString()) || handled;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        onWebRequest(view, request);
        return super.shouldInterceptRequest(view, request);
    }
}
