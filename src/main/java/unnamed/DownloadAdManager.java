/*
 * Shows a download dialog for one video and serves a native banner ad inside it, acting as the
 * listener for both the ad provider and the dialog's share menu. A single shared instance holds
 * the activity, the dialog holder and the file-selection callback, which the ad and dialog code
 * read later. Building the holder's view starts loadAd, which waits for the ad config and then
 * registers this manager with the provider and loads and displays the "page_download_window" slot.
 * Picking a row in the file list builds a file name and hands it with the URL to the callback,
 * then closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.splinkad.info.CloseBtnInfo;
import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.adapter.VideoFileListAdapter;
import com.xm.mission.videodownloader.info.VideoInfo;

import java.util.List;

public class DownloadAdManager implements FloatParseDialog.ShareMenuListener, AdStatusListener {

    public static DownloadAdManager instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards, so the fields
     * on it are shared by every caller.
     */
    public static DownloadAdManager getInstance(){
        if (instance == null){
            instance = new DownloadAdManager();
        }
        return instance;
    }

    /**
     * Read by the config callback in loadAd, which does nothing while this is null.
     */
    public Activity activity;
    /**
     * The dialog in use; showTitle, onAdRefresh and the config callback all reach its views
     * through this field.
     */
    public DownloadAdHolder holder;
    public CloseBtnInfo closeBtnInfo;
    /**
     * Receives the chosen URL and file name from onItemClick; when null, picking a row just closes
     * the dialog.
     */
    public FileSelectionListener callback;
    /**
     * Assigned from the config manager's event manager only once config has arrived.
     */
    public AdManager adProvider;

    @Override
    public void onAdRefresh() {
        holder.shareMenu.hide();
    }

    @Override
    public void onAdClicked(String key) {
    }

    @Override
    public void onAdLoaded(String key) {
    }

    @Override
    public void showTitle(String title){
        // Skips when no dialog exists yet or the title is empty, so the current title stays.
        if (holder == null || title.isEmpty()){
            return;
        }
        // Closes any open share menu before the title is replaced.
        if (holder.shareMenu != null){
            holder.shareMenu.hide();
        }
        holder.titleView.setText(title);
    }

    @Override
    public void onAdImpression(String key) {
    }

    @Override
    public void onAdFailed(String key, String cause) {
        if (key.equals("page_download_window")) {
        }
    }

    public interface FileSelectionListener {
        void onFileSelected(String path, String title);
    }


    /**
     * Dialog listing the video's downloadable files; onCreateView finds its views, and
     * setUiBeforeShow then binds videoInfo to them.
     */
    public class DownloadAdHolder extends BaseDialog<DownloadAdHolder> implements BaseQuickAdapter.OnItemClickListener {

        public TextView titleView;
        public TextView descriptionView;
        public ImageView thumbnailView;
        public ImageView moreButton;
        public VideoInfo videoInfo;
        public RecyclerView recyclerView;
        public VideoFileListAdapter fileAdapter;
        public FloatParseDialog shareMenu;
        public AdCloseContainer adContainer;

        public DownloadAdHolder(Context context) {
            super(context);
            // The adapter is created and wired to this dialog up front, so onItemClick works once
            // setUiBeforeShow attaches it to the list.
            fileAdapter = new VideoFileListAdapter(this.context);
            fileAdapter.setOnItemClickListener(this);
        }

        @Override
        public View onCreateView() {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_download, null);
            recyclerView = view.findViewById(R.id.recycler_view_files);
            adContainer = view.findViewById(R.id.get_download_ad_container);

            titleView = view.findViewById(R.id.title_text_view);
            descriptionView = view.findViewById(R.id.description_text_view);
            moreButton = view.findViewById(R.id.more_btn);
            thumbnailView = view.findViewById(R.id.thumbnail_iv);

            // Starts the ad request while the dialog is being built, putting the ad into the
            // container just found.
            loadAd(adContainer);
            return view;
        }

        @Override
        public void setUiBeforeShow() {
            // With no videoInfo the views keep their layout defaults and the more button gets no
            // click handler.
            if (videoInfo != null) {
                titleView.setText(videoInfo.getTitle());
                ImageLoader.Holder.INSTANCE.display(context, videoInfo.getImage(), thumbnailView, 0,true);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(fileAdapter);
                // Each adapter item is a list of URLs, which onItemClick reads back as
                // List<String>.
                fileAdapter.setNewData(videoInfo.getUrls());
                descriptionView.setText(AppConfig.appName);
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Built on the first tap and then reused, with this manager as its
                        // listener so ad refreshes and title updates can hide it.
                        if (shareMenu == null){
                            shareMenu = new FloatParseDialog(context);
                            shareMenu.listener = DownloadAdManager.this;
                        }
                        // The menu's dialog is created lazily on first show
                        if (shareMenu.menuDialog == null) {
                            shareMenu.menuDialog = shareMenu.new MenuDialog(shareMenu.context);
                        }
                        shareMenu.menuDialog.show();
                    }
                });
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<String> urls = (List<String>) fileAdapter.getItem(position);
            if (callback!=null && urls != null && urls.size()>0){
                String url =  urls.get(0);
                String filename = stripQuery( url );
                String fileType = FileUtils.getFileExtension(filename);
                String title = titleView.getText().toString();
                if (title.isEmpty()){
                    title = filename;
                }
                if (!title.endsWith("."+fileType)){
                    title = StringUtils.concat ( title ,".", fileType);
                }
                callback.onFileSelected(url, title);
            }
            // The dialog closes after every tap, even when nothing was sent to the callback.
            dismiss();
        }

    }

    /**
     * URL-decodes first, so an encoded "%3F" also becomes a split point, then keeps the text
     * before the first '?'; "a.mp4%3Fx" gives "a.mp4".
     */
    public final String stripQuery(String url){
        url = EncodeUtils.urlDecode(url);
        String []parts = url.split("\\?");
        return parts[0];
    }

    /**
     * Requests the ad settings and does all ad setup in the callback, so nothing is shown until
     * config arrives.
     */
    public final void loadAd(AdCloseContainer adContainer) {
        AdConfigManager.getInstance().loadConfig(activity, new ConfigCallback() {
            @Override
            public void onConfig(ConfigInfo config) {
                // Returns without loading when the activity is gone or the dialog has no ad
                // container yet.
                if (activity == null || holder.adContainer == null) {
                    return;
                }
                closeBtnInfo = config.getCloseBtnInfo();
                // The close button keeps its current settings when the config carries no
                // close-button info.
                if (closeBtnInfo != null) {
                    holder.adContainer.updateCloseBtnInfo(closeBtnInfo);
                }
                final String adType = "ad_nativebanner";
                // This slot key must match the "page_download_window" checks in onAdFailed and
                // onAdDismissed.
                final String slot = "page_download_window";

                adProvider = AdConfigManager.getInstance().eventManager;
                adProvider.addListener(DownloadAdManager.this);
                adProvider.createAdWithKey(activity, adContainer, adType, slot);
                // Sets this slot's display limit to 10000 before loading, then asks for display
                // right after the load starts.
                adProvider.setDisplayLimit(slot, 10000);
                adProvider.loadAd(slot);
                adProvider.displayAd(slot);
            }
        });
    }

    @Override
    public void onAdDismissed(String key) {
        if (key.equals("page_download_window")) {
        }
    }
}
