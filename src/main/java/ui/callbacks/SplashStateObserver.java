package ui.callbacks;

import androidx.lifecycle.Observer;

import id.roblox.mywallpaper.presentation.main.SplashActivity;

import state.ViewState;

public final class SplashStateObserver implements Observer {
    public final SplashActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SplashActivity splashActivity = this.activity;
        ViewState viewState = (ViewState) obj;
        // Loading is ignored. Content and Failure both hide the loading view, then post the splash
        // event with true or false.
        if (!(viewState instanceof ViewState.Loading)) {
            if (viewState instanceof ViewState.Content) {
                splashActivity.hideLoading();
                splashActivity.postSplashEvent(true);
            } else if (viewState instanceof ViewState.Failure) {
                splashActivity.hideLoading();
                splashActivity.postSplashEvent(false);
            }
        }
    }

    public SplashStateObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
