// Stand-in for AppLovin MAX's MaxAdView, which is not served here: a blank banner.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /** The banner is blank, so loading only gives it a banner's height. */
    public void loadAd() {
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }
}
