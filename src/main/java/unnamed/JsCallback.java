package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Receives the page's document.readyState (as JSON, so quoted) and runs the parse script when the
 * page is ready enough; the script's result goes to resultCallback.
 */
public class JsCallback implements ValueCallback<String> {
    public final ConfigManager configManager;
    public final int progress;
    public final WebView webView;
    public final ValueCallback<String> resultCallback;

    public JsCallback(ConfigManager configManager, int progress, WebView webView, ValueCallback<String> resultCallback) {
        this.configManager = configManager;
        this.progress = progress;
        this.webView = webView;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onReceiveValue(String value) {
        String readyState = value == null ? "" : value.replace("\"", "");
        configManager.runScriptIfReady(configManager.getParseScript(), progress, readyState, webView, resultCallback);
    }
}
