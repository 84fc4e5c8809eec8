package com.xm.mission.videodownloader;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.mission.videodownloader.ui.activity.BookmarksActivity;
import com.xm.mission.videodownloader.ui.activity.BrowserActivity;
import com.xm.mission.videodownloader.ui.activity.HistoryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryManager;
import unnamed.TaggedValue;
import unnamed.WebHistoryManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-13: the stand-alone browser, its bookmarks and its history. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksHistoryTest {
    public final List<TaggedValue> events = new ArrayList<>();

    @Subscribe
    public void onEvent(TaggedValue event) {
        events.add(event);
    }

    static RecyclerView list(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void browserRecordsPagesAndTogglesBookmarks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("contents", "cats");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView view = activity.webManager.agentWeb.getWebCreator().getWebView();
        activity.webViewClient.onPageStarted(view, view.getUrl(), null);
        assertEquals("https://www.google.com/search?q=cats&tbm=vid", WebHistoryManager.getInstance().getHistoryList().get(0).getUrl());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_bookmarks));
        assertTrue(HistoryManager.getInstance().hasHistory(view.getUrl()));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_bookmarks));
        assertFalse(HistoryManager.getInstance().hasHistory(view.getUrl()));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
        activity.openHistory();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookmarksListTapDeleteAndClear() {
        HistoryManager.getInstance().addHistory("http://a.example/", "http://a.example/", "A");
        HistoryManager.getInstance().addHistory("http://b.example/", "http://b.example/", "B");
        HistoryManager.getInstance().addHistory("http://c.example/", "http://c.example/", "C");
        WebHistoryManager.getInstance().addHistory("http://h.example/", "http://h.example/", "H");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookmarksActivity.class).putExtra("entryType", 1);
        BookmarksActivity activity = Robolectric.buildActivity(BookmarksActivity.class, intent).setup().get();
        RecyclerView list = list(activity);
        assertEquals(3, activity.adapter.getData().size());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_iv).performClick();
        assertEquals(2, HistoryManager.getInstance().getHistory().size());

        EventBus.getDefault().register(this);
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1, events.get(0).position);
        assertEquals("http://b.example/", events.get(0).value);
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        activity.findViewById(R.id.image_icon).performClick();
        activity.popupMenu.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, HistoryManager.getInstance().getHistory().size());
        assertEquals(0, activity.adapter.getData().size());
        assertFalse(activity.popupMenu.isShowing());
        assertEquals(1, WebHistoryManager.getInstance().getHistoryList().size());
    }

    @Test
    public void historyListTapDeleteAndClear() {
        WebHistoryManager.getInstance().addHistory("http://a.example/", "http://a.example/", "A");
        WebHistoryManager.getInstance().addHistory("http://b.example/", "http://b.example/", "B");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals("http://b.example/", activity.adapter.getItem(0).getHistoryInfo().getUrl());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_iv).performClick();
        assertEquals(1, WebHistoryManager.getInstance().getHistoryList().size());

        EventBus.getDefault().register(this);
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(80, events.get(0).position);
        assertEquals("http://a.example/", events.get(0).value);

        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        activity.findViewById(R.id.right_icon_image).performClick();
        activity.clearDialog.findViewById(R.id.confirm).performClick();
        assertEquals(0, WebHistoryManager.getInstance().getHistoryList().size());
        assertEquals(0, activity.adapter.getData().size());
        assertFalse(activity.clearDialog.isShowing());
    }
}
