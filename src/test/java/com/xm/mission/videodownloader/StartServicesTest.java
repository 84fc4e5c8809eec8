/*
 * Robolectric tests for the app's start-up paths: the clipboard listener, the remote check and
 * config, the pinned shortcut, the clipboard download offer, and links or videos handed in by
 * intent. A ConfigServer built over a temp directory is started once for the class, and answer()
 * writes the body it is given for a path under that directory. Each test first idles the main
 * looper until AppConfig is enabled. tearDown switches AppConfig off and puts back the "0" answer,
 * so the next test's check can enable it again. Tests drive activities and services with
 * Robolectric, then read started intents, dialogs, shortcuts, the download table and the web view.
 */
package com.xm.mission.videodownloader;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.xm.mission.videodownloader.myservice.VideoDownloaderService;
import com.xm.mission.videodownloader.ui.activity.BrowserActivity;
import com.xm.mission.videodownloader.ui.activity.IntentFilterActivity;
import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AndroidUtils;
import unnamed.AppConfig;
import unnamed.CacheHelper;
import unnamed.ConfigManager;
import unnamed.DownloadDao;
import unnamed.DownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start services, the clipboard offer, shared and viewed links, the shortcut and the remote
 * config. The config server stand-in runs before the app starts, from a copy of its files, so
 * ApplicationX's start-up check asks it; each test begins once that check has enabled AppConfig.
 */
