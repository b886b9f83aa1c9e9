package app.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * final, so subclasses cannot skip disposing; when the ViewModel is cleared, disposables.clear()
     * runs.
     */
    final override fun onCleared() {
        if (Timber.treeCount()>0) Timber.d("vm cleared")
        disposables.clear()
    }
}
