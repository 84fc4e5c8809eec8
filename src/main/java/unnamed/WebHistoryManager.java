package unnamed;

import android.text.TextUtils;

import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

import java.util.List;

/**
 * Browsing history, newest first, one entry per URL. Like BookmarksManager (the bookmarks) it keeps
 * one WebsiteInfo in the cache store, under its own key, and reads it afresh on every call.
 */
public class WebHistoryManager {
    public static final String KEY = "com.xm.mission.videodownloader.WebHistoryManager";

    public static WebHistoryManager instance = null;

    public static WebHistoryManager getInstance() {
        if (instance == null) {
            instance = new WebHistoryManager();
        }
        return instance;
    }

    public WebsiteInfo load() {
        WebsiteInfo websiteInfo = (WebsiteInfo) CacheHelper.getInstance().store.getAsObject(KEY);
        return websiteInfo == null ? new WebsiteInfo() : websiteInfo;
    }

    /**
     * Records a visit: an earlier entry for the same URL is dropped and the visit goes to the top.
     */
    public void addHistory(String url, String originalUrl, String title) {
        if (url == null) {
            return;
        }
        WebsiteInfo websiteInfo = load();
        List<WebsiteInfo.Info> list = websiteInfo.getHistoryList();
        removeUrl(list, url);
        list.add(0, new WebsiteInfo.Info(url, originalUrl, title));
        CacheHelper.getInstance().saveObject(KEY, websiteInfo, 0);
    }

    public List<WebsiteInfo.Info> getHistoryList() {
        return load().getHistoryList();
    }

    public void remove(String url) {
        WebsiteInfo websiteInfo = load();
        removeUrl(websiteInfo.getHistoryList(), url);
        CacheHelper.getInstance().saveObject(KEY, websiteInfo, 0);
    }

    public void clear() {
        CacheHelper.getInstance().store.root.fileFor(KEY).delete();
    }

    public static void removeUrl(List<WebsiteInfo.Info> list, String url) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getUrl(), url)) {
                list.remove(i);
                break;
            }
        }
    }
}
