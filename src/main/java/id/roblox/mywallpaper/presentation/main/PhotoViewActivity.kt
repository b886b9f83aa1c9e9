/*
 * Shows the photos of one album and lets the user save the current photo or set a cropped image as
 * wallpaper. onCreate reads the "photo" and "album" extras, attaches callback objects to the
 * buttons, observes the view model, loads the album and fetches the opening photo. Saving starts
 * from onPermissionsGranted: savePhoto downloads the image with Glide, then SaveToPicturesTask
 * runs on the io scheduler and ShowSavedPhotoConsumer runs on the main thread. Setting a wallpaper
 * starts from a UCrop result in onActivityResult, goes through applyWallpaper and then
 * setWallpaperFromUri on the io scheduler, and ends in WallpaperSetConsumer. Both paths wrap their
 * work in showProgress and dismissProgress, and add their observers to disposables, which
 * onDestroy disposes.
 */
package id.roblox.mywallpaper.presentation.main

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.data.model.Photo
import app.data.PhotoRepository
import app.data.WallpaperType
import app.rx.SingleExtensions
import app.ui.base.AdActivity
import app.ui.photo.PhotoFragment
import app.util.BitmapUtils
import app.viewmodel.PhotoViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.yalantis.ucrop.UCrop
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pub.devrel.easypermissions.EasyPermissions
import robux.roblox.avatars.skins.R
import timber.log.Timber
import ui.callbacks.ActionClickListener
import ui.callbacks.AlbumObserver
import ui.callbacks.ErrorConsumer
import ui.callbacks.FavoriteClickListener
import ui.callbacks.FullscreenClickListener
import ui.callbacks.PhotoResultHandler
import ui.callbacks.SaveToPicturesTask
import ui.callbacks.SetWallpaperClickListener
import ui.callbacks.ShareClickListener
import ui.callbacks.ShowSavedPhotoConsumer
import ui.callbacks.WallpaperSetConsumer
import java.io.File
import java.util.concurrent.Callable

/**
 * Shows one photo of an album with save, share, favorite, fullscreen and set-wallpaper actions. It
 * also implements the EasyPermissions.PermissionCallbacks callbacks onPermissionsDenied() and
 * onPermissionsGranted().
 */
