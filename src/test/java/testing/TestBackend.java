/*
 * Starts the backend on port 0, so the system picks the port, and sets AppConfig's base and ads
 * URLs from the address it got. It also swaps RxJava's io scheduler and RxAndroid's main-thread
 * scheduler for trampoline, so scheduled work runs at once on the calling thread. The handlers
 * stay installed after start returns.
 */
package testing;

import app.config.AppConfig;
import backend.PhotoBackend;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Starts the photo backend stand-in on a free loopback port and points the app at it. */
public final class TestBackend {
    public static PhotoBackend start() {
        PhotoBackend backend;
        try {
            backend = new PhotoBackend(0);
        } catch (IOException e) {
            // Rethrown unchecked, so callers such as a @Before method need not declare
            // IOException.
            throw new UncheckedIOException(e);
        }
        AppConfig.INSTANCE.setBaseUrl(backend.baseUrl());
        AppConfig.INSTANCE.setAdsJsonUrl(backend.baseUrl() + "ads.json");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        return backend;
    }
}
