/*
 * Click handler on the home screen that opens a MaterialDialog whose body is inflated from the
 * dialog_disclaimer layout.
 */
package ui.callbacks;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import id.roblox.mywallpaper.presentation.main.HomeActivity;

import robux.roblox.avatars.skins.R;

public final class DisclaimerClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        // Each click creates and shows a fresh disclaimer dialog for the home activity.
        MaterialDialog disclaimerDialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        // Passes the layout id as the custom view; null means no prebuilt View is given, so the
        // layout id is inflated instead.
        DialogCustomViewExtKt.customView(disclaimerDialog, R.layout.dialog_disclaimer, null, false, false, false, true);
        disclaimerDialog.show();
    }

    public DisclaimerClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
