package ui.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.data.model.Photo;
import app.viewmodel.PhotoViewModel;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;
import io.reactivex.functions.Consumer;
import state.ViewState;

import robux.roblox.avatars.skins.R;

/**
 * Two roles, by constructor. With the view model it consumes a fetched photo and posts it as
 * Content. With the activity it observes that state: when the photo is the one shown, its favorite
 * state goes to the shown photo and btnFav (a filled star for a favorite, an empty one otherwise).
 */
public final class PhotoResultHandler implements Observer, Consumer {
    public final PhotoViewActivity activity;
    public final PhotoViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        if (obj instanceof ViewState.Content) {
            Photo fetched = (Photo) ((ViewState.Content) obj).items;
            Photo shown = this.activity.getPhoto();
            if (shown != null && shown.getId().equals(fetched.getId())) {
                shown.setFavorite(fetched.getFavorite());
                AppCompatImageView btnFav = this.activity.findViewById(R.id.btnFav);
                btnFav.setImageResource(fetched.getFavorite() ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        this.viewModel.getState().setValue(new ViewState.Content(obj));
    }

    public PhotoResultHandler(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
        this.viewModel = null;
    }

    public PhotoResultHandler(PhotoViewModel photoViewModel) {
        this.activity = null;
        this.viewModel = photoViewModel;
    }
}
