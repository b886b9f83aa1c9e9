/*
 * Holds the shown photo's state and the album being paged. The album's photos are loaded through
 * the repository off the main thread.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.PhotoRepository
import app.data.model.Photo
import app.rx.SchedulerProvider
import app.rx.SingleExtensions
import app.ui.base.BaseViewModel
import state.ViewState
import ui.callbacks.ErrorConsumer

class PhotoViewModel(val repository: PhotoRepository, val schedulers: SchedulerProvider) : BaseViewModel() {
    /** The shown photo as fetched, as Content. */
    val state = MutableLiveData<ViewState>()

    /** The photos of the album being paged. */
    val photoAlbum = MutableLiveData<List<Photo>>()

    /**
     * Posts the album's photos to photoAlbum. On an error it only logs, and photoAlbum keeps its
     * last value.
     */
    fun loadAlbum(albumId: String) {
        disposables.add(
            SingleExtensions.applySchedulers(repository.getAlbum(albumId), schedulers)
                .subscribe({ photoAlbum.value = it }, ErrorConsumer.LOGGING)
        )
    }
}
