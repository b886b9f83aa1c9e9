// Stand-in for Start.io's NativeAdDetails, which is not served here: a blank ad, with no title
// and no image.
package com.startapp.sdk.ads.nativead;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAdDetails {
    private View view;
    private List<View> clickableViews = new ArrayList<>();

    protected NativeAdDetails() {
    }

    public String getTitle() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public float getRating() {
        return 0f;
    }

    public boolean isApp() {
        return false;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        this.view = view;
        this.clickableViews = new ArrayList<>(clickableViews);
    }

    @Override
    public String toString() {
        return "NativeAdDetails{title=" + getTitle() + ", imageUrl=" + getImageUrl() + "}";
    }
}
