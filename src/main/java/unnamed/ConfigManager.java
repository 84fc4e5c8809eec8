/*
 * Holds a parse script and a replace-ad string and mirrors them to CacheHelper's store under fixed
 * keys. loadConfig uses cached copies where present and starts a loader for each missing one, and
 * it always fetches remote config on a background thread.
 */
package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class ConfigManager {

    public String ParseUrl;
    public String ReplaceAd;
    public ConfigData configData;

    public ConfigManager() {
        ParseUrl = "";
        ReplaceAd = "";
        configData = new ConfigData();
    }

    public final String getReplaceAd() {
        return ReplaceAd;
    }

    /**
     * The field is always overwritten, even with null or empty, but only a non-empty value is
     * stored, so clearing it in memory leaves the stored copy for the next loadConfig;
     * setParseScript follows the same rule.
     */
    public final void setReplaceAd(String replaceAd) {
        this.ReplaceAd = replaceAd;
        if (replaceAd != null)
            if (!replaceAd.isEmpty()) {
                CacheHelper.getInstance().store.putString("com.downloader.splink.key.replacead", replaceAd, 0);
            }
    }

    public final String getParseScript() {
        return ParseUrl;
    }

    public final void setParseScript(String parseScript) {
        this.ParseUrl = parseScript;
        if (parseScript != null)
            if (!parseScript.isEmpty()) {
                CacheHelper.getInstance().store.putString("com.downloader.splink.key.parase", parseScript, 0);
            }
    }

    /**
     * A cached value read back through its setter is also written to the store again.
     */
    public void loadConfig(Context context) {
        String storedParseScript = CacheHelper.getInstance().store.getString("com.downloader.splink.key.parase");
        String storedReplaceAd = CacheHelper.getInstance().store.getString("com.downloader.splink.key.replacead");
        if (storedParseScript != null && !storedParseScript.isEmpty()) {
            setParseScript(storedParseScript);
        } else {
            new ParseConfigLoader(this, context).start();
        }
        if (storedReplaceAd != null && !storedReplaceAd.isEmpty()) {
            setReplaceAd(storedReplaceAd);
        } else {
            new ReplaceAdConfigLoader(this, context).start();
        }
        AndroidUtils.executeInBackground(
                "https://api.config.example/firebase/get_config?app_key=YOUR_APP_KEY",
                new RemoteConfigCallback(this));
    }

    public final void runScriptIfReady(String javascriptCode, int progress, String readyState, WebView webView, android.webkit.ValueCallback<String> resultCallback) {
        // A script runs only past 10% progress, and then only once readyState is interactive or
        // complete or progress reaches 70. Progress 50 while loading does nothing, and a call that
        // misses the gate is dropped, not queued.
        if (progress > 10) {
            if ("interactive".equals(readyState)
                    || "complete".equals(readyState) || progress >= 70) {
                webView.evaluateJavascript(javascriptCode, resultCallback);
            }
        }
    }
}
