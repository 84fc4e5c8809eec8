/*
 * Shows saved bookmarks in a list, one row per item, with the page title and URL taken from each
 * item's website info. Taps on a row's delete icon reach the owner through the child-click
 * listener, so the owner can remove that entry.
 */
package com.xm.mission.videodownloader.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.adapterinfo.BookmarkMutilInfo;
import com.xm.mission.videodownloader.adapter.base.BaseMulitItemAdapter;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

public class BookmarksAdapter extends BaseMulitItemAdapter<BookmarkMutilInfo> {
    public BookmarksAdapter(Context context){
        super(context);
    }

    @Override
    public void addLayouts() {
        addItemType(BookmarkMutilInfo.TYPE_BOOKMARK, R.layout.item_bookmarks);

    }

    @Override
    public void convert(BaseViewHolder helper, BookmarkMutilInfo item) {
        // Only the bookmark type is handled, so an item of any other type gets no title or URL
        // bound.
        switch (item.getItemType()) {
            case BookmarkMutilInfo.TYPE_BOOKMARK:
                // Clicks on the row's delete_iv go to the child-click listener; the rest of the row
                // goes to the item-click listener.
                helper.addOnClickListener(R.id.delete_iv);
                WebsiteInfo.Info info= item.getHistoryInfo();
                TextView title=helper.getView(R.id.title);
                TextView url=helper.getView(R.id.url);
                title.setText(info.getTitle());
                url.setText(info.getUrl());
                break;
        }
    }
}
