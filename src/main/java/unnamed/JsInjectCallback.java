package unnamed;

import android.webkit.ValueCallback;

/**
 * Result of the ad-page script; the script works on the page itself, so its value is not used.
 */
public class JsInjectCallback implements ValueCallback<String> {
    public final ConfigManager configManager;

    public JsInjectCallback(ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onReceiveValue(String value) {
    }
}
