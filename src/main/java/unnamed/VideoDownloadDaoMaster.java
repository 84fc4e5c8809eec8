/*
 * Sets up greenDAO access to the video download table at schema version 1: the master registers
 * the DAO config and hands out sessions sharing it, while the nested open helpers create the table
 * on first open and, in the dev helper, rebuild it on upgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xm.mission.videodownloader.greendao.VideoDownloadInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoDownloadDaoMaster extends AbstractDaoMaster {

    public VideoDownloadDaoMaster(SQLiteDatabase database) {
        // The open helper below also passes 1; the helper's number is what Android compares with
        // the stored version to decide whether onUpgrade runs.
        super(new StandardDatabase(database), 1);
        // Registers the DAO for the video download table
        DaoConfig daoConfig = new DaoConfig(db, VideoDownloadInfoDao.class);
        daoConfigMap.put(VideoDownloadInfoDao.class, daoConfig);
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        VideoDownloadInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        VideoDownloadInfoDao.dropTable(db, ifExists);
    }

    @Override
    public VideoDownloadDaoSession newSession() {
        // The no-argument form uses Session identity scope, so entities loaded through one session
        // are cached by key within it.
        return new VideoDownloadDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public VideoDownloadDaoSession newSession(IdentityScopeType type) {
        return new VideoDownloadDaoSession(db, type, daoConfigMap);
    }

    public static abstract class VideoDownloadOpenHelper extends DatabaseOpenHelper {
        public VideoDownloadOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false, so creation is not guarded by IF NOT EXISTS; it runs only when the
            // database is new.
            createAllTables(db, false);
        }
    }

    public static class VideoDownloadDevOpenHelper extends VideoDownloadOpenHelper {
        public VideoDownloadDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /** Drops the table and creates it again on a schema change. */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every stored download row is lost on any version change, since the table is dropped
            // before being recreated empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
