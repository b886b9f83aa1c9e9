/*
 * Runs the launch sequence: an in-app update check, then the ads config, then the start of the ad
 * SDKs, and then HomeActivity. onCreate sets Ads.mAdManager and starts the update check. Its
 * listeners, or onActivityResult for updateRequestCode, lead to fetchAdsConfig, which either
 * fetches a JSON config or uses defaults. The end of the sequence comes as an AdJsonLoaded event
 * on EventBus. It is received only between onStart and onStop, where onAdJsonLoaded starts the
 * SDKs if the load succeeded, opens home and finishes the splash.
 */
package id.roblox.mywallpaper.presentation.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdType
import app.ads.AdsConfig
import app.ads.Ads
import app.ads.AppLovinInitListener
import app.ads.AdsInitializer
import app.ads.loader.AdManager
import app.ads.loader.ListNativeAdListener
import app.ads.loader.NativeAdListener
import app.ads.state.AdJsonLoaded
import app.config.AppConfig
import app.rx.SingleExtensions
import app.viewmodel.AdsJsonConsumer
import app.viewmodel.AdsJsonErrorConsumer
import app.viewmodel.SplashViewModel
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import robux.roblox.avatars.skins.R
import ui.callbacks.AppUpdateSuccessListener
import ui.callbacks.SplashFailureListener
import ui.callbacks.SplashStateObserver

class SplashActivity : AppCompatActivity() {
    val viewModel: SplashViewModel by lazy { getViewModel(clazz = SplashViewModel::class) }
    @JvmField
    val updateRequestCode = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Ads.mAdManager must be set before initAdSdks runs, since the MAX branch reads
        // nativeAds() from it.
        Ads.mAdManager = AdManager(this)
        viewModel.state().observe(this, SplashStateObserver(this))
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // requests the update info; it fails when the update service is unavailable
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The success and failure listeners get this activity so they can move the launch forward.
        appUpdateInfoTask.addOnSuccessListener(
            AppUpdateSuccessListener(
                appUpdateManager,
                this
            )
        )
        appUpdateInfoTask.addOnFailureListener(SplashFailureListener(this))
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means an AdJsonLoaded posted while
        // the activity is stopped is not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** After the update check: the ads config comes next. */
    fun continueLaunch() {
        fetchAdsConfig()
    }

    fun hideLoading() {
        findViewById<View>(R.id.loading).visibility = View.GONE
    }

