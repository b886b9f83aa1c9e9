package app.ads.loader

import android.app.Activity
import android.content.Context

import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.unity3d.ads.IUnityAdsShowListener

/** The ad objects of one activity, one holder per network. */
class AdManager(val activity: Activity) {
    val counter = Counter()
    val maxAds = MaxAds()
    val unityAds = UnitySession(activity)
    val admobAds = AdmobAds(activity)
    val startAppAds = StartAppAds(activity)
    private val maxNativeAds = MaxNativeAds(activity)
    private var sessions = 0

    fun nativeAds() = maxNativeAds

    /** The first session is unityAds, the one AdActivity shows; later ones only load. */
    fun createSession(): UnitySession = if (sessions++ == 0) unityAds else UnitySession(activity)

    /** Calls of showInterstitial so far. */
    class Counter {
        var count = 0
    }

    class MaxAds {
        var interstitial: MaxInterstitialAd? = null
    }

    /** A loaded Unity unit: ready once loaded, cleared once shown. */
    class UnitySession(val activity: Activity) {
        var ready = false
        var listener: IUnityAdsShowListener? = null
    }

    class AdmobAds(val activity: Activity) {
        var interstitial: InterstitialAd? = null
        var nativeAd: NativeAd? = null
    }

    class StartAppAds(val activity: Activity) {
        val interstitial = StartAppAd(activity)
        var nativeAd: NativeAdDetails? = null

        fun show(listener: AdDisplayListener) {
            interstitial.showAd(listener)
        }
    }

    /** MAX natives: the big one for the exit dialog and the one for the list. */
    class MaxNativeAds(val context: Context) {
        lateinit var nativeAdLoader: MaxNativeAdLoader
        lateinit var nativeAdLoaderForList: MaxNativeAdLoader
        var bigAdView: MaxNativeAdView? = null
        var listAdView: MaxNativeAdView? = null
    }
}
