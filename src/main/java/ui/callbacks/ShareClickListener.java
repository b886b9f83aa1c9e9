/*
 * On click, opens a share chooser titled Share to with a plain-text message: the share_message
 * string, a space, then the Play Store web link built from this app's package name.
 */
package ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import robux.roblox.avatars.skins.R;

public final class ShareClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        String storeLink = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // A char ' ' concatenated into a String adds a single space.
        String message = activity.getString(R.string.share_message) + ' ' + storeLink;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "Share to"));
    }

    public ShareClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }
}
