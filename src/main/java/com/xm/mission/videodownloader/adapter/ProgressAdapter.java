/*
 * Drives the list of running downloads, with one row kind for videos and one for APKs. A caller
 * first turns a download URL into a row index with findPosition, then passes that index to the
 * onDownload callbacks. Most of these callbacks change the bound views in place through
 * getViewByPosition instead of rebinding the row, while complete and cancel remove the row. An
 * index of -1 means no row matched, and the view-updating callbacks then return without change.
 * When no rows remain, dataChange and hasDatas pass the no_complete string to the empty manager.
 */
package com.xm.mission.videodownloader.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.adapterinfo.ProgressMutilInfo;
import com.xm.mission.videodownloader.adapter.base.BaseMulitItemAdapter;
import com.xm.mission.videodownloader.info.ApkDownloadInfo;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;

import java.util.List;

import unnamed.ImageLoader;

public class ProgressAdapter extends BaseMulitItemAdapter<ProgressMutilInfo> {
    public ProgressAdapter(Context context){
        super(context);
    }

    @Override
    public void addLayouts() {
        addItemType(ProgressMutilInfo.TYPE_PROGRESS, R.layout.item_downloadvideoprogress);
        addItemType(ProgressMutilInfo.TYPE_APK, R.layout.item_downloadapkprogress);
    }

    @Override
    public void dataChange() {
        // Runs the base handling first, so the empty check below sees the data after the change.
        super.dataChange();
        if(getData().size()==0){
            getEmptyManager().onError(mContext.getResources().getString(R.string.no_complete));
        }
    }
    /**
     * Returns the first index whose row matches url, comparing video rows by video URL and APK
     * rows by APK URL. With rows [video A, apk B], B's URL gives 1 and an unknown URL gives -1.
     */
    public  int findPosition(String url){
        int position=-1;
        List<ProgressMutilInfo> list=getData();
        for(int i=0;i<list.size();i++){
            ProgressMutilInfo info=list.get(i);
            int itemType=info.getItemType();
            if(itemType==ProgressMutilInfo.TYPE_PROGRESS){
                if(info.getVideoDownloadInfo().getVideoUrl().equals(url)){
                    position=i;
                    break;
                }

            }
            else if (itemType==ProgressMutilInfo.TYPE_APK){
                if(info.getApkDownloadInfo().getUrl().equals(url)){
                    position=i;
                    break;
                }
            }
        }

        return position;

    }
    @Override
    public void hasDatas() {
            if(getData().size()==0){
                getEmptyManager().onError(mContext.getResources().getString(R.string.no_complete));
            }

    }

