/*
 * On task failure, ignores the exception and lets the splash activity continue its launch through
 * continueLaunch.
 */
package ui.callbacks;

import id.roblox.mywallpaper.presentation.main.SplashActivity;

import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
    public final SplashActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        activity.continueLaunch();
    }

    public SplashFailureListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
