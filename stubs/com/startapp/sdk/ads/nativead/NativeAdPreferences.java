// Stand-in for Start.io's NativeAdPreferences, which is not served here.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
}
