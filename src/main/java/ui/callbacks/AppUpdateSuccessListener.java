package ui.callbacks;

import id.roblox.mywallpaper.presentation.main.SplashActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateManager appUpdateManager;
    public final SplashActivity activity;

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        try {
            // Only an available update starts the update flow. Every other availability continues
            // the normal launch.
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // The update result comes back to the activity under this request code.
                int requestCode = activity.updateRequestCode;
                // build the update options: an immediate update that keeps asset packs
                AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build();
                // When the flow can't start, neither the update flow nor continueLaunch runs.
                appUpdateManager.startUpdateFlowForResult(updateInfo, activity, options, requestCode);
            } else {
                activity.continueLaunch();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IntentSender.SendIntentException pass through with their
            // original type and are not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public AppUpdateSuccessListener(AppUpdateManager manager, SplashActivity splashActivity) {
        this.appUpdateManager = manager;
        this.activity = splashActivity;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
