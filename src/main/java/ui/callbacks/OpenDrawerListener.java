/*
 * On click, finds the DrawerLayout with id drawer_layout in the home activity and opens its
 * left-side drawer.
 */
package ui.callbacks;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import id.roblox.mywallpaper.presentation.main.HomeActivity;

import robux.roblox.avatars.skins.R;

public final class OpenDrawerListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.LEFT);
    }

    /**
     * Only the activity is held, so the drawer is looked up again on each click.
     */
    public OpenDrawerListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
