package ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.roblox.mywallpaper.presentation.main.HomeActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            // Tries the market: scheme first so an installed store app opens the listing directly.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException unused) {
            // With no handler for market:, falls back to the web listing for the same package.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public RateAppClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
