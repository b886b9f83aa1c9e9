/*
 * Fetches the saved favorites and posts Loading, then Content or Failure, to one LiveData that the
 * screen observes.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.PhotoRepository
import app.rx.SchedulerProvider
import app.rx.SingleExtensions
import app.ui.base.BaseViewModel
import state.ViewState

/** The saved favorites, for the favorites screen. */
class FavoriteViewModel(val repository: PhotoRepository, val schedulers: SchedulerProvider) : BaseViewModel() {
    val state = MutableLiveData<ViewState>()

    /**
     * Each call starts a new request. Its subscription is kept in BaseViewModel's disposables.
     */
    fun loadFavorites() {
        state.value = ViewState.Loading
        // Results come on the ui scheduler, where setting LiveData.value is allowed.
        disposables.add(
            SingleExtensions.applySchedulers(repository.getFavorites(), schedulers)
                .subscribe({ state.value = ViewState.Content(it) }, { state.value = ViewState.Failure(it) })
        )
    }
}