    /** A loaded JSON config has not started the SDKs yet; then home opens and the splash ends. */
    @Subscribe
    fun onAdJsonLoaded(event: AdJsonLoaded) {
        // On false the SDKs are not started here; the blank-URL path in fetchAdsConfig has already
        // started them before it posts false.
        if (event.isSuccess) initAdSdks()
        // Home opens whether or not the config loaded, and finish removes the splash from the back
        // stack.
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == updateRequestCode) {
            // A declined or failed update only shows a toast; the launch continues with the ads
            // config either way.
            if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(this, "Failed to update application", Toast.LENGTH_SHORT).show()
            }
            fetchAdsConfig()
        }
    }

    fun fetchAdsConfig() {
        // isBlank also treats a URL made only of whitespace as missing, which sends it to the
        // default config path.
        if (!AppConfig.adsJsonUrl.isBlank()) {
            // The fetch is owned by the view model; AdsJsonConsumer and AdsJsonErrorConsumer
            // receive its outcome.
            viewModel.disposables.add(
                SingleExtensions.applySchedulers(
                    viewModel.repository.getAdsJson(AppConfig.adsJsonUrl),
                    viewModel.schedulers
                )
                    .subscribe(AdsJsonConsumer(viewModel), AdsJsonErrorConsumer(viewModel))
            )
        } else {
            viewModel.useDefaultAdsConfig()
            // Defaults are set first so that initAdSdks reads them, then false is posted so the
            // SDKs are not started a second time.
            initAdSdks()
            postSplashEvent(false)
        }
    }

    fun initAdSdks() {
        // Each SDK starts only when its id is non-empty and its name is listed. For example,
        // networks ["ADMOB","UNITY"] with an empty unityGameId starts neither StartApp nor Unity.
        if (AdsConfig.startAppId.length > 0 && AdsConfig.networks.contains("STARTAPP")) {
            StartAppSDK.init(this, AdsConfig.startAppId, false)
        }
        if (AdsConfig.unityGameId.length > 0 && AdsConfig.networks.contains("UNITY")) {
            UnityAds.initialize(this, AdsConfig.unityGameId, false, AdsInitializer())
        }

        if (AdsConfig.networks.contains("MAX")) {
            // Selects MAX mediation on the shared AppLovin instance before initializing it.
            AppLovinSdk.getInstance(this).setMediationProvider("max")
            AppLovinSdk.getInstance(this).settings
                .setTestDeviceAdvertisingIds(arrayListOf("YOUR_TEST_DEVICE_ADVERTISING_ID"))
            AppLovinSdk.getInstance(this)
                .initializeSdk(AppLovinInitListener.INSTANCE)
            AdSettings.setDataProcessingOptions(arrayOf())
        }

        // The first listed network alone decides which native ad is preloaded, so networks must
        // not be empty or this index throws.
        when (AdsConfig.networks[0]) {
            "ADMOB" ->{
                if (AdsConfig.admobNativeId.length > 0) {
                    Ads.loadAdmobNative()
                }
            }
            "MAX" -> {
                if (AdsConfig.maxNativeId.length > 0) {
                    // Relies on onCreate having assigned mAdManager before any path reaches here.
                    val nativeAds = Ads.mAdManager!!.nativeAds()
                    // One shared reference is given to both the single-ad listener and the list
                    // listener.
                    val adRef = Ref.ObjectRef<Any>()
                    // Two separate loaders are made with the same unit id: this one fills the big
                    // layout, and the one below fills the smaller list-item layout.
                    nativeAds.nativeAdLoader = MaxNativeAdLoader(
                        AdsConfig.maxNativeId,
                        nativeAds.context
                    )
                    nativeAds.nativeAdLoader.setNativeAdListener(NativeAdListener(nativeAds, adRef))
                    val binder = MaxNativeAdViewBinder.Builder(R.layout.max_big_native)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build()
                    nativeAds.nativeAdLoader.loadAd(MaxNativeAdView(binder, nativeAds.context))
                    nativeAds.nativeAdLoaderForList = MaxNativeAdLoader(
                        AdsConfig.maxNativeId,
                        nativeAds.context
                    )
                    nativeAds.nativeAdLoaderForList.setNativeAdListener(ListNativeAdListener(nativeAds, adRef))
                    val binder1 = MaxNativeAdViewBinder.Builder(R.layout.max_item_view_native)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build()
                    nativeAds.nativeAdLoaderForList.loadAd(MaxNativeAdView(binder1, nativeAds.context))
                }
            }
            "STARTAPP" -> {
                if (AdsConfig.startAppId.length > 0) {
                    Ads.loadStartAppNative()
                }
            }
            "UNITY" -> {
                // Unity's native request has no id check, unlike the other branches.
                Ads.requestAd(AdType.NATIVE, "UNITY")
            }
        }

        // Interstitials are preloaded only when ADMOB or STARTAPP comes first; for MAX or UNITY
        // first, nothing is loaded here.
        when (AdsConfig.networks[0]) {
            "ADMOB" ->{
                if (AdsConfig.admobInterstitialId.length > 0) {
                    Ads.loadAdmobInterstitial()
                }
            }
            "STARTAPP" -> {
                if (AdsConfig.startAppId.length > 0) {
                    Ads.loadStartAppInterstitial()
                }
            }
        }
    }

    fun postSplashEvent(isSuccess: Boolean) {
        // Delivered to onAdJsonLoaded only if the activity is registered when this is posted.
        EventBus.getDefault().post(AdJsonLoaded(isSuccess))
    }
}
