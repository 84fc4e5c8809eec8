package com.xm.mission.videodownloader.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects a ProgressFragment to its inflated layout by looking up three required views under
 * source by id and storing them into the target's fields. Clicks on the vip tag are routed to the
 * fragment.
 */
public class ProgressFragment_ViewBinding implements Unbinder {
    public ProgressFragment_ViewBinding(final ProgressFragment target, View source) {
        View view;
        // The vip tag is fetched as a plain View first because the same object both gets the click
        // listener and is cast into the ImageView field. The description string names both uses
        // for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.vip_tag, "field 'vipTag' and method 'onViewClicked'");
        target.vipTag = Utils.castView(view, R.id.vip_tag, "field 'vipTag'", ImageView.class);
        // The vip tag's clicks go through DebouncingOnClickListener, which calls doClick. Each click
        // forwards to target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.adcontainer = Utils.findRequiredViewAsType(source, R.id.adcontainer, "field 'adcontainer'", AdCloseContainer.class);
    }

    @Override
    public void unbind() {
    }
}
