/*
 * Tests for the settings page and side screens: a menu opened from MainActivity starts
 * SettingActivity, whose folder path, Wi-Fi switch, cache clearing and links to the feedback, VIP
 * and select-path screens are checked; the side screens are then opened directly and closed, and
 * the tutorial is paged through. Because Robolectric only records started activities, each
 * recorded intent is built by hand into the next screen. The click and find helpers are static and
 * are also used by other test classes.
 */
package com.xm.mission.videodownloader;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.mission.videodownloader.ui.activity.FeedbackActivity;
import com.xm.mission.videodownloader.ui.activity.SelectPathActivity;
import com.xm.mission.videodownloader.ui.activity.SettingActivity;
import com.xm.mission.videodownloader.ui.activity.TeachingActivity;
import com.xm.mission.videodownloader.ui.activity.VIPUpgradeActivity;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import unnamed.AndroidUtils;
import unnamed.AppConfig;
import unnamed.BookmarksManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, the feedback/VIP/select-path screens, the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Clicks a view; the idle lets butterknife's debounce pass the next click. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity after the splash, with the config servers answering. */
    static Activity main() throws Exception {
        // The config server runs only while the app launches and is stopped in finally, even if
        // the launch throws.
        ConfigServer server = new ConfigServer(new File("stubs/configserver/files")).start();
        try {
            return Launch.start();
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first search: the view itself if it matches, otherwise the first match in child order,
     * or null when nothing in the tree has that type.
     */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The ViewGroup check in the condition ends the loop at once for plain views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void settingsStoreWifiShowFolderClearCacheAndOpenFeedback() throws Exception {
        Activity main = main();
        click(main, R.id.right_icon);
        // The popup menu opened by the click is the most recently added window.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = find(windows.get(windows.size() - 1), ListView.class);
        // Item 3 of the menu is the one that starts SettingActivity.
        menu.performItemClick(null, 3, 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, since the shadow only records the start.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        assertEquals(AppConfig.downloadDir, ((TextView) activity.findViewById(R.id.floder_path)).getText().toString());
        CheckBox wifi = activity.findViewById(R.id.checkbox_onlywifi);
        assertFalse(wifi.isChecked());
        wifi.performClick();
        assertTrue(AppConfig.isOnlyWifi());
        // A new SettingActivity shows the box checked, so the setting is stored and not just held
        // by the first screen.
        assertTrue(((CheckBox) Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.checkbox_onlywifi)).isChecked());
        // Switched back off, since AppConfig is shared with later tests.
        wifi.performClick();
        assertFalse(AppConfig.isOnlyWifi());

        // A history entry is added before clearing so the test can show that clearing the cache
        // keeps history: one entry is still there afterwards.
        BookmarksManager.getInstance().addHistory("http://a.example/", "http://a.example/", "A");
        File cached = new File(activity.getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[]{1});
        click(activity, R.id.clearcache_layout);
        assertFalse(cached.exists());
        assertEquals(activity.getString(R.string.str_cache_cleared), BrowserTest.toastText());
        assertEquals(1, BookmarksManager.getInstance().getHistory().size());

        click(activity, R.id.feedback_layout);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.removead_layout);
        assertEquals(VIPUpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.location_layout);
        assertEquals(SelectPathActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackVipAndSelectPathOpenAndClose() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals(feedback.getString(R.string.str_feedback), feedback.titleText.getText().toString());
        assertNotNull(feedback.findViewById(R.id.content_edit));
        click(feedback, R.id.back_image);
        assertTrue(feedback.isFinishing());

        VIPUpgradeActivity vip = Robolectric.buildActivity(VIPUpgradeActivity.class).setup().get();
        assertEquals(vip.getString(R.string.str_vip_title), vip.titleText.getText().toString());
        assertTrue(vip.functionText.getText().toString().contains(vip.getString(R.string.str_vip_function)));
        assertTrue(vip.functionText.getText().toString().endsWith(vip.getString(R.string.str_vip_privacy)));
        assertTrue(vip.privauyText.getText().toString().startsWith(vip.getString(R.string.str_privacy)));
        // The submit button neither makes the app ad-free nor closes the screen.
        click(vip, R.id.submit_btn);
        assertFalse(AndroidUtils.isAdFree(vip));
        assertFalse(vip.isFinishing());
        click(vip, R.id.back_image);
        assertTrue(vip.isFinishing());

        SelectPathActivity select = Robolectric.buildActivity(SelectPathActivity.class).setup().get();
        select.onBackPressed();
        assertTrue(select.isFinishing());
    }

    @Test
    public void tutorialPagesThroughFourImagesThenCloses() throws Exception {
        Activity main = main();
        click(main, R.id.howto);
        Intent intent = shadowOf(main).getNextStartedActivity();
        TeachingActivity activity = Robolectric.buildActivity(TeachingActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.str_tutorial), activity.titleText.getText().toString());
        // The banner's first child is the RecyclerView that holds the pages.
        RecyclerView pages = (RecyclerView) activity.convenientBanner.getChildAt(0);
        for (int i = 0; i < 4; i++) {
            // Measured and laid out at a fixed 480 by 800 each round so that the view holder for
            // the current page exists.
            pages.measure(0, 0);
            pages.layout(0, 0, 480, 800);
            assertEquals(i, activity.convenientBanner.getCurrentItem());
            ImageView image = pages.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.banner_image);
            // Page i is expected to show the drawable created from resource id teaching_1 + i.
            assertEquals(R.mipmap.teaching_1 + i, shadowOf(image.getDrawable()).getCreatedFromResId());
            assertFalse(activity.isFinishing());
            // Next moves one page on; after the fourth page it closes the tutorial.
            click(activity, R.id.next);
        }
        assertTrue(activity.isFinishing());
    }
}
