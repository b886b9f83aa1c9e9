/*
 * An IntentService that goes to the foreground as soon as it is created, posting a notification
 * that opens SplashActivity. For each key in Categories, it then requests a photo count from
 * PhotoApi. onCreate builds the notification, scaling the logo on older platforms and creating a
 * high-importance channel on Android O and later. onHandleIntent subscribes one observer per key
 * and adds it to a CompositeDisposable, which onDestroy disposes. The PhotoApi is fetched from
 * Koin lazily, on first use.
 */
package id.roblox.mywallpaper.service

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import app.data.remote.PhotoApi
import app.functional.SafeLazy

import config.Categories

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver

import id.roblox.mywallpaper.presentation.main.SplashActivity

import java.util.Locale
import java.util.Random

import org.koin.android.ext.android.get

import robux.roblox.avatars.skins.R

class UpdateDataService : IntentService("UpdateDataService") {
    override fun onCreate() {
        super.onCreate()
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching pending intent for
        // SplashActivity is reused with updated extras instead of a new one being made.
        val pendingSplash = PendingIntent.getActivity(
            this,
            0,
            Intent(this, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelId = getString(R.string.update_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val mBuilder = NotificationCompat.Builder(this, channelId)
        mBuilder.setSmallIcon(R.drawable.logo)
        var largeIcon: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.logo)
        // older platforms need the large icon scaled down to the notification's maximum size
        if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            val builderResources = mBuilder.mContext.resources
            val maxWidth = builderResources.getDimensionPixelSize(
                androidx.core.R.dimen.compat_notification_large_icon_max_width
            )
            val maxHeight = builderResources.getDimensionPixelSize(
                androidx.core.R.dimen.compat_notification_large_icon_max_height
            )
            // Worked example: a 512x256 logo with 256x256 limits gives scale min(0.5, 1.0) = 0.5,
            // so it becomes 256x128. Math.max(1, ...) keeps a zero dimension from causing a
            // division by zero.
            if (largeIcon.width > maxWidth || largeIcon.height > maxHeight) {
                val scale = Math.min(
                    maxWidth.toDouble() / Math.max(1, largeIcon.width),
                    maxHeight.toDouble() / Math.max(1, largeIcon.height)
                )
                largeIcon = Bitmap.createScaledBitmap(
                    largeIcon,
                    Math.ceil(largeIcon.width * scale).toInt(),
                    Math.ceil(largeIcon.height * scale).toInt(),
                    true
                )
            }
        }
        // largeIcon can still be null here if decoding the resource failed.
        mBuilder.setLargeIcon(largeIcon)
        mBuilder.setContentTitle(getString(R.string.app_name))
        mBuilder.setContentText(getString(R.string.update_photo))
        mBuilder.setAutoCancel(false)
        mBuilder.setSound(defaultSoundUri)
        mBuilder.setContentIntent(pendingSplash)
        val notificationManager = this.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Notification channels exist only from Android O onward; on earlier versions
        // NotificationCompat ignores the channel id set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                getString(R.string.update_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notification = mBuilder.build()
        // startForeground runs in onCreate, before any intent is handled. The notification id is
        // drawn at random from 0 until 60000.
        startForeground(Random().nextInt(60000), notification)
    }

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Disposing here cancels any photo-count subscription still active when the service stops.
        disposables.dispose()
        super.onDestroy()

    }

    override fun onHandleIntent(intent: Intent?) {
        //get new data from api
        Categories.keys.forEach { key ->
            val observer = ConsumerSingleObserver<Any?>({ data ->
                println("")
            }, {
                println("")
            })
            // Each key is lowercased with the device's default locale before the request is made.
            repository.getPhotoCount(key.lowercase(Locale.getDefault())).subscribe(observer)
            // Each observer is collected so that onDestroy can dispose it.
            disposables.add(observer)
        }
    }

    /**
     * SafeLazy defers the Koin lookup until onHandleIntent first reads repository.
     */
    private val repository: PhotoApi by SafeLazy {
        get<PhotoApi>()
    }


    override fun onBind(intent: Intent?): IBinder? =
        throw UnsupportedOperationException("Not yet implemented")
}
