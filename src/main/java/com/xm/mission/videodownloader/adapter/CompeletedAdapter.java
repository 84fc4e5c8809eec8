/*
 * Lists finished downloads in two row kinds, videos and APKs, each with its own layout. Video rows
 * show a name, a total size and a cover loaded through ImageLoader, and their share and more
 * buttons report as child clicks. APK rows show only a name. The URL lookups scan the data in
 * order and compare only video rows against their video URL, so these helpers never find or remove
 * an APK row.
 */
package com.xm.mission.videodownloader.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.adapterinfo.CompeletedMutilInfo;
import com.xm.mission.videodownloader.adapter.base.BaseMulitItemAdapter;
import com.xm.mission.videodownloader.info.ApkDownloadInfo;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoader;

public class CompeletedAdapter extends BaseMulitItemAdapter<CompeletedMutilInfo> {
    public Map<String,Bitmap> bitmapHashMap=new HashMap<>();

    public CompeletedAdapter(Context context){
        super(context);
    }

    @Override
    public void addLayouts() {
        addItemType(CompeletedMutilInfo.TYPE_VIDEO, R.layout.item_compeletedvideo);
        addItemType(CompeletedMutilInfo.TYPE_APK, R.layout.item_compeletedapk);
    }

    /**
     * Returns true at the first video row whose video URL equals url. An empty list, or a URL held
     * only by APK rows, gives false.
     */
    public boolean isExist(String url){
        List<CompeletedMutilInfo> list=getData();
        boolean isExist=false;
        for(int i=0;i<list.size();i++){
            CompeletedMutilInfo info=list.get(i);
            int itemType=info.getItemType();
            if(itemType==CompeletedMutilInfo.TYPE_VIDEO){
                if(info.getVideoDownloadInfo().getVideoUrl().equals(url)){
                    isExist=true;
                    break;
                }
            }
        }

        return isExist;
    }
    /**
     * Removes the first video row that matches url. When no row matches, both lookups return -1
     * and nothing is removed.
     */
    public void  removeItem(String url) {
        int originPosition=findOriginPosition(url);
        int position=findPosition(url);
        if(position>-1){
            remove(originPosition);
        }
    }
    /**
     * Returns the index found by findOriginPosition, where -1 means no match.
     */
    private int findPosition(String url) {
        int position = -1;
        position=findOriginPosition(url);
        return position;
    }
    /**
     * Scans in data order, so when two video rows share a URL the lower index wins: matches at 1
     * and 4 give 1.
     */
    private int findOriginPosition(String url) {
        int position = -1;
        List<CompeletedMutilInfo> list=getData();
        for(int i=0;i<list.size();i++){
            CompeletedMutilInfo info=list.get(i);
            int itemType=info.getItemType();
            if(itemType==CompeletedMutilInfo.TYPE_VIDEO){
                if(info.getVideoDownloadInfo().getVideoUrl().equals(url)){
                    position=i;
                    break;
                }
            }
        }

        return position;
    }


    @Override
    public void convert(BaseViewHolder helper, CompeletedMutilInfo item) {
        int itemType=item.getItemType();
        if(itemType==CompeletedMutilInfo.TYPE_APK){
            ApkDownloadInfo info=item.getDownloadInfo();
            TextView apkName=helper.getView(R.id.tv_name);
            apkName.setText(info.getName());
        }
        if(itemType==CompeletedMutilInfo.TYPE_VIDEO){
            VideoDownloadInfo videoInfo=item.getVideoDownloadInfo();
            // The share and more buttons report through the child-click listener, and the owner
            // tells them apart by view id. A tap elsewhere on the row is an item click (play).
            helper.addOnClickListener(R.id.parseVideo);
            helper.addOnClickListener(R.id.parseMore);
            ImageView cover=helper.getView(R.id.iv_thumbnail);
            TextView name=helper.getView(R.id.tv_name);
            TextView totalSize=helper.getView(2131231105);
            name.setText(videoInfo.getVideoName());
            totalSize.setText(videoInfo.getTotalSize());
            // Loads the cover from the video's cover address into the thumbnail view, passing a
            // fixed resource id and flag through to the loader.
            ImageLoader.Holder.INSTANCE.display(mContext,videoInfo.getVideoCover(),cover,2131558401,true);
        }

    }
}
