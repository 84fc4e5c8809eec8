// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): scroll and page callbacks.
package com.bigkoo.convenientbanner;

import androidx.recyclerview.widget.RecyclerView;

public interface PageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int position);
}
