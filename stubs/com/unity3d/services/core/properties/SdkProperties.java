// Stand-in for Unity Ads' SdkProperties, which is not served here.
package com.unity3d.services.core.properties;

public final class SdkProperties {
    private static boolean initialized;

    private SdkProperties() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        SdkProperties.initialized = initialized;
    }
}
