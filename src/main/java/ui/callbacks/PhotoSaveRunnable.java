/*
 * Runs after a photo has been written: hides the progress indicator, asks the media scanner to
 * index the saved file, shows a confirmation snackbar and then shows an interstitial.
 */
package ui.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.material.snackbar.Snackbar;

import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;

import robux.roblox.avatars.skins.R;

public final class PhotoSaveRunnable implements Runnable {
    public final PhotoViewActivity activity;
    public final String path;

    @Override
    public final void run() {
        activity.dismissProgress();
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        Snackbar.make(activity.findViewById(R.id.viewPager), "Photo saved in " + activity.getString(R.string.app_name) + " Folder", Snackbar.LENGTH_LONG).show();
        activity.showInterstitial(new InterstitialCallback(), false);
    }

    public PhotoSaveRunnable(PhotoViewActivity photoViewActivity, String path) {
        this.activity = photoViewActivity;
        this.path = path;
    }
}
