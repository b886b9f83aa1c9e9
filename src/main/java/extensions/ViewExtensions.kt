/*
 * Small View helpers.
 */
package extensions

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.hide() {
    // GONE, unlike INVISIBLE, also frees the view's layout space.
    visibility = View.GONE
}

fun ImageView.loadUrl(url: String) {
    // Glide ties the request to the view's context.
    Glide.with(context).load(url).into(this)
}
