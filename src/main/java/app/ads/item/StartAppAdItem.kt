package app.ads.item

import adapter.BaseViewHolder

import ads.Logger

import android.view.View

import com.startapp.sdk.ads.nativead.NativeAdDetails

import extensions.loadUrl

import items.ItemViewHolder
import items.ListItem

import kotlinx.android.synthetic.main.native_startapp_layout.view.*

import robux.roblox.avatars.skins.R

class StartAppAdItem(val nativeAdDetails: NativeAdDetails) : ListItem() {
    override fun getLayout(): Int {
        return R.layout.native_startapp_layout
    }

    override fun bind(item: BaseViewHolder) {
        val holder = item as ItemViewHolder
        // The ad's string is built only when at least one logger exists.
        if (Logger.loggerCount() > 0) {
            Logger.log(nativeAdDetails.toString())
        }
        // A null image URL becomes an empty string.
        holder.itemView.imageAd.loadUrl(nativeAdDetails.imageUrl.orEmpty())
        if (nativeAdDetails.title != null) {
            holder.itemView.titleContainer.visibility = View.GONE
            holder.itemView.txtTitle.text = nativeAdDetails.title
            holder.itemView.ad_stars.rating = nativeAdDetails.rating
        }
        // The label depends on whether the ad promotes an app.
        holder.itemView.button.text = if (nativeAdDetails.isApp) "Install" else "Open"
        // Only the card and the button are registered for interaction.
        nativeAdDetails.registerViewForInteraction(holder.itemView.card, listOf(holder.itemView.button))
    }
}
