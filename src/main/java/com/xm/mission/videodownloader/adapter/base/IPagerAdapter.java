/*
 * Contract for pager adapters that take their fragments either one at a time or as a whole list.
 */
package com.xm.mission.videodownloader.adapter.base;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface IPagerAdapter {
    void addFragment(Fragment fragment);

    void setFragmentList(List<Fragment> fragmentList);
}
