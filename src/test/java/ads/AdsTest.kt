/*
 * Covers the ad layer as an activity sees it: banner placement, interstitial frequency, fallback
 * along the configured network order, showing with no manager, native list items, and a Unity load
 * driven by AdsInitializer. Each test starts and ends with AdsConfig and Ads reset. Completions
 * are counted through one AdCallback, and an interstitial counts as shown when the AdMob
 * interstitial object has been replaced.
 */
package ads

import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.AdCallback
import app.ads.Ads
import app.ads.AdsConfig
import app.ads.AdsInitializer
import app.ads.item.MaxNativeAdItem
import app.ads.item.NativeAdItem
import app.ads.item.StartAppAdItem
import app.ui.base.AdActivity
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.unity3d.ads.UnityAds
import items.ItemViewHolder
import items.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import robux.roblox.avatars.skins.R

/** A screen whose layout is only the banner container. */
class TestAdActivity : AdActivity() {
    /**
     * Zero layout id; the setContentView override below supplies the real view.
     */
    override fun getLayoutId() = 0
    /**
     * Replaces any layout resource with a bare container carrying the adLayout id, so the banner
     * has a place to go without an app layout.
     */
    override fun setContentView(layoutResID: Int) =
        setContentView(LinearLayoutCompat(this).apply { id = R.id.adLayout })
}

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Counts onComplete calls across every interstitial attempt in a test, whether shown or
     * skipped.
     */
    private var done = 0
    private val callback = AdCallback { done++ }

    /** Ads and AdsConfig are app-wide: each test starts and leaves them fresh. */
    @Before
    @After
    fun reset() {
        AdsConfig.reset()
        Ads.mAdManager = null
        Ads.callback = null
    }

    /**
     * setup() runs create, start and resume, so the AdActivity ad setup has run before the test
     * acts.
     */
    private fun launch() = Robolectric.buildActivity(TestAdActivity::class.java).setup().get()

    /** An AdMob interstitial is used up by its show, so a shown call leaves a new one loaded. */
    private fun shows(activity: AdActivity): Boolean {
        val before = Ads.mAdManager!!.admobAds.interstitial
        activity.showInterstitial(callback)
        // !== compares identity, so only a new interstitial instance counts as a show.
        return Ads.mAdManager!!.admobAds.interstitial !== before
    }

    @Test
    fun bannerGoesIntoAdLayout() {
        assertTrue(launch().findViewById<ViewGroup>(R.id.adLayout).getChildAt(0) is AdView)
    }

    @Test
    fun interstitialOnEveryFrequencythCall() {
        // With frequency 2, calls 1, 3 and 5 show and calls 2 and 4 skip, as the expected list
        // traces. Every call still completes, so done reaches 5.
        AdsConfig.frequency = 2
        val activity = launch()
        // Loads an interstitial first, so the first call has one to show.
        Ads.loadAdmobInterstitial()
        assertEquals(listOf(true, false, true, false, true), List(5) { shows(activity) })
        assertEquals(5, done)
    }

    @Test
    fun fallsBackWhenFirstNetworkNotReady() {
        // Unity is listed first but nothing loads it in this test, so the AdMob entry after it
        // shows.
        AdsConfig.networks = listOf("UNITY", "ADMOB")
        val activity = launch()
        Ads.loadAdmobInterstitial()
        assertTrue(shows(activity))
        assertEquals(1, done)

        AdsConfig.networks = listOf("UNITY")
        // Zeroed between checks so each call starts from the same counter state as the first.
        Ads.mAdManager!!.counter.count = 0
        // Only Unity is listed and it is not ready, so nothing shows, yet the callback still
        // completes.
        assertFalse(shows(activity))
        assertEquals(2, done)

        // No MAX interstitial was ever created.
        AdsConfig.networks = listOf("MAX", "ADMOB")
        Ads.mAdManager!!.counter.count = 0
        // MAX has nothing to show, so the order falls through to AdMob.
        assertTrue(shows(activity))
        assertEquals(3, done)
    }

    @Test
    fun interstitialBeforeAnyManagerCompletesAtOnce() {
        val activity = launch()
        // Clearing the manager after launch makes the show request come before any manager exists,
        // and the callback must still complete at once.
        Ads.mAdManager = null
        activity.showInterstitial(callback)
        assertEquals(1, done)
    }

    @Test
    fun nativeItemsShowTheirAssets() {
        val activity = launch()
        // Inflates the item's own layout and binds it into a fresh holder, as a list adapter
        // would.
        fun bound(item: ListItem) =
            ItemViewHolder(LayoutInflater.from(activity).inflate(item.getLayout(), null)).also { item.bind(it) }
        // Each stub ad overrides one field, and the test checks that the matching view becomes
        // visible.
        val admob = bound(NativeAdItem(object : NativeAd() { override fun getCallToAction() = "Install" }))
        assertEquals(View.VISIBLE, admob.itemView.findViewById<View>(R.id.ad_call_to_action).visibility)
        val startApp = bound(StartAppAdItem(object : NativeAdDetails() { override fun getTitle() = "Game" }))
        assertEquals(View.VISIBLE, startApp.itemView.findViewById<View>(R.id.titleContainer).visibility)

        // A scrolled list binds the same MAX ad into another holder.
        val max = MaxNativeAdItem(MaxNativeAdView(MaxNativeAdViewBinder.Builder(R.layout.max_native_item).build(), activity))
        bound(max)
        // The first bind attached the MAX view to one holder; binding again must move it, so its
        // parent is the newest holder's root.
        assertSame(bound(max).itemView, max.maxAdView.parent)
    }

    @Test
    fun unityInterstitialLoadedByAdsInitializerShows() {
        AdsConfig.networks = listOf("UNITY")
        val activity = launch()
        // AdsInitializer drives the Unity load, and idling the main looper lets the queued
        // callbacks run.
        UnityAds.initialize(activity, "1", false, AdsInitializer())
        shadowOf(getMainLooper()).idle()
        val unity = Ads.mAdManager!!.unityAds
        assertTrue(unity.ready)

        activity.showInterstitial(callback)
        // Showing uses up the Unity unit, so ready stays false until a reload completes.
        assertFalse(unity.ready)
        assertEquals(1, done)
    }
}
