// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): makes the view of a loaded native ad from its renderer's layout.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd) {
        if (convertView != null) {
            return convertView;
        }
        return LayoutInflater.from(context).inflate(nativeAd.renderer.getLayoutId(), parent, false);
    }
}
