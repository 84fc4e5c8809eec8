/*
 * Binds SettingActivity's widgets by id and connects five clickable views, the back arrow and four
 * rows, to its onViewClicked(View). Required lookups throw if an id is missing from the layout.
 * removeadCosttext, checkboxOnlywifi and floderPath are optional and may stay null. The checkbox
 * gets no click listener here; its changes reach the activity through the OnCheckedChangeListener
 * set in initViews.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xm.mission.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        View view;
        // The back arrow is stored as imageBack, not backImage as in the other screens' bindings,
        // but it still matches the back_image case in onViewClicked.
        view = Utils.findRequiredView(source, R.id.back_image, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.back_image, "field 'imageBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Optional lookup: removeadCosttext stays null when the layout lacks it, and
        // SettingActivity does not read it.
        target.removeadCosttext = Utils.findOptionalViewAsType(source, R.id.removead_costtext, "field 'removeadCosttext'", TextView.class);
        // The remove-ad and location rows open the VIP and storage-path screens through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.removead_layout, "field 'removeadLayout' and method 'onViewClicked'");
        target.removeadLayout = Utils.castView(view, R.id.removead_layout, "field 'removeadLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // initViews calls setChecked on this field, so the layout in use must contain
        // checkbox_onlywifi even though the lookup is optional.
        target.checkboxOnlywifi = Utils.findOptionalViewAsType(source, R.id.checkbox_onlywifi, "field 'checkboxOnlywifi'", CheckBox.class);
        // initViews sets text on floderPath, so the same holds for floder_path.
        target.floderPath = Utils.findOptionalViewAsType(source, R.id.floder_path, "field 'floderPath'", TextView.class);
        view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onViewClicked'");
        target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Clear-cache row: onViewClicked re-initialises CacheHelper storage and shows a toast.
        view = Utils.findRequiredView(source, R.id.clearcache_layout, "field 'clearcacheLayout' and method 'onViewClicked'");
        target.clearcacheLayout = Utils.castView(view, R.id.clearcache_layout, "field 'clearcacheLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Feedback row: onViewClicked starts FeedbackActivity.
        view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'onViewClicked'");
        target.feedbackLayout = Utils.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", LinearLayout.class);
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
