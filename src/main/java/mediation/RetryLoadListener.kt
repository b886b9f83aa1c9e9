/*
 * Unity Ads load callback that marks the session ready on success. On failure it reports the error
 * and loads the same placement once more, passing itself as the listener again.
 */
package mediation

import app.ads.Ads
import app.ads.loader.AdManager

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

/** Like LoadListener, but a failed load is tried once more. */
class RetryLoadListener(
    val session: AdManager.UnitySession,
    val callback: Ads.RetryCallback
) : IUnityAdsLoadListener {
    /**
     * Kept per listener instance, so a second failure on this listener only reports.
     */
    private var retried = false

    override fun onUnityAdsAdLoaded(placementId: String) {
        session.ready = true
    }

    override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
        callback.report("$placementId failed to load: $message")
        if (!retried) {
            retried = true
            UnityAds.load(placementId, this)
        }
    }
}
