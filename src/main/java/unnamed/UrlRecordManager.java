/*
 * Keeps each URL as a key in the "url_record" SharedPreferences file, with the time it was
 * recorded as the value. isRecorded checks only that the key exists, so the stored time is never
 * read here. Recording the same URL again overwrites its time.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Remembers, across starts, which clipboard URLs were already offered.
 */
public class UrlRecordManager {
    public static UrlRecordManager instance;
    public final SPUtils store = SPUtils.getInstance("url_record");

    public static synchronized UrlRecordManager getInstance() {
        if (instance == null) {
            instance = new UrlRecordManager();
        }
        return instance;
    }

    public boolean isRecorded(String url) {
        return store.contains(url);
    }

    public void record(String url) {
        store.put(url, System.currentTimeMillis());
    }
}
