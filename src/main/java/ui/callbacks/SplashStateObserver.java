/*
 * Reacts to the splash screen's view state. Loading is ignored, while Content and Failure both
 * hide the loading indicator and post a splash event, true for Content and false for Failure.
 */
package ui.callbacks;

import androidx.lifecycle.Observer;

import id.roblox.mywallpaper.presentation.main.SplashActivity;

import state.ViewState;

public final class SplashStateObserver implements Observer<ViewState> {
    public final SplashActivity activity;

    @Override
    public final void onChanged(ViewState viewState) {
        if (!(viewState instanceof ViewState.Loading)) {
            if (viewState instanceof ViewState.Content) {
                activity.hideLoading();
                activity.postSplashEvent(true);
            } else if (viewState instanceof ViewState.Failure) {
                activity.hideLoading();
                activity.postSplashEvent(false);
            }
        }
    }

    public SplashStateObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
