package app.data.remote

import id.roblox.mywallpaper.data.remote.response.AdsJsonResponse
import l9.n_2

interface AdsJsonApi {
    /**
     * The response for path comes wrapped in n_2.
     */
    fun getAdsJson(path: String): n_2<AdsJsonResponse>
}
