package items

import adapter.BaseViewHolder

/** One row of a list: its layout, how it binds, and what it releases when dropped. */
abstract class ListItem {
    abstract fun getLayout(): Int

    abstract fun bind(item: BaseViewHolder)

    open fun dispose() {}
}
