package app.ads.item

import adapter.BaseViewHolder

import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.nativeAds.MaxNativeAdView

import items.ItemViewHolder
import items.ListItem

import robux.roblox.avatars.skins.R

class MaxNativeAdItem(val maxAdView: MaxNativeAdView) : ListItem() {
    override fun getLayout(): Int {
        return R.layout.max_native_item
    }

    override fun bind(item: BaseViewHolder) {
        val holder = item as ItemViewHolder
        holder.itemView.findViewById<FrameLayout>(R.id.container).apply {
            // A recycled holder may still hold an earlier ad view, so clearing first leaves
            // exactly one ad in the container.
            removeAllViews()
            // The ad view may still sit in the holder it was bound to before; a view has one parent.
            (maxAdView.parent as? ViewGroup)?.removeView(maxAdView)
            addView(maxAdView)
        }
    }
}
