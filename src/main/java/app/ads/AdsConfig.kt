package app.ads

import id.roblox.mywallpaper.data.remote.response.AdsJsonResponse

/**
 * Every ad setting. Until the ads JSON is loaded (or when it is not used) the defaults apply:
 * AdMob with Google's public test units, an interstitial on every third call.
 */
object AdsConfig {
    var networks: List<String> = emptyList()
    var frequency = 0
    var admobBannerId = ""
    var admobInterstitialId = ""
    var admobNativeId = ""
    var maxBannerId = ""
    var maxInterstitialId = ""
    var maxNativeId = ""
    var unityGameId = ""
    var unityPlacement = ""
    var unityBannerId = ""
    var unitIdOne = ""
    var unitIdTwo = ""
    var startAppId = ""

    init {
        reset()
    }

    /** Goes back to the defaults. */
    fun reset() = load(AdsJsonResponse())

    /** Copies the JSON's settings; a setting the JSON leaves out gets its default. */
    fun load(json: AdsJsonResponse) {
        networks = json.networks ?: listOf("ADMOB")
        frequency = json.frequency ?: 3
        admobBannerId = json.admobBannerId ?: "ca-app-pub-3940256099942544/6300978111"
        admobInterstitialId = json.admobInterstitialId ?: "ca-app-pub-3940256099942544/1033173712"
        admobNativeId = json.admobNativeId ?: "ca-app-pub-3940256099942544/2247696110"
        maxBannerId = json.maxBannerId ?: ""
        maxInterstitialId = json.maxInterstitialId ?: ""
        maxNativeId = json.maxNativeId ?: ""
        unityGameId = json.unityGameId ?: ""
        unityPlacement = json.unityPlacement ?: "Interstitial_Android"
        unityBannerId = json.unityBannerId ?: "Banner_Android"
        unitIdOne = json.unitIdOne ?: "Interstitial_Android"
        unitIdTwo = json.unitIdTwo ?: "Rewarded_Android"
        startAppId = json.startAppId ?: ""
    }
}
