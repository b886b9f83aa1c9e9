package ui.callbacks;

import android.view.View;

import dialogs.DisclaimerDialog;
import id.roblox.mywallpaper.presentation.main.HomeActivity;

import robux.roblox.avatars.skins.R;

public final class DisclaimerClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        int i = HomeActivity.requestCode;
        // Each click creates and shows a fresh DisclaimerDialog for the home activity.
        DisclaimerDialog disclaimerDialog = new DisclaimerDialog(homeActivity);
        androidx.appcompat.widget.j_2.a(disclaimerDialog, R.layout.dialog_disclaimer, 54);
        disclaimerDialog.show();
    }

    public DisclaimerClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
