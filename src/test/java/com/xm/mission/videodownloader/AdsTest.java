package com.xm.mission.videodownloader;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.NativeAd;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.fragment.ProgressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import unnamed.AdConfigManager;
import unnamed.AppConfig;
import unnamed.DownloadDao;
import unnamed.NativeBannerAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad config is read, the SDK stand-in answers every request "no fill" through the
 * failure callbacks, and each screen waiting for an ad carries on.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("removal")
public class AdsTest {
    private SecurityManager previous;

    static class Exit extends SecurityException {
    }

    @Before
    public void setUp() throws Exception {
        // As in a new process, the ad config is read again on the first loadConfig.
        AdConfigManager.getInstance().configLoader.config = null;
        AdConfigManager.getInstance().eventManager.adInfos.clear();
        AdConfigManager.getInstance().eventManager.initialized = false;
        // AppUtils.exitApp ends the process: here it throws Exit instead.
        previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
    }

    @After
    public void tearDown() {
        System.setSecurityManager(previous);
        AppConfig.setEnabled(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static <T> T page(FragmentActivity activity, Class<T> type) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not created");
    }

    private static void store(String name, int status) {
        VideoDownloadInfo info = new VideoDownloadInfo();
        info.setVideoName(name);
        info.setVideoUrl("http://127.0.0.1:9/" + name);
        info.setStatus(status);
        info.setTotalSize("1M");
        info.setCurrentSize("0M");
        new DownloadDao(RuntimeEnvironment.getApplication()).session.getVideoDao().insert(info);
    }

    @Test
    public void mainScreenCarriesOnWhenEveryAdFindsNoFill() throws Exception {
        store("slow.mp4", 4);
        AppConfig.setEnabled(true);
        MainActivity main = (MainActivity) Launch.start();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);

        // Speed-up: the loading shown for the "progress_upspeed" ad ends when it finds no fill.
        pager.setCurrentItem(1);
        idle();
        RecyclerView progressList = page(main, ProgressFragment.class).recyclerview;
        progressList.getChildAt(0).findViewById(R.id.iv_controller_progress).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle();
        assertFalse(loading.isShowing());

        // A native ad that arrives for a slot which already has one releases the old one.
        NativeBannerAd banner = (NativeBannerAd) AdConfigManager.getInstance().eventManager
                .adsByPosition.get("progress_bottom").getLoaders().get(0);
        NativeAd first = new NativeAd(new BaseNativeAd(), null);
        banner.onNativeLoad(first);
        banner.onNativeLoad(new NativeAd(new BaseNativeAd(), null));
        assertTrue(first.destroyed);

        // Back: the first returns to the browser page, the second waits for the "main_app_back"
        // interstitial behind the loading dialog; its failure exits the app.
        back(main);
        assertEquals(0, pager.getCurrentItem());
        back(main);
        loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        try {
            idle();
            fail("the app stayed open");
        } catch (Exit expected) {
        }
        assertFalse(loading.isShowing());
    }
}
