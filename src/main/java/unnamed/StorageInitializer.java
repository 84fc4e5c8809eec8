package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

/**
 * Clears the app's caches (internal and external cache folders). CacheHelper.initStorage runs it
 * from the settings screen; the bookmark/history store lives outside these folders and is kept.
 */
public class StorageInitializer {
    public static StorageInitializer instance;

    public void init(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
