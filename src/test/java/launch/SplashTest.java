/*
 * Splash start-up: the ads JSON served by the test backend fills AdsConfig before home opens. A
 * blank ads URL skips the request and keeps the default single ADMOB network, and a failing URL
 * keeps the defaults yet still opens home. An available update starts the immediate flow, and a
 * cancelled result shows a toast and then fetches the ads config.
 */
package launch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.ads.AdsConfig;
import app.config.AppConfig;
import backend.PhotoBackend;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import id.roblox.mywallpaper.presentation.main.HomeActivity;
import id.roblox.mywallpaper.presentation.main.SplashActivity;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testing.TestBackend;
import ui.callbacks.AppUpdateSuccessListener;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private PhotoBackend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // AdsConfig is app-wide, so it goes back to defaults before each test.
        AdsConfig.INSTANCE.reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Launches the splash and waits for the activity it starts: the update check answers on the main looper. */
    private SplashActivity launchToHome() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 100 times with 20 ms sleeps, about two seconds, because the work runs off
        // the test thread and answers on the main looper.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Home is the screen expected next, and the splash finishes itself after starting it.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void servedAdsJsonLandsInAdsConfigThenHomeOpens() throws Exception {
        launchToHome();
        // The served JSON lists four networks in this order, plus a MAX native id.
        assertEquals(Arrays.asList("ADMOB", "MAX", "UNITY", "STARTAPP"), AdsConfig.INSTANCE.getNetworks());
        assertEquals("max-native", AdsConfig.INSTANCE.getMaxNativeId());
        assertTrue(backend.requests().contains("GET /ads.json"));
    }

    @Test
    public void blankUrlUsesDefaults() throws Exception {
        // An empty URL means no remote config, so no request reaches the backend.
        AppConfig.INSTANCE.setAdsJsonUrl("");
        launchToHome();
        assertEquals(Arrays.asList("ADMOB"), AdsConfig.INSTANCE.getNetworks());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void failingUrlKeepsDefaultsAndStillOpensHome() throws Exception {
        // A path the backend does not serve, so the fetch fails.
        AppConfig.INSTANCE.setAdsJsonUrl(AppConfig.INSTANCE.getBaseUrl() + "missing.json");
        launchToHome();
        assertEquals(Arrays.asList("ADMOB"), AdsConfig.INSTANCE.getNetworks());
    }

    @Test
    public void availableUpdateStartsTheImmediateFlow() {
        // create() alone stops before resume, so the test drives the update check itself with a
        // FakeAppUpdateManager.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        FakeAppUpdateManager manager = new FakeAppUpdateManager(splash);
        // Making version code 2 available has the fake report an update.
        manager.setUpdateAvailable(2);
        new AppUpdateSuccessListener(manager, splash).onSuccess(manager.getAppUpdateInfo().getResult());
        assertTrue(manager.isImmediateFlowVisible());
        // While the update flow is up, no next activity is started.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // the update was not made: a toast, then the ads config is fetched
        Intent flow = new Intent("update");
        // Starting with updateRequestCode and replying RESULT_CANCELED feeds the declined update
        // to the splash's result handling.
        splash.startActivityForResult(flow, splash.updateRequestCode);
        shadowOf(splash).receiveResult(flow, Activity.RESULT_CANCELED, null);
        assertEquals("Failed to update application", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().contains("GET /ads.json"));
    }
}
