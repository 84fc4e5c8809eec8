// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a horizontal, one-page-at-a-time
// RecyclerView over a list of items, each shown by a holder from a CBViewHolderCreator.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<T> items = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnPageChangeListener pageChangeListener;
    private int currentItem;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new PageAdapter());
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapped = snapHelper.findSnapView(layoutManager);
                    if (snapped != null) {
                        selectPage(layoutManager.getPosition(snapped));
                    }
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onScrollStateChanged(rv, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (pageChangeListener != null) {
                    pageChangeListener.onScrolled(rv, dx, dy);
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the pages: one page per item, shown by the creator's holders. */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> data) {
        creator = holderCreator;
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        currentItem = 0;
        recyclerView.getAdapter().notifyDataSetChanged();
        return this;
    }

    /** Sets the listener told of scrolls and of the selected page. */
    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the page at index, with a scroll animation when smooth. */
    public void setCurrentItem(int index, boolean smooth) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        if (smooth) {
            recyclerView.smoothScrollToPosition(index);
        } else {
            recyclerView.scrollToPosition(index);
        }
        selectPage(index);
    }

    private void selectPage(int position) {
        if (position == currentItem) {
            return;
        }
        currentItem = position;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder<T>> {
        @Override
        @SuppressWarnings("unchecked")
        public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(view);
        }

        @Override
        public void onBindViewHolder(Holder<T> holder, int position) {
            holder.updateUI(items.get(position));
        }

        @Override
        public int getItemCount() {
            // Exactly one page per item, so paging stops at the first and last item; the library's
            // banner can loop past the ends and turn pages on a timer.
            return items.size();
        }
    }
}
