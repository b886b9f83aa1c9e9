/*
 * List item that shows one Photo using the item_row_photo layout and reports taps back through
 * onClick. bind loads the photo's url into the photo view with Glide. It picks a GIF placeholder
 * or an image placeholder depending on isGifUrl. It then sets a click listener that hands this
 * photo to onClick.
 */
package app.photos

import androidx.appcompat.widget.AppCompatImageView

import adapter.BaseViewHolder
import items.ItemViewHolder
import items.ListItem
import app.data.model.Photo

import com.bumptech.glide.Glide

import robux.roblox.avatars.skins.R

class PhotoItem(
    @JvmField
    val photo: Photo,
    @JvmField
    val onClick: (Photo) -> Unit
) : ListItem() {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(viewHolder: BaseViewHolder) {
        // Assumes the adapter created an ItemViewHolder. Any other holder type throws
        // ClassCastException.
        val holder = viewHolder as ItemViewHolder
        val photoImageView = holder.itemView.findViewById<AppCompatImageView>(R.id.photo)
        val url = photo.url
        // An empty url starts no Glide request; a recycled view drops the earlier photo's load
        // and image instead.
        if (url.isNotEmpty()) {
            Glide.with(photoImageView.context)
                .load(url)
                .placeholder(if (url.isGifUrl()) R.drawable.placeholder_gif else R.drawable.placeholder_image)
                .into(photoImageView)
        } else {
            Glide.with(photoImageView.context).clear(photoImageView)
            photoImageView.setImageDrawable(null)
        }
        // The listener is replaced on every bind, so a recycled row reports the photo it currently
        // shows.
        holder.itemView.setOnClickListener { onClick(photo) }
    }

    override fun getLayout(): Int = R.layout.item_row_photo


}
