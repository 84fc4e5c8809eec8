/*
 * Binds TeachingActivity's header, banner and next button by id. The back arrow and the right icon
 * call the onViewClicked overload that takes a View. The next button calls the no-argument
 * overload that moves the banner forward. Required lookups throw if their id is missing; titleText
 * and convenientBanner are optional and left null when absent.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xm.mission.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeachingActivity_ViewBinding implements Unbinder {

    public TeachingActivity_ViewBinding(final TeachingActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // initViews calls setText on titleText, so title_text must be present even though this
        // lookup is optional.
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
        // initViews calls setPages on convenientBanner, so the layout must contain
        // R.id.convenientBanner for the screen to work.
        target.convenientBanner = Utils.findOptionalViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The tapped view is not passed on; the no-argument onViewClicked decides only
                // from the banner's current item.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
