package unnamed;

import com.blankj.utilcode.util.GsonUtils;

/**
 * Takes the remote browser config (JSON shaped like ConfigData): its page rules, and its scripts
 * where it has them. "-1" (nothing read) keeps what is loaded.
 */
public class RemoteConfigCallback implements HttpResultCallback {
    public final ConfigManager configManager;

    public RemoteConfigCallback(ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onResult(String result) {
        if ("-1".equals(result)) {
            return;
        }
        ConfigData data;
        try {
            data = GsonUtils.fromJson(result, ConfigData.class);
        } catch (RuntimeException e) {
            return;
        }
        if (data == null) {
            return;
        }
        configManager.configData = data;
        synchronized (configManager) {
            if (data.ParseUrl != null && !data.ParseUrl.isEmpty()) {
                configManager.setParseScript(data.ParseUrl);
            }
            if (data.ReplaceAd != null && !data.ReplaceAd.isEmpty()) {
                configManager.setReplaceAd(data.ReplaceAd);
            }
        }
    }
}
