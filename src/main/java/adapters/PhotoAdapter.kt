/*
 * Shows ListItem objects in a RecyclerView. Each item returns a layout resource, which serves as
 * the view type that onCreateViewHolder inflates, and each item binds its own holder.
 */
package adapters

import adapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import items.ItemViewHolder
import items.ListItem

/** Shows list items; each item's layout is its view type. */
class PhotoAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Screens can refill this list directly, but only add notifies, so direct changes need their
     * own notify call.
     */
    @JvmField
    val items = ArrayList<ListItem>()

    fun add(item: ListItem) {
        items.add(item)
        // The new item is always last, at index size - 1.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = items[position].bind(holder)
}
