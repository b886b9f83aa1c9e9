package app.ui.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import o3.j_2

class ImagePagerAdapter<T>(val context: Context, _images: List<T>, val imageLoader: b8.a_2<T>, val enabled: Boolean) : a8.a_2() {

    var images: List<T> = _images

    /**
     * j adds each holder it creates, and nothing in this class removes them.
     */
    val viewHolders = ArrayList<ImageViewHolder>()

    inner class ImageViewHolder(view: View) : a8.a_2.b_2(view) {
        val photoView: j_2 = view as j_2
    }

    override fun i(holder: a8.a_2.b_2, position: Int) {
        val viewHolder = holder as ImagePagerAdapter<*>.ImageViewHolder
        viewHolder.a = position
        imageLoader.a(viewHolder.photoView, images[position])
    }

    override fun j(parent: ViewGroup): a8.a_2.b_2 {
        val imageView = j_2(context)
        // enabled is set at construction, so every view created gets the same state.
        imageView.isEnabled = enabled
        // The parent may intercept edge drags only while the photo is not zoomed.
        imageView.setOnViewDragListener(PhotoDragListener(imageView))
        val viewHolder = ImageViewHolder(imageView)
        viewHolders.add(viewHolder)
        return viewHolder
    }

    override fun h(): Int {
        return images.size
    }
}
