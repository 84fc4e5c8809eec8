// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): the holder of one page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
    }

    /** Shows the page's item; the banner calls it each time the page is bound. */
    public abstract void updateUI(T data);
}
