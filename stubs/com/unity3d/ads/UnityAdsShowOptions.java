// Stand-in for Unity Ads' UnityAdsShowOptions, which is not served here.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
