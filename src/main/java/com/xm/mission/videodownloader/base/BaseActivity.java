/*
 * Base screen for the app's activities. onCreate wires up a PermissionHelper, runs the subclass
 * hooks, binds views with ButterKnife, styles the status bar with ImmersionBar and registers with
 * EventBus. The first onResume calls loadData once, and onDestroy unregisters from EventBus and
 * disposes of the loading dialog. Subclasses implement the four abstract hooks and may override
 * the empty permission, dismiss and event callbacks.
 */
package com.xm.mission.videodownloader.base;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.xm.mission.videodownloader.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.ActivityTracker;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoadingDialog;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TaggedValue;

public abstract class BaseActivity extends AppCompatActivity implements PermissionCallback, DialogInterface.OnDismissListener {
    /**
     * Called near the end of onCreate, after the views are bound and the status bar is styled.
     */
    public abstract void initViews();

    /**
     * Its return value is passed to setContentView in onCreate.
     */
    public abstract int getLayoutId();

    public abstract void loadData();

    /**
     * Called first in onCreate, before the layout is set, so any values it prepares are ready for
     * getLayoutId and initViews.
     */
    public abstract void initParams();

    public ImmersionBar immersionBar;

    public LoadingDialog loadingDialog;

    public void showLoadingDialog() {
        // The dialog is created lazily and then reused; this activity listens for its dismissal.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnDismissListener(this);
        }
        loadingDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new PermissionHelper();
        // The callback is set before anything can request permissions, so results reach
        // onPermissionResult.
        permissionHelper.callback = this;
        initParams();
        setContentView(getLayoutId());
        // Binding has to follow setContentView, or the annotated view fields cannot be found.
        ButterKnife.bind(this);

        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        // The settings above only take effect when init() applies them.
        immersionBar.init();
        initViews();
        // Registration succeeds because onMessageEvent supplies the @Subscribe method that
        // EventBus requires.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        // releaseDialog clears the dismiss listener before dismissing, so onDismiss is not called
        // during teardown.
        releaseDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityTracker.getInstance().onActivityPaused(this);
    }

    public PermissionHelper permissionHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on so the helper can report results through onPermissionResult.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionResult(boolean isOK, int requestCode, List<String> permissions) {

    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityTracker.getInstance().onActivityResumed(this);
        // The dataLoaded flag makes loadData run on the first resume only; later resumes skip it.
        if (!dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    public boolean dataLoaded = false;

    public void releaseDialog() {
        if (loadingDialog != null) {
            loadingDialog.setOnDismissListener(null);
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void hideDialog() {
        // Unlike releaseDialog, this keeps the instance and its listener so showLoadingDialog can
        // reuse them.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Called on the main thread for each posted TaggedValue; it does nothing unless overridden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedValue taggedValue) {

    }

}
