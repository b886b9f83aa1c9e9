package app.ads

import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

/** Completes the callback when the Start.io interstitial is closed or could not be shown. */
class StartAppAdListener(val callback: AdCallback) : AdDisplayListener {
    override fun adHidden(ad: Ad) {
        callback.onComplete()
        Ads.loadStartAppInterstitial()
    }

    override fun adNotDisplayed(ad: Ad) {
        callback.onComplete()
    }
}
