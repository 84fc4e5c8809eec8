package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.xm.mission.videodownloader.R;

import java.io.File;

/**
 * App-wide values: the application context and download folder (set by init at app start), the
 * switch the start-up config check sets, and the stored "only over Wi-Fi" choice.
 */
public class AppConfig {
    public static Context context;
    /** Folder the downloads go to; ends with a separator. */
    public static String downloadDir;
    public static String appName;
    /** Set by the config check in ApplicationX; stays false when the check fails. */
    private static volatile boolean enabled = false;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        downloadDir = dir.getAbsolutePath() + File.separator;
        appName = context.getString(R.string.app_name);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppConfig.enabled = enabled;
    }

    /** The ad-page script runs only when the config check enabled the app's remote features. */
    public static boolean isScriptEnabled() {
        return enabled;
    }

    /** Ads (and the notice before playing) follow the same config switch. */
    public static boolean isAdEnabled() {
        return enabled;
    }

    public static boolean isOnlyWifi() {
        return SPUtils.getInstance().getBoolean("only_wifi", false);
    }

    public static void setOnlyWifi(boolean onlyWifi) {
        SPUtils.getInstance().put("only_wifi", onlyWifi);
    }
}
