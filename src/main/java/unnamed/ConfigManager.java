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

    public final void setReplaceAd(String replaceAd) {
        this.ReplaceAd = replaceAd;
        if (replaceAd != null)
            if (!replaceAd.isEmpty()) {
                CacheHelper.getInstance().store.putString("com.downloader.splink.key.replacead", replaceAd, 0);
            }
    }

    public final String getParseUrl() {
        return ParseUrl;
    }

    public final void setParseUrl(String parseUrl) {
        this.ParseUrl = parseUrl;
        if (parseUrl != null)
            if (!parseUrl.isEmpty()) {
                CacheHelper.getInstance().store.putString("com.downloader.splink.key.parase", parseUrl, 0);
            }
    }

    public void loadConfig(Context context) {
        String value1 = CacheHelper.getInstance().store.getString("com.downloader.splink.key.parase");
        String value2 = CacheHelper.getInstance().store.getString("com.downloader.splink.key.replacead");
        if (value1 != null && !value1.isEmpty()) {
            setParseUrl(value1);
        } else {
            new ParseConfigLoader(this, context).start();
        }
        if (value2 != null && !value2.isEmpty()) {
            setReplaceAd(value2);
        } else {
            new ReplaceAdConfigLoader(this, context).start();
        }
        AndroidUtils.executeInBackground(
                "https://api.config.example/firebase/get_config?app_key=YOUR_APP_KEY",
                new RemoteConfigCallback(this));
    }

    public final void runScriptIfReady(String javascriptCode, int progress, String readyState, WebView webView, android.webkit.ValueCallback<String> resultCallback) {
        if (progress > 10) {
            if ("interactive".equals(readyState)
                    || "complete".equals(readyState) || progress >= 70) {
                webView.evaluateJavascript(javascriptCode, resultCallback);
            }
        }
    }
}
