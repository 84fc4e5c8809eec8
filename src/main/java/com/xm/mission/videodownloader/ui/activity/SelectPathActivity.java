/*
 * Supplies only its layout resource id; initViews, initParams and loadData do nothing, so the
 * layout is shown with no behaviour attached.
 */
package com.xm.mission.videodownloader.ui.activity;

import com.xm.mission.videodownloader.base.BaseActivity;

/**
 * 选择存储路径界面
 */
public class SelectPathActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 2131427385;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initParams() {
    }

    @Override
    public void loadData() {
    }
}
