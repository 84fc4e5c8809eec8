/*
 * Presents a page whose two text views carry styled text built with SpanUtils, each holding a
 * clickable span whose onClick is empty. Strings and the inline image come from resource ids, and
 * a literal label is added to the first text. Taps bound by VIPUpgradeActivity_ViewBinding all
 * reach onViewClicked(View).
 */
package com.xm.mission.videodownloader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.base.BaseActivity;

public class VIPUpgradeActivity extends BaseActivity {

    // 头部相关控件
    public ImageView backImage;
    public TextView titleText;
    public ImageView rightIconImage;
    public View bottomLine;
    public TextView functionText;
    public TextView privauyText;
    public TextView submitBtn;

    public static void start(Context context) {
        Intent intent = new Intent(context, VIPUpgradeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427393;
    }

    @Override
    public void initViews() {
        // Built as the resource string, a space, then the literal label. setClickSpan styles the
        // segment appended just before it, so only the label carries the click span.
        privauyText.setText(SpanUtils.with(privauyText)
                .append(getResources().getString(2131624172) + " ")
                .append("privauy palicy")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .create());
        // The image is appended between the two strings and the click span attaches to it, so the
        // icon is the span part; ALIGN_BOTTOM aligns it with the bottom of the line.
        functionText.setText(SpanUtils.with(functionText)
                .append(getString(2131624165) + " ")
                .appendImage(2131165401, SpanUtils.ALIGN_BOTTOM)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .append(" " + getString(2131624166))
                .create());
    }

    @Override
    public void initParams() {

    }

    @Override
    public void loadData() {

    }

    public void onViewClicked(View view) {
        // The upgrade button does nothing: no purchase is made. The back arrow closes.
        if (view.getId() == R.id.back_image) {
            finish();
        }
    }
}
