/*
 * Binds VIPUpgradeActivity's widgets by id and attaches debounced click listeners to the back
 * arrow, functionText, privauyText and submitBtn. Each listener passes the tapped view to
 * onViewClicked(View). titleText and rightIconImage are optional lookups that stay null if
 * missing. The other four clickable ids plus bottom_line are required, and a missing one makes the
 * constructor throw.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xm.mission.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VIPUpgradeActivity_ViewBinding implements Unbinder {

    public VIPUpgradeActivity_ViewBinding(final VIPUpgradeActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // initViews does not touch titleText or rightIconImage, so leaving them null here does not
        // affect setup.
        target.titleText = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.rightIconImage = Utils.findOptionalViewAsType(source, R.id.right_icon_image, "field 'rightIconImage'", ImageView.class);
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        // The whole functionText view also gets a view-level listener, separate from the clickable
        // span set on its text in initViews.
        view = Utils.findRequiredView(source, R.id.functionText, "field 'functionText' and method 'onViewClicked'");
        target.functionText = Utils.castView(view, R.id.functionText, "field 'functionText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The same holds for privauyText: its listener forwards to onViewClicked, whose only
        // branch compares the id with back_image.
        view = Utils.findRequiredView(source, R.id.privauy_text, "field 'privauyText' and method 'onViewClicked'");
        target.privauyText = Utils.castView(view, R.id.privauy_text, "field 'privauyText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Because the local view is reassigned for each widget, this listener is set right after
        // the submit_btn lookup so it lands on that view.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
