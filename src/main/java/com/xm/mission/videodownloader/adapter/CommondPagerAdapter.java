/*
 * Backs a pager with a growing list of fragments. Each add or replace changes the list and then
 * calls notifyDataSetChanged, so the pager picks up the new count.
 */
package com.xm.mission.videodownloader.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.xm.mission.videodownloader.adapter.base.IPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments, in the order they were added. */
public class CommondPagerAdapter extends FragmentPagerAdapter implements IPagerAdapter {
    public final List<Fragment> fragmentList = new ArrayList<>();

    public CommondPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map directly to list indexes; a position at or past getCount throws.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
        notifyDataSetChanged();
    }

    public void addFragmentList(List<Fragment> fragments) {
        fragmentList.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public void setFragmentList(List<Fragment> fragmentList) {
        // Copies the given fragments into the adapter's own list, so later changes to the caller's
        // list don't reach the pager.
        this.fragmentList.clear();
        this.fragmentList.addAll(fragmentList);
        notifyDataSetChanged();
    }
}
