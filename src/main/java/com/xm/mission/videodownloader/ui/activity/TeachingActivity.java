/*
 * Steps the user through a fixed set of four drawable pages in a ConvenientBanner. initParams
 * fills bannerImages with resource ids. initViews hands that list to the banner together with a
 * holder creator that builds one BannerViewHolder per page, so initParams must run first. The next
 * button moves forward one page with animation and closes the screen after the last page. The back
 * arrow closes it at once.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

public class TeachingActivity extends BaseActivity {

    // 头部相关控件
    public ImageView backImage;
    public TextView titleText;
    public ImageView rightIconImage;
    public View bottomLine;
    public ConvenientBanner convenientBanner;
    public TextView next;

    /**
     * Drawable resource ids, one per page. Its size is the page count that onViewClicked() checks
     * against.
     */
    public List<Integer> bannerImages;

    public static void start(Context context) {
        Intent intent = new Intent(context, TeachingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427388;
    }

    @Override
    public void initViews() {
        titleText.setText(getString(2131624148));

        // The creator's getLayoutId gives each page's layout, in which BannerViewHolder expects a
        // view with id banner_image.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View pageView) {
                        return new BannerViewHolder(pageView);
                    }

                    @Override
                    public int getLayoutId() {
                        return 2131427442;
                    }
                },
                bannerImages
        ).setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    @Override
    public void initParams() {
        bannerImages = new ArrayList<>();
        bannerImages.add(2131558417);
        bannerImages.add(2131558418);
        bannerImages.add(2131558419);
        bannerImages.add(2131558420);

    }

    @Override
    public void loadData() {

    }

    /**
     * 点击事件监听
     */
    public void onViewClicked(View view) {
        // Only back_image closes the screen; any other id passed in leaves it unchanged.
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
        }
    }

    /**
     * Example with four pages: at index 2, nextIndex is 3 and the banner scrolls to the last page;
     * at index 3, nextIndex is 4, which is not below the size of 4, so the activity finishes
     * instead.
     */
    public void onViewClicked() {
        int nextIndex = convenientBanner.getCurrentItem() + 1;
        if (nextIndex >= bannerImages.size()) {
            finish();
            return;
        }
        convenientBanner.setCurrentItem(nextIndex, true);
    }


    /**
     * Inner, non-static class, so each holder keeps a reference to the activity. updateUI sets the
     * page image from that position's Integer resource id.
     */
    public class BannerViewHolder extends Holder<Integer> {

        public ImageView imageView;


        public BannerViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so updateUI does no view search when a page is rebound.
            imageView = itemView.findViewById(R.id.banner_image);
        }

        @Override
        public void updateUI(Integer data) {
            imageView.setImageResource(data);
        }
    }

}
