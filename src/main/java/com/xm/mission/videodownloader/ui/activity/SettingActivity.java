/*
 * Presents the Wi-Fi-only flag and the download folder taken from AppConfig, and sends row taps to
 * other screens or actions. Each later toggle of the checkbox is saved straight away through
 * AppConfig.setOnlyWifi. Taps arrive through onViewClicked, which SettingActivity_ViewBinding
 * wires up.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.base.BaseActivity;

import unnamed.AppConfig;
import unnamed.CacheHelper;

public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public ImageView imageBack;
    public LinearLayout removeadLayout;
    public LinearLayout locationLayout;
    public LinearLayout clearcacheLayout;
    public LinearLayout feedbackLayout;
    public CheckBox checkboxOnlywifi;
    public TextView floderPath;
    public TextView removeadCosttext;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427386;
    }

    @Override
    public void initViews() {
        // The stored state is applied before the listener is attached, so this setChecked does not
        // write back through onCheckedChanged.
        checkboxOnlywifi.setChecked(AppConfig.isOnlyWifi());
        // The folder path is read once, when the views are set up.
        floderPath.setText(AppConfig.downloadDir);
        checkboxOnlywifi.setOnCheckedChangeListener(this);
    }

    @Override
    public void initParams() {
    }

    @Override
    public void loadData() {
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the new checked state. Every toggle is saved at once, with no confirm step.
        AppConfig.setOnlyWifi(b);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.feedback_layout:
                //意见反馈
                FeedbackActivity.start(this);
                break;
            case R.id.clearcache_layout:
                //清理缓存
                CacheHelper.getInstance().initStorage();
                ToastUtils.showShort(getString(2131624160));
                break;
            case R.id.location_layout://选择存储路径
                // Uses a plain Intent because SelectPathActivity has no start helper and needs no
                // extras.
                startActivity(new Intent(this, SelectPathActivity.class));
                break;
            case R.id.removead_layout://去除广告
                VIPUpgradeActivity.start(this);
                break;
        }
    }
}
