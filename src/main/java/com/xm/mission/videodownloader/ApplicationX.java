package com.xm.mission.videodownloader;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import unnamed.AdSdkManager;
import unnamed.AppConfig;
import unnamed.CacheHelper;
import unnamed.ClipboardListener;
import unnamed.AndroidUtils;
import unnamed.LanguageUtil;
import unnamed.LocaleHelper;
import unnamed.HttpResultCallback;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Application entry point. The static instance is set only outside the ad process, so it stays
 * null there.
 */
public class ApplicationX extends Application {
    public static Application instance = null;

    // The clipboard listener is only enabled when the server answers 0 and the country is not CN
    public final void initClipboardListener() {
        String url = "https://config.example/v1/ck?c=12281";
        AndroidUtils.executeInBackground(url, new HttpResultCallback() {
            @Override
            public void onResult(String result) {
                // A non-numeric answer, a failed request or any answer other than 0 leaves
                // AppConfig disabled. Exceptions land in the catch with the same result.
                int enable = 0;
                try {
                    enable = Integer.parseInt(result);
                    if (enable == 0) {
                        LanguageUtil languageUtil = LanguageUtil.instance;
                        // onCreate calls initLanguage before this method so the country code can
                        // be read. A missing instance throws here and is caught below, which
                        // disables AppConfig.
                        if (languageUtil == null) {
                            throw new IllegalStateException("You must be init MultiLanguageUtil first");
                        }
                        String countryCode = languageUtil.getCountryCode(getApplicationContext());
                        if (countryCode.equals("CN")) {
                            AppConfig.setEnabled(false);
                            return;
                        }
                        AppConfig.setEnabled(true);
                        Context context = getApplicationContext();
                        ClipboardManager appClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipboardListener clipboardListener = new ClipboardListener(appClipboardManager, context);
                        appClipboardManager.addPrimaryClipChangedListener(clipboardListener);
                    } else {
                        AppConfig.setEnabled(false);
                    }
                } catch (Exception e) {
                    AppConfig.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocaleHelper.wrapContext(this);
    }

    public final void reportFirstLaunch() {
        // "isFirst" defaults to true, so the report is sent only while the flag is unset. The flag
        // is cleared before the request, so a failed request is never retried.
        boolean isFirst = SPUtils.getInstance().getBoolean("isFirst", true);
        if (!isFirst) {
            return;
        }
        SPUtils.getInstance().put("isFirst", false);
        String url = "https://tracking.example/ip_conv_process";
        AndroidUtils.executeInBackground(url, new HttpResultCallback() {
            @Override
            public void onResult(String result) {

            }
        });
    }

    public final void initLanguage(){
        LanguageUtil.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The ads SDK can run this Application in its own process. Returning here skips all app
        // setup in that process.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        instance = this;
        Utils.init(this);
        AppConfig.init(this);
        // Language must come before initClipboardListener, which reads the country code.
        initLanguage();
        reportFirstLaunch();
        initClipboardListener();
        CacheHelper.getInstance().attachContext(this);
        AdSdkManager.getInstance().init(this, true);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
