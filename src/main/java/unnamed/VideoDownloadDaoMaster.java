package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xm.mission.videodownloader.greendao.VideoDownloadInfoDao;

public class VideoDownloadDaoMaster extends AbstractDaoMaster {

    public VideoDownloadDaoMaster(SQLiteDatabase database) {
        // Schema version 1 must stay equal to the version in VideoDownloadOpenHelper.
        super(new StandardDatabase(database), 1);
        // Registers the DAO for the video download table
        DaoConfig daoConfig = new DaoConfig(db, VideoDownloadInfoDao.class);
        // VideoDownloadInfoDao is the only DAO registered, keyed by its class.
        daoConfigMap.put(VideoDownloadInfoDao.class, daoConfig);
    }

    public static abstract class VideoDownloadOpenHelper extends DatabaseOpenHelper {
        public VideoDownloadOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Same schema version as the master constructor, so change both together.
            super(context, name, factory, 1);
        }
    }

    public static class VideoDownloadDevOpenHelper extends VideoDownloadOpenHelper {
        public VideoDownloadDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }
}
