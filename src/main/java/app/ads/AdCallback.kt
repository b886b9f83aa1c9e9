package app.ads

/** Told when the ad flow started by showInterstitial is over, shown or not. */
fun interface AdCallback {
    fun onComplete()
}
