package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.xm.mission.splink.info.ConfigInfo;

/**
 * Holds the ad configuration and what the screens share with it: one AdManager (eventManager),
 * the page listener and the script manager. The configuration ships with the app as an asset; it
 * is read on the first loadConfig, which then starts the ad SDK and the script manager. Every
 * callback gets the configuration, at once.
 */
public class AdConfigManager {
    public static final String CONFIG_ASSET = "ad_config.json";
    private static final AdConfigManager instance = new AdConfigManager();

    public final AdManager eventManager = new AdManager();
    public final ConfigManager jsManager = new ConfigManager();
    public final WebPageListener webListener = new WebPageListener(jsManager);
    public final ConfigLoader configLoader = new ConfigLoader();

    public static AdConfigManager getInstance() {
        return instance;
    }

    public void loadConfig(Activity activity, ConfigCallback callback) {
        if (configLoader.config == null) {
            configLoader.load(activity);
            jsManager.loadConfig(activity);
            eventManager.initialize(activity, configLoader.config.getAdInfos(), null);
        }
        callback.onConfig(configLoader.config);
    }

    public static class ConfigLoader {
        public ConfigInfo config;

        public void load(Context context) {
            config = new Gson().fromJson(AndroidUtils.readAssetText(context, CONFIG_ASSET), ConfigInfo.class);
        }
    }
}
