/*
 * Base activity that sets the subclass layout and builds a progress dialog. When the layout
 * contains adLayout, it also shows a banner from the network named first in AdsConfig.networks.
 * Interstitials are rationed through a call counter held by the shared Ads.mAdManager, so every
 * screen advances the same cycle. onCreate must run before showProgress or dismissProgress,
 * because the dialog is assigned there.
 */
package app.ui.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.AdCallback
import app.ads.Ads
import app.ads.AdsConfig
import app.ads.StartAppAdListener
import app.ads.loader.AdManager
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import robux.roblox.avatars.skins.R
import timber.log.Timber

abstract class AdActivity : AppCompatActivity () {

    abstract fun getLayoutId(): Int

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressLoadingDialog : ProgressDialog

    // Shows an interstitial on every AdsConfig.frequency-th call, otherwise completes the callback right away
    fun showInterstitial(callback: AdCallback, flag: Boolean = false) {

        // Stored before any branch, so the shared Ads object holds this caller's callback even
        // when no ad is shown.
        Ads.callback = callback

        // Without a manager, one is created here and callback completes at once, with no ad.
        if (Ads.mAdManager != null) {

            // With frequency 3, counts 0, 3 and 6 try an ad, while 1, 2, 4 and 5 complete at once.
            val showInter = (Ads.mAdManager!!.counter.count % AdsConfig.frequency == 0)

            if (showInter) {

                var displayed = false
                // Advanced before the show attempt, so a fallback still uses up this slot.
                Ads.mAdManager!!.counter.count = Ads.mAdManager!!.counter.count + 1

                // Only the first configured network is tried, and networks must hold at least one
                // entry.
                when(AdsConfig.networks[0]) {
                    "MAX" -> Ads.mAdManager!!.maxAds.interstitial?.apply {
                        when {
                            isReady -> {
                                showAd()
                                if (Timber.treeCount() > 0)  Timber.d("Showing Applovin Inter")
                            }
                            else -> {
                                if (Timber.treeCount() > 0)  Timber.d("Not Showing Applovin Inter")
                                Ads.fallback(callback, "MAX")
                            }
                        }
                    } ?: Ads.fallback(callback, "MAX")
                    "UNITY" -> Ads.mAdManager!!.unityAds.let {
                        when {
                            it.ready -> {
                                UnityAds.show(it.activity, AdsConfig.unityPlacement, UnityAdsShowOptions(), it.listener)
                                // Cleared after showing, so a later call falls back until ready is
                                // set true again.
                                it.ready = false
                            }
                            else -> {
                                Ads.fallback(callback, "UNITY")
                            }
                        }
                    }
                    "ADMOB" -> Ads.mAdManager!!.admobAds.let { admob ->
                        admob.interstitial?.apply {
                            show(admob.activity)
                            // The also block runs either way; displayed tells it whether apply ran
                            // on a non-null interstitial.
                            displayed = true
                        }
                            //fallback
                            .also { if (!displayed) Ads.fallback(callback, "ADMOB") }
                    }

                    "STARTAPP" -> Ads.mAdManager!!.let {

                        val ad = it.startAppAds

                        val adListener = StartAppAdListener(callback)

                        // There is no readiness check here; completing the callback is left to
                        // StartAppAdListener.
                        ad.show(adListener)
                    }
                }

            } else {
                // Off-cycle calls complete synchronously before the counter moves on.
                callback.onComplete()
                Ads.mAdManager!!.counter.count = Ads.mAdManager!!.counter.count + 1
            }
        } else {
            // The counter is not advanced on this first call.
            Ads.mAdManager = AdManager(this)
            callback.onComplete()
        }
    }

    fun showProgress(msg: String) {
        if (!progressLoadingDialog.isShowing) {
            progressLoadingDialog.setMessage(msg)
            progressLoadingDialog.show()
        }
    }

    fun dismissProgress() {
        if (progressLoadingDialog.isShowing) progressLoadingDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        progressLoadingDialog = ProgressDialog(this)
        // The lookup is nullable: layouts without adLayout get no banner and create no manager
        // here.
        val adLayout = findViewById<LinearLayoutCompat?>(R.id.adLayout)

        if (adLayout != null) {
            if (Ads.mAdManager == null) Ads.mAdManager = AdManager(this)
            Ads.mAdManager?.let {
                when (AdsConfig.networks[0]) {
                    "MAX" -> Ads.showMaxBanner(adLayout)
                    "UNITY" -> Ads.showUnityBanner(adLayout)
                    "ADMOB" -> Ads.showAdmobBanner(adLayout)
                    "STARTAPP" -> Ads.showStartAppBanner(adLayout)
                }
            } ?: run {
                Ads.mAdManager = AdManager(this)
            }
        }
    }
}
