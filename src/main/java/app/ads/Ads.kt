package app.ads

import android.app.Activity
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat

import app.ads.item.MaxNativeAdItem
import app.ads.item.NativeAdItem
import app.ads.item.StartAppAdItem
import app.ads.loader.AdManager

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import items.ListItem

import timber.log.Timber

/** The ad state shared by the screens and the ad operations on it. */
object Ads {
    var mAdManager: AdManager? = null

    /** The callback of the running showInterstitial; each network's show ends by completing it. */
    var callback: AdCallback? = null

    /**
     * The interstitial of network could not show: the other configured networks are tried in
     * order, and the callback completes when none of them can show either.
     */
    fun fallback(callback: AdCallback, network: String) {
        val manager = mAdManager!!
        for (other in AdsConfig.networks) {
            if (other == network) continue
            when (other) {
                "MAX" -> manager.maxAds.interstitial?.takeIf { it.isReady }?.let {
                    it.showAd()
                    return
                }
                "UNITY" -> if (manager.unityAds.ready) {
                    manager.unityAds.ready = false
                    UnityAds.show(manager.unityAds.activity, AdsConfig.unityPlacement, UnityAdsShowOptions(), manager.unityAds.listener)
                    return
                }
                "ADMOB" -> manager.admobAds.interstitial?.let {
                    it.show(manager.admobAds.activity)
                    return
                }
                "STARTAPP" -> {
                    manager.startAppAds.show(StartAppAdListener(callback))
                    return
                }
            }
        }
        Timber.d("No interstitial to show after $network")
        callback.onComplete()
    }

    fun showMaxBanner(adLayout: LinearLayoutCompat) {
        val adView = MaxAdView(AdsConfig.maxBannerId, adLayout.context)
        adLayout.addView(adView)
        adView.loadAd()
    }

    fun showUnityBanner(adLayout: LinearLayoutCompat) {
        val bannerView = BannerView(adLayout.context as Activity, AdsConfig.unityBannerId, UnityBannerSize(320, 50))
        adLayout.addView(bannerView)
        bannerView.load()
    }

    fun showAdmobBanner(adLayout: LinearLayoutCompat) {
        val adView = AdView(adLayout.context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdsConfig.admobBannerId
        adLayout.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun showStartAppBanner(adLayout: LinearLayoutCompat) {
        adLayout.addView(Banner(adLayout.context as Activity))
    }

    fun loadAdmobNative() {
        val admob = mAdManager!!.admobAds
        AdLoader.Builder(admob.activity, AdsConfig.admobNativeId)
            .forNativeAd { admob.nativeAd = it }
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun loadStartAppNative() {
        val startApp = mAdManager!!.startAppAds
        val nativeAd = StartAppNativeAd(startApp.activity)
        nativeAd.loadAd(NativeAdPreferences(), object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                startApp.nativeAd = nativeAd.nativeAds.firstOrNull()
            }
        })
    }

    /** Once shown, the AdMob interstitial is used up: the next one is loaded. */
    fun loadAdmobInterstitial() {
        val admob = mAdManager!!.admobAds
        InterstitialAd.load(admob.activity, AdsConfig.admobInterstitialId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            admob.interstitial = null
                            callback?.onComplete()
                            loadAdmobInterstitial()
                        }
                    }
                    admob.interstitial = interstitialAd
                }
            })
    }

    fun loadStartAppInterstitial() {
        mAdManager!!.startAppAds.interstitial.loadAd(StartAppAd.AdMode.AUTOMATIC)
    }

    /** Loads an ad of type from network; the pairs no code here loads are only logged. */
    fun requestAd(type: AdType, network: String) {
        if (type == AdType.INTER && network == "MAX" && AdsConfig.maxInterstitialId.isNotEmpty()) {
            val maxAds = mAdManager!!.maxAds
            maxAds.interstitial = MaxInterstitialAd(AdsConfig.maxInterstitialId, mAdManager!!.activity).apply {
                setListener(object : MaxAdListener {
                    override fun onAdHidden(ad: MaxAd) {
                        callback?.onComplete()
                        loadAd()
                    }
                })
                loadAd()
            }
        } else {
            Timber.d("No $type ad loaded for $network")
        }
    }

    /** The loaded native of the first network as a list item, or null when none is loaded. */
    fun nativeListItem(): ListItem? {
        val manager = mAdManager ?: return null
        return when (AdsConfig.networks[0]) {
            "ADMOB" -> manager.admobAds.nativeAd?.let { NativeAdItem(it) }
            "MAX" -> manager.nativeAds().listAdView?.let { MaxNativeAdItem(it) }
            "STARTAPP" -> manager.startAppAds.nativeAd?.let { StartAppAdItem(it) }
            else -> null
        }
    }

    /** Puts the big MAX native, when one is loaded, into the exit dialog's container. */
    fun showBigNative(container: RelativeLayout) {
        mAdManager?.nativeAds()?.bigAdView?.let { container.addView(it) }
    }

    /** Reports a failure of the first Unity unit. */
    class InitCallback {
        fun report(message: String) {
            Timber.d("unity: $message")
        }
    }

    /** Reports a failure of the second Unity unit, which RetryLoadListener loads again once. */
    class RetryCallback {
        fun report(message: String) {
            Timber.d("unity retry: $message")
        }
    }
}
