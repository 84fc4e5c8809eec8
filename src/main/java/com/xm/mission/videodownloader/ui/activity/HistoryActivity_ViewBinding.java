/*
 * Binds HistoryActivity's header widgets and list by id, storing each one in the activity's public
 * field. The back arrow and the right icon send taps to onViewClicked(View), whose switch either
 * finishes the screen or opens the clear dialog. back_image, right_icon_image and bottom_line must
 * exist or binding throws. titleText and recyclerview are optional and stay null if missing.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.xm.mission.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Unlike in the feedback binding, the title here is looked up without a click listener.
        target.titleText = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_icon_image, "field 'rightIconImage' and method 'onViewClicked'");
        target.rightIconImage = Utils.castView(view, R.id.right_icon_image, "field 'rightIconImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        // initViews calls setLayoutManager and setAdapter on this field, so the layout in use must
        // contain R.id.recyclerview.
        target.recyclerview = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
