/*
 * Glide downloads the shown photo's image URL as a file, and CopyToCacheTask copies it on the io
 * scheduler. Back on the main thread, uCrop opens on the returned path with photo_cropped.jpg in
 * the cache dir as output. The subscription joins the activity's disposables, and a failed
 * download shows a toast instead.
 */
package ui.callbacks;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yalantis.ucrop.UCrop;

import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import robux.roblox.avatars.skins.R;

/**
 * Downloads the shown photo, copies it to photo_temp.jpg off the main thread and opens the crop
 * screen on the copy. The crop result comes back to the activity's onActivityResult.
 */
public final class SetWallpaperClickListener implements View.OnClickListener {
    public final PhotoViewActivity activity;

    @Override
    public final void onClick(View view) {
        // Needs a shown photo, because getPhoto() is dereferenced with no null check.
        Glide.with(activity).asFile().load(activity.getPhoto().getImageUrl()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                // fromCallable defers the copy until subscription, so subscribeOn moves the file
                // copy itself onto the io pool; a failed copy goes to ErrorConsumer.LOGGING.
                activity.getDisposables().add(Single.fromCallable(new CopyToCacheTask(resource, activity))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(path -> UCrop.of(Uri.fromFile(new File(path)),
                                        Uri.fromFile(new File(activity.getCacheDir(), "photo_cropped.jpg")))
                                .start(activity), ErrorConsumer.LOGGING));
            }

            // Nothing to release, because the file is passed on as soon as it is ready.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Ends the flow here, so no crop screen starts.
                Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public SetWallpaperClickListener(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }
}
