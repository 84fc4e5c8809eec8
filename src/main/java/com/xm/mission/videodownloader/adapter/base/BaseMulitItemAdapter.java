/*
 * Base for BaseMultiItemQuickAdapter lists. It starts from an empty ArrayList, attaches an
 * EmptyManager view as the empty view, lets the subclass register its item layouts in addLayouts,
 * and hooks an observer so full data changes reach dataChange(). hasDatas switches the empty view
 * from loading to an error text when the list is still empty.
 */
package com.xm.mission.videodownloader.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public abstract class BaseMulitItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public EmptyManager emptyManager;

    public EmptyManager getEmptyManager() {
        return emptyManager;
    }

    public BaseMulitItemAdapter(Context mContext) {
        super(new ArrayList<T>());
        this.mContext = mContext;
        // The empty view is set up before addLayouts runs, so a subclass can already reach
        // getEmptyManager() there. addLayouts runs inside this constructor, before the subclass's
        // own field initializers.
        initEmptyView();
        addLayouts();
        // dataObserver is already non-null here, because field initializers run right after
        // super(). Only onChanged is forwarded, so item-range notifications do not reach
        // dataChange().
        registerAdapterDataObserver(dataObserver);
    }

    private void initEmptyView() {
        emptyManager = new EmptyManager(mContext);
        setEmptyView(emptyManager.getEmyptView());
    }

    public abstract void addLayouts();

    /**
     * Forwards full-change notifications to dataChange(); the constructor registers it.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            dataChange();
        }
    };

    /**
     * Runs after every full data change; it does nothing unless a subclass overrides it.
     */
    public void dataChange() {
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void hasDatas() {
        if (getData().size() == 0) {
            // Acts only when the list is empty: the progress bar is hidden and the image is shown
            // along with the text of this string resource.
            getEmptyManager().onError(mContext.getResources().getString(2131624150));
        }
    }
}
