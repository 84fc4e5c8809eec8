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
        configManager.setReplaceAd(AndroidUtils.readAssetText(context, "replacead.js"));
    }
}
