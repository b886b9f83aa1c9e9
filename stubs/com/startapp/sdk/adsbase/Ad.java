// Stand-in for Start.io's Ad, which is not served here.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
