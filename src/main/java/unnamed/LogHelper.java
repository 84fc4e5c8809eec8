package unnamed;

import android.util.Log;

/**
 * Debug log of the ad code; AdSdkManager.init switches it on or off.
 */
public class LogHelper {
    public static boolean enabled = false;

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d("AdManager", tag + message);
        }
    }
}
