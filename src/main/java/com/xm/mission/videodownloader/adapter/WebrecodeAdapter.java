/*
 * Holds open tabs in a single-layout list and shows each tab's URL as its name. Whenever the list
 * is found empty, it passes a "no tabs" message to the empty manager.
 */
package com.xm.mission.videodownloader.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.base.BaseSingleItemAdapter;
import com.xm.mission.videodownloader.webview.info.WebsiteInfo;

import java.util.List;

public class WebrecodeAdapter extends BaseSingleItemAdapter<WebsiteInfo.Info> {
    public WebrecodeAdapter(Context context){
        super(context);
        // Runs at construction so that an adapter created without data reports its empty state at
        // once.
        hasDatas();
    }

    @Override
    public int attachLayout() {
        return R.layout.item_tab;
    }

    /**
     * Removes only the first tab whose URL equals url, then refreshes and checks again, so
     * removing the last tab brings back the empty message.
     */
    public void removeData(String url){
        List<WebsiteInfo.Info> list=getData();
        for(int i=0;i<list.size();i++){
            WebsiteInfo.Info info=list.get(i);
            if(info.getUrl().equals(url)){
                remove(i);
                break;
            }
        }
        notifyDataSetChanged();
        hasDatas();
    }
    public boolean isExist(String url){
        List<WebsiteInfo.Info> list=getData();
        boolean isExist=false;
        for(int i=0;i<list.size();i++){
                if(list.get(i).getUrl().equals(url)){
                    isExist=true;
                    break;
                }
        }

        return isExist;
    }
    public void hasDatas(){
        if(getData().size()==0){
            getEmptyManager().onError("no tabs");
        }
    }
    @Override
    public void convert(BaseViewHolder helper, WebsiteInfo.Info item) {
        // Registers a fixed view id so that taps on that view arrive through the child-click
        // listener.
        helper.addOnClickListener(2131230882);
        TextView name=helper.getView(R.id.tv_tabname);
        name.setText(item.getUrl());
    }
}
