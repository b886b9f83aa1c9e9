/*
 * Holds the splash screen's state and can put the ads settings back to their defaults.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.AdsConfig
import app.data.remote.AdsJsonApi
import app.rx.SchedulerProvider
import app.ui.base.BaseViewModel
import state.ViewState

class SplashViewModel(val repository: AdsJsonApi, val schedulers: SchedulerProvider) : BaseViewModel() {
    val state = MutableLiveData<ViewState>()

    /**
     * A read-only view of state for observers.
     */
    fun state(): LiveData<ViewState> = state

    /**
     * AdsJsonErrorConsumer calls this when the ads JSON fails to load.
     */
    fun useDefaultAdsConfig() = AdsConfig.reset()
}
