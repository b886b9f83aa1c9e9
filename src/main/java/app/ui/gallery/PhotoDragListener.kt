/*
 * On each drag, lets the parent intercept edge swipes only at exactly scale 1, so a zoomed photo
 * pans instead of paging.
 */
package app.ui.gallery

import com.github.chrisbanes.photoview.OnViewDragListener
import com.github.chrisbanes.photoview.PhotoView

class PhotoDragListener(val photoView: PhotoView) : OnViewDragListener {
    override fun onDrag(dx: Float, dy: Float) {
        val scale = photoView.scale
        val allowParentIntercept = scale == 1f
        photoView.setAllowParentInterceptOnEdge(allowParentIntercept)
    }
}
