/*
 * Handles one MoPub native ad slot. The constructor registers renderers bound to a layout named by
 * viewTag, and loadAd and refreshAd send requests. The MoPub callbacks store the result and report
 * to the inherited listener under adId. The loaded ad stays in nativeAd until the next load or
 * destroy, and showAd places a view only after onNativeLoad has run. moPubNative is created in the
 * constructor, so requests work without calling init, which does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.xm.mission.splinkad.info.AdInfo;
import com.xm.mission.splinkad.myview.AdCloseContainer;

/**
 * Loads and shows one native ad through MoPub and forwards click, impression, failure and load
 * events to listener when one is set.
 */
public class NativeBannerAd extends AdLoaderBase
    implements NativeAd.MoPubNativeEventListener, MoPubNative.MoPubNativeNetworkListener
{

    /**
     * Builds the ad view from the loaded ad in showAd.
     */
    public AdapterHelper adapterHelper;
    public MoPubNative moPubNative;
    /**
     * The most recently loaded ad; null until the first onNativeLoad.
     */
    public NativeAd nativeAd;

    public NativeBannerAd(Activity activity, AdInfo info, String viewTag)
    {
        super(activity, info);
        // Setup runs here rather than in init, so the object can serve loadAd as soon as it is
        // constructed.
        setupRenderers(activity, info, viewTag);
    }

    public void setupRenderers(Activity activity, AdInfo info, String viewTag)
    {
        adapterHelper = new AdapterHelper(activity, 0, 3);
        // This object is the network listener, so load results arrive in onNativeLoad and
        // onNativeFail.
        moPubNative = new MoPubNative(activity, info.getId(), this);

        // Each layout and view id is looked up by name in AdAppContext's package at run time. The
        // layout named viewTag must therefore exist there, with children title, content, icon,
        // action_button and privacy_image. getIdentifier yields 0 for any name it cannot find.
        ViewBinder nativeStaticViewBinder = new ViewBinder.Builder(
                AdAppContext.getInstance().resources.getIdentifier(
                        viewTag,
                        "layout",
                        AdAppContext.getInstance().packageName
                )
        )
        .titleId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "title",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .textId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "content",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .iconImageId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "icon",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .callToActionId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "action_button",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .privacyInformationIconImageId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "privacy_image",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .build();

        // The static binder feeds MoPub's static native renderer.
        MoPubStaticNativeAdRenderer staticNativeAdRenderer =
                new MoPubStaticNativeAdRenderer(nativeStaticViewBinder);

        // The video renderer gets a MediaViewBinder with the same layout and ids as the static
        // one.
        MediaViewBinder nativeVideoViewBinder = new MediaViewBinder.Builder(
                AdAppContext.getInstance().resources.getIdentifier(
                        viewTag,
                        "layout",
                        AdAppContext.getInstance().packageName
                )
        )
        .titleId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "title",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .textId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "content",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .iconImageId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "icon",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .callToActionId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "action_button",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .privacyInformationIconImageId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "privacy_image",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .build();

        MoPubVideoNativeAdRenderer videoNativeAdRenderer =
                new MoPubVideoNativeAdRenderer(nativeVideoViewBinder);

        // A third, identical MediaViewBinder is built for the Google Play Services renderer.
        MediaViewBinder mediaViewBinder = new MediaViewBinder.Builder(
                AdAppContext.getInstance().resources.getIdentifier(
                        viewTag,
                        "layout",
                        AdAppContext.getInstance().packageName
                )
        )
        .titleId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "title",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .textId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "content",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .iconImageId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "icon",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .callToActionId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "action_button",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .privacyInformationIconImageId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "privacy_image",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .build();

        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer =
                new GooglePlayServicesAdRenderer(mediaViewBinder);

        // The Facebook binder sets only the layout, title, content and action_button ids; it binds
        // no icon or privacy image.
        FacebookAdRenderer.FacebookViewBinder fbBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(
                AdAppContext.getInstance().resources.getIdentifier(
                        viewTag,
                        "layout",
                        AdAppContext.getInstance().packageName
                )
        )
        .titleId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "title",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .textId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "content",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .callToActionId(
                AdAppContext.getInstance().resources.getIdentifier(
                        "action_button",
                        "id",
                        AdAppContext.getInstance().packageName
                )
        )
        .build();

        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(fbBinder);

        // All four renderers share the layout named by viewTag, so an ad rendered by any of them
        // fills the same views.
        moPubNative.registerAdRenderer(videoNativeAdRenderer);
        moPubNative.registerAdRenderer(googlePlayServicesAdRenderer);
        moPubNative.registerAdRenderer(facebookAdRenderer);
        moPubNative.registerAdRenderer(staticNativeAdRenderer);
    }

    @Override
    public void init(Activity activity, AdInfo info) {}

    @Override
    public void loadAd()
    {
        // Without a MoPubNative instance there is nothing to request, so the call is ignored.
        if (moPubNative == null)
        {
            return;
        }
        moPubNative.makeRequest();
    }

    @Override
    public void refreshAd()
    {
        // The current ad is invalidated before a new request. The nativeAd field still holds it
        // until onNativeLoad destroys and replaces it.
        if (nativeAd != null)
        {
            nativeAd.getBaseNativeAd().invalidate();
        }
        if (moPubNative != null)
        {
            moPubNative.makeRequest();
        }
    }

    @Override
    public void onClick(View view) {
        // Click and impression events arrive only for ads on which onNativeLoad set this object as
        // event listener; with no listener they are dropped.
        if (listener != null)
        {
            listener.onAdClicked(adId);
        }
    }

    @Override
    public void onImpression(View view) {
        if (listener != null)
        {
            listener.onAdImpression(adId);
        }
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        if (listener != null)
        {
            // The error code's text is passed on as the failure reason.
            listener.onAdFailed(adId, errorCode.toString());
        }
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        // The slot is marked loaded and the new ad is stored before the listener hears of it, so a
        // showAd call made from onAdLoaded already finds the new ad.
        setLoaded(true);
        nativeAd.setMoPubNativeEventListener(this);
        // The previous ad is destroyed before it is replaced, so one ad is held at a time.
        if (this.nativeAd != null)
        {
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;
        if (listener != null)
        {
            listener.onAdLoaded(adId);
        }
    }

    @Override
    public void showAd(ViewGroup container)
    {
        // A null container, or no ad loaded yet, leaves everything unchanged.
        if (container == null)
        {
            return;
        }

        if (nativeAd != null)
        {
            // A new ad view is made on each call. The container is emptied first so repeated calls
            // don't stack ad views; an AdCloseContainer takes the view through setAdView instead
            // of addView.
            View adView = adapterHelper.getAdView(null, null, nativeAd);
            container.removeAllViews();
            if (container instanceof AdCloseContainer)
            {
                AdCloseContainer wrapper = (AdCloseContainer)container;
                wrapper.setAdView(adView);
            }
            else
            {
                container.addView(adView);
            }
        }
    }

    @Override
    public void destroy()
    {
        // Releases the held ad and the MoPub loader, each only if it exists.
        if (nativeAd != null)
        {
            nativeAd.destroy();
        }
        if (moPubNative != null)
        {
            moPubNative.destroy();
        }
    }

}
