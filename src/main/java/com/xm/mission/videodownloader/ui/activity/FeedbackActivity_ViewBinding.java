/*
 * Connects a FeedbackActivity to its inflated view tree. Each widget is looked up under source by
 * id and stored in the matching public field. The back arrow, the title and the submit button all
 * send taps to the single target.onViewClicked(View). Required lookups go through ButterKnife's
 * Utils.findRequiredView, which throws when the id is absent, so the layout must already be
 * inflated and contain them. Optional lookups leave the field null instead.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xm.mission.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        View view;
        // The same local view is reused for each clickable widget, so each listener is attached
        // right after its own lookup and before view is reassigned.
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        // DebouncingOnClickListener ignores a tap that arrives before the previous debounced tap's
        // re-enable has run on the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onViewClicked'");
        target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Optional lookup: if the layout has no right_icon_image, rightIconImage stays null rather
        // than failing the bind.
        target.rightIconImage = Utils.findOptionalViewAsType(source, R.id.right_icon_image, "field 'rightIconImage'", ImageView.class);
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.contentEdit = Utils.findOptionalViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
        target.contactEdit = Utils.findOptionalViewAsType(source, R.id.contact_edit, "field 'contactEdit'", EditText.class);
        // The submit button goes to the same onViewClicked(View) entry point as the back arrow and
        // title, which receives the tapped view as its argument.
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
