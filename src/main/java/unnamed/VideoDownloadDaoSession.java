package unnamed;

import com.xm.mission.videodownloader.greendao.VideoDownloadInfoDao;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;

import java.util.Map;

public class VideoDownloadDaoSession extends AbstractDaoSession {

    public final DaoConfig daoConfig;
    public final VideoDownloadInfoDao videoDownloadInfoDao;

    public VideoDownloadDaoSession(SQLiteDatabaseWrapper db, IdentityScopeType type,
                                   Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(db);
        // The shared config is cloned so the identity scope set here belongs to this session
        // alone. configMap must hold an entry for VideoDownloadInfoDao.class.
        daoConfig = configMap.get(VideoDownloadInfoDao.class).clone();
        daoConfig.initIdentityScope(type);
        videoDownloadInfoDao = new VideoDownloadInfoDao(daoConfig, this);
        // Registering by entity class lets the session find this DAO for VideoDownloadInfo
        // objects.
        entityToDao.put(VideoDownloadInfo.class, videoDownloadInfoDao);
    }

}
