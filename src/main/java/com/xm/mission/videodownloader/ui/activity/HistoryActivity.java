/*
 * Shows the entries held by WebHistoryManager in a vertical list and lets the user delete one,
 * open a clear dialog or pick one. initViews needs initParams to have run first, since it attaches
 * the adapter that initParams creates. loadData then wraps each stored WebsiteInfo.Info in a
 * HistoryMutilInfo row. The list and WebHistoryManager are kept in step: a delete removes the row
 * by position and the stored entry by URL.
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
import com.xm.mission.videodownloader.adapter.WebHistoryAdapter;
import com.xm.mission.videodownloader.adapter.adapterinfo.HistoryMutilInfo;
import com.xm.mission.videodownloader.base.BaseActivity;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryDialogListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.TaggedValue;
import unnamed.TwoButtonDialog;
import unnamed.WebHistoryManager;

/**
 * Lists browsing history. Tapping an entry sends its URL over EventBus and closes the screen.
 */
public class HistoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Read from the launching Intent. onItemClick posts tag 80 for 0, tag 1 for 1, and no event
     * for any other value.
     */
    public int entryType;//在什么地方打开的

    // 头部相关控件
    public ImageView backImage;
    public TextView titleText;
    public ImageView rightIconImage;
    public View bottomLine;
    public RecyclerView recyclerview;
    /**
     * Created lazily on the first clear tap and then reused, so its listener is set only once.
     */
    public TwoButtonDialog clearDialog;

    //适配器
    public WebHistoryAdapter adapter;

    /**
     * Passes type as the entryType extra that initParams reads back.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("entryType", type);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return 2131427374;
    }

    @Override
    public void initViews() {
        titleText.setText(getString(2131624078));
        // The right icon is made visible here; a tap on it opens clearDialog through
        // onViewClicked.
        rightIconImage.setVisibility(View.VISIBLE);
        rightIconImage.setImageResource(2131165364);

        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        // Whole-row taps go to onItemClick, and taps on child views such as the delete icon go to
        // onItemChildClick.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    @Override
    public void initParams() {
        // Defaults to 0 when the extra is missing, which selects tag 80 in onItemClick.
        entryType = getIntent().getIntExtra("entryType", 0);

        adapter = new WebHistoryAdapter(this);
    }

    @Override
    public void loadData() {
        // Each history entry becomes one row, in the order WebHistoryManager returns them; an
        // empty list gives an empty adapter.
        List<WebsiteInfo.Info> infoList = WebHistoryManager.getInstance().getHistoryList();
        List<HistoryMutilInfo> dataList = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            WebsiteInfo.Info info = infoList.get(i);
            dataList.add(
                    new HistoryMutilInfo(info)
            );
        }
        adapter.setNewData(dataList);
        // hasDatas is called after every change to the row set, here and after a delete.
        adapter.hasDatas();
    }

    /**
     * 点击事件监听
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.right_icon_image:
                if (clearDialog == null) {
                    clearDialog = new TwoButtonDialog(HistoryActivity.this);
                    clearDialog.setListener(new HistoryDialogListener(HistoryActivity.this));
                }
                clearDialog.show();
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.delete_iv) {
            // The item is read before adapter.remove(position) shifts the later rows, so info
            // belongs to the row that was tapped.
            HistoryMutilInfo historyItem = this.adapter.getItem(position);
            WebsiteInfo.Info info = historyItem.getHistoryInfo();
            this.adapter.remove(position);
            // The stored entry is removed by its URL after the row has left the list.
            WebHistoryManager.getInstance().remove(info.getUrl());
            this.adapter.hasDatas();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HistoryMutilInfo historyItem = this.adapter.getItem(position);
        // Rows of any other item type are ignored: no event is posted and the screen stays open.
        if (historyItem.getItemType() == HistoryMutilInfo.TYPE_HISTORY) {
            WebsiteInfo.Info pageInfo = historyItem.getHistoryInfo();
            if (entryType == 0) {
                String url = pageInfo.getUrl();
                // Example: with entryType 0, subscribers receive TaggedValue(80, url); with
                // entryType 1 the same URL arrives under tag 1.
                TaggedValue taggedValue = new TaggedValue<>(80, url);
                EventBus.getDefault().post(taggedValue);
            }
            if (entryType == 1) {
                String url = pageInfo.getUrl();
                TaggedValue taggedValue = new TaggedValue<>(1, url);
                EventBus.getDefault().post(taggedValue);
            }
            // Closes for every history row, even when entryType matched neither branch and nothing
            // was posted.
            finish();
        }

    }
}
