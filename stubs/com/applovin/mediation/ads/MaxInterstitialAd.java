// Stand-in for AppLovin MAX's MaxInterstitialAd, which is not served here.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ad = new MaxAd(adUnitId);
    }

    public boolean isReady() {
        return ad != null;
    }

    /** The ad is shown and hidden at once; each load shows once. */
    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        listener.onAdHidden(shown);
    }
}
