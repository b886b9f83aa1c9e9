/*
 * Unity Ads show callback. Whether the interstitial completes or fails, the app-wide Ads.callback
 * is completed. Only a completed show starts a new load, handled by a LoadListener on the same
 * session.
 */
package mediation

import app.ads.Ads
import app.ads.loader.AdManager

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

/** Completes Ads.callback when the Unity interstitial ends, and loads the unit again once shown. */
class ShowListener(
    val callback: Ads.InitCallback,
    val session: AdManager.UnitySession
) : IUnityAdsShowListener {
    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
        // When Ads.callback is null nothing is completed, but the reload below still runs.
        Ads.callback?.onComplete()
        UnityAds.load(placementId, LoadListener(session, callback))
    }

    override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
        callback.report("$placementId failed to show: $message")
        Ads.callback?.onComplete()
    }
}
