package unnamed;

import android.content.Context;

/** Loads the default ad-page script, shipped as an asset, into the ConfigManager. */
public class ReplaceAdConfigLoader extends Thread {
    public final ConfigManager configManager;
    public final Context context;

    public ReplaceAdConfigLoader(ConfigManager configManager, Context context) {
        this.configManager = configManager;
        this.context = context;
    }

    @Override
    public void run() {
        String script = AndroidUtils.readAssetText(context, "replacead.js");
        // A default never replaces a script the remote config delivered meanwhile.
        synchronized (configManager) {
            if (configManager.getReplaceAd().isEmpty()) {
                configManager.setReplaceAd(script);
            }
        }
    }
}
