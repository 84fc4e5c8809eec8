/*
 * Drives BrowserActivity, BookmarksActivity and HistoryActivity under Robolectric and checks how
 * they change the two stores kept by BookmarksManager and WebHistoryManager. Each browser is built
 * from an intent whose "contents" extra is a search term, a URL or absent. Helpers reach its web
 * view, open the toolbar's popup, and lay out a list so that its rows exist. Each test fills the
 * stores through the managers, acts on the screens, then reads the managers again, and checks that
 * clearing one store leaves the other as it was. EventBus events are caught by registering the
 * test object only around the tap that posts them.
 */
package com.xm.mission.videodownloader;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.mission.videodownloader.ui.activity.BookmarksActivity;
import com.xm.mission.videodownloader.ui.activity.BrowserActivity;
import com.xm.mission.videodownloader.ui.activity.HistoryActivity;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookmarksManager;
import unnamed.PopupManager;
import unnamed.TaggedValue;
import unnamed.WebHistoryManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-alone browser, its bookmarks and its history. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksHistoryTest {
    /**
     * Filled by onEvent, in the order the events were posted, and only while this object is
     * registered on the default EventBus.
     */
    public final List<TaggedValue> events = new ArrayList<>();
    /**
     * EventBus calls this for each TaggedValue posted while the instance is registered; it only
     * records the event.
     */
    @Subscribe
    public void onEvent(TaggedValue event) {
        events.add(event);
    }

    /**
     * As a class rule, the resource from Launch.configServer is set up once before all tests of
     * the class and torn down after the last one.
     */
    @ClassRule
    public static final ExternalResource server = Launch.configServer();

    /** Browsers stay registered on the shared EventBus until destroyed, so each test destroys its own. */
    final List<ActivityController<BrowserActivity>> browsers = new ArrayList<>();

    /**
     * Runs after each test, whether it passed or failed, so that no browser from one test is still
     * registered when the next test posts events.
     */
    @After
    public void destroyBrowsers() {
        for (ActivityController<BrowserActivity> browser : browsers) {
            browser.destroy();
        }
    }

    BrowserActivity browser(String contents) {
        // The "contents" extra is what the browser opens: a search term, a URL, or null for the
        // home page, as the tests below show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        // setup() takes the activity through create, start and resume, and the controller is kept
        // in browsers so that destroyBrowsers can end it.
        browsers.add(Robolectric.buildActivity(BrowserActivity.class, intent.putExtra("contents", contents)).setup());
        // Runs the work that setup posted to the main looper, so the first page load has already
        // been asked for when the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        // The last controller in the list is the one just built, because each call appends its
        // own.
        return browsers.get(browsers.size() - 1).get();
    }

    static WebView web(BrowserActivity activity) {
        // The web view is reached through webManager's agentWeb rather than found in the layout by
        // id.
        return activity.webManager.agentWeb.getWebCreator().getWebView();
    }

    /** Opens the "more" popup from the toolbar menu and picks one of its items. */
    static void popup(BrowserActivity activity, int item) {
        // The popup is opened by the menu_more action, so this must run first for the popup read
        // on the next line to be the one this call opened.
        activity.menu.performIdentifierAction(R.id.menu_more, 0);
        // Picks the item by id through the popup's menu instead of clicking a view.
        PopupManager.getInstance().popup.getMenu().performIdentifierAction(item, 0);
        // Runs what the item posted, such as an activity start, before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Without a measure and a layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would find none; the size is fixed at 480 by 800.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    static List<String> urls(List<WebsiteInfo.Info> infos) {
        // Keeps the order of infos, so comparing the result with List.of checks both the entries
        // and their order.
        List<String> urls = new ArrayList<>();
        for (WebsiteInfo.Info info : infos) {
            urls.add(info.getUrl());
        }
        return urls;
    }

    @Test
    public void browserSearchesTogglesBookmarkAndOpensPopupChoices() {
        // A plain term is not loaded as it is; it becomes a video search URL whose query ends in
        // tbm=vid.
        BrowserActivity activity = browser("cats");
        WebView web = web(activity);
        assertEquals("https://www.google.com/search?q=cats&tbm=vid", shadowOf(web).getLastLoadedUrl());
        // Finishes the pending load with the usual client callbacks before the search view is
        // used.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();

        activity.searchView.performClick();
        assertTrue(activity.searchView.isOpen());
        // Only back closes the search; another key, such as volume, leaves it open.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(activity.searchView.isOpen());
        activity.searchView.setText("example.com");
        activity.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search is handled through the main looper, so the view closes and the page loads
        // only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.searchView.isOpen());
        assertEquals("http://example.com", shadowOf(web).getLastLoadedUrl());
        // get(0) is the newest visit, because WebHistoryManager.addHistory inserts at index 0.
        assertEquals("http://example.com", WebHistoryManager.getInstance().getHistoryList().get(0).getUrl());

        // The item is looked up once, and its icon is read again after each toggle, so both icon
        // changes are seen on the same MenuItem.
        MenuItem bookmark = activity.menu.findItem(R.id.menu_bookmarks);
        // The first press bookmarks the current page and sets the "on" icon; the second press,
        // below, removes it and sets the "off" icon.
        activity.menu.performIdentifierAction(R.id.menu_bookmarks, 0);
        assertEquals(List.of("http://example.com"), urls(BookmarksManager.getInstance().getHistory()));
        assertEquals(R.mipmap.ic_bookmark_on, shadowOf(bookmark.getIcon()).getCreatedFromResId());
        activity.menu.performIdentifierAction(R.id.menu_bookmarks, 0);
        assertEquals(0, BookmarksManager.getInstance().getHistory().size());
        assertEquals(R.mipmap.ic_bookmark_off, shadowOf(bookmark.getIcon()).getCreatedFromResId());

        // Lets the shadow web view report a page to go back to before popup_back is picked.
        shadowOf(web).setCanGoBack(true);
        popup(activity, R.id.popup_back);
        // The shadow counts goBack and reload calls, so exactly one call per item is checked.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        popup(activity, R.id.popup_refresh);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        popup(activity, R.id.popup_bookmarks);
        // getNextStartedActivity takes the intent off the queue, so the next check sees only the
        // start made by the history item.
        assertEquals(BookmarksActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        popup(activity, R.id.popup_history);
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browserLoadsAUrlAsIsAndNothingGivesTheHomePage() {
        // A full URL is loaded unchanged, and a browser built with no contents extra opens the
        // home page.
        assertEquals("https://example.com/v", shadowOf(web(browser("https://example.com/v"))).getLastLoadedUrl());
        assertEquals("http://google.com", shadowOf(web(browser(null))).getLastLoadedUrl());
        // A link sent to the open browser without "contents" loads nothing and says so.
        browsers.get(1).newIntent(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class));
        assertEquals("http://google.com", shadowOf(web(browsers.get(1).get())).getLastLoadedUrl());
        // toastText, from BrowserTest, reads the message off the toast's own view.
        assertEquals("key word is empty", BrowserTest.toastText());
    }

    @Test
    public void bookmarksTapLoadsInTheBrowserDeleteOneAndClearAll() {
        // The bookmarks screen lists them in the order they were added, so row 0 is A, and
        // deleting it leaves B and then C.
        BookmarksManager.getInstance().addHistory("http://a.example/", "http://a.example/", "A");
        BookmarksManager.getInstance().addHistory("http://b.example/", "http://b.example/", "B");
        BookmarksManager.getInstance().addHistory("http://c.example/", "http://c.example/", "C");
        // A history entry that the bookmarks clear-all below must leave in place.
        WebHistoryManager.getInstance().addHistory("http://h.example/", "http://h.example/", "H");
        BrowserActivity browser = browser(null);
        // The bookmarks screen is reached from the browser's popup, and the intent that started it
        // is used to build the screen under test.
        popup(browser, R.id.popup_bookmarks);
        Intent intent = shadowOf(browser).getNextStartedActivity();
        BookmarksActivity activity = Robolectric.buildActivity(BookmarksActivity.class, intent).setup().get();
        assertEquals(3, list(activity).getAdapter().getItemCount());

        // delete_iv removes A from the BookmarksManager store, not only from the shown list.
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_iv).performClick();
        assertEquals(List.of("http://b.example/", "http://c.example/"), urls(BookmarksManager.getInstance().getHistory()));

        // After the delete, row 0 is B; tapping it loads B in the browser that is still open and
        // finishes the bookmarks screen.
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("http://b.example/", shadowOf(web(browser)).getLastLoadedUrl());
        assertTrue(activity.isFinishing());

        // A fresh screen, built without the intent, for the clear-all path.
        activity = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        // image_icon opens the confirm popup; confirm empties both the store and the adapter and
        // dismisses the popup.
        activity.findViewById(R.id.image_icon).performClick();
        activity.popupMenu.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, BookmarksManager.getInstance().getHistory().size());
        assertEquals(0, activity.adapter.getData().size());
        assertFalse(activity.popupMenu.isShowing());
        // Clearing the bookmarks leaves the single history entry H.
        assertEquals(1, WebHistoryManager.getInstance().getHistoryList().size());
    }

    @Test
    public void historyTapSendsTheUrlDeleteOneAndClearAll() {
        // History is newest first, because addHistory inserts at index 0, so row 0 is B and row 1
        // is A.
        WebHistoryManager.getInstance().addHistory("http://a.example/", "http://a.example/", "A");
        WebHistoryManager.getInstance().addHistory("http://b.example/", "http://b.example/", "B");
        // A bookmark that the history clear-all below must leave in place.
        BookmarksManager.getInstance().addHistory("http://k.example/", "http://k.example/", "K");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(2, list(activity).getAdapter().getItemCount());

        // Deleting row 0 removes B, the newest entry, and leaves only A.
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_iv).performClick();
        assertEquals(List.of("http://a.example/"), urls(WebHistoryManager.getInstance().getHistoryList()));

        // Registered only around the tap, so every recorded event comes from the row click.
        EventBus.getDefault().register(this);
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        EventBus.getDefault().unregister(this);
        // The tap posts one TaggedValue with position 80 whose value is the row's URL, and it
        // finishes the history screen.
        assertEquals(80, events.get(0).position);
        assertEquals("http://a.example/", events.get(0).value);
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // right_icon_image opens clearDialog; its confirm empties both the store and the adapter
        // and dismisses the dialog.
        activity.findViewById(R.id.right_icon_image).performClick();
        activity.clearDialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, WebHistoryManager.getInstance().getHistoryList().size());
        assertEquals(0, activity.adapter.getData().size());
        assertFalse(activity.clearDialog.isShowing());
        // The bookmark K is left after the history clear.
        assertEquals(1, BookmarksManager.getInstance().getHistory().size());
    }
}
