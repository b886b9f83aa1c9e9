/*
 * Observes favorite-list view states for FavoriteActivity and rebuilds its PhotoAdapter on each
 * Content state. Existing items are disposed and removed, then either the empty text is shown or
 * one PhotoItem per photo is added, each wired to a PhotoClickListener. Loading and Failure states
 * change nothing.
 */
package ui.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import id.roblox.mywallpaper.presentation.main.FavoriteActivity;

import java.util.Iterator;
import java.util.List;

import app.data.model.Photo;
import app.photos.PhotoItem;
import state.ViewState;
import robux.roblox.avatars.skins.R;
import items.ListItem;
import adapters.PhotoAdapter;

public final class FavoriteStateObserver implements Observer<ViewState> {
    public final FavoriteActivity activity;

    @Override
    public final void onChanged(ViewState viewState) {
        if (!(viewState instanceof ViewState.Loading)) {
            if (viewState instanceof ViewState.Content) {
                PhotoAdapter photoAdapter = activity.adapter;
                // dispose is called on each old item before the list is cleared, since clearing
                // alone would not call it.
                Iterator<ListItem> it = photoAdapter.items.iterator();
                while (it.hasNext()) {
                    it.next().dispose();
                }
                photoAdapter.items.clear();
                // Notified right after clearing, so the view drops the old rows even when the new
                // list is empty.
                photoAdapter.notifyDataSetChanged();
                // items is read as a raw List; each element must be a Photo, or the cast when it
                // is added fails.
                List list = (List) ((ViewState.Content) viewState).items;
                // An empty result shows txtEmpty and adds no items.
                if (list.isEmpty()) {
                    AppCompatTextView emptyTextView = activity.findViewById(R.id.txtEmpty);
                    emptyTextView.setVisibility(View.VISIBLE);
                    return;
                }
                AppCompatTextView emptyTextView = activity.findViewById(R.id.txtEmpty);
                // GONE, so the empty text takes no space while photos are listed.
                emptyTextView.setVisibility(View.GONE);
                Iterator photos = list.iterator();
                while (photos.hasNext()) {
                    activity.adapter.add(new PhotoItem((Photo) photos.next(), new PhotoClickListener(activity)));
                }
            } else if (viewState instanceof ViewState.Failure) {
                // failures leave the list unchanged
            }
        }
    }

    public FavoriteStateObserver(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }
}
