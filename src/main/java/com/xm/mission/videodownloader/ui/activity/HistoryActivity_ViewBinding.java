package com.xm.mission.videodownloader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.xm.mission.videodownloader.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds HistoryActivity's views from the given root.
 */
public class HistoryActivity_ViewBinding implements Unbinder {

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        View view;
        // Back and the right icon forward clicks to onViewClicked, where the icon opens the clear
        // dialog.
        view = ViewFinder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = ViewFinder.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Title, line and list are only assigned, with no click handling.
        target.titleText = ViewFinder.findOptionalViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.right_icon_image, "field 'rightIconImage' and method 'onViewClicked'");
        target.rightIconImage = ViewFinder.castView(view, R.id.right_icon_image, "field 'rightIconImage'", ImageView.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.bottomLine = ViewFinder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.recyclerview = ViewFinder.findOptionalViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }
}
