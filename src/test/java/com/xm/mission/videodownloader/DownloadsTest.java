package com.xm.mission.videodownloader;

import com.liulishuo.okdownload.DownloadTask;
import com.sun.net.httpserver.HttpServer;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfig;
import unnamed.DatabaseManager;
import unnamed.DownloadDao;
import unnamed.DownloadManager;
import unnamed.TaggedValue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 6-7: an added task is stored and downloads a file served here into the download folder;
 * pause/resume and delete end as 4 and 5. One test: the database session is one per process.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private final List<Integer> statuses = new ArrayList<>();
    private final byte[] body = new byte[300000];
    private volatile boolean slow;
    private HttpServer server;
    private String base;

    @Subscribe
    public void onEvent(TaggedValue value) {
        if (value.position == 70) {
            statuses.add(((VideoDownloadInfo) value.value).getStatus());
        }
    }

    @Before
    public void setUp() throws Exception {
        // Robolectric closes the databases of an earlier test; this test opens its own.
        java.lang.reflect.Field session = DatabaseManager.class.getDeclaredField("session");
        session.setAccessible(true);
        session.set(DatabaseManager.getInstance(), null);
        DatabaseManager.getInstance().context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Serves byte ranges, as okdownload asks for them; "slow" paces the body.
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0, to = body.length - 1;
            if (range != null && range.startsWith("bytes=")) {
                String[] p = range.substring(6).split("-", -1);
                from = Integer.parseInt(p[0]);
                if (p.length > 1 && !p[1].isEmpty()) {
                    to = Math.min(to, Integer.parseInt(p[1]));
                }
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                ex.sendResponseHeaders(206, to - from + 1);
            } else {
                ex.sendResponseHeaders(200, body.length);
            }
            try (OutputStream os = ex.getResponseBody()) {
                for (int i = from; i <= to; i += 10000) {
                    os.write(body, i, Math.min(10000, to - i + 1));
                    os.flush();
                    if (slow) {
                        Thread.sleep(100);
                    }
                }
            } catch (IOException | InterruptedException ignored) {
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        if (AppConfig.downloadDir == null) {
            AppConfig.context = RuntimeEnvironment.getApplication();
            AppConfig.downloadDir = AppConfig.context.getFilesDir() + File.separator + "download" + File.separator;
        }
        new File(AppConfig.downloadDir).mkdirs();
        // Robolectric reports no free space unless told.
        ShadowStatFs.registerStats(new File(AppConfig.downloadDir), 100000, 100000, 100000);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    private void waitFor(int status) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!statuses.contains(status) && !statuses.contains(6) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("status " + status + " in " + statuses, statuses.contains(status));
    }

    private VideoDownloadInfo newInfo(String name) {
        VideoDownloadInfo info = new VideoDownloadInfo();
        info.setVideoName(name);
        info.setVideoUrl(base + name);
        info.setTotalSize("0M");
        info.setCurrentSize("0M");
        return info;
    }

    @Test
    public void tasksDownloadPauseResumeAndCancel() throws Exception {
        DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
        VideoDownloadInfo info = newInfo("a.mp4");
        DownloadManager.getInstance().addTask(info);
        assertEquals(1, dao.queryByStatus(0).size());
        waitFor(3);
        assertEquals(Integer.valueOf(1), statuses.get(1));
        assertEquals(100, info.getProgress());
        assertEquals(body.length, new File(AppConfig.downloadDir + "a.mp4").length());
        assertFalse(DownloadManager.getInstance().taskMap.containsKey(info.getVideoUrl()));
        dao.session.getVideoDao().delete(info);

        // Pause (tag "pause") ends as 4 and start resumes to the whole file.
        slow = true;
        statuses.clear();
        info = newInfo("b.mp4");
        DownloadManager.getInstance().addTask(info);
        waitFor(2);
        DownloadTask task = DownloadManager.getInstance().taskMap.get(info.getVideoUrl());
        task.setTag("pause");
        task.cancel();
        waitFor(4);
        slow = false;
        statuses.clear();
        DownloadManager.getInstance().start(info);
        waitFor(3);
        assertEquals(body.length, new File(AppConfig.downloadDir + "b.mp4").length());

        slow = true;
        statuses.clear();
        VideoDownloadInfo other = newInfo("c.mp4");
        DownloadManager.getInstance().addTask(other);
        waitFor(2);
        // Delete (tag "cancel") ends as 5.
        task = DownloadManager.getInstance().taskMap.get(other.getVideoUrl());
        task.setTag("cancel");
        task.cancel();
        waitFor(5);
        slow = false;
        dao.session.getVideoDao().delete(info);
        dao.session.getVideoDao().delete(other);
        assertEquals(0, dao.queryAll().size());
    }
}
