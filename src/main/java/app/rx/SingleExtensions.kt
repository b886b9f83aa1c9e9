package app.rx

import io.reactivex.Single

object SingleExtensions {
    /** Subscribes on the io scheduler and delivers on the ui scheduler. */
    @JvmStatic
    fun <T> applySchedulers(single: Single<T>, schedulers: SchedulerProvider): Single<T> =
        single.subscribeOn(schedulers.io).observeOn(schedulers.ui)
}
