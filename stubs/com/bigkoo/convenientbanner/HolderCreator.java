// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): makes the holder of one page.
package com.bigkoo.convenientbanner;

import android.view.View;

public interface HolderCreator {
    /** Wraps a page view inflated from getLayoutId(). */
    BaseViewHolder2 createViewHolder(View itemView);

    int getLayoutId();
}
