// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): the holder of one page.
package com.bigkoo.convenientbanner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    /** Shows the page's item; the banner calls it each time the page is bound. */
    public abstract void bindData(T data);
}
