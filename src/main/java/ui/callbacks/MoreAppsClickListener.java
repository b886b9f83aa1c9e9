/*
 * On click, parses the more_app_link string resource as a URI and starts an ACTION_VIEW intent for
 * it from the home activity, so any app registered for that URI can open it.
 */
package ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.roblox.mywallpaper.presentation.main.HomeActivity;

import robux.roblox.avatars.skins.R;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_app_link))));
    }

    public MoreAppsClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
