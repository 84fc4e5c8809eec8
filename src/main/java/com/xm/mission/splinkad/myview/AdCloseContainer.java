/*
 * Wraps a single ad view with a close control. setAdView swaps in the new ad plus a fresh close
 * button, and tapping that button removes both and collapses the container.
 */
package com.xm.mission.splinkad.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xm.mission.splinkad.info.CloseBtnInfo;

/**
 * Holds one ad view with a close button over its top end corner; closing empties and hides the
 * container.
 */
public class AdCloseContainer extends FrameLayout {
    public CloseBtnInfo closeBtnInfo;

    public AdCloseContainer(Context context) {
        super(context);
    }

    public AdCloseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdCloseContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateCloseBtnInfo(CloseBtnInfo closeBtnInfo) {
        this.closeBtnInfo = closeBtnInfo;
    }

    public void setAdView(View adView) {
        // Clearing first keeps exactly one ad and one close button; without it, repeated calls
        // would stack views.
        removeAllViews();
        addView(adView);
        ImageView closeButton = new ImageView(getContext());
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllViews();
                setVisibility(View.GONE);
            }
        });
        // 24dp converted to pixels; at density 3.0 the button is 72 by 72 pixels.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // Added after the ad so it draws on top of it, pinned to the top end corner.
        addView(closeButton, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }
}
