/*
 * Shows the saved favorites in a two-column grid. The view model's state goes to
 * FavoriteStateObserver, which handles what is shown. The load itself runs in onResume, so it
 * happens on first show and again each time the user comes back.
 */
package id.roblox.mywallpaper.presentation.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.PhotoAdapter
import app.ui.base.AdActivity
import app.viewmodel.FavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import robux.roblox.avatars.skins.R
import ui.callbacks.BackClickListener
import ui.callbacks.FavoriteStateObserver

/** The saved favorites; reloaded each time the screen comes back. */
class FavoriteActivity : AdActivity() {
    /**
     * Resolved from Koin on first use, which is after onCreate has started.
     */
    val viewModel: FavoriteViewModel by lazy { getViewModel(clazz = FavoriteViewModel::class) }
    @JvmField
    val adapter = PhotoAdapter()

    override fun getLayoutId() = R.layout.activity_favorite

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(this@FavoriteActivity, 2)
            adapter = this@FavoriteActivity.adapter
        }
        findViewById<View>(R.id.btnBack).setOnClickListener(BackClickListener(this))
        // Registered once here, while a load runs on every onResume.
        viewModel.state.observe(this, FavoriteStateObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so it is the first load too. Returning from another
        // screen picks up favorites changed there.
        viewModel.loadFavorites()
    }
}
