/*
 * Keeps a list of visited pages, each with a URL, title and image, as one WebsiteInfo object in
 * CacheHelper's store under a single fixed key. Every method rereads that object from the store;
 * addHistory and removeHistory write it back through saveObject, and clearHistory deletes the
 * backing file. When nothing is stored, the methods work on a new, empty WebsiteInfo.
 */
package unnamed;

import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

import java.util.List;

public class BookmarksManager {

    public static BookmarksManager instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BookmarksManager getInstance() {
        if (instance == null) {
            instance = new BookmarksManager();
        }
        return instance;
    }

    public void addHistory(String url, String title, String img) {
        // The stored value is cast to WebsiteInfo; a null result means nothing has been saved yet.
        WebsiteInfo websiteInfo = (WebsiteInfo) CacheHelper.getInstance().store.getAsObject("com.xm.mission.videodownloader.BookmarkManager");
        if (websiteInfo == null) {
            websiteInfo = new WebsiteInfo();
        }
        List<WebsiteInfo.Info> list = websiteInfo.getHistoryList();
        // Duplicate URLs are skipped; hasHistory rereads the store, so each add reads the object
        // twice.
        if (!hasHistory(url)) {
            list.add(new WebsiteInfo.Info(url, title, img));
            websiteInfo.setHistoryList(list);
            CacheHelper.getInstance().saveObject("com.xm.mission.videodownloader.BookmarkManager", websiteInfo, 0);
        }
    }

    public void removeHistory(String url) {
        WebsiteInfo websiteInfo = (WebsiteInfo) CacheHelper.getInstance().store.getAsObject("com.xm.mission.videodownloader.BookmarkManager");
        if (websiteInfo == null) {
            websiteInfo = new WebsiteInfo();
        }
        List<WebsiteInfo.Info> list = websiteInfo.getHistoryList();
        // Removes only the first entry whose URL matches exactly; if no entry matches, the
        // unchanged list is still saved.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUrl().equals(url)) {
                list.remove(i);
                break;
            }
        }
        websiteInfo.setHistoryList(list);
        CacheHelper.getInstance().saveObject("com.xm.mission.videodownloader.BookmarkManager", websiteInfo, 0);
    }

    public List<WebsiteInfo.Info> getHistory() {
        WebsiteInfo websiteInfo = (WebsiteInfo) CacheHelper.getInstance().store.getAsObject("com.xm.mission.videodownloader.BookmarkManager");
        if (websiteInfo == null) {
            websiteInfo = new WebsiteInfo();
        }
        return websiteInfo.getHistoryList();
    }

    public void clearHistory() {
        // Deletes the file behind the key instead of saving an empty list, so the next read finds
        // nothing and falls back to a new WebsiteInfo.
        CacheHelper.getInstance().store.root.fileFor("com.xm.mission.videodownloader.BookmarkManager").delete();
    }

    public boolean hasHistory(String url) {
        WebsiteInfo websiteInfo = (WebsiteInfo) CacheHelper.getInstance().store.getAsObject("com.xm.mission.videodownloader.BookmarkManager");
        if (websiteInfo != null) {
            List<WebsiteInfo.Info> list = websiteInfo.getHistoryList();
            for (int i = 0; i < list.size(); i++) {
                // URLs are compared with equals, so a URL with even one different character counts
                // as new.
                if (list.get(i).getUrl().equals(url)) {
                    return true;
                }
            }
        }
        return false;
    }
}
