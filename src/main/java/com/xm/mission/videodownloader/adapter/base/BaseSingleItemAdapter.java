/*
 * Base for single-layout BaseQuickAdapter lists. The subclass supplies its layout id through
 * attachLayout() and can opt out of the EmptyManager empty view by overriding useEmptyView().
 */
package com.xm.mission.videodownloader.adapter.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public abstract class BaseSingleItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public EmptyManager emptyManager;

    public EmptyManager getEmptyManager() {
        return emptyManager;
    }

    public BaseSingleItemAdapter(Context mContext) {
        super(new ArrayList<>());
        this.mContext = mContext;
        // Both hooks run inside this constructor, before subclass fields are initialized, so they
        // should not rely on subclass state. When useEmptyView() returns false, emptyManager stays
        // null.
        mLayoutResId = attachLayout();
        if (useEmptyView()) {
            initEmptyView();
        }
    }

    private void initEmptyView() {
        emptyManager = new EmptyManager(mContext);
        setEmptyView(emptyManager.getEmyptView());
    }

    public abstract int attachLayout();

    public boolean useEmptyView() {
        return true;
    }
}
