/*
 * Queries the stored download rows. The constructor gives the shared DatabaseManager its context
 * before asking for the session, as getSession needs, and keeps that session for every query.
 */
package unnamed;

import android.content.Context;

import com.xm.mission.videodownloader.greendao.VideoDownloadInfoDao;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;

import java.util.List;

/**
 * Queries over the stored downloads. Status: 0 wait, 1 start, 2 progress, 3 done, 4 pause, 5 cancel, 6 error.
 */
public class DownloadDao {
    public VideoDownloadDaoSession session;

    public DownloadDao(Context context) {
        DatabaseManager manager = DatabaseManager.getInstance();
        manager.context = context;
        session = manager.getSession();
    }

    public List<VideoDownloadInfo> queryAll() {
        return session.getVideoDao().loadAll();
    }

    public List<VideoDownloadInfo> queryByStatus(int status) {
        // Rows with exactly this status, e.g. 3 for finished downloads.
        return session.getVideoDao().queryBuilder().where(VideoDownloadInfoDao.Properties.Status.eq(status)).list();
    }
}
