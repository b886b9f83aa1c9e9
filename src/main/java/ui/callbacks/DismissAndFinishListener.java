/*
 * On click, dismisses the given dialog first and then finishes the home activity, so the dialog is
 * closed before its host activity goes away.
 */
package ui.callbacks;

import android.app.Dialog;
import android.view.View;

import id.roblox.mywallpaper.presentation.main.HomeActivity;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }

    public DismissAndFinishListener(Dialog dialog, HomeActivity homeActivity) {
        this.dialog = dialog;
        this.activity = homeActivity;
    }
}
