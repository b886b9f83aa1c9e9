/*
 * Click handler in Kotlin function form that launches PhotoViewActivity with the tapped photo
 * under "photo" and its album under "album". It returns Unit because Function1 needs a result.
 */
package ui.callbacks;

import android.app.Activity;

import app.data.model.Photo;
import app.functional.Pair;
import common.ActivityLauncher;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the photo view on the tapped photo and its album.
 */
public final class PhotoClickListener implements Function1<Photo, Unit> {
    public final Activity activity;

    @Override
    public final Unit invoke(Photo photo) {
        ActivityLauncher.launch(activity, PhotoViewActivity.class, new Pair[]{new Pair<>("photo", photo), new Pair<>("album", photo.getAlbum())});
        return Unit.INSTANCE;
    }

    public PhotoClickListener(Activity activity) {
        this.activity = activity;
    }
}
