package app.ui.gallery

import o3.h_2
import o3.j_2

class PhotoDragListener(val photoView: j_2) : h_2 {
    override fun a() {
        val scale = photoView.scale
        // Only at scale exactly 1f may the parent intercept drags at the edges.
        val allowParentIntercept = scale == 1f
        photoView.setAllowParentInterceptOnEdge(allowParentIntercept)
    }
}
