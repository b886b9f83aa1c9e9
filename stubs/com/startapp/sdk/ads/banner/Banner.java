// Stand-in for Start.io's Banner, which is not served here: a blank banner of a banner's height.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }
}
