package app.ui.gallery

import android.widget.ImageView
import app.data.model.Photo
import extensions.loadUrl

/** Loads each photo's full image into its page of the full-screen viewer. */
class PhotoImageLoader : b8.a_2<Photo> {
    override fun a(view: ImageView, item: Photo) {
        view.loadUrl(item.imageUrl)
    }
}
