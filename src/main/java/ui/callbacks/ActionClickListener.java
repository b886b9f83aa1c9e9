/*
 * Routes a click by kind. Kind 0 treats the target as a PhotoViewActivity and saves a photo once
 * write-storage permission is held, otherwise running an EasyPermissions request flow. Any other
 * kind treats the target as a PhotoItem and passes its photo to the item's onClick callback.
 */
package ui.callbacks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import app.photos.PhotoItem;
import pub.devrel.easypermissions.helper.PermissionHelper;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;
import pub.devrel.easypermissions.EasyPermissions;

import robux.roblox.avatars.skins.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // kind 0: storage-permission check before saving; otherwise: photo item click
        switch (this.kind) {
            case 0:
                PhotoViewActivity photoViewActivity = (PhotoViewActivity) this.target;
                // With the permission already held, the photo is saved at once and no request is
                // made.
                if (EasyPermissions.hasPermissions(photoViewActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    photoViewActivity.savePhoto();
                } else {
                    String rationale = photoViewActivity.getString(R.string.rationale_storage);
                    int requestCode = photoViewActivity.requestCode;
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    PermissionHelper helper = PermissionHelper.newInstance(photoViewActivity);
                    // Falls back to the generic rationale_ask text when no rationale string came
                    // back.
                    if (rationale == null) {
                        rationale = helper.getContext().getString(R.string.rationale_ask);
                    }
                    String okText = helper.getContext().getString(android.R.string.ok);
                    String cancelText = helper.getContext().getString(android.R.string.cancel);
                    // If the permission is granted by now, every requested permission is reported
                    // as PERMISSION_GRANTED to the host's result callback instead of asking again.
                    if (EasyPermissions.hasPermissions(helper.getContext(), permissions)) {
                        int[] grantResults = new int[permissions.length];
                        for (int index = 0; index < permissions.length; index++) {
                            grantResults[index] = PackageManager.PERMISSION_GRANTED;
                        }
                        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, helper.getHost());
                        return;
                    }
                    // A rationale is shown if any requested permission needs one; the first such
                    // permission ends the scan.
                    boolean showRationale = false;
                    for (String permission : permissions) {
                        if (helper.shouldShowRequestPermissionRationale(permission)) {
                            showRationale = true;
                            break;
                        }
                    }
                    if (showRationale) {
                        // Shows the rationale with OK and Cancel labels under the activity's
                        // requestCode, so the result can be matched later.
                        helper.showRequestPermissionRationale(rationale, okText, cancelText, -1, requestCode, permissions);
                        return;
                    }
                    // No rationale is needed, so the system permission prompt is requested
                    // directly.
                    helper.directRequestPermissions(requestCode, permissions);
                    return;
                }
                return;
            default:
                // Any kind other than 0 expects a PhotoItem target; any other type fails this
                // cast.
                PhotoItem photoItem = (PhotoItem) this.target;
                photoItem.onClick.invoke(photoItem.photo);
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
