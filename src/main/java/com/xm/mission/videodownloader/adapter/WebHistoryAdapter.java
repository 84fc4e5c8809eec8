/*
 * Shows browsing history entries with the same row layout as bookmarks, binding each entry's title
 * and URL. Taps on a row's delete icon reach the owner through the child-click listener, so the
 * owner can remove that entry.
 */
package com.xm.mission.videodownloader.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.adapterinfo.HistoryMutilInfo;
import com.xm.mission.videodownloader.adapter.base.BaseMulitItemAdapter;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

public class WebHistoryAdapter extends BaseMulitItemAdapter<HistoryMutilInfo> {
    public WebHistoryAdapter(Context context){
        super(context);
    }

    @Override
    public void addLayouts() {
        addItemType(HistoryMutilInfo.TYPE_HISTORY, R.layout.item_bookmarks);

    }

    @Override
    public void convert(BaseViewHolder helper, HistoryMutilInfo item) {
        // Only the history type is bound, so an item of any other type gets no title or URL.
        switch (item.getItemType()) {
            case HistoryMutilInfo.TYPE_HISTORY:
                // Clicks on the row's delete_iv go to the child-click listener.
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
