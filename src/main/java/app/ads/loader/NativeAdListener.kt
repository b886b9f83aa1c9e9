package app.ads.loader

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView

import kotlin.jvm.internal.Ref

/** Keeps the loaded big MAX native for the exit dialog. */
class NativeAdListener(
    val nativeAds: AdManager.MaxNativeAds,
    val adRef: Ref.ObjectRef<Any>
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, ad: MaxAd) {
        adRef.element = ad
        nativeAds.bigAdView = nativeAdView
    }
}
