/*
 * A single shared listener that asks for the MAX interstitial once the AppLovin SDK reports that
 * it is initialized.
 */
package app.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** Once AppLovin is initialized, the MAX interstitial is requested. */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final AppLovinInitListener INSTANCE = new AppLovinInitListener();

    private AppLovinInitListener() {
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // This loads only when a MAX interstitial id is configured; otherwise requestAd just logs.
        Ads.INSTANCE.requestAd(AdType.INTER, "MAX");
    }
}
