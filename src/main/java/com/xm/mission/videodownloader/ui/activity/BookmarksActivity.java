/*
 * Lists the saved bookmarks and hands a chosen URL back to whichever screen opened it. initParams
 * reads the entry type and creates the adapter, initViews attaches that adapter to the
 * RecyclerView, and loadData fills it from BookmarksManager, so the adapter must exist before
 * initViews runs. Tapping a bookmark posts an EventBus TaggedValue carrying the URL, tagged by
 * entry type, and closes the screen. The delete icon removes an entry from both the list and the
 * manager, and the title-bar icon opens a confirm dialog.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.BookmarksAdapter;
import com.xm.mission.videodownloader.adapter.adapterinfo.BookmarkMutilInfo;
import com.xm.mission.videodownloader.base.BaseActivity;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClearBookmarksListener;
import unnamed.BookmarksManager;
import unnamed.TaggedValue;
import unnamed.TwoButtonDialog;
import org.greenrobot.eventbus.EventBus;

/**
 * Description:书签列表界面
 */
public class BookmarksActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    public ImageView backImage;
    public TextView titleText;
    public ImageView rightIconImage;
    public View bottomLine;
    public RecyclerView recyclerview;

    public BookmarksAdapter adapter;
    public TwoButtonDialog popupMenu;
    public int entryType; //进入时的类型，决定点击后发送的事件

    /**
     * The caller picks the entry type; BrowserActivity passes 1, which makes a tap post tag 1, and
     * its onMessageEvent then loads that URL.
     */
    public static void start(Context mContext, int entryType) {
        Intent intent = new Intent(mContext, BookmarksActivity.class);
        intent.putExtra("entryType", entryType);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Tapping the item's delete_iv child deletes that entry, both from the list and from
        // BookmarksManager.
        if (id == R.id.delete_iv) {
            //删除数据
            WebsiteInfo.Info historyInfo = this.adapter.getItem(position).getHistoryInfo();
            // The item was read before this removal, since after remove the position points at the
            // next entry.
            this.adapter.remove(position);

            BookmarksManager.getInstance().removeHistory(historyInfo.getUrl());
            // Rechecks the adapter's data after the removal, as loadData does after filling it.
            this.adapter.hasDatas();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BookmarkMutilInfo item = this.adapter.getItem(position);
        // Items of any other type are ignored and the screen stays open.
        if (item.getItemType() == BookmarkMutilInfo.TYPE_BOOKMARK) {
            WebsiteInfo.Info historyInfo = item.getHistoryInfo();
            //根据进入时的类型 为不同界面收发EventBus事件
            if (entryType == 0) {
                String url = historyInfo.getUrl();
                TaggedValue event = new TaggedValue(80, url);
                EventBus.getDefault().post(event);
            }
            // Any entryType other than 0 or 1 posts nothing, but finish still runs.
            if (entryType == 1) {
                String url = historyInfo.getUrl();
                TaggedValue event = new TaggedValue(1, url);
                EventBus.getDefault().post(event);
            }

            //执行完毕 销毁activity
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_icon:
                //弹出清除确认对话框
                if (popupMenu == null) {
                    // Created on the first tap and reused on later taps, keeping the same
                    // ClearBookmarksListener.
                    popupMenu = new TwoButtonDialog(this);
                    popupMenu.setListener(new ClearBookmarksListener(this));
                }
                popupMenu.show();
                break;
        }
    }

    @Override
    public void initViews() {
        //标题栏目
        titleText.setText(getString(2131623985));
        rightIconImage.setVisibility(View.VISIBLE);
        rightIconImage.setImageResource(2131165364);


        //添加每个item的点击事件
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return 2131427368;
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so a start without it behaves like entry type 0.
        entryType = intent.getIntExtra("entryType", 0);
        adapter = new BookmarksAdapter(this);
    }

    @Override
    public void loadData() {
        List<WebsiteInfo.Info> history = BookmarksManager.getInstance().getHistory();
        List<BookmarkMutilInfo> bookmarks = new ArrayList<>();
        // Wraps each history entry in a BookmarkMutilInfo, keeping the manager's order; an empty
        // history gives an empty list.
        for (int i = 0; i < history.size(); i++) {
            WebsiteInfo.Info historyInfo = history.get(i);
            bookmarks.add(new BookmarkMutilInfo(historyInfo));
        }
        adapter.setNewData(bookmarks);
        adapter.hasDatas();
    }
}
