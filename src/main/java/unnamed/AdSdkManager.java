package unnamed;

import android.app.Application;

/**
 * Prepares the ad code at app start: the application context the ad views are looked up in, and
 * whether the ad code logs (debug).
 */
public class AdSdkManager {
    private static final AdSdkManager instance = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return instance;
    }

    public void init(Application application, boolean debug) {
        AdAppContext.getInstance().setApplication(application);
        LogHelper.enabled = debug;
    }
}
