/*
 * Runs UpdateDataService once under Robolectric against the local photo backend. It checks that
 * the service goes foreground with a notification on its configured channel and that this channel
 * is registered with the NotificationManager. It also checks that the service asks the backend for
 * the photo counts of nature, city and space, in that order.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import backend.PhotoBackend;
import id.roblox.mywallpaper.service.UpdateDataService;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import robux.roblox.avatars.skins.R;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class UpdateDataServiceTest {
    private PhotoBackend backend;

    @Before
    public void setUp() {
        // Must run before the service is built: it points AppConfig at the backend and makes the
        // Rx schedulers run work on the calling thread, so the requests are already done when
        // handleIntent returns.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsNotificationAndAsksEachCategoryCount() {
        UpdateDataService service = Robolectric.buildIntentService(UpdateDataService.class)
                .create().handleIntent().get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        String channel = service.getString(R.string.update_notification_channel_id);
        assertEquals(channel, notification.getChannelId());
        assertNotNull(service.getSystemService(NotificationManager.class).getNotificationChannel(channel));
        assertEquals(Arrays.asList("GET /photos/count?category=nature",
                "GET /photos/count?category=city", "GET /photos/count?category=space"), backend.requests());
    }
}
