package ui.callbacks;

import app.ads.AdCallback;
import timber.log.Timber;

/** The photo screen's interstitial callback: nothing waits on the ad, so its end is only logged. */
public final class InterstitialCallback implements AdCallback {
    @Override
    public void onComplete() {
        Timber.d("interstitial done");
    }
}
