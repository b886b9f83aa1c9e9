// Stand-in for AppLovin MAX's MaxNativeAdLoader, which is not served here.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** The load succeeds with a blank ad: the given view is handed back as it is. */
    public void loadAd(MaxNativeAdView nativeAdView) {
        listener.onNativeAdLoaded(nativeAdView, new MaxAd(adUnitId));
    }
}
