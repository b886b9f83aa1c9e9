package id.roblox.mywallpaper.data.remote.response

/** The backend's ads.json; a field left out is null and AdsConfig keeps its default for it. */
data class AdsJsonResponse(
    val networks: List<String>? = null,
    val frequency: Int? = null,
    val admobBannerId: String? = null,
    val admobInterstitialId: String? = null,
    val admobNativeId: String? = null,
    val maxBannerId: String? = null,
    val maxInterstitialId: String? = null,
    val maxNativeId: String? = null,
    val unityGameId: String? = null,
    val unityPlacement: String? = null,
    val unityBannerId: String? = null,
    val unitIdOne: String? = null,
    val unitIdTwo: String? = null,
    val startAppId: String? = null
)
