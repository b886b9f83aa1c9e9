/*
 * Handles a finished wallpaper set: shows the set_wallpaper_success snackbar over the viewPager,
 * dismisses progress, then shows an interstitial. The received value is ignored.
 */
package ui.callbacks;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.functions.Consumer;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;

import robux.roblox.avatars.skins.R;

public final class WallpaperSetConsumer implements Consumer {
    public final PhotoViewActivity activity;

    @Override
    public final void accept(Object obj) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.viewPager), activity.getString(R.string.set_wallpaper_success), Snackbar.LENGTH_LONG);
        snackbar.show();
        activity.dismissProgress();
        activity.showInterstitial(new InterstitialCallback(), false);
    }

    public WallpaperSetConsumer(PhotoViewActivity activity) {
        this.activity = activity;
    }
}
