/*
 * Tests the photo view opened on photo "2" of album "warm", with images served by a test backend.
 * The pager starts at that photo, and saving asks for storage permission and then writes a file
 * under Pictures. Failed downloads and failed wallpaper calls show a message and close the
 * progress dialog. Set wallpaper goes through the crop screen to the lock screen, share sends the
 * store link, favorite toggles on the backend, and fullscreen opens a viewer of the album.
 */
package photo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import app.data.WallpaperType;
import app.data.model.Photo;
import backend.PhotoBackend;
import com.yalantis.ucrop.UCropActivity;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import robux.roblox.avatars.skins.R;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotoViewTest.Wallpapers.class)
public class PhotoViewTest {
    // Robolectric's own WallpaperManager shadow names a class this SDK 35 android-all lacks.
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Each bitmap is stored under its which flag, so a test can see which screens were set.
         */
        final Map<Integer, Bitmap> set = new HashMap<>();
        /**
         * When set, setBitmap throws it instead of recording, which drives the failure path.
         */
        IOException failure;

        /**
         * Replaces WallpaperManager.setBitmap for this test class and returns 1 as the wallpaper
         * id.
         */
        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) throws IOException {
            if (failure != null) throw failure;
            set.put(which, bitmap);
            return 1;
        }
    }

    private PhotoBackend backend;
    private PhotoViewActivity activity;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Both image URLs point at a real PNG on the test backend, so Glide can download it.
        String url = backend.baseUrl() + "images/orange.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("photo", new Photo("2", url, url, "warm", false)).putExtra("album", "warm");
        activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        // Idling lets the loaded album reach the pager before any test runs.
        idle();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    // Glide loads on its own threads and answers on the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 polls of 25 ms, about five seconds; the test's own assertion then decides the
        // outcome.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    @Test
    public void pagerShowsAlbumAtTappedPhoto() {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Album "warm" has three photos and photo "2" is the second, so index 1 is current.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void saveAsksPermissionThenWritesUnderPictures() throws Exception {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        click(R.id.btnSavePhoto);
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(permission);
        // Grant result 0 is PERMISSION_GRANTED, so the activity goes on with the save.
        activity.onRequestPermissionsResult(activity.requestCode, new String[] {permission}, new int[] {0});
        // The saved file lands in Pictures/<app name> on external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/" + activity.getString(R.string.app_name));
        waitFor(() -> dir.list() != null && dir.list().length == 1);
        assertTrue(dir.listFiles()[0].length() > 0);
        // Advances the looper by a second so any delayed dismiss of the progress dialog has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.progressLoadingDialog.isShowing());
    }

    @Test
    public void failedDownloadEndsSaveWithMessage() throws Exception {
        String missing = backend.baseUrl() + "images/missing.png";
        // The backend does not serve this image, so the Glide download fails.
        activity.setPhoto(new Photo("9", missing, missing, "warm", false));
        activity.savePhoto();
        waitFor(() -> !activity.progressLoadingDialog.isShowing());
        assertFalse(activity.progressLoadingDialog.isShowing());
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperThatFailsShowsWhyFromBackgroundThread() throws Exception {
        Wallpapers wallpapers = Shadow.extract(WallpaperManager.getInstance(activity));
        wallpapers.failure = new IOException("No space left");
        // Removes any io scheduler override, so the wallpaper call runs on a real io thread and
        // its error has to reach the main thread.
        RxJavaPlugins.setIoSchedulerHandler(null);
        activity.applyWallpaper(WallpaperType.HOME, Uri.fromFile(new File(activity.getCacheDir(), "photo.jpg")));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the exception's message as is.
        assertEquals("No space left", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressLoadingDialog.isShowing());
    }

    @Test
    public void setWallpaperAppliesCropToChosenScreen() throws Exception {
        // Set wallpaper downloads, copies and starts uCrop; the wait ends when that crop intent is
        // seen.
        click(R.id.btnSetWallpaper);
        ShadowActivity screen = shadowOf(activity);
        Intent[] crop = new Intent[1];
        waitFor(() -> (crop[0] = screen.getNextStartedActivity()) != null);
        // Runs the real crop activity on that intent and feeds its result back as if the crop
        // returned.
        ShadowActivity cropScreen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop[0]).setup().get());
        screen.receiveResult(crop[0], cropScreen.getResultCode(), cropScreen.getResultIntent());
        idle();
        // Picks the lock screen in the dialog that opens after the crop.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSetLockScreen).performClick();
        idle();
        Wallpapers wallpapers = Shadow.extract(WallpaperManager.getInstance(activity));
        // FLAG_LOCK is the only flag set, so the home screen was left alone.
        assertEquals(Arrays.asList(WallpaperManager.FLAG_LOCK), new ArrayList<>(wallpapers.set.keySet()));
    }

    @Test
    public void shareSendsStoreLink() {
        click(R.id.btnShare);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void favoriteTogglesOnBackend() {
        // The first click saves the favorite, and the posted Content switches btnFav to the filled
        // star.
        click(R.id.btnFav);
        ImageView btnFav = activity.findViewById(R.id.btnFav);
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(btnFav.getDrawable()).getCreatedFromResId());
        // The second click removes it again.
        click(R.id.btnFav);
        // The backend saw exactly these two POSTs, in this order.
        assertEquals(Arrays.asList("POST /favorites", "POST /favorites/remove"),
                backend.requests().stream().filter(r -> r.startsWith("POST")).collect(Collectors.toList()));
    }

    @Test
    public void fullscreenOpensViewerOfAlbum() {
        click(R.id.btnFullscreen);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The dialog's content holds the viewer pager, whose adapter spans the same three photos.
        assertEquals(3, ((ViewPager) content.getChildAt(0)).getAdapter().getCount());
    }
}
