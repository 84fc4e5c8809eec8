/*
 * Abstract fragment base that inflates its layout once, binds views with ButterKnife and calls
 * loadData once the view exists, either at once or on first visibility. onCreate registers with
 * the default EventBus and creates a PermissionHelper whose callback is this fragment; onDestroy
 * undoes both and drops the loading dialog. On first creation, onCreateView calls the subclass
 * hooks in the order initPresenter, getLayoutId, initViews, then possibly loadData. showDialog,
 * dismissDialog and dismissLoading share the single dialog field.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements PermissionCallback, DialogInterface.OnDismissListener {

    /**
     * Uses the runtime class, so each subclass gets its own simple name rather than BaseFragment.
     */
    public final String tag = getClass().getSimpleName();
    
    public PermissionHelper presenter;

    /** Fragment View */
    public View rootView;

    /**
     * Called first in onCreateView, before inflation, and only when rootView is still null.
     */
    public abstract void initPresenter();

    /** 初始化XML */
    public abstract int getLayoutId();

    /** 初始化View */
    public abstract void initViews();

    public LoadingDialog dialog;

    /** 是否仅在可见时加载数据 */
    public boolean isLazyEnabled() {
        return true;
    }

    /** 加载数据，只执行一次 */
    public abstract void loadData();

    /**
     * Set true once the view is built; lazyLoad clears it again after loading.
     */
    public boolean viewCreated = false;
    /**
     * Once set, this flag is never cleared in this class, so loadData runs only once per instance.
     */
    public boolean dataLoaded = false;

    /**
     * Needs both a built view and no earlier load; for example, setUserVisibleHint(true) before
     * onCreateView finds viewCreated false and does nothing, and onCreateView then loads it.
     */
    public final void lazyLoad() {
        if (viewCreated && !dataLoaded) {
            loadData();
            // Clearing viewCreated here, with rootView still cached, makes later visibility
            // changes skip loadData.
            viewCreated = false;
            dataLoaded = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedValue taggedValue) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The helper is created here, before any view, so onRequestPermissionsResult can always
        // forward to it.
        presenter = new PermissionHelper();
        presenter.callback = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView survives view destruction, so inflation, binding and initViews run only on the
        // first call.
        if (rootView == null) {
            initPresenter();
            // 初始化视图组件
            rootView = inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
            initViews();

            // Set after initViews so that loadData sees bound views.
            viewCreated = true; // 视图已创建
            // 判断是否需要在切换显示Fragment的时候进行刷新,默认值是true
            if (isLazyEnabled()) {
                // Fragments that never received setUserVisibleHint(false) report true here and
                // load right away.
                if (getUserVisibleHint()) {
                    lazyLoad();
                }
            } else {
                lazyLoad();
            }
        }

        //缓存的rootView需要判断是否已经被加过parent, 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the helper's reference to this fragment before unregistering from EventBus.
        presenter.callback = null;
        EventBus.getDefault().unregister(this);
        dismissDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing a hidden fragment, in lazy mode, can trigger the load.
        if (!hidden && isLazyEnabled()) {
            lazyLoad();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the helper, whose callback field is this fragment.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionResult(boolean granted, int requestCode, List<String> perms) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isLazyEnabled()) {
            lazyLoad();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Creates the dialog only once and reuses it until dismissDialog nulls it, with this fragment
     * as its dismiss listener.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(getContext());
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    /**
     * Removes the listener before dismissing so onDismiss is not called, then nulls the field so
     * the next showDialog builds a new dialog.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Unlike dismissDialog, this keeps the dialog and its listener, so onDismiss still runs and
     * showDialog reuses the same instance.
     */
    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
