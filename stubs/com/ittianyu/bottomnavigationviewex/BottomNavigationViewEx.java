// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), written from its callers.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * BottomNavigationView with the helpers the app calls: the item animation, an item's view, the label
 * text size in sp, selecting an item by position, and setupWithViewPager, which keeps the selection
 * and a ViewPager in step.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    private OnNavigationItemSelectedListener userListener;
    private ViewPager viewPager;
    private boolean smoothScroll;
    /** True while the selection follows a page change, so it is not reported as a tap. */
    private boolean followingPager;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The selected item shifts and scales its label, or stays still. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** The view of the item at the given position, or null. */
    public View getBottomNavigationItemView(int position) {
        BottomNavigationMenuView menuView = getMenuView();
        return menuView == null ? null : menuView.getChildAt(position);
    }

    /** Sets the text size (sp) of every item's labels. */
    public BottomNavigationViewEx setTextSize(float sp) {
        BottomNavigationMenuView menuView = getMenuView();
        for (int i = 0; menuView != null && i < menuView.getChildCount(); i++) {
            setLabelSize(menuView.getChildAt(i), sp);
        }
        return this;
    }

    /** Selects the item at the given position. */
    public BottomNavigationViewEx setCurrentItem(int position) {
        if (position >= 0 && position < getMenu().size()) {
            setSelectedItemId(getMenu().getItem(position).getItemId());
        }
        return this;
    }

    public BottomNavigationViewEx setupWithViewPager(ViewPager pager, boolean smoothScroll) {
        this.viewPager = pager;
        this.smoothScroll = smoothScroll;
        super.setOnNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (!followingPager && userListener != null && !userListener.onNavigationItemSelected(item)) {
                    return false;
                }
                int index = indexOf(item);
                if (viewPager != null && index >= 0 && viewPager.getCurrentItem() != index) {
                    viewPager.setCurrentItem(index, BottomNavigationViewEx.this.smoothScroll);
                }
                return true;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                followingPager = true;
                setCurrentItem(position);
                followingPager = false;
            }
        });
        return this;
    }

    @Override
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        if (viewPager == null) {
            super.setOnNavigationItemSelectedListener(listener);
        } else {
            userListener = listener;
        }
    }

    private int indexOf(MenuItem item) {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private BottomNavigationMenuView getMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                return (BottomNavigationMenuView) getChildAt(i);
            }
        }
        return null;
    }

    private static void setLabelSize(View view, float sp) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setLabelSize(((ViewGroup) view).getChildAt(i), sp);
            }
        }
    }
}
