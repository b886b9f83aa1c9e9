/*
 * Holds a single success flag as an immutable data value.
 */
package app.ads.state

data class AdJsonLoaded(val isSuccess: Boolean)
