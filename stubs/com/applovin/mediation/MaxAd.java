// Stand-in for AppLovin MAX's MaxAd, which is not served here: a loaded (blank) ad of a unit.
package com.applovin.mediation;

public final class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
