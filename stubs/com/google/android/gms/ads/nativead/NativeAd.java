// Stand-in for Google Mobile Ads' NativeAd, which is not served here: a blank ad, with no
// call-to-action and no icon.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }
}
