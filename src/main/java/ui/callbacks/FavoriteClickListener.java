package ui.callbacks;

import android.view.View;

import app.data.model.Photo;
import app.rx.SchedulerProvider;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;
import io.reactivex.Completable;
import state.ViewState;

/**
 * Saves the shown photo as a favorite, or removes it when it is one. Once the backend has it, the
 * photo's favorite flips and is posted as Content, which brings it to btnFav.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final PhotoViewActivity activity;

    @Override
    public final void onClick(View view) {
        Photo photo = activity.getPhoto();
        Completable completable = photo.getFavorite()
                ? activity.getPhotoRepository().removeFavorite(photo)
                : activity.getPhotoRepository().saveFavorite(photo);
        SchedulerProvider schedulers = activity.getViewModel().getSchedulers();
        activity.getDisposables().add(completable
                .subscribeOn(schedulers.getIo())
                .observeOn(schedulers.getUi())
                .subscribe(() -> {
                    photo.setFavorite(!photo.getFavorite());
                    activity.getViewModel().getState().setValue(new ViewState.Content(photo));
                }, ErrorConsumer.LOGGING));
    }

    public FavoriteClickListener(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }
}
