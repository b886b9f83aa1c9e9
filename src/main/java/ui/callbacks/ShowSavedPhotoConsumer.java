/*
 * Receives the saved file's path and, on a thread with a Looper, schedules PhotoSaveRunnable on
 * that looper one second later; on a thread without a Looper nothing is scheduled.
 */
package ui.callbacks;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.functions.Consumer;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;

public final class ShowSavedPhotoConsumer implements Consumer<String> {
    public final PhotoViewActivity activity;

    @Override
    public final void accept(String path) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
            new Handler(myLooper).postDelayed(new PhotoSaveRunnable(activity, path), 1000L);
        }
    }

    public ShowSavedPhotoConsumer(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }
}
