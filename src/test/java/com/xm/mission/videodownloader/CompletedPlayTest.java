/*
 * Robolectric tests that seed rows in the app's download database, with matching files in the
 * download folder, then open MainActivity's completed page and drive its rows through clicks,
 * dialogs and popup menus. Each check looks at up to three places: the adapter's data, the
 * database read back through the DAO, and the files on disk. The helpers store, openCompleted, row
 * and menu all idle the main looper so that posted UI work has run before anything is asserted.
 * The last test builds the play activity straight from an intent instead of going through the
 * list.
 */
package com.xm.mission.videodownloader;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;
import com.xm.mission.videodownloader.ui.fragment.CompeletedFragment;


import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AdNoticeHelper;
import unnamed.AppConfig;
import unnamed.DownloadDao;
import unnamed.TaggedValue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The completed list (play behind the ad notice, share, rename, delete, missing file)
 * and the play screen (player built and started, back waits for the start ad, then closes).
 */
@RunWith(RobolectricTestRunner.class)
public class CompletedPlayTest {
    /**
     * A new instance is made in setUp for each test over Robolectric's application; tests insert
     * rows through its session and read them back with load and queryAll.
     */
    private DownloadDao dao;

    /** Up before the app starts, so its config check answers "on" (ads shown). */
    @ClassRule
    public static final ExternalResource server = Launch.configServer();

    @Before
    public void setUp() throws Exception {
        dao = new DownloadDao(RuntimeEnvironment.getApplication());
        // store writes files straight into downloadDir, so the folder must exist first or the
        // FileOutputStream cannot create them.
        new File(AppConfig.downloadDir).mkdirs();
    }

    /**
     * Inserts a row with the given status and writes three bytes to downloadDir + name, so the
     * list and the disk agree; the returned object is the inserted one, so a test can later load
     * its row by id.
     */
    private VideoDownloadInfo store(String name, int status) throws Exception {
        VideoDownloadInfo info = new VideoDownloadInfo();
        info.setVideoName(name);
        // The URL only fills the row; playback from the completed page uses the local path, as the
        // videoUrl assertion in the first test shows.
        info.setVideoUrl("http://videos.example/" + name);
        info.setTotalSize("1M");
        info.setStatus(status);
        dao.session.getVideoDao().insert(info);
        // The file must exist, or a row click reports it missing and removes the row, as
        // aMissingFileIsReportedAndRemoved shows.
        try (FileOutputStream out = new FileOutputStream(AppConfig.downloadDir + name)) {
            out.write(new byte[]{1, 2, 3});
        }
        return info;
    }

    /** MainActivity with its third page chosen in the bottom navigation; returns that page. */
    private CompeletedFragment openCompleted() throws Exception {
        // Launch.start runs the splash countdown and returns the activity it opened.
        FragmentActivity activity = (FragmentActivity) Launch.start();
        BottomNavigationView navigation = activity.findViewById(R.id.bnve);
        // Index 2 is the third menu item, which holds the completed page.
        navigation.setSelectedItemId(navigation.getMenu().getItem(2).getItemId());
        // Lets the page switch and fragment creation run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return AdsTest.page(activity, CompeletedFragment.class);
    }

    /**
     * Idles first so pending adapter changes and layout are applied; without that,
     * findViewHolderForAdapterPosition can return null for rows that were just added or changed.
     */
    private RecyclerView.ViewHolder row(CompeletedFragment fragment, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.recyclerview.findViewHolderForAdapterPosition(position);
    }

