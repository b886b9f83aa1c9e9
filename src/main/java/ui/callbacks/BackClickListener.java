/*
 * Click handler for the favorites screen that acts like the back button by calling onBackPressed
 * on the stored activity.
 */
package ui.callbacks;

import android.view.View;

import id.roblox.mywallpaper.presentation.main.FavoriteActivity;

public final class BackClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public BackClickListener(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }
}
