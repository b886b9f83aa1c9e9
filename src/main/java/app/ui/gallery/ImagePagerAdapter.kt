/*
 * Pages through a list of images in zoomable PhotoViews, loading each one through the supplied
 * ImageLoader when its page is bound. RecyclingPagerAdapter asks for holders on demand. Each new
 * view gets the enabled flag and a PhotoDragListener, and its holder is recorded in viewHolders.
 */
package app.ui.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.chrisbanes.photoview.PhotoView
import com.stfalcon.imageviewer.common.pager.RecyclingPagerAdapter
import com.stfalcon.imageviewer.loader.ImageLoader

class ImagePagerAdapter<T>(val context: Context, _images: List<T>, val imageLoader: ImageLoader<T>, val enabled: Boolean) : RecyclingPagerAdapter() {

    /**
     * Reassigning this changes getItemCount and later binds; nothing here notifies the pager.
     */
    var images: List<T> = _images

    /**
     * onCreateViewHolder adds each holder it creates, and nothing in this class removes them.
     */
    val viewHolders = ArrayList<ImageViewHolder>()

    inner class ImageViewHolder(view: View) : RecyclingPagerAdapter.ViewHolder(view) {
        val photoView: PhotoView = view as PhotoView
    }

    override fun onBindViewHolder(holder: RecyclingPagerAdapter.ViewHolder, position: Int) {
        // The cast relies on holders coming from onCreateViewHolder, and position must be within
        // images.
        val viewHolder = holder as ImagePagerAdapter<*>.ImageViewHolder
        viewHolder.position = position
        imageLoader.loadImage(viewHolder.photoView, images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclingPagerAdapter.ViewHolder {
        val imageView = PhotoView(context)
        imageView.isEnabled = enabled
        imageView.setOnViewDragListener(PhotoDragListener(imageView))
        val viewHolder = ImageViewHolder(imageView)
        viewHolders.add(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
