/*
 * Screen states: loading, content with an untyped payload, or failure with its error.
 */
package state

sealed class ViewState {
    object Loading : ViewState()
    class Content(@JvmField val items: Any?) : ViewState()
    class Failure(@JvmField val error: Throwable) : ViewState()
}
