/*
 * Shows one Google Mobile Ads NativeAd as a list row. bind finds the NativeAdView in the holder's
 * layout and registers its media, call-to-action and icon child views. It then fills or hides the
 * button and the icon according to which assets the ad has, and only after that hands the ad to
 * the view with setNativeAd.
 */
package app.ads.item

import adapter.BaseViewHolder

import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import items.ItemViewHolder
import items.ListItem

import robux.roblox.avatars.skins.R

class NativeAdItem(val nativeAd: NativeAd) : ListItem() {
    override fun getLayout(): Int {
        return R.layout.item_row_native_ad
    }

    override fun bind(item: BaseViewHolder) {
        // The cast assumes the adapter passes an ItemViewHolder; any other holder type throws
        // ClassCastException.
        val holder = item as ItemViewHolder
        val adView = holder.itemView.findViewById<NativeAdView>(R.id.nativeAdView).apply {
            mediaView = holder.itemView.findViewById<MediaView>(R.id.ad_media)
            callToActionView = holder.itemView.findViewById<Button>(R.id.ad_call_to_action)
            iconView = holder.itemView.findViewById<ImageView>(R.id.ad_app_icon)
        }

        // Without call-to-action text the button is made invisible rather than gone, so it still
        // keeps its space in the row.
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            // The icon drawable is loaded with Glide into the same ImageView that was registered
            // as iconView.
            Glide.with(holder.itemView.context).load(
                nativeAd.icon?.drawable)
                .into(
                    holder.itemView.findViewById<ImageView>(R.id.ad_app_icon)
                )
        }
        // This runs after the asset views are registered and filled, so the ad is attached to a
        // view whose children are already set.
        adView.setNativeAd(nativeAd)
    }
}
