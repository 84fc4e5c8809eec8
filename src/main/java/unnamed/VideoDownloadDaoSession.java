/*
 * greenDAO session exposing one DAO for VideoDownloadInfo records, built from the matching entry
 * in the passed config map.
 */
package unnamed;

import com.xm.mission.videodownloader.greendao.VideoDownloadInfoDao;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class VideoDownloadDaoSession extends AbstractDaoSession {

    public final DaoConfig daoConfig;
    public final VideoDownloadInfoDao videoDownloadInfoDao;

    public VideoDownloadDaoSession(Database db, IdentityScopeType type,
                                   Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(db);
        // The map must hold an entry for VideoDownloadInfoDao; otherwise get returns null and
        // clone throws. The session sets the requested identity scope on its clone and builds the
        // DAO from that clone.
        daoConfig = configMap.get(VideoDownloadInfoDao.class).clone();
        daoConfig.initIdentityScope(type);
        videoDownloadInfoDao = new VideoDownloadInfoDao(daoConfig, this);
        // Registering the DAO under VideoDownloadInfo.class lets the session's generic entity
        // methods find it by entity class.
        registerDao(VideoDownloadInfo.class, videoDownloadInfoDao);
    }

    public VideoDownloadInfoDao getVideoDao() {
        return videoDownloadInfoDao;
    }

}
