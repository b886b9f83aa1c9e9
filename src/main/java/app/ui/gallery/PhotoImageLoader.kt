package app.ui.gallery

import android.widget.ImageView
import app.data.model.Photo
import com.stfalcon.imageviewer.loader.ImageLoader
import extensions.loadUrl

/** Loads each photo's full image into its page of the full-screen viewer. */
class PhotoImageLoader : ImageLoader<Photo> {
    override fun loadImage(view: ImageView, item: Photo) {
        view.loadUrl(item.imageUrl)
    }
}
