package app.util

import android.content.Context
import android.graphics.Bitmap

object BitmapUtils {
    /**
     * Crops the centre of bitmap to the display's aspect ratio and scales it to the display size.
     */
    fun fitToScreen(context: Context, bitmap: Bitmap): Bitmap {
        val metrics = context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        val width = minOf(bitmap.width.toLong(), bitmap.height.toLong() * screenWidth / screenHeight).toInt()
        val height = minOf(bitmap.height.toLong(), bitmap.width.toLong() * screenHeight / screenWidth).toInt()
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        return Bitmap.createScaledBitmap(cropped, screenWidth, screenHeight, true)
    }
}
