/*
 * Lists candidate video files, where each item is a list holding the URL first and the display
 * name second. The first bind after new data starts one background thread per URL. Each thread
 * takes the size from SizeCache or from the Content-Length header, stores the formatted result in
 * fileSizeMap, then posts to the main-thread handler. The handler refreshes the whole list so that
 * convert can show the sizes.
 */
package com.xm.mission.videodownloader.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.base.BaseSingleItemAdapter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.blankj.utilcode.util.ConvertUtils;
import unnamed.SizeCache;
import unnamed.UrlSigner;

public class VideoFileListAdapter extends BaseSingleItemAdapter<List<String>> {
    public boolean isLoadSize=false;
    /**
     * Worker threads signal here so that notifyDataSetChanged runs on the main looper. This
     * initializer reads mContext, which the super constructor must already have set, because field
     * initializers run after it.
     */
    public Handler handler=new Handler(mContext.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };
    /**
     * A concurrent map, because worker threads write to it while convert reads it on the main
     * thread. setNewData does not clear it.
     */
    public Map<String,String> fileSizeMap=new ConcurrentHashMap<>();
    public VideoFileListAdapter(Context context){
        super(context);
    }
    @Override
    public void setNewData(List<List<String>> data) {
        // Clearing the flag makes the next bind start a fresh round of size lookups for the new
        // list.
        isLoadSize = false;
        super.setNewData(data);
    }
    @Override
    public int attachLayout() {
        return R.layout.item_videofile;
    }

    @Override
    public void convert(BaseViewHolder helper, List<String> list) {
        TextView name=helper.getView(R.id.tv_videoprefex);
        TextView size=helper.getView(R.id.tv_size);
        String url=list.get(0);
        name.setText(list.get(1));
        if(!isLoadSize){
            loadSize();
            isLoadSize= !isLoadSize ;
        }
        if(fileSizeMap.containsKey(url)){
            size.setText(fileSizeMap.get(url));
        }
    }
    private void  loadSize(){
        List<List<String>> list=getData();
        for(int i=0;i<list.size();i++){
            final String url=list.get(i).get(0);
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    String sizeKey= UrlSigner.sign(url,"123");
                    if(SizeCache.instance==null){
                        SizeCache.instance=new SizeCache();
                    }
                    String size=SizeCache.instance.get(sizeKey);
                    // A non-empty cached value is used as it is. Otherwise the size comes from the
                    // network and is written back to the cache under the same key.
                    if(!size.isEmpty()){
                        fileSizeMap.put(url,size);
                    }else {
                        String contentLength= getSize(url);
                        if(contentLength!=null&&!contentLength.isEmpty()){
                            String formattedSize= ConvertUtils.byte2FitMemorySize(Long.parseLong(contentLength));
                            if(SizeCache.instance==null) {
                                SizeCache.instance = new SizeCache();
                            }
                            SizeCache.instance.put(sizeKey,formattedSize);
                            fileSizeMap.put(url,formattedSize);
                        }
                    }
                    // Every thread posts once, whether or not it found a size, so five URLs cause
                    // five full refreshes.
                    handler.sendEmptyMessage(0);
                }
            }.start();
        }
    }

    private String getSize(String url) {
        String size="";
        HttpURLConnection urlConnection=null;
        try {
            //            创建链接
            URL connectionUrl=new URL(url);
            urlConnection=(HttpURLConnection)connectionUrl.openConnection();
            // Both timeouts are 2000 ms. getHeaderField makes the request; a failure leaves the
            // empty string and a missing header gives null, and the caller skips either one.
            urlConnection.setConnectTimeout(2000);
            urlConnection.setReadTimeout(2000);
            size=urlConnection.getHeaderField("Content-Length");
        }catch (Exception e){
            e.printStackTrace();
        }
        if(urlConnection!=null)urlConnection.disconnect();
        return size;
    }
}
