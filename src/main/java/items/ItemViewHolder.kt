/*
 * Concrete BaseViewHolder with no members of its own, so any inflated row view can be wrapped and
 * bound.
 */
package items

import adapter.BaseViewHolder
import android.view.View

class ItemViewHolder(view: View) : BaseViewHolder(view)
