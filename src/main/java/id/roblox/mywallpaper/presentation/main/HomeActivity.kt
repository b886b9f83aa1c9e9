/*
 * Shows all wallpapers in a two-column grid, with a side drawer and an exit dialog on Back.
 * HomeViewModel loads the photos. On Content, the observer rebuilds the adapter's list: the loaded
 * native ad, if any, comes first, then one PhotoItem per photo. A first creation also starts
 * UpdateDataService.
 */
package id.roblox.mywallpaper.presentation.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.PhotoAdapter
import app.ads.Ads
import app.data.model.Photo
import app.functional.Pair
import app.photos.PhotoItem
import app.ui.base.AdActivity
import app.viewmodel.HomeViewModel
import common.ActivityLauncher
import id.roblox.mywallpaper.service.UpdateDataService
import org.koin.androidx.viewmodel.ext.android.getViewModel
import robux.roblox.avatars.skins.R
import state.ViewState
import ui.callbacks.DialogDismissListener
import ui.callbacks.DisclaimerClickListener
import ui.callbacks.DismissAndFinishListener
import ui.callbacks.MoreAppsClickListener
import ui.callbacks.OpenDrawerListener
import ui.callbacks.OpenFavoritesListener
import ui.callbacks.PhotoClickListener
import ui.callbacks.RateAppClickListener
import ui.callbacks.ShareClickListener

/** The grid of all wallpapers, with the drawer and the exit dialog. */
class HomeActivity : AdActivity() {
    val viewModel: HomeViewModel by lazy { getViewModel(clazz = HomeViewModel::class) }
    /**
     * Its items list is refilled in place by the state observer below.
     */
    val adapter = PhotoAdapter()

    override fun getLayoutId() = R.layout.activity_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(this@HomeActivity, 2)
            adapter = this@HomeActivity.adapter
        }
        findViewById<View>(R.id.btnMenu).setOnClickListener(OpenDrawerListener(this))
        findViewById<View>(R.id.navFavorites).setOnClickListener(OpenFavoritesListener(this))
        findViewById<View>(R.id.navRate).setOnClickListener(RateAppClickListener(this))
        findViewById<View>(R.id.navShare).setOnClickListener(ShareClickListener(this))
        findViewById<View>(R.id.navMoreApps).setOnClickListener(MoreAppsClickListener(this))
        findViewById<View>(R.id.navDisclaimer).setOnClickListener(DisclaimerClickListener(this))
        // Opens the privacy screen with no extras.
        findViewById<View>(R.id.navPrivacy).setOnClickListener {
            ActivityLauncher.launch(this, PrivacyPolicyActivity::class.java, arrayOf())
        }
        // Only Content changes the grid; Loading and Failure leave it as it was.
        viewModel.state.observe(this) { state ->
            if (state is ViewState.Content) {
                adapter.items.clear()
                // Only a native loaded by this moment is added at position 0. One that finishes
                // loading later shows only after the next Content.
                Ads.nativeListItem()?.let { adapter.items.add(it) }
                // HomeViewModel posts the repository's List<Photo> as Content, so the cast holds
                // for this state.
                @Suppress("UNCHECKED_CAST")
                (state.items as List<Photo>).forEach { adapter.items.add(PhotoItem(it, PhotoClickListener(this))) }
                // The whole list is replaced, so a full refresh is needed rather than per-item
                // notices.
                adapter.notifyDataSetChanged()
            }
        }
        // Runs on every creation, including recreation after a rotation.
        viewModel.loadPhotos()
        // Skipped when saved state is restored, so a recreated activity does not start the service
        // again.
        if (savedInstanceState == null) startService(Intent(this, UpdateDataService::class.java))
    }

    /**
     * super is not called, so Back opens the exit dialog instead of closing the screen.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_exit)
        val adContainer = dialog.findViewById<RelativeLayout>(R.id.adContainer)
        // Adds nothing when no big MAX native is loaded.
        Ads.showBigNative(adContainer)
        dialog.findViewById<View>(R.id.btnExit).setOnClickListener(DismissAndFinishListener(dialog, this))
        dialog.setOnDismissListener(DialogDismissListener(adContainer))
        dialog.show()
    }
}
