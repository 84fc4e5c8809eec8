package unnamed;

import android.content.Context;

/** Loads the default parse script, shipped as an asset, into the ConfigManager. */
public class ParseConfigLoader extends Thread {
    public final ConfigManager configManager;
    public final Context context;

    public ParseConfigLoader(ConfigManager configManager, Context context) {
        this.configManager = configManager;
        this.context = context;
    }

    @Override
    public void run() {
        configManager.setParseUrl(AndroidUtils.readAssetText(context, "parse.js"));
    }
}
