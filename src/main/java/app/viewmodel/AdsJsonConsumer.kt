package app.viewmodel

import app.ads.AdsConfig
import id.roblox.mywallpaper.data.remote.response.AdsJsonResponse
import io.reactivex.functions.Consumer
import state.ViewState

/** Copies the loaded ads JSON into AdsConfig, then reports Content. */
class AdsJsonConsumer(private val viewModel: SplashViewModel) : Consumer<AdsJsonResponse> {
    override fun accept(response: AdsJsonResponse) {
        AdsConfig.load(response)
        viewModel.state.value = ViewState.Content(response)
    }
}

/** Keeps the default ads config and reports Failure. */
class AdsJsonErrorConsumer(private val viewModel: SplashViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.useDefaultAdsConfig()
        viewModel.state.value = ViewState.Failure(error)
    }
}
