/*
 * Unity Ads load callback for one session. A loaded unit sets session.ready, and a failed load is
 * reported through the init callback without a retry.
 */
package mediation

import app.ads.Ads
import app.ads.loader.AdManager

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

/** Marks the session ready once its Unity unit is loaded. */
class LoadListener(
    val session: AdManager.UnitySession,
    val callback: Ads.InitCallback
) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String) {
        session.ready = true
    }

    override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
        callback.report("$placementId failed to load: $message")
    }
}
