/*
 * On click, starts FavoriteActivity from the home activity through ActivityLauncher.
 */
package ui.callbacks;

import android.view.View;

import common.ActivityLauncher;

import app.functional.Pair;
import id.roblox.mywallpaper.presentation.main.FavoriteActivity;
import id.roblox.mywallpaper.presentation.main.HomeActivity;

public final class OpenFavoritesListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        // The empty Pair array passes no pairs to the launcher.
        ActivityLauncher.launch(activity, FavoriteActivity.class, new Pair[0]);
    }

    public OpenFavoritesListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
