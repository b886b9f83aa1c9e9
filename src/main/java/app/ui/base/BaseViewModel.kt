package app.ui.base

import androidx.lifecycle.ViewModel
import kc.a_2
import n9.b_2

abstract class BaseViewModel : ViewModel() {

    val disposables = b_2()

    /**
     * final, so subclasses cannot skip disposing; when the ViewModel is cleared, disposables.f()
     * runs.
     */
    final override fun onCleared() {
        if (a_2.f()>0) a_2.a("vm cleared")
        disposables.f()
    }
}
