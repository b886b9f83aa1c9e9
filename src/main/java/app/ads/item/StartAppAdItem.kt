/*
 * Binds one StartApp NativeAdDetails into a list row. It loads the ad image, and it shows the
 * title block and star rating only when a title exists. It labels the button by whether the ad is
 * an app, then registers the card and button for click handling.
 */
package app.ads.item

import adapter.BaseViewHolder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.startapp.sdk.ads.nativead.NativeAdDetails

import extensions.loadUrl

import items.ItemViewHolder
import items.ListItem

import robux.roblox.avatars.skins.R

import timber.log.Timber

class StartAppAdItem(val nativeAdDetails: NativeAdDetails) : ListItem() {
    override fun getLayout(): Int {
        return R.layout.native_startapp_layout
    }

    override fun bind(item: BaseViewHolder) {
        val holder = item as ItemViewHolder
        // The check skips building the toString text when no Timber tree is planted to log it.
        if (Timber.treeCount() > 0) {
            Timber.d(nativeAdDetails.toString())
        }
        // A null image URL is turned into an empty string before it is passed to loadUrl.
        holder.itemView.findViewById<ImageView>(R.id.imageAd).loadUrl(nativeAdDetails.imageUrl.orEmpty())
        if (nativeAdDetails.title != null) {
            holder.itemView.findViewById<View>(R.id.titleContainer).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.txtTitle).text = nativeAdDetails.title
            holder.itemView.findViewById<RatingBar>(R.id.ad_stars).rating = nativeAdDetails.rating
        }
        holder.itemView.findViewById<Button>(R.id.button).text = if (nativeAdDetails.isApp) "Install" else "Open"
        // The card is the registered view, and the button is passed as the list of clickable
        // views.
        nativeAdDetails.registerViewForInteraction(holder.itemView.findViewById(R.id.card), listOf(holder.itemView.findViewById(R.id.button)))
    }
}
