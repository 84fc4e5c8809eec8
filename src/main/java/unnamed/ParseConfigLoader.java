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
        String script = AndroidUtils.readAssetText(context, "parse.js");
        // A default never replaces a script the remote config delivered meanwhile.
        synchronized (configManager) {
            if (configManager.getParseScript().isEmpty()) {
                configManager.setParseScript(script);
            }
        }
    }
}
