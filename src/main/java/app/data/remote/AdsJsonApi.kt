package app.data.remote

import id.roblox.mywallpaper.data.remote.response.AdsJsonResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface AdsJsonApi {
    /**
     * The response for path comes wrapped in Single.
     */
    @GET
    fun getAdsJson(@Url path: String): Single<AdsJsonResponse>
}
