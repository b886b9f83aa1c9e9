package ui.callbacks;

import android.view.View;

import app.photos.PhotoItem;
import pub.devrel.easypermissions.helper.PermissionHelper;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;
import pub.devrel.easypermissions.EasyPermissions;

import robux.roblox.avatars.skins.R;

/**
 * One listener class for two actions, chosen by kind. target must be a PhotoViewActivity for kind
 * 0 and a PhotoItem otherwise, or the cast fails.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // kind 0: storage-permission check before saving; otherwise: photo item click
        switch (this.kind) {
            // With storage permission already granted, the photo is saved at once. Otherwise the
            // permission request flow runs.
            case 0:
                PhotoViewActivity photoViewActivity = (PhotoViewActivity) this.target;
                if (EasyPermissions.hasPermissions(photoViewActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    photoViewActivity.savePhoto();
                } else {
                    String string = photoViewActivity.getString(R.string.rationale_storage);
                    int requestCode = photoViewActivity.requestCode;
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                    PermissionHelper helper = PermissionHelper.newInstance(photoViewActivity);
                    // A null rationale falls back to the generic rationale_ask text.
                    if (string == null) {
                        string = helper.getContext().getString(R.string.rationale_ask);
                    }
                    String str = string;
                    String okText = helper.getContext().getString(android.R.string.ok);
                    String cancelText = helper.getContext().getString(android.R.string.cancel);
                    String[] requested = (String[]) permissions.clone();
                    // If the permission is granted by this second check, results are built by hand
                    // and dispatched, so the usual result path still runs.
                    if (EasyPermissions.hasPermissions(helper.getContext(), (String[]) requested.clone())) {
                        Object obj = helper.getHost();
                        String[] granted = (String[]) requested.clone();
                        int[] grantResults = new int[granted.length];
                        for (int index = 0; index < granted.length; index++) {
                            // 0 is PackageManager.PERMISSION_GRANTED for every requested
                            // permission.
                            grantResults[index] = 0;
                        }
                        EasyPermissions.onRequestPermissionsResult(requestCode, granted, grantResults, obj);
                        return;
                    }
                    String[] toRequest = (String[]) requested.clone();
                    boolean z = false;
                    int length = toRequest.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            break;
                        } else if (helper.shouldShowRequestPermissionRationale(toRequest[index])) {
                            z = true;
                            break;
                        } else {
                            index++;
                        }
                    }
                    // The rationale dialog carries the OK and Cancel labels. Without a rationale,
                    // the permissions are requested directly.
                    if (z) {
                        helper.showRequestPermissionRationale(str, okText, cancelText, -1, requestCode, toRequest);
                        return;
                    }
                    helper.directRequestPermissions(requestCode, toRequest);
                    return;
                }
                return;
            default:
                // Passes the item's photo to its onClick callback.
                PhotoItem photoItem = (PhotoItem) this.target;
                photoItem.onClick.invoke(photoItem.photo);
        }
    }

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