    /**
     * Each call takes one recorded intent off the shadow application's queue, so calls must follow
     * the order in which activities were started.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void finishedVideosAreListedAndPlayBehindTheAdNotice() throws Exception {
        // Only the status 3 row is listed: with b.mp4 at status 1, the adapter holds a single
        // item.
        store("a.mp4", 3);
        store("b.mp4", 1);
        CompeletedFragment fragment = openCompleted();
        // The app's config check (answered by the config server) turns ads on.
        for (int i = 0; i < 500 && !AppConfig.isAdEnabled(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, fragment.adapter.getData().size());
        RecyclerView.ViewHolder holder = row(fragment, 0);
        assertEquals("a.mp4", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());

        // With ads on, the click shows the ad notice dialog first and starts nothing yet.
        holder.itemView.performClick();
        assertTrue(AdNoticeHelper.instance.dialog.isShowing());
        // Confirming the notice is what starts the play screen.
        AdNoticeHelper.instance.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The play intent carries the local file path built from downloadDir and the name, not the
        // stored remote URL.
        assertEquals(AppConfig.downloadDir + "a.mp4", play.getStringExtra("videoUrl"));

        // A download that finishes on the progress page (event 72) goes on top, once.
        VideoDownloadInfo c = store("c.mp4", 3);
        // Posted twice on purpose: the list grows from 1 to 2, not 3, so a repeated event for the
        // same download adds no second row.
        EventBus.getDefault().post(new TaggedValue<>(72, c));
        EventBus.getDefault().post(new TaggedValue<>(72, c));
        assertEquals(2, fragment.adapter.getData().size());
        assertEquals(c, fragment.adapter.getData().get(0).getVideoDownloadInfo());
    }

    @Test
    public void shareRenameAndDelete() throws Exception {
        // Both rows are finished, so both are listed; a.mp4 sits at position 0 and b.mp4 at
        // position 1, which the rename and delete steps below rely on.
        VideoDownloadInfo a = store("a.mp4", 3);
        store("b.mp4", 3);
        CompeletedFragment fragment = openCompleted();

        // With a video app: the chooser sends it the file through the FileProvider.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "player.example";
        app.activityInfo.name = "player.example.Share";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("video/*"), app);
        // The parseVideo button on a row is the share action.
        row(fragment, 0).itemView.findViewById(R.id.parseVideo).performClick();
        // The started intent is a chooser; the actual send intent is wrapped in its EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("player.example.Share", send.getComponent().getClassName());
        // A content scheme means the file is handed over through a provider rather than as a file
        // path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Rename "a.mp4" to "clip": the extension stays, on disk and in the database.
        menu(fragment, 0, 0);
        // The rename dialog is the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Types into the first EditText found in the dialog's view tree.
        SettingsTest.find(dialog.getWindow().getDecorView(), EditText.class).setText("clip");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(AppConfig.downloadDir + "clip.mp4").exists());
        assertFalse(new File(AppConfig.downloadDir + "a.mp4").exists());
        // detachAll empties the DAO's cached entities, so load reads the row from the database
        // instead of returning the object a held in memory.
        dao.session.getVideoDao().detachAll();
        assertEquals("clip.mp4", dao.session.getVideoDao().load(a.getId()).getVideoName());
        // Rename it onto the taken "b.mp4", or into a folder that doesn't exist, where the rename
        // fails: neither file, nor the row, nor its record changes.
        for (String name : new String[]{"b", "no/such"}) {
            menu(fragment, 0, 0);
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            SettingsTest.find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(new File(AppConfig.downloadDir + "clip.mp4").exists());
            assertTrue(new File(AppConfig.downloadDir + "b.mp4").exists());
            assertEquals("clip.mp4", fragment.adapter.getData().get(0).getVideoDownloadInfo().getVideoName());
            dao.session.getVideoDao().detachAll();
            assertEquals("clip.mp4", dao.session.getVideoDao().load(a.getId()).getVideoName());
        }

        // Delete the other: row, record and file go.
        menu(fragment, 1, 1);
        assertEquals(1, fragment.adapter.getData().size());
        // Only the renamed clip.mp4 record remains.
        assertEquals(1, dao.queryAll().size());
        assertFalse(new File(AppConfig.downloadDir + "b.mp4").exists());
    }

    @Test
    public void aMissingFileIsReportedAndRemoved() throws Exception {
        store("a.mp4", 3);
        CompeletedFragment fragment = openCompleted();
        // The file is removed after the page has loaded, so the row is still listed, but the click
        // finds no file behind it.
        new File(AppConfig.downloadDir + "a.mp4").delete();
        row(fragment, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // BrowserTest.toastText reads the most recent toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_not_exists), BrowserTest.toastText());
        assertEquals(0, fragment.adapter.getData().size());
        assertEquals(0, dao.queryAll().size());
    }

    /** Opens the "more" menu of a row and picks an item (0 rename, 1 delete). */
    private void menu(CompeletedFragment fragment, int position, int item) {
        // parseMore opens a popup window, and its items are searched for in the window's content
        // view.
        row(fragment, position).itemView.findViewById(R.id.parseMore).performClick();
        ListView list = SettingsTest.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Passes the item index as both position and id.
        list.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStartAdClosesThePlayScreenAfterBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        intent.putExtra("videoName", "a.mp4");
        intent.putExtra("videoUrl", "/data/a.mp4");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///data/a.mp4", activity.videoPlayer.url);
        assertTrue(activity.videoPlayer.playing);

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Checked before idling: the loading dialog appears during the key handling, and the
        // activity finishes only after the posted work runs.
        assertTrue(activity.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
