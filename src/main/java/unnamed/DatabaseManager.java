package unnamed;

import android.content.Context;

/**
 * Holds the one download database and its session. Set context before the first getSession().
 */
public class DatabaseManager {
    public static final String DB_NAME = "video_download.db";
    private static DatabaseManager instance;
    public Context context;
    private VideoDownloadDaoSession session;
    private Context openedFor;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /** Opens the database on the first call for an application (creating the table) and returns the same session after. */
    public synchronized VideoDownloadDaoSession getSession() {
        if (session == null || openedFor != context.getApplicationContext()) {
            openedFor = context.getApplicationContext();
            VideoDownloadDaoMaster.VideoDownloadDevOpenHelper helper =
                    new VideoDownloadDaoMaster.VideoDownloadDevOpenHelper(context.getApplicationContext(), DB_NAME, null);
            session = new VideoDownloadDaoMaster(helper.getWritableDatabase()).newSession();
        }
        return session;
    }
}