class PhotoViewActivity : AdActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * PhotoPagerAdapter reads this list for both its item count and the content of each fragment.
     */
    var photos = ArrayList<Photo>()
    /**
     * Set from the "photo" extra and may be null; onCreate then skips fetchPhoto, and savePhoto
     * throws at its !!.
     */
    var photo: Photo? = null
    /**
     * Comes from the "album" extra; onCreate dereferences it with !!, so the caller must always
     * supply it.
     */
    var albumId: String? = null
    var isProcessing = false
    @JvmField
    val requestCode = 110
    /**
     * Created on first access, which is in onCreate, through Koin's getViewModel.
     */
    val viewModel: PhotoViewModel by lazy { getViewModel(clazz = PhotoViewModel::class) }
    val photoRepository by lazy {
        get<PhotoRepository>()
    }
    /**
     * Holds the save and wallpaper subscriptions, so that disposing them in onDestroy stops
     * results from reaching a destroyed activity; fetchPhoto uses the view model's container
     * instead.
     */
    val disposables = CompositeDisposable()

    override fun getLayoutId() = R.layout.activity_photo_view

    companion object {
        /**
         * Decodes the image at uri and sets it as wallpaper. Any exception is shown as a toast on
         * the main thread, which also ends the progress display, and is then rethrown, so the
         * caller does not confirm a change that failed. The result is whatever the chosen
         * setBitmap call returns.
         */
        fun setWallpaperFromUri(
            activity: PhotoViewActivity,
            uri: Uri,
            wallpaperType: WallpaperType
        ): Any {
            // The try is an expression. Before N it yields Unit from the one-argument setBitmap,
            // and from N on it yields the Int id that setBitmap returns, which is why the return
            // type is Any.
            return try {
                // Decodes the full image on the calling thread, which is the io scheduler when the
                // call comes from applyWallpaper.
                val bitmap =
                    MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
                val wallpaperManager: WallpaperManager =
                    WallpaperManager.getInstance(activity)
                // Before N there is no overload that takes target flags, so wallpaperType is
                // ignored and the whole image is set as it is.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    wallpaperManager.setBitmap(bitmap)
                } else {
                    when (wallpaperType) {
                        WallpaperType.HOME -> {
                            // Every branch fits the bitmap to the screen first; the branches
                            // differ only in the target of setBitmap.
                            val croppedBitMap = BitmapUtils.fitToScreen(
                                activity,
                                bitmap
                            )
                            // A null crop hint uses the whole fitted bitmap, true allows backup,
                            // and FLAG_SYSTEM limits the change to the home screen.
                            wallpaperManager.setBitmap(croppedBitMap, null, true, WallpaperManager.FLAG_SYSTEM)
                        }
                        WallpaperType.LOCK -> {
                            val croppedBitMap = BitmapUtils.fitToScreen(
                                activity,
                                bitmap
                            )
                            // FLAG_LOCK limits the change to the lock screen.
                            wallpaperManager.setBitmap(croppedBitMap, null, true, WallpaperManager.FLAG_LOCK)
                        }
                        WallpaperType.BOTH -> {
                            val croppedBitMap = BitmapUtils.fitToScreen(
                                activity,
                                bitmap
                            )
                            // The overload without flags applies the bitmap to both the home and
                            // the lock screen.
                            wallpaperManager.setBitmap(croppedBitMap)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                // This runs on the background scheduler, whose threads have no looper for a toast.
                activity.runOnUiThread {
                    activity.dismissProgress()
                    Toast.makeText(activity, e.localizedMessage, Toast.LENGTH_SHORT)
                        .apply { show() }
                }
                // Rethrowing makes the Single fail, so applyWallpaper's ErrorConsumer.LOGGING runs
                // and WallpaperSetConsumer does not.
                throw e
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photo = intent.getParcelableExtra("photo")
        albumId = intent.getStringExtra("album")
        // The back button behaves the same as the system back action.
        findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<LinearLayoutCompat>(R.id.btnSavePhoto).setOnClickListener(ActionClickListener(this, 0))
        findViewById<LinearLayoutCompat>(R.id.btnSetWallpaper).setOnClickListener(
            SetWallpaperClickListener(this)
        )
        findViewById<LinearLayoutCompat>(R.id.btnShare).setOnClickListener(ShareClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.btnFullscreen).setOnClickListener(FullscreenClickListener(this))
        // Tied to this activity's lifecycle, so state updates stop once it is destroyed.
        viewModel.state.observe(this, PhotoResultHandler(this))
        // Throws a NullPointerException here if the "album" extra was missing.
        viewModel.loadAlbum(albumId!!)
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network only produces a warning; the album load and the photo fetch still
        // go ahead.
        if (cm.activeNetworkInfo == null) {
            Snackbar.make(
                findViewById<ViewPager2>(R.id.viewPager),
                getString(R.string.no_internet),
                Snackbar.LENGTH_LONG
            )
                .show()
        }
        viewModel.photoAlbum.observe(this, AlbumObserver(this))
        // Loads full details for the opening photo by its id, only when the extra was present.
        photo?.let { fetchPhoto(it.id) }
        findViewById<AppCompatImageView>(R.id.btnFav).setOnClickListener(FavoriteClickListener(this))
    }

    override fun onDestroy() {
        // Disposes before super so that no pending save or wallpaper callback runs during
        // teardown.
        disposables.dispose()
        super.onDestroy()
    }

    fun fetchPhoto(photoId: String) {
        // This subscription is owned by the view model and is not disposed in onDestroy. Success
        // goes to PhotoResultHandler and errors go to ErrorConsumer.LOGGING.
        viewModel.disposables.add(
            SingleExtensions.applySchedulers(
                viewModel.repository.getPhotoById(photoId),
                viewModel.schedulers
            )
                .subscribe(PhotoResultHandler(viewModel), ErrorConsumer.LOGGING)
        )
    }

    /**
     * Downloads photo.imageUrl to a File and hands it to SaveToPicturesTask, with
     * ShowSavedPhotoConsumer receiving the result. It is started from onPermissionsGranted(). The photo must be
     * non-null, because the !! throws otherwise.
     */
    fun savePhoto() {
        showProgress(getString(R.string.saving_photo))
        // asFile makes Glide hand back the downloaded file instead of a decoded image, which
        // SaveToPicturesTask then copies.
        val requestBuilder = Glide.with(this).asFile()
            .load(photo!!.imageUrl)
        requestBuilder.into(object : CustomTarget<File>() {
            // Nothing is held from the resource, since the file is passed on at once in
            // onResourceReady.
            override fun onLoadCleared(errorDrawable: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // The download failure path ends the progress dialog itself, because no later
                // consumer runs in this case.
                dismissProgress()
                Toast.makeText(this@PhotoViewActivity, R.string.download_failed, Toast.LENGTH_SHORT).show()
            }

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // subscribeOn runs the copy on an io thread and observeOn delivers the result to
                // the main thread; the order of the two calls does not change this.
                val single = Single.fromCallable(
                    SaveToPicturesTask(
                        this@PhotoViewActivity,
                        resource
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                val observer = ConsumerSingleObserver(
                    ShowSavedPhotoConsumer(this@PhotoViewActivity),
                    ErrorConsumer.LOGGING
                )
                single.subscribe(observer)
                // ConsumerSingleObserver is itself a Disposable, so adding it lets onDestroy
                // cancel a save that is still running.
                disposables.add(observer)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful UCrop result is handled here; a null intent or a null output uri is
        // ignored without any message.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                val uri = UCrop.getOutput(data)
                if (uri != null) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // Before N only one target exists, so the wallpaper is applied directly
                        // without the choice dialog.
                        applyWallpaper(WallpaperType.HOME, uri)
                    } else {
                        val dialog = MaterialDialog(this)
                        // attaches the wallpaper target layout as the dialog's custom view
                        dialog.customView(R.layout.dialog_set_wallpaper)
                        val customDialog = dialog.getCustomView()
                            ?: throw IllegalStateException("You have not setup this dialog as a customView dialog.")
                        val btnSetHome =
                            customDialog.findViewById<LinearLayout>(R.id.btnSetHomeScreen)
                        val btnSetLock =
                            customDialog.findViewById<LinearLayout>(R.id.btnSetLockScreen)
                        val btnSetBoth = customDialog.findViewById<LinearLayout>(R.id.btnBoth)

                        // Each target button starts the wallpaper job and closes the dialog; the
                        // job keeps running after the dismiss.
                        btnSetHome.setOnClickListener {
                            applyWallpaper(WallpaperType.HOME, uri)
                            dialog.dismiss()
                        }
                        btnSetLock.setOnClickListener {
                            applyWallpaper(WallpaperType.LOCK, uri)
                            dialog.dismiss()
                        }
                        btnSetBoth.setOnClickListener {
                            applyWallpaper(WallpaperType.BOTH, uri)
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
            // With a null error the fallback text is shown as a short toast; with an error its
            // message is shown as a long toast. Other results, such as a cancel, fall through to
            // super without a message.
            val error = UCrop.getError(data)
            Toast.makeText(
                this,
                if (error != null) error.message else "Something wrong when cropped an image.",
                if (error != null) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            )
                .show()
        }
        // super is called for every result, including the crop results handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun applyWallpaper(wallpaperType: WallpaperType, uri: Uri) {
        showProgress(getString(R.string.setting_wallpaper))
        // The Callable runs setWallpaperFromUri on the io scheduler; on failure it has already
        // dismissed progress and shown a toast before it rethrows.
        val single = Single.fromCallable(Callable {
            setWallpaperFromUri(
                this,
                uri,
                wallpaperType
            )
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // WallpaperSetConsumer receives the Any value from setWallpaperFromUri only when no
        // exception was thrown.
        val observer = ConsumerSingleObserver(WallpaperSetConsumer(this), ErrorConsumer.LOGGING)
        single.subscribe(observer)
        disposables.add(observer)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A denial does nothing; no progress has been shown yet, so there is nothing to undo.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        // Saves for any requestCode and for any list of granted permissions.
        savePhoto()
    }

    /**
     * Inner class, so it reads the activity's current photos list directly.
     */
    inner class PhotoPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount() = photos.size

        override fun createFragment(position: Int): Fragment {
            val photo = photos[position]
            // The photo goes through the arguments bundle, so a fragment that FragmentStateAdapter
            // restores keeps its photo.
            val fragment = PhotoFragment()
            val bundle = Bundle()
            bundle.putParcelable("photo", photo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
