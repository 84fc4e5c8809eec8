/*
 * Starts the app through the launcher and checks that it ends on MainActivity, with a pager and a
 * bottom navigation bar of three entries each.
 */
package com.xm.mission.videodownloader;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherCountsDownToMainActivityWithItsThreePages() throws Exception {
        // Launch.start returns whichever activity is in front when the launch is done, so the
        // instanceof check below is what shows that MainActivity was reached.
        Activity activity = Launch.start();

        assertTrue(activity instanceof MainActivity);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Pages and menu items are counted separately, so a page added or removed must change both
        // counts.
        assertEquals(3, pager.getAdapter().getCount());
        BottomNavigationView navigation = activity.findViewById(R.id.bnve);
        assertEquals(3, navigation.getMenu().size());
    }
}
