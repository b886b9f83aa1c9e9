// Stand-in for Start.io's StartAppAd (the interstitial), which is not served here.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC }

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    /** The load succeeds with a blank ad. */
    public void loadAd(AdMode mode) {
        loaded = true;
    }

    /** A loaded ad is shown and hidden at once; without one, the listener hears it was not shown. */
    public boolean showAd(AdDisplayListener listener) {
        if (!loaded) {
            listener.adNotDisplayed(this);
            return false;
        }
        loaded = false;
        listener.adHidden(this);
        return true;
    }
}
