/*
 * Declares Retrofit endpoints for photo lists, counts, search and per-user favorites, each
 * returning an RxJava type. Reads use Flowable, Single or Maybe, and the two POST calls send a
 * Photo as the request body and only signal completion.
 */
package app.data.remote

import app.data.model.Photo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Count takes a category key and favorites a userId; getAllPhotos and searchPhotos take none.
 */
interface PhotoApi {
    @GET("photos")
    fun getAllPhotos(): Flowable<List<Photo>>
    @GET("photos/count")
    fun getPhotoCount(@Query("category") category: String): Single<Int>
    @GET("users/{userId}/favorites")
    fun getFavorites(@Path("userId") userId: String): Single<List<Photo>>
    @GET("users/{userId}/photos")
    fun getPhoto(@Path("userId") userId: String, @Query("id") query: String): Maybe<List<Photo>>
    /**
     * Same path as getAllPhotos, but the query goes in the "album" parameter.
     */
    @GET("photos")
    fun searchPhotos(@Query("album") query: String): Flowable<List<Photo>>
    @POST("favorites")
    fun saveFavorite(@Body photo: Photo): Completable
    @POST("favorites/remove")
    fun removeFavorite(@Body photo: Photo): Completable
}
