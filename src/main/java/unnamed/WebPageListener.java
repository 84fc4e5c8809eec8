package unnamed;

import android.webkit.WebView;

/**
 * Checks the page a web view shows against the page rules of the config and tells the screen
 * what follows for it.
 */
public class WebPageListener {
    public final ConfigManager configManager;

    public WebPageListener(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public void check(WebView webView, WebEventListener listener) {
        String url = webView.getUrl();
        if (url == null) {
            return;
        }
        ConfigData rules = configManager.configData;
        if (ConfigData.matches(rules.blockedSites, url)) {
            listener.onBackNavigation(webView, !webView.canGoBack());
        }
        listener.setParseEnabled(webView, !ConfigData.matches(rules.noParseSites, url));
        listener.onAdVisibilityChanged(webView, !ConfigData.matches(rules.noAdSites, url));
        listener.injectParseScript(webView, ConfigData.matches(rules.adPageSites, url));
        listener.onLoadFinished();
    }
}
