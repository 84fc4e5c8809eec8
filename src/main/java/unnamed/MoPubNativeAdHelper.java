/*
 * Wraps an existing RecyclerView adapter in a MoPubRecyclerAdapter that places native ads at
 * positions taken from server positioning, and passes ad events to the listener inherited from
 * AdLoaderBase. The constructor calls setupAdapter, which resolves a layout and its view ids by
 * name through AdAppContext, registers four renderers that share that layout, and installs the
 * wrapping adapter on the RecyclerView. loadAd and showAd both request ads for the AdInfo id.
 * onAdLoaded marks the helper loaded, and refreshAd needs that flag before it refreshes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;
import com.xm.mission.splinkad.info.AdInfo;

public class MoPubNativeAdHelper extends AdLoaderBase implements NativeAd.MoPubNativeEventListener, MoPubNativeAdLoadedListener {

    /**
     * Assigned by setupAdapter; other methods check it for null before each call.
     */
    public MoPubRecyclerAdapter adapter;

    public MoPubNativeAdHelper(Activity context, AdInfo adInfo, RecyclerView recyclerView, RecyclerView.Adapter adapter, String layoutName) {
        super(context, adInfo);
        setupAdapter(context, recyclerView, adapter, layoutName);
    }

    public void setupAdapter(Activity context, RecyclerView recyclerView, RecyclerView.Adapter originalAdapter, String layoutName) {
        // Server positioning takes ad slot positions from the server's configuration rather than
        // from fixed indices.
        adapter = new MoPubRecyclerAdapter(context, originalAdapter,
                new MoPubNativeAdPositioning.MoPubServerPositioning());

        // getIdentifier returns 0 for a name it cannot find, so the named layout needs views
        // called title, content, icon, action_button and privacy_image for every field to bind.
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(AdAppContext.getInstance().resources.getIdentifier(layoutName, "layout", AdAppContext.getInstance().packageName))
                        .titleId(AdAppContext.getInstance().resources.getIdentifier("title", "id", AdAppContext.getInstance().packageName))
                        .textId(AdAppContext.getInstance().resources.getIdentifier("content", "id", AdAppContext.getInstance().packageName))
                        .iconImageId(AdAppContext.getInstance().resources.getIdentifier("icon", "id", AdAppContext.getInstance().packageName))
                        .callToActionId(AdAppContext.getInstance().resources.getIdentifier("action_button", "id", AdAppContext.getInstance().packageName))
                        .privacyInformationIconImageId(AdAppContext.getInstance().resources.getIdentifier("privacy_image", "id", AdAppContext.getInstance().packageName))
                        .build()
        );

        MoPubVideoNativeAdRenderer moPubVideoNativeAdRenderer = new MoPubVideoNativeAdRenderer(
                new MediaViewBinder.Builder(AdAppContext.getInstance().resources.getIdentifier(layoutName, "layout", AdAppContext.getInstance().packageName))
                        .titleId(AdAppContext.getInstance().resources.getIdentifier("title", "id", AdAppContext.getInstance().packageName))
                        .textId(AdAppContext.getInstance().resources.getIdentifier("content", "id", AdAppContext.getInstance().packageName))
                        .iconImageId(AdAppContext.getInstance().resources.getIdentifier("icon", "id", AdAppContext.getInstance().packageName))
                        .callToActionId(AdAppContext.getInstance().resources.getIdentifier("action_button", "id", AdAppContext.getInstance().packageName))
                        .privacyInformationIconImageId(AdAppContext.getInstance().resources.getIdentifier("privacy_image", "id", AdAppContext.getInstance().packageName))
                        .build());

        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(
                new MediaViewBinder.Builder(AdAppContext.getInstance().resources.getIdentifier(layoutName, "layout", AdAppContext.getInstance().packageName))
                        .titleId(AdAppContext.getInstance().resources.getIdentifier("title", "id", AdAppContext.getInstance().packageName))
                        .textId(AdAppContext.getInstance().resources.getIdentifier("content", "id", AdAppContext.getInstance().packageName))
                        .iconImageId(AdAppContext.getInstance().resources.getIdentifier("icon", "id", AdAppContext.getInstance().packageName))
                        .callToActionId(AdAppContext.getInstance().resources.getIdentifier("action_button", "id", AdAppContext.getInstance().packageName))
                        .privacyInformationIconImageId(AdAppContext.getInstance().resources.getIdentifier("privacy_image", "id", AdAppContext.getInstance().packageName))
                        .build());

        // The Facebook binder maps only the title, text and call-to-action views, with no icon or
        // privacy image.
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(AdAppContext.getInstance().resources.getIdentifier(layoutName, "layout", AdAppContext.getInstance().packageName))
                        .titleId(AdAppContext.getInstance().resources.getIdentifier("title", "id", AdAppContext.getInstance().packageName))
                        .textId(AdAppContext.getInstance().resources.getIdentifier("content", "id", AdAppContext.getInstance().packageName))
                        .callToActionId(AdAppContext.getInstance().resources.getIdentifier("action_button", "id", AdAppContext.getInstance().packageName)).build());

        // Each renderer handles a different ad source or format, and all inflate the same
        // layoutName layout.
        adapter.registerAdRenderer(moPubStaticNativeAdRenderer);
        adapter.registerAdRenderer(moPubVideoNativeAdRenderer);
        adapter.registerAdRenderer(googlePlayServicesAdRenderer);
        adapter.registerAdRenderer(facebookAdRenderer);
        // The adapter reports loaded and removed ad positions back through onAdLoaded and
        // onAdRemoved.
        adapter.setAdLoadedListener(this);
        // KEEP_ADS_FIXED keeps ads at their positions when the wrapped adapter's content changes.
        adapter.setContentChangeStrategy(MoPubRecyclerAdapter.ContentChangeStrategy.KEEP_ADS_FIXED);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onImpression(View view) {
        if(listener != null) {
            listener.onAdImpression(adId);
        }
    }

    @Override
    public void onClick(View view) {
        if(listener != null) {
            listener.onAdClicked(adId);
        }
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // The viewGroup argument is ignored; ads appear inside the RecyclerView, so this does the
        // same as loadAd.
        if(adapter != null) adapter.loadAds(adInfo.getId());
    }

    @Override
    public void loadAd() {
        if(adapter != null) adapter.loadAds(adInfo.getId());
    }

    @Override
    public void onAdLoaded(int i) {
        setLoaded(true);
        if(listener != null) {
            listener.onAdLoaded(adId);
        }
    }

    @Override
    public void refreshAd() {
        // Refreshing is skipped until at least one ad has loaded and set the loaded flag.
        if(adapter != null && isLoaded()) {
            adapter.refreshAds(adInfo.getId());
        }
    }


    @Override
    public void init(Activity activity, AdInfo adInfo) {

    }

    @Override
    public void onAdRemoved(int i) {

    }

    public MoPubRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void destroy() {
        // Hands cleanup to the adapter; the field still refers to it afterwards.
        if(adapter != null) adapter.destroy();
    }
}
