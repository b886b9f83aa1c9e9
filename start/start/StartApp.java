/*
 * Each screen change is found by polling. The loop sleeps 50 ms, runs the tasks queued on the main
 * looper, and asks the current activity for its next started intent, up to 200 times (about 10
 * seconds) per screen. The activity named by that intent is then built with the intent itself, and
 * the loop repeats until it reaches HomeActivity. The same polling then waits for the home grid to
 * fill. Finally, the service intent HomeActivity started is run to completion.
 */
package start;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import adapters.PhotoAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.config.AppConfig;
import app.photos.PhotoItem;
import backend.PhotoBackend;
import id.roblox.mywallpaper.presentation.main.HomeActivity;
import id.roblox.mywallpaper.presentation.main.SplashActivity;
import id.roblox.mywallpaper.service.UpdateDataService;
import items.ListItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import robux.roblox.avatars.skins.R;

/**
 * The README start, not a test: Robolectric is the host. It starts the photo backend stand-in on
 * a free loopback port, points AppConfig at it, launches SplashActivity as Android's launcher
 * would, follows each started activity until the home screen shows, prints what it lists, and runs
 * the service that the home screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // AppConfig must point at this backend before SplashActivity is built, so the app's first
        // requests already reach it.
        PhotoBackend backend = new PhotoBackend(0);
        AppConfig.INSTANCE.setBaseUrl(backend.baseUrl());
        AppConfig.INSTANCE.setAdsJsonUrl(backend.baseUrl() + "ads.json");
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        while (!(activity instanceof HomeActivity)) {
            Intent next = null;
            // Rx schedulers are not swapped here, so background work runs on real threads. The
            // sleep gives it time to finish, and idle() then runs whatever it posted to the main
            // looper.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) throw new IllegalStateException(activity.getClass().getSimpleName() + " started nothing");
            // The class is loaded by name from the intent's component, so any activity in the
            // chain can be built; asSubclass throws ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building from the intent passes its extras on to the new activity.
            activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("screen: " + type.getSimpleName());
        }
        PhotoAdapter adapter = (PhotoAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // Same budget as for screens: up to 200 rounds of 50 ms, stopping as soon as the adapter
        // holds an item.
        for (int i = 0; i < 200 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("home grid lists " + adapter.getItemCount() + " items:");
        for (ListItem item : adapter.items) {
            // Photo items print their photo; any other ListItem is reported as an ad by its class
            // name.
            System.out.println("  " + (item instanceof PhotoItem ? "photo " + ((PhotoItem) item).photo : "ad " + item.getClass().getSimpleName()));
        }
        Intent service = shadowOf(activity).getNextStartedService();
        UpdateDataService updates = Robolectric.buildIntentService(UpdateDataService.class, service).create().handleIntent().get();
        // "android.text" is the key of Notification.EXTRA_TEXT, the notification's body text.
        System.out.println("service: " + shadowOf(updates).getLastForegroundNotification().extras.getString("android.text"));
        backend.stop();
    }
}
