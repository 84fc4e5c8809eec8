/*
 * Tests MainActivity's download pages against a local HttpServer on a free port that serves a
 * fixed 300000-byte body and honours Range requests, so okdownload's real transfers finish inside
 * the test JVM. Tests seed the database or queue tasks through DownloadManager, then poll with
 * waitUntil while advancing the main looper, because download callbacks come from other threads
 * and post their UI updates. Assertions cover the badge on the second tab, the progress and
 * completed lists, row statuses in the database and the bytes on disk. The slow flag lets a test
 * see a task mid-transfer; tearDown resets it and the Wi-Fi setting one test changes.
 */
package com.xm.mission.videodownloader;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.sun.net.httpserver.HttpServer;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.fragment.BrowserFragment;
import com.xm.mission.videodownloader.ui.fragment.CompeletedFragment;
import com.xm.mission.videodownloader.ui.fragment.ProgressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import q.rorbin.badgeview.QBadgeView;
import unnamed.AppConfig;
import unnamed.ContinueDownloadDialog;
import unnamed.DownloadDao;
import unnamed.DownloadManager;
import unnamed.MoreDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The badge, the in-progress list, resuming and the storing/downloading of a picked file, from MainActivity as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Only the length is compared with downloaded files: 300000 bytes, sent as 30 chunks of 10000.
     */
    private final byte[] body = new byte[300000];
    /**
     * Volatile because server threads read it once per chunk while the test thread changes it.
     */
    private volatile boolean slow;
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Serves the byte ranges okdownload asks for ("/missing..." answers 404); "slow" paces the body.
            if (ex.getRequestURI().getPath().startsWith("/missing")) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            String range = ex.getRequestHeaders().getFirst("Range");
            // "bytes=1000-" gives from = 1000; with no Range header the body starts at 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            // An open range such as "bytes=1000-" runs to 299999; "bytes=1000-1999" stops at 1999.
            int to = range == null || range.endsWith("-") ? body.length - 1 : Integer.parseInt(range.replaceAll(".*-", ""));
            if (range != null) {
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            }
            // A ranged reply is 206 with length to - from + 1; for "bytes=1000-" that is 299000
            // bytes.
            ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
            try (OutputStream os = ex.getResponseBody()) {
                // Writes 10000-byte chunks, with the last one shortened: from 295000 to 299999
                // sends a single 5000-byte chunk. Each chunk is flushed so the client sees
                // progress, and slow adds 200 ms per chunk, so a whole body takes about 6 s.
                for (int i = from; i <= to; i += 10000) {
                    os.write(body, i, Math.min(10000, to - i + 1));
                    os.flush();
                    Thread.sleep(slow ? 200 : 0);
                }
            } catch (IOException | InterruptedException ignored) {
            }
        });
        server.start();
        // Task URLs are base + name, so "missing.mp4" reaches the 404 branch.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // Both values are shared state that outlives a test: slow is read by server threads and
        // AppConfig is static.
        slow = false;
        AppConfig.setOnlyWifi(false);
        server.stop(0);
    }

    /**
     * Checks the condition on the test thread for up to 20 s, advancing the main looper by 100 ms
     * and sleeping 20 ms each round so background download threads can progress; the final assert
     * fails the test if the condition still does not hold.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The video URL points at the local server; the original URL is the page that a progress row
     * opens in the browser tab.
     */
    private VideoDownloadInfo info(String name, int status) {
        VideoDownloadInfo info = new VideoDownloadInfo();
        info.setVideoName(name);
        info.setVideoUrl(base + name);
        info.setOriginalUrl("http://example.com/page-" + name);
        info.setTotalSize("0M");
        info.setCurrentSize("0M");
        info.setStatus(status);
        return info;
    }

    /**
     * Rows inserted before Launch.start are the ones the app finds when it loads at start-up.
     */
    private static DownloadDao store(VideoDownloadInfo... infos) {
        DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
        for (VideoDownloadInfo info : infos) {
            dao.session.getVideoDao().insert(info);
        }
        return dao;
    }

    /**
     * id 0 returns the whole row view instead of a child.
     */
    private static View row(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void loadDataShowsUnfinishedCountOnSecondTab() throws Exception {
        // a.mp4 (0) and c.mp4 (4) are unfinished and b.mp4 (3) is finished, hence a badge of 2.
        store(info("a.mp4", 0), info("b.mp4", 3), info("c.mp4", 4));
        MainActivity activity = (MainActivity) Launch.start();
        assertEquals(2, ((QBadgeView) activity.badgeView).getBadgeNumber());
        assertSame(activity.bnve.getBottomNavigationItemView(1), ((QBadgeView) activity.badgeView).getTargetView());
    }

    @Test
    public void addedTaskIsListedFollowedAndMovedToCompleted() throws Exception {
        // The progress page lists only the status 4 row; the status 3 row belongs to the completed
        // page.
        DownloadDao dao = store(info("done.mp4", 3), info("paused.mp4", 4));
        MainActivity activity = (MainActivity) Launch.start();
        activity.bnve.getBottomNavigationItemView(1).performClick();
        ProgressFragment progress = AdsTest.page(activity, ProgressFragment.class);
        assertEquals(1, progress.adapter.getData().size());
        assertEquals("paused.mp4", text(progress.recyclerview, 0, R.id.tv_name));

        // Throttling keeps the new task running long enough to be seen at index 1 with the badge
        // at 2.
        slow = true;
        DownloadManager.getInstance().addTask(info("a.mp4", 0));
        assertEquals("a.mp4", text(progress.recyclerview, 1, R.id.tv_name));
        assertEquals(2, ((QBadgeView) activity.badgeView).getBadgeNumber());
        // Clearing the flag lets the remaining chunks go without delay, since the handler reads it
        // before each sleep.
        slow = false;
        waitUntil(() -> progress.adapter.getData().size() == 1);
        assertEquals(1, ((QBadgeView) activity.badgeView).getBadgeNumber());
        assertEquals(body.length, new File(AppConfig.downloadDir + "a.mp4").length());
        // Reads the new task as the third row returned and expects status 3, which is also what
        // moves it to the top of the completed page.
        assertEquals(3, dao.queryAll().get(2).getStatus());
        CompeletedFragment completed = AdsTest.page(activity, CompeletedFragment.class);
        assertEquals("a.mp4", completed.adapter.getData().get(0).getVideoDownloadInfo().getVideoName());
    }

    @Test
    public void rowPausesResumesOpensPagePlaysSpeedsUpAndDeletes() throws Exception {
        MainActivity activity = (MainActivity) Launch.start();
        activity.bnve.getBottomNavigationItemView(1).performClick();
        ProgressFragment progress = AdsTest.page(activity, ProgressFragment.class);
        RecyclerView list = progress.recyclerview;
        slow = true;
        VideoDownloadInfo info = info("b.mp4", 0);
        DownloadManager.getInstance().addTask(info);
        // Formatted the same way the row shows its total size.
        String total = ConvertUtils.byte2FitMemorySize(body.length);
        // Waits until the row shows the full size and the task has status 2, meaning it is
        // transferring.
        waitUntil(() -> total.equals(text(list, 0, R.id.tv_totalsize)) && info.getStatus() == 2);

        // The controller toggles the task: the first click pauses it, and the paused row is stored
        // with status 4.
        row(list, 0, R.id.iv_controller).performClick();
        waitUntil(() -> progress.dbHelper.queryByStatus(4).size() == 1);
        assertEquals("0kB/s", text(list, 0, R.id.tv_speed));
        row(list, 0, R.id.iv_controller).performClick();
        // The second click resumes it: status 2 again and a non-zero speed.
        waitUntil(() -> info.getStatus() == 2 && !text(list, 0, R.id.tv_speed).equals("0kB/s"));

        // The progress area switches to page 0 and loads the task's original page in the browser's
        // WebView.
        row(list, 0, R.id.layout_progress).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.viewpager.getCurrentItem());
        WebView web = AdsTest.page(activity, BrowserFragment.class).webManager.agentWeb.getWebCreator().getWebView();
        assertEquals(info.getOriginalUrl(), shadowOf(web).getLastLoadedUrl());
        // A click on an unfinished row starts playback of the remote URL, not a local file.
        row(list, 0, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(info.getVideoUrl(), play.getStringExtra("videoUrl"));

        // Opens a MoreDialog; its confirm button closes it, and the fragment's own dialog is then
        // expected to exist but not be showing.
        row(list, 0, R.id.iv_controller_progress).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof MoreDialog && more.isShowing());
        more.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(more.isShowing());
        assertTrue(progress.dialog != null && !progress.dialog.isShowing());

        // Deleting sets status 5 and removes the task from the manager's map, the row from the
        // list, its record and the partial file.
        row(list, 0, R.id.iv_delete).performClick();
        waitUntil(() -> info.getStatus() == 5);
        assertFalse(DownloadManager.getInstance().taskMap.containsKey(info.getVideoUrl()));
        assertEquals(0, progress.adapter.getData().size());
        assertEquals(0, progress.dbHelper.queryAll().size());
        assertFalse(new File(AppConfig.downloadDir + "b.mp4").exists());
    }

    @Test
    public void failedTaskStaysListedAsError() throws Exception {
        MainActivity activity = (MainActivity) Launch.start();
        activity.bnve.getBottomNavigationItemView(1).performClick();
        ProgressFragment progress = AdsTest.page(activity, ProgressFragment.class);
        // The server answers 404 here, so the task ends with status 6 and is kept in the database.
        DownloadManager.getInstance().addTask(info("missing.mp4", 0));
        waitUntil(() -> progress.dbHelper.queryByStatus(6).size() == 1);
        assertEquals("0kB/s", text(progress.recyclerview, 0, R.id.tv_speed));
        // "Only over Wi-Fi" with no Wi-Fi (Robolectric's network is mobile): a file that is there fails too.
        AppConfig.setOnlyWifi(true);
        DownloadManager.getInstance().addTask(info("a.mp4", 0));
        waitUntil(() -> progress.dbHelper.queryByStatus(6).size() == 2);
        // The blocked task fails before any bytes are written, so no file is created.
        assertFalse(new File(AppConfig.downloadDir + "a.mp4").exists());
    }

    @Test
    public void rowsLeftRunningAreOfferedAndResumed() throws Exception {
        // A status 1 row left in the database makes the app offer to continue it at launch.
        DownloadDao dao = store(info("c.mp4", 1));
        Launch.start();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof ContinueDownloadDialog && offer.isShowing());
        // Confirming resumes the download, which must reach status 3 with the full body on disk.
        offer.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> dao.queryByStatus(3).size() == 1);
        assertEquals(body.length, new File(AppConfig.downloadDir + "c.mp4").length());
    }
}
