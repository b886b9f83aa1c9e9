/*
 * Reads photos and favorites from PhotoApi as single-result Rx types, with favorites tied to one
 * fixed user.
 */
package app.data

import app.data.model.Photo
import app.data.remote.PhotoApi
import io.reactivex.Completable
import io.reactivex.Single

class PhotoRepository(private val api: PhotoApi) {
    /**
     * Takes the first list the API emits; a stream that ends empty fails the Single.
     */
    fun getAllPhotos(): Single<List<Photo>> = api.getAllPhotos().firstOrError()

    fun getAlbum(albumId: String): Single<List<Photo>> = api.searchPhotos(albumId).firstOrError()

    /**
     * Fails when the returned list is empty, because first() throws on it.
     */
    fun getPhotoById(id: String): Single<Photo> = api.getPhoto(USER_ID, id).toSingle().map { it.first() }

    fun getFavorites(): Single<List<Photo>> = api.getFavorites(USER_ID)

    fun saveFavorite(photo: Photo): Completable = api.saveFavorite(photo)

    fun removeFavorite(photo: Photo): Completable = api.removeFavorite(photo)

    companion object {
        const val USER_ID = "default"
    }
}
