/*
 * Robolectric tests of the favorites screen against a test backend that is started and stopped
 * around each test. Saved favorites fill the adapter and hide the empty text, and a failed reload
 * keeps the list. With no favorites the empty text shows, and the back button finishes the
 * activity.
 */
package favorites;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import app.data.PhotoRepository;
import app.data.model.Photo;
import backend.PhotoBackend;
import id.roblox.mywallpaper.presentation.main.FavoriteActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import robux.roblox.avatars.skins.R;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    private PhotoBackend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ActivityController<FavoriteActivity> open() {
        // Idles the main looper after setup, so the favorites result is delivered before the
        // assertions run.
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    @Test
    public void savedFavoritesAreListedAndFailureKeepsTheList() {
        // Favorites are saved through the app's repository from Koin and awaited, so they exist
        // before the screen opens.
        PhotoRepository repository = KoinJavaComponent.get(PhotoRepository.class);
        repository.saveFavorite(new Photo("2", "", "", "warm", false)).blockingAwait();
        repository.saveFavorite(new Photo("5", "", "", "cool", false)).blockingAwait();
        ActivityController<FavoriteActivity> controller = open();
        FavoriteActivity activity = controller.get();
        assertEquals(2, activity.adapter.items.size());
        // With items present, the empty text is gone rather than only invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.txtEmpty).getVisibility());
        // Stopping the backend makes the reload that follows pause and resume fail. The count
        // staying at 2 shows that a failure leaves the shown list in place.
        backend.stop();
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, activity.adapter.items.size());
    }

    @Test
    public void noFavoritesShowsEmptyTextAndBackCloses() {
        FavoriteActivity activity = open().get();
        assertEquals(0, activity.adapter.items.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtEmpty).getVisibility());
        // The back button ends the screen itself rather than leaving it to the system back press.
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
