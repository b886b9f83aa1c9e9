/*
 * Fetches all wallpapers and posts Loading, then Content with the list or Failure with the error.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.PhotoRepository
import app.rx.SchedulerProvider
import app.rx.SingleExtensions
import app.ui.base.BaseViewModel
import state.ViewState

/** All wallpapers, for the home grid. */
class HomeViewModel(val repository: PhotoRepository, val schedulers: SchedulerProvider) : BaseViewModel() {
    val state = MutableLiveData<ViewState>()

    fun loadPhotos() {
        // Set before subscribing, so observers see Loading first.
        state.value = ViewState.Loading
        // Runs on the io scheduler and reports on ui, where LiveData.value may be set.
        disposables.add(
            SingleExtensions.applySchedulers(repository.getAllPhotos(), schedulers)
                .subscribe({ state.value = ViewState.Content(it) }, { state.value = ViewState.Failure(it) })
        )
    }
}