@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {
    /**
     * Shared by all tests; answer("v1/ck", …) writes root/v1/ck.
     */
    private static File root;
    private static ConfigServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // A fresh directory on each run, so no file left from an earlier run is served.
        root = Files.createTempDirectory("configserver").toFile();
        // Written before start() so the very first check already finds "0".
        answer("v1/ck", "0");
        server = new ConfigServer(root).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void answer(String path, String body) throws Exception {
        File file = new File(root, path);
        // Creates folders such as root/v1; Files.write replaces an earlier body for the same path.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes());
    }

    /** Idles the main looper until the condition holds (the HTTP runs on its own thread). */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 10 s; when the condition is already true, no idle is run. Each turn runs the
        // posted main-looper tasks, then sleeps 20 ms so the HTTP thread can post its result.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more, so a timeout fails the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        waitUntil(AppConfig::isEnabled);
    }

    @After
    public void tearDown() throws Exception {
        // Without restoring "0", a test that deleted or changed v1/ck would leave the next setUp
        // waiting 10 s and failing.
        AppConfig.setEnabled(false);
        answer("v1/ck", "0");
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void serverAnsweringZeroRegistersTheClipboardListener() throws Exception {
        // A service that has come and gone leaves no clipboard listener behind.
        Robolectric.buildService(VideoDownloaderService.class).create().destroy();
        Launch.start();
        // Drops what Launch.start() started, so the next read sees only what copy() causes.
        shadowOf(app).clearNextStartedActivities();
        copy("https://example.com/listener.mp4");
        // The listener brings MainActivity back to the front, whose onResume offers the link.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Exactly one start follows a single copy.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherAnswerFailureOrCountryCnLeaveTheConfigOff() throws Exception {
        ApplicationX application = (ApplicationX) app;
        // The answer "1" turns the config off; it is switched back on by hand so the next case
        // shows its own effect.
        answer("v1/ck", "1");
        application.initClipboardListener();
        waitUntil(() -> !AppConfig.isEnabled());
        AppConfig.setEnabled(true);
        // With the file gone, the server has no answer for the path: the failure case.
        new File(root, "v1/ck").delete();
        application.initClipboardListener();
        waitUntil(() -> !AppConfig.isEnabled());
        AppConfig.setEnabled(true);
        answer("v1/ck", "0");
        // "0" again, but the country is now CN, which must still leave the config off.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        application.initClipboardListener();
        waitUntil(() -> !AppConfig.isEnabled());
        // With the check off, MainActivity pins no shortcut.
        Launch.start();
        assertTrue(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }

    @Test
    public void scriptsComeFromDefaultsRemoteConfigOrStorage() throws Exception {
        String parse = AndroidUtils.readAssetText(app, "parse.js");
        String replaceAd = AndroidUtils.readAssetText(app, "replacead.js");
        ConfigManager defaults = new ConfigManager();
        defaults.loadConfig(app);
        // loadConfig returns before the scripts are set, so this waits; with no remote answer yet
        // the defaults are the asset scripts.
        waitUntil(() -> parse.equals(defaults.getParseScript()) && replaceAd.equals(defaults.getReplaceAd()));
        // The keys ParseUrl and ReplaceAd become getParseScript() and getReplaceAd().
        answer("firebase/get_config", "{\"ParseUrl\":\"remoteParse()\",\"ReplaceAd\":\"remoteAd()\"}");
        ConfigManager remote = new ConfigManager();
        // The config comes over HTTPS: it arrives with plain HTTP left unanswered.
        System.clearProperty("http.proxyHost");
        try {
            remote.loadConfig(app);
            waitUntil(() -> "remoteParse()".equals(remote.getParseScript()) && "remoteAd()".equals(remote.getReplaceAd()));
            // The ad script is set before it is written: wait until the store holds it whole.
            waitUntil(() -> "remoteAd()".equals(CacheHelper.getInstance().store.getString("com.downloader.splink.key.replacead")));
        } finally {
            // Restored in finally, so a failed wait does not leave the proxy unset for later
            // tests.
            System.setProperty("http.proxyHost", "127.0.0.1");
        }
        // The next start takes the stored remote scripts at once.
        ConfigManager stored = new ConfigManager();
        stored.loadConfig(app);
        // No wait here: the stored scripts are read within loadConfig.
        assertEquals("remoteParse()", stored.getParseScript());
        assertEquals("remoteAd()", stored.getReplaceAd());
    }

    @Test
    public void mainActivityPinsTheBrowserShortcut() throws Exception {
        Launch.start();
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(BrowserActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        // A tap while the browser is open (single task) loads the shortcut's URL there.
        Intent open = new Intent(app, BrowserActivity.class).putExtra("contents", "http://a.example/");
        ActivityController<BrowserActivity> browser = Robolectric.buildActivity(BrowserActivity.class, open).setup();
        browser.newIntent(pinned.get(0).getIntent());
        assertEquals("https://www.google.com/", shadowOf(BookmarksHistoryTest.web(browser.get())).getLastLoadedUrl());
    }

    @Test
    public void clipboardLinkIsOfferedOnceAndConfirmAddsATask() throws Exception {
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", ex -> {
            // Every path gets the same 4-byte body, with a length of 4 declared.
            ex.sendResponseHeaders(200, 4);
            ex.getResponseBody().write(new byte[4]);
            ex.close();
        });
        files.start();
        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/offer.mp4";
        try {
            copy(url);
            shadowOf(app).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            MainActivity main = (MainActivity) Launch.start();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The message is the string, a colon, then the link.
            assertEquals(app.getString(R.string.str_clip_supported) + ":" + url,
                    ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
            dialog.findViewById(R.id.btn_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(R.string.str_download_added), BrowserTest.toastText());
            // Confirming switches the pager to page 1.
            assertEquals(1, main.viewpager.getCurrentItem());
            assertEquals(url, new DownloadDao(app).queryAll().get(0).getVideoUrl());
            // Keeps the file server up until the manager has finished with the task.
            waitUntil(() -> !DownloadManager.getInstance().taskMap.containsKey(url));
            // Offered once: the next resume leaves the stored link alone.
            Robolectric.buildActivity(MainActivity.class).setup();
            // The same dialog object means the stored link opened no new one.
            assertSame(dialog, ShadowDialog.getLatestDialog());
            // A link within other text is downloaded from the link alone.
            String inside = url.replace("offer", "inside");
            copy("Watch this: " + inside);
            Robolectric.buildActivity(MainActivity.class).setup();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            // Row 1 is the second download, after the offer's row 0.
            assertEquals(inside, new DownloadDao(app).queryAll().get(1).getVideoUrl());
            waitUntil(() -> !DownloadManager.getInstance().taskMap.containsKey(inside));
        } finally {
            files.stop(0);
        }
    }

    @Test
    public void sharedLinkOpensTheBrowserAndViewedVideoPlays() throws Exception {
        // An http link with a port and query is passed on unchanged in "contents".
        Robolectric.buildActivity(IntentFilterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com:8443/watch?v=abc"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://example.com:8443/watch?v=abc", browser.getStringExtra("contents"));

        File video = new File(app.getFilesDir(), "shared.mp4");
        // A 4-byte file in the app's files dir, viewed with type video/mp4.
        Files.write(video.toPath(), new byte[4]);
        Robolectric.buildActivity(IntentFilterActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(video), "video/mp4")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Robolectric does not launch started activities, so MainActivity is built with the
        // forwarded intent to see what it starts.
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("videoUrl"));
    }
}
