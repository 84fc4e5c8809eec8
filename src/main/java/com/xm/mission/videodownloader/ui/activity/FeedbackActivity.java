/*
 * Shows a feedback screen whose title is set in initViews. A click routed to onViewClicked closes
 * the screen only when the view is the back image.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.base.BaseActivity;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity {

    public ImageView backImage;
    public TextView titleText;
    public ImageView rightIconImage;
    public View bottomLine;
    public EditText contentEdit;
    public EditText contactEdit;
    public TextView submitBtn;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        // Starts without extras, so nothing is read in initParams.
        mContext.startActivity(intent);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Compares against R.id.back_image; any other view id is ignored.
        if (id == R.id.back_image) {
            finish();
        }
    }

    @Override
    public void initViews() {
        // Only the title is set; the input fields keep their layout defaults.
        titleText.setText(getString(2131624076));
    }

    @Override
    public int getLayoutId() {
        return 2131427373;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void loadData() {

    }
}
