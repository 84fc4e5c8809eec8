/*
 * greenDAO data-access object that maps VideoDownloadInfo to the VIDEO_DOWNLOAD_INFO table, using
 * a Long key stored in column _id. Properties gives each field's position and column name, and
 * createTable builds the columns in that order. readEntity reads columns by that order starting at
 * a cursor offset, while bindValues writes them into statement slots one higher than the position.
 * A change to any field must be made in all of these places together.
 */
package com.xm.mission.videodownloader.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xm.mission.videodownloader.info.VideoDownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.VideoDownloadDaoSession;

/**
 * DAO for table "VIDEO_DOWNLOAD_INFO".
*/
public class VideoDownloadInfoDao extends AbstractDao<VideoDownloadInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "VIDEO_DOWNLOAD_INFO";

    /**
     * Properties of entity VideoDownloadInfo.
     */
    public static class Properties {
        /**
         * The first argument is the column position: it is added to the cursor offset in
         * readEntity and is one less than the bind slot in bindValues. Only Id is marked as the
         * primary key, and it is stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoCover = new Property(1, String.class, "videoCover", false, "VIDEO_COVER");
        public final static Property VideoName = new Property(2, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property VideoUrl = new Property(3, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * progress and status are primitive ints, so their columns are NOT NULL and are read
         * without an isNull check; the other columns are nullable.
         */
        public final static Property Progress = new Property(4, int.class, "progress", false, "PROGRESS");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property TotalSize = new Property(6, String.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property CurrentSize = new Property(7, String.class, "currentSize", false, "CURRENT_SIZE");
        public final static Property Speed = new Property(8, String.class, "speed", false, "SPEED");
        public final static Property OriginalUrl = new Property(9, String.class, "originalUrl", false, "ORIGINAL_URL");
    }


    public VideoDownloadInfoDao(DaoConfig config, VideoDownloadDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties positions. _id is AUTOINCREMENT, so
        // SQLite assigns it when the value is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_COVER\" TEXT," + // 1: videoCover
                "\"VIDEO_NAME\" TEXT," + // 2: videoName
                "\"VIDEO_URL\" TEXT," + // 3: videoUrl
                "\"PROGRESS\" INTEGER NOT NULL ," + // 4: progress
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"TOTAL_SIZE\" TEXT," + // 6: totalSize
                "\"CURRENT_SIZE\" TEXT," + // 7: currentSize
                "\"SPEED\" TEXT," + // 8: speed
                "\"ORIGINAL_URL\" TEXT);"); // 9: originalUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist raises an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DOWNLOAD_INFO\"");
    }
    
    /** Called to return a key of an entity */
    @Override
    public Long getKey(VideoDownloadInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /** Reads the key column at the given offset */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; it is nonzero when the
        // row holds other columns first.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }
    
    @Override
    public VideoDownloadInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Properties position; for example, with offset 3,
        // videoName comes from cursor column 5. A NULL in a nullable column becomes Java null.
        VideoDownloadInfo entity = new VideoDownloadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoCover
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoUrl
            cursor.getInt(offset + 4), // progress
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // totalSize
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // currentSize
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // speed
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // originalUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoDownloadInfo entity, int offset) {
        // Same mapping as the method above, but it fills an existing entity in place instead of
        // creating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoCover(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // These reads have no null check because the columns are NOT NULL.
        entity.setProgress(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setTotalSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurrentSize(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpeed(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOriginalUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public Long updateKeyAfterInsert(VideoDownloadInfo entity, long rowId) {
        // The rowId SQLite generated becomes the entity's id, so later updates and deletes can
        // find the row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(VideoDownloadInfo entity) {
        // A null id means the entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returning true marks entities of this type as updatable through this DAO.
        return true;
    }
    
    @Override
    public void bindValues(DatabaseStatement stmt, VideoDownloadInfo entity) {
        // Bindings are cleared first, so a null field leaves its slot NULL instead of keeping an
        // earlier value. For example, an entity with no speed stored after one that had a speed
        // still writes NULL into slot 9.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound (NULL), so an insert gets the next AUTOINCREMENT value,
        // which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(2, videoCover);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
        // Primitive ints are always bound. Each slot is the position plus one, so progress
        // (position 4) goes to slot 5 and status to slot 6.
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getStatus());
 
        String totalSize = entity.getTotalSize();
        if (totalSize != null) {
            stmt.bindString(7, totalSize);
        }
 
        String currentSize = entity.getCurrentSize();
        if (currentSize != null) {
            stmt.bindString(8, currentSize);
        }
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(9, speed);
        }
 
        String originalUrl = entity.getOriginalUrl();
        if (originalUrl != null) {
            // originalUrl takes slot 10, the last of the ten columns created in createTable.
            stmt.bindString(10, originalUrl);
        }
    }
    
    @Override
    public void bindValues(SQLiteStatement stmt, VideoDownloadInfo entity) {
        // Same binding as the DatabaseStatement version, but for a raw SQLiteStatement; keep the
        // two in step whenever columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(2, videoCover);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getStatus());
 
        String totalSize = entity.getTotalSize();
        if (totalSize != null) {
            stmt.bindString(7, totalSize);
        }
 
        String currentSize = entity.getCurrentSize();
        if (currentSize != null) {
            stmt.bindString(8, currentSize);
        }
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(9, speed);
        }
 
        String originalUrl = entity.getOriginalUrl();
        if (originalUrl != null) {
            stmt.bindString(10, originalUrl);
        }
    }

    
}
