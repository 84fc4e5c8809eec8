package com.xm.mission.videodownloader.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.adapterinfo.BookmarkMutilInfo;
import com.xm.mission.videodownloader.adapter.base.BaseMulitItemAdapter;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

/**
 * Bookmark list. Only item type 0 is registered, so convert renders nothing for any other type.
 */
public class BookmarksAdapter extends BaseMulitItemAdapter<BookmarkMutilInfo> {
    public BookmarksAdapter(Context context){
        super(context);
    }

    @Override
    public void addLayouts() {
        addItemType(0, R.layout.item_bookmarks);

    }

    @Override
    public void convert(BaseViewHolder helper, BookmarkMutilInfo item) {
        switch (item.getItemType()) {
            case 0:
                // Row clicks go to the child-click listener, not the item-click listener, keyed by
                // layout_bookitem.
                helper.addOnClickListener(R.id.layout_bookitem);
                WebsiteInfo.Info info= item.getHistoryInfo();
                TextView title=helper.getView(R.id.title);
                TextView url=helper.getView(R.id.url);
                title.setText(info.getTitle());
                url.setText(info.getUrl());
                break;
        }
    }
}
