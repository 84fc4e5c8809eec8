package unnamed;

import com.blankj.utilcode.util.ConvertUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads videos into AppConfig.downloadDir with okdownload. Every status change of a task is
 * posted as event 70 with its VideoDownloadInfo: 0 wait, 1 start, 2 progress, 3 done, 4 pause,
 * 5 cancel, 6 error. A task cancelled with the tag "cancel" ends as 5, any other cancel as 4.
 */
public class DownloadManager {
    private static DownloadManager instance;
    /** Running tasks by video URL. */
    public final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** Stores a new download (status 0) and starts it. */
    public void addTask(VideoDownloadInfo info) {
        info.setStatus(0);
        DatabaseManager.getInstance().getSession().getVideoDao().insertOrReplace(info);
        start(info);
    }

    /**
     * Starts or resumes the download of a stored row; okdownload continues from its breakpoint.
     * With "only over Wi-Fi" set, a task off Wi-Fi ends in error.
     */
    public void start(VideoDownloadInfo info) {
        DownloadTask task = new DownloadTask.Builder(info.getVideoUrl(), AppConfig.downloadDir, info.getVideoName())
                .setMinIntervalMillisCallbackProcess(500)
                .setWifiRequired(AppConfig.isOnlyWifi())
                .build();
        taskMap.put(info.getVideoUrl(), task);
        post(info, 0);
        task.enqueue(new TaskListener(info));
    }

    private static void post(VideoDownloadInfo info, int status) {
        info.setStatus(status);
        EventBus.getDefault().post(new TaggedValue<>(70, info));
    }

    /** Turns okdownload's callbacks of one task into status events. */
    private class TaskListener extends DownloadListener1 {
        private final VideoDownloadInfo info;
        private final SpeedCalculator speed = new SpeedCalculator();
        private long lastOffset;

        TaskListener(VideoDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {
        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            lastOffset = currentOffset;
            info.setTotalSize(ConvertUtils.byte2FitMemorySize(totalLength));
            info.setCurrentSize(ConvertUtils.byte2FitMemorySize(currentOffset));
            post(info, 1);
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
            speed.downloading(currentOffset - lastOffset);
            lastOffset = currentOffset;
            info.setCurrentSize(ConvertUtils.byte2FitMemorySize(currentOffset));
            info.setProgress(totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0);
            info.setSpeed(speed.speed());
            post(info, 2);
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
            if (taskMap.get(info.getVideoUrl()) == task) {
                taskMap.remove(info.getVideoUrl());
            }
            info.setSpeed(speed.speed());
            if (cause == EndCause.COMPLETED) {
                info.setProgress(100);
                info.setCurrentSize(info.getTotalSize());
                post(info, 3);
            } else if (cause == EndCause.CANCELED) {
                post(info, "cancel".equals(task.getTag()) ? 5 : 4);
            } else {
                post(info, 6);
            }
        }
    }
}
