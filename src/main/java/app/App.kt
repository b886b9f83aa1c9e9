/*
 * Wires the app's dependencies with Koin and starts Koin with the process. One Retrofit instance
 * on AppConfig.baseUrl, using Gson parsing and RxJava 2 call types, builds both API interfaces.
 * The repository and the io and main-thread schedulers are shared singletons. Each view model gets
 * its two constructor arguments resolved by type from these.
 */
package app

import android.app.Application
import app.config.AppConfig
import app.data.PhotoRepository
import app.data.remote.AdsJsonApi
import app.data.remote.PhotoApi
import app.rx.SchedulerProvider
import app.viewmodel.FavoriteViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.PhotoViewModel
import app.viewmodel.SplashViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val appModule = module {
    single {
        Retrofit.Builder().baseUrl(AppConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    single { get<Retrofit>().create(PhotoApi::class.java) }
    single { get<Retrofit>().create(AdsJsonApi::class.java) }
    // get() resolves the PhotoApi single above.
    single { PhotoRepository(get()) }
    // Work subscribes on io, and results are delivered on the Android main thread.
    single { SchedulerProvider(Schedulers.io(), AndroidSchedulers.mainThread()) }
    viewModel { SplashViewModel(get(), get()) }
    viewModel { HomeViewModel(get(), get()) }
    viewModel { PhotoViewModel(get(), get()) }
    viewModel { FavoriteViewModel(get(), get()) }
}

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin must be started before any screen calls getViewModel, because getViewModel resolves
        // from this module.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, not on devices.
     */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
