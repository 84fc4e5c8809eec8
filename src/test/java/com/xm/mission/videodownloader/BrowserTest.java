/*
 * Drives the browser page of MainActivity under Robolectric. It covers address bar input, the
 * drawer of visited pages, the back, forward and home buttons, the parse result that turns
 * downloading on, and a download from a local HTTP server after the storage permission is granted.
 * setUp launches the app and makes every load the web view is asked for finish with client
 * callbacks. parsePage loads a page, then answers the app's two script calls in order: first
 * readyState, then the parse script. Only the download test registers this object on EventBus; it
 * records the position of each TaggedValue and the URL carried by the one with position 70.
 */
package com.xm.mission.videodownloader;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.fragment.BrowserFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.TaggedValue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The browser page of MainActivity. Robolectric's web view runs no script: the test
 * answers document.readyState and the parse script through the callbacks the app registered.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * The page the web_home button loads. It is compared as a whole string, so any change to the
     * start address or its query must be copied here.
     */
    static final String START = "http://start.portal.example/?country_code=in&package=com.example.videodownloader";
    /**
     * The position of each TaggedValue posted while the test is registered, in the order posted.
     */
    private final List<Integer> events = new ArrayList<>();
    /**
     * The URL of the VideoDownloadInfo carried by the event with position 70, or null if no such
     * event was posted.
     */
    private String taskUrl;
    private MainActivity activity;
    private BrowserFragment browser;
    private WebView web;

    @Subscribe
    public void onEvent(TaggedValue value) {
        events.add(value.position);
        if (value.position == 70) {
            taskUrl = ((VideoDownloadInfo) value.value).getVideoUrl();
        }
    }

    @Before
    public void setUp() throws Exception {
        // By the time Launch.start returns, browserFragment and its web view exist and can be
        // read.
        activity = (MainActivity) Launch.start();
        browser = activity.browserFragment;
        web = browser.webManager.agentWeb.getWebCreator().getWebView();
        // Pages the web view is asked for load, with the usual client callbacks.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
    }

    private static void idle() {
        // Runs every task queued on the main looper; posted UI work takes effect only then.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void go(EditText edit, String text) {
        // Sets the text, then fires the editor action as if the keyboard's go key were pressed;
        // idle lets the load and the UI changes that follow take effect.
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The web view's last script call answered by the host with value. */
    private void answer(String value) {
        // Only the newest callback is answered, so each call must come right after the script call
        // it is meant for.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(value);
        idle();
    }

    /** The text of the last toast; ToastUtils sets it on the toast's own view. */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void addressBarOpensAPageInTheWebView() {
        // Before any page loads, the nav buttons show and the web container is hidden; the first
        // load swaps the two.
        View nav = activity.findViewById(R.id.nav_btn_layout);
        View webContainer = activity.findViewById(R.id.web_container);
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals(View.GONE, webContainer.getVisibility());

        go(browser.googleEdit, "www.example.com/v");
        assertEquals("http://www.example.com/v", web.getUrl());
        assertEquals(View.GONE, nav.getVisibility());
        assertEquals(View.VISIBLE, webContainer.getVisibility());
        assertEquals("http://www.example.com/v", browser.midEdit.getText().toString());
    }

    @Test
    public void addressBarTellsUrlsFromSearchesAndEmptyText() {
        go(browser.midEdit, "https://www.example.org/");
        assertEquals("https://www.example.org/", web.getUrl());
        // Text with a space is treated as a search, so it is URL-encoded, with the space as %20,
        // into a video search URL.
        go(browser.midEdit, "funny cats");
        assertEquals("https://www.google.com/search?q=funny%20cats&tbm=vid", web.getUrl());
        // Empty text only shows a toast; the web view keeps the page it had.
        go(browser.midEdit, "");
        assertEquals(activity.getString(R.string.str_enter_url), toastText());
        assertEquals("https://www.google.com/search?q=funny%20cats&tbm=vid", web.getUrl());
    }

    @Test
    public void drawerListsVisitedPagesOnceAndNavigates() {
        // There are three loads, but a is visited twice, so the count stays at 2: the drawer keeps
        // one row per URL.
        go(browser.googleEdit, "a.example.com");
        go(browser.midEdit, "b.example.com");
        go(browser.midEdit, "a.example.com");
        TextView count = activity.findViewById(R.id.left_icon);
        assertEquals("2", count.getText().toString());

        click(R.id.left_icon);
        // 50 steps of 20 ms give the drawer one simulated second to finish sliding in.
        for (int i = 0; i < 50; i++) {
            // The frames the host would draw while the drawer slides in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Each call moves the drawer's slide on by the time the clock has just advanced.
            browser.drawerlayout.computeScroll();
        }
        assertTrue(browser.drawerlayout.isDrawerOpen(browser.drawerview));
        RecyclerView rows = activity.findViewById(R.id.drawerview_recyclerview);
        // Row 1 is b, so rows follow the order of first visits, and row 0 holds a.
        assertEquals("http://b.example.com", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_tabname)).getText());
        rows.getChildAt(1).performClick();
        idle();
        assertEquals("http://b.example.com", web.getUrl());
        // Deleting row 0, which is a, drops the count to 1 and leaves b as the adapter's first
        // item.
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        idle();
        assertEquals("1", count.getText().toString());
        assertEquals("http://b.example.com", browser.adapter.getItem(0).getUrl());

        // Robolectric's web view keeps no history of its own: the host's history is a, then b.
        shadowOf(web).pushEntryToHistory("http://a.example.com");
        shadowOf(web).pushEntryToHistory("http://b.example.com");
        // With b as the current entry, back goes to a and forward returns to b.
        click(R.id.web_goback);
        assertEquals("http://a.example.com", web.getUrl());
        click(R.id.web_forward);
        assertEquals("http://b.example.com", web.getUrl());
        // Home loads START, shows the nav buttons again and empties midEdit.
        click(R.id.web_home);
        assertEquals(START, web.getUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_btn_layout).getVisibility());
        assertEquals("", browser.midEdit.getText().toString());

        // tryto loads a fixed sample video page, and howto starts TeachingActivity.
        click(R.id.tryto);
        assertEquals("https://vimeo.com/356935968", web.getUrl());
        click(R.id.howto);
        assertEquals("com.xm.mission.videodownloader.ui.activity.TeachingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Loads a page and answers readyState "complete" and then the parse script with result. */
    private void parsePage(String result) throws InterruptedException {
        // The parse script may still be empty when a test starts; up to 100 waits of 50 ms, 5
        // seconds in all, give it time to be filled.
        for (int i = 0; i < 100 && browser.jsManager.getParseScript().isEmpty(); i++) {
            Thread.sleep(50);
        }
        go(browser.midEdit, "www.example.com/watch");
        // The first script call asks for document.readyState; answering "complete" is what makes
        // the app evaluate the parse script, as the next check shows.
        answer("\"complete\"");
        assertEquals(browser.jsManager.getParseScript(), shadowOf(web).getLastEvaluatedJavascript());
        // result is the JSON the parse script would return, handed over as a raw string.
        answer(result);
    }

    @Test
    public void parseResultWithUrlsEnablesTheDownloadButton() throws Exception {
        View button = activity.findViewById(R.id.download_btn);
        assertFalse(button.isEnabled());
        // One entry in urls turns the button on, and its URL is the first item of the first pair
        // in the video info.
        parsePage("{\"title\":\"Clip\",\"image\":\"\",\"urls\":[[\"http://www.example.com/a.mp4\",\"720p\"]]}");
        assertTrue(button.isEnabled());
        assertEquals("http://www.example.com/a.mp4", browser.getVideoInfo().getUrls().get(0).get(0));
        // An empty urls list turns the button off and sets the video info to null.
        parsePage("{\"title\":\"Clip\",\"urls\":[]}");
        assertFalse(button.isEnabled());
        assertNull(browser.getVideoInfo());
    }

    @Test
    public void pickedFileIsDownloadedAfterStoragePermission() throws Exception {
        // 50000 zero bytes are served for any path except /b.mp4, which gets 25000, so each file
        // has a size of its own for the dialog to show.
        byte[] body = new byte[50000];
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] data = ex.getRequestURI().getPath().equals("/b.mp4") ? new byte[25000] : body;
            // The length is sent up front, and the body written after it is exactly data.length
            // bytes.
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        });
        server.start();
        // Registered so that the events with positions 70 and 71 are recorded.
        EventBus.getDefault().register(this);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.mp4";
            parsePage("{\"title\":\"Clip\",\"image\":\"\",\"urls\":[[\"" + url + "\",\"720p\"]]}");

            click(R.id.download_btn);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Clip", ((TextView) dialog.findViewById(R.id.title_text_view)).getText().toString());
            assertNotNull(dialog.findViewById(R.id.thumbnail_iv));
            RecyclerView files = dialog.findViewById(R.id.recycler_view_files);
            TextView size = files.getChildAt(0).findViewById(R.id.tv_size);
            // The size shows up only after work off the main thread; the loop polls for up to 5
            // seconds and idles so that the result can reach the view.
            for (int i = 0; i < 100 && size.getText().length() == 0; i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals("720p", ((TextView) files.getChildAt(0).findViewById(R.id.tv_videoprefex)).getText());
            // 50000 bytes / 1024 = 48.828 KB, shown with three decimals.
            assertEquals("48.828KB", size.getText().toString());

            // Picking the file closes the dialog and asks for the write storage permission before
            // anything is downloaded.
            files.getChildAt(0).performClick();
            idle();
            assertFalse(dialog.isShowing());
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // Robolectric delivers no result of its own, so the test grants the permissions and
            // calls onRequestPermissionsResult with two results of 0, which is PERMISSION_GRANTED.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
            // Moving the clock on by 300 ms runs any delayed work scheduled by the grant,
            // including the "download added" toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(activity.getString(R.string.str_download_added), toastText());
            assertTrue(events.contains(71));

            File file = null;
            // Waits up to 200 × 50 ms, 10 seconds, for a file in AppConfig.downloadDir whose name
            // ends in _Clip.mp4, after the title, to reach the full body length.
            for (int i = 0; i < 200 && (file == null || file.length() < body.length); i++) {
                File[] done = new File(AppConfig.downloadDir).listFiles((d, n) -> n.endsWith("_Clip.mp4"));
                file = done.length > 0 ? done[0] : null;
                Thread.sleep(50);
                idle();
            }
            assertEquals(body.length, file.length());
            // The task event carried the URL that was picked in the dialog.
            assertEquals(url, taskUrl);

            // The dialog, shown again for another page, gives the size of its new file.
            parsePage("{\"title\":\"Next\",\"image\":\"\",\"urls\":[[\"" + url.replace("a.mp4", "b.mp4") + "\",\"480p\"]]}");
            click(R.id.download_btn);
            // The rows are bound again, so the size view is looked up afresh on each pass; 25000 /
            // 1024 = 24.414 KB.
            for (int i = 0; i < 100 && !"24.414KB".equals(size.getText().toString()); i++) {
                Thread.sleep(50);
                idle();
                size = files.getChildAt(0).findViewById(R.id.tv_size);
            }
            assertEquals("24.414KB", size.getText().toString());
        } finally {
            // Runs whether the test passed or failed, so neither the EventBus registration nor the
            // server's port outlives the test.
            EventBus.getDefault().unregister(this);
            server.stop(0);
        }
    }
}
