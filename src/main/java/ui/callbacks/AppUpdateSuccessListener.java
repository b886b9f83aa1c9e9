package ui.callbacks;

import id.roblox.mywallpaper.presentation.main.SplashActivity;

import java.util.Objects;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateManagerImpl;
import appupdate.UpdateOptions;
import tasks.SuccessListener;

public final class AppUpdateSuccessListener implements SuccessListener {
    public final UpdateManager appUpdateManager;
    public final SplashActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        try {
            UpdateManager manager = this.appUpdateManager;
            SplashActivity splashActivity = this.activity;
            UpdateInfo updateInfo = (UpdateInfo) obj;
            int i = SplashActivity.fetchAdsConfig;
            // Only availability code 2 starts the update flow. Every other code continues the
            // normal launch.
            if (updateInfo.updateAvailability() == 2) {
                // The update result comes back to the activity under this request code.
                int requestCode = splashActivity.updateRequestCode;
                Objects.requireNonNull((UpdateManagerImpl) manager);
                // build the update options, checking the required properties
                Integer appUpdateType = 1;
                Boolean allowClearStorage = Boolean.FALSE;
                String missing = "";
                if (appUpdateType == null) {
                    missing = "".concat(" appUpdateType");
                }
                if (allowClearStorage == null) {
                    missing = String.valueOf(missing).concat(" allowClearStorage");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                UpdateOptions options = new UpdateOptions(appUpdateType, false);
                // When no update intent is returned, neither the update flow nor continueLaunch
                // runs.
                if (updateInfo.getUpdateIntent(options) != null) {
                    splashActivity.startIntentSenderForResult(updateInfo.getUpdateIntent(options).getIntentSender(), requestCode, null, 0, 0, 0, null);
                }
            } else {
                splashActivity.continueLaunch();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IntentSender.SendIntentException pass through with their
            // original type and are not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public AppUpdateSuccessListener(UpdateManager manager, SplashActivity splashActivity) {
        this.appUpdateManager = manager;
        this.activity = splashActivity;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
