package unnamed;

import android.webkit.WebView;

/**
 * What a browser screen does when WebPageListener has checked the current page against the
 * config's page rules.
 */
public interface WebEventListener {
    /** Whether videos on this page may be parsed and offered for download. */
    void setParseEnabled(WebView webView, boolean enabled);

    /** isAdPage: the page is one the ad-page script is meant for. */
    void injectParseScript(WebView webView, boolean isAdPage);

    void onAdVisibilityChanged(WebView webView, boolean isVisible);

    /** The page is not to be shown; atStart: there is no page to go back to. */
    void onBackNavigation(WebView webView, boolean atStart);

    default void onLoadFinished() {
    }
}
