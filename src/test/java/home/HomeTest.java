/*
 * Exercises the home screen against a test backend, with the ads config reset and an AdManager
 * that already holds a loaded AdMob native ad. The grid starts with that ad followed by the
 * backend photos, and a tap opens the photo view. The drawer entries start their screens, intents
 * and dialog, and back shows an exit dialog whose exit button finishes.
 */
package home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.Ads;
import app.ads.AdsConfig;
import app.ads.item.NativeAdItem;
import app.data.model.Photo;
import app.ads.loader.AdManager;
import backend.PhotoBackend;
import id.roblox.mywallpaper.presentation.main.FavoriteActivity;
import id.roblox.mywallpaper.presentation.main.HomeActivity;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;
import id.roblox.mywallpaper.presentation.main.PrivacyPolicyActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import robux.roblox.avatars.skins.R;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private PhotoBackend backend;
    private HomeActivity home;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        AdsConfig.INSTANCE.reset();
        // The manager is built on a separate, unlaunched activity only for its context. It is
        // installed before home starts, so the grid has a native ad to insert.
        Ads.INSTANCE.setMAdManager(new AdManager(Robolectric.buildActivity(HomeActivity.class).get()));
        Ads.INSTANCE.loadAdmobNative();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Clicks, lets posted work run, then returns the next activity intent home started, or null.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void gridListsNativeAdThenBackendPhotosAndTapOpensPhotoView() {
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // Measure and layout give the RecyclerView a real size, so it creates child views to
        // inspect and click.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Nine items: the native ad at index 0 followed by eight backend photos.
        assertEquals(9, home.getAdapter().items.size());
        assertTrue(home.getAdapter().items.get(0) instanceof NativeAdItem);
        assertTrue(grid.getChildAt(0).findViewById(R.id.nativeAdView) != null);
        shadowOf(getMainLooper()).idle();
        // Child 1 is the first photo after the ad, and its extras carry id "1" and album "warm".
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", ((Photo) intent.getParcelableExtra("photo")).getId());
        assertEquals("warm", intent.getStringExtra("album"));
        // The photos came from the backend, not a local cache only.
        assertTrue(backend.requests().contains("GET /photos"));
        // Home also starts UpdateDataService when it launches.
        assertEquals(UpdateDataServiceName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Refers to the service class by its fully qualified name because it is not imported.
     */
    private static String UpdateDataServiceName() {
        return id.roblox.mywallpaper.service.UpdateDataService.class.getName();
    }

    @Test
    public void drawerEntriesDoTheirJobs() {
        // Opens the drawer so its entries can be clicked.
        home.findViewById(R.id.btnMenu).performClick();
        assertEquals(FavoriteActivity.class.getName(), click(R.id.navFavorites).getComponent().getClassName());
        Intent privacy = click(R.id.navPrivacy);
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        // The policy screen loads an https page into its WebView and has an action bar.
        assertTrue(shadowOf((android.webkit.WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("https://"));
        assertTrue(policy.getSupportActionBar() != null);
        assertEquals(Intent.ACTION_VIEW, click(R.id.navMoreApps).getAction());
        // Share wraps a send intent in a chooser, and its text ends with the store details link
        // for this package.
        Intent share = click(R.id.navShare);
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.endsWith("details?id=" + home.getPackageName()));
        // no market app: the web listing opens instead
        shadowOf(home.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName()));
        // A fake browser entry, so the package manager resolves the web listing intent.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, info);
        assertEquals(web.getData(), click(R.id.navRate).getData());
        click(R.id.navDisclaimer);
        // The disclaimer entry opens a dialog rather than a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backShowsExitDialogWhoseExitFinishes() {
        // Back is intercepted, and the exit dialog shows instead of the activity finishing.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnExit).performClick();
        // One exit click both dismisses the dialog and finishes home.
        assertTrue(!dialog.isShowing() && home.isFinishing());
    }
}