    /**
     * Unlike findPosition, only video rows count here, so an APK row with the same URL still gives
     * false.
     */
    public boolean isExistItem(String url){
        List<ProgressMutilInfo> items=getData();
        boolean exist=false;
        for(int i=0;i<items.size();i++){
            ProgressMutilInfo rowInfo=items.get(i);
            int itemType =rowInfo.getItemType();
            if(itemType==ProgressMutilInfo.TYPE_PROGRESS){
                String name=rowInfo.getVideoDownloadInfo().getVideoUrl();
                if(name.equals(url)){
                    exist=true;
                    break;
                }
            }
        }
        return exist;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Restores the play icon and shows zero speed. The null checks let the call pass when
     * getViewByPosition returns no view for that index.
     */
    public void onDownloadError(int position) {
        if(position==-1)return;
        ImageView status=(ImageView) getViewByPosition(position,R.id.iv_controller);
        TextView speed=(TextView) getViewByPosition(position,R.id.tv_speed);
        if(status!=null){status.setImageResource(R.drawable.ic_play);}
        if(speed!=null){speed.setText("0kB/s");}
    }
    /**
     * If a video row for this URL already exists, only its controller icon changes to the wait
     * icon. Otherwise a new row is appended and the position argument is not used.
     */
    public void onDownloadWait(int position,VideoDownloadInfo info) {
        if(isExistItem(info.getVideoUrl())){
            if(position==-1)return;
            ImageView status=(ImageView) getViewByPosition(position,R.id.iv_controller);
            if(status!=null){status.setImageResource(R.drawable.ic_wait);}
        }else {
            addData(new ProgressMutilInfo(info));
        }
    }
    public void onDownloadPause(int position) {
        if(position==-1)return;
        ImageView status=(ImageView) getViewByPosition(position,R.id.iv_controller);
        TextView speed=(TextView) getViewByPosition(position,R.id.tv_speed);
        if(status!=null){status.setImageResource(R.drawable.ic_play);}
        if(speed!=null){speed.setText("0kB/s");}

    }

    /**
     * Fills in the total size only for a video row already in the list; an unknown URL adds
     * nothing.
     */
    public void onDownloadStart(int position,VideoDownloadInfo info) {
        if(isExistItem(info.getVideoUrl())){
            if(position==-1)return;
            TextView totalsize=(TextView) getViewByPosition(position,R.id.tv_totalsize);
            if(totalsize!=null)totalsize.setText(info.getTotalSize());
        }
    }

    /**
     * progress is a percent scaled to the bar's 0 to 1 range, so 45 sets 0.45. A value of 0 or
     * below leaves the bar as it was, while the size and speed text still update.
     */
    public void onDownloadProgress(int position,String size,int progress,String speed) {
        if(position==-1)return;
        MagicProgressBar progressbar=(MagicProgressBar) getViewByPosition(position,R.id.progressbar);
        TextView speedTv=(TextView) getViewByPosition(position,R.id.tv_speed);
        TextView currsize=(TextView) getViewByPosition(position,R.id.tv_currentsize);
        if(progressbar!=null&&progress>0){
            progressbar.setPercent(progress/100f);
        }
        if(currsize!=null){currsize.setText(size);}
        if(speedTv!=null){ speedTv.setText(speed);}

    }
    /**
     * Removing a row shifts every later row up by one, so any index found before this call is
     * stale afterwards.
     */
    public void onDownloadCompelet(int position) {
        if(position>-1){
            remove(position);
        }
    }
    public void onDownloadCancel(int position) {
        if(position==-1)return;
        remove(position);
    }
    /**
     * The caller must pass an index inside the data, because this path has no -1 check.
     */
    public void removeInfo(int position){
        remove(position);
    }

    @Override
    public void convert(BaseViewHolder helper, ProgressMutilInfo item) {
        int itemType=item.getItemType();
        if(itemType==ProgressMutilInfo.TYPE_APK){
            ApkDownloadInfo info=item.getApkDownloadInfo();
            TextView name=helper.getView(R.id.tv_name);
            TextView speed=helper.getView(R.id.tv_speed);
            TextView totalsize=helper.getView(R.id.tv_totalsize);
            TextView currsize=helper.getView(R.id.tv_currentsize);
            currsize.setText(info.getCurrentSize());
            totalsize.setText(info.getTotalSize());
            name.setText(info.getName());

        }
        if(itemType==ProgressMutilInfo.TYPE_PROGRESS){
            VideoDownloadInfo videoInfo=item.getVideoDownloadInfo();
            int status=videoInfo.getStatus();
            // Four views on each video row report through the child-click listener, and the owner
            // tells them apart by view id.
            helper.addOnClickListener(R.id.layout_progress);
            helper.addOnClickListener(R.id.iv_controller);
            helper.addOnClickListener(R.id.iv_delete);
            helper.addOnClickListener(R.id.iv_controller_progress);
            MagicProgressBar progressbar=helper.getView(R.id.progressbar);
            ImageView cover=helper.getView(R.id.iv_thumbnail);
            ImageView iv_controller_progress=helper.getView(R.id.iv_controller_progress);
            ImageView iv_delete=helper.getView(R.id.iv_delete);
            ImageView iv_controller=helper.getView(R.id.iv_controller);
            TextView name=helper.getView(R.id.tv_name);
            TextView currsize=helper.getView(R.id.tv_currentsize);
            TextView totalsize=helper.getView(R.id.tv_totalsize);
            TextView speed=helper.getView(R.id.tv_speed);
            ImageLoader.Holder.INSTANCE.display(mContext,videoInfo.getVideoCover(),cover,2131558401,true);
            name.setText(videoInfo.getVideoName());
            currsize.setText(videoInfo.getCurrentSize());
            totalsize.setText(videoInfo.getTotalSize());
            // Speed starts at 0M/s on every bind; live values arrive later through
            // onDownloadProgress.
            speed.setText("0M/s");
            progressbar.setPercent(videoInfo.getProgress()/100f);
            // Status 0 and 2 show the wait icon. Status 3 hides the controller, and INVISIBLE
            // keeps its space in the layout. Any other value shows the play icon.
            if(status==0||status==2){
                iv_controller.setVisibility(View.VISIBLE);
                iv_controller.setImageResource(R.drawable.ic_wait);
            }else if(status==3){
                iv_controller.setVisibility(View.INVISIBLE);
            }else {
                iv_controller.setVisibility(View.VISIBLE);
                iv_controller.setImageResource(R.drawable.ic_play);
            }
        }

    }
}
