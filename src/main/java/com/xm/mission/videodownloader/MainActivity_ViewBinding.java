package com.xm.mission.videodownloader;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import butterknife.internal.Utils;

/**
 * Fills MainActivity's viewpager, bnve and adcontainer fields as required views from the layout.
 * unbind leaves them set.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        mainActivity.bnve = Utils.findRequiredViewAsType(view, R.id.bnve, "field 'bnve'", BottomNavigationViewEx.class);
        mainActivity.adcontainer = Utils.findRequiredViewAsType(view, R.id.adcontainer, "field 'adcontainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
