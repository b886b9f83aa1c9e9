// Stand-in for AppLovin MAX's MaxAdListener, which is not served here.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdHidden(MaxAd ad);
}
