package app.data.remote

import app.data.model.Photo
import l9.a_2
import l9.c_2
import l9.j_2
import l9.n_2

/**
 * Count and favorites take a userId; getAllPhotos and searchPhotos take none.
 */
interface PhotoApi {
    fun getAllPhotos(): c_2<List<Photo>>
    fun getPhotoCount(userId: String): n_2<Int>
    fun getFavorites(userId: String): n_2<List<Photo>>
    fun getPhoto(userId: String, query: String): j_2<List<Photo>>
    fun searchPhotos(query: String): c_2<List<Photo>>
    fun saveFavorite(photo: Photo): a_2
    fun removeFavorite(photo: Photo): a_2
}
