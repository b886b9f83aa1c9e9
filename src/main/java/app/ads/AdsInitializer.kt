/*
 * Acts as the Unity Ads initialization listener, and also supplies the main-thread handler and the
 * background executor. When initialization completes, each non-empty unit id from AdsConfig gets a
 * new session from Ads.mAdManager and a load request. The first unit loads through LoadListener
 * with an InitCallback and also gets a ShowListener attached to its session. The second unit loads
 * through RetryLoadListener with a RetryCallback. If SdkProperties says the SDK is not
 * initialized, the callback receives a report instead of a load.
 */
package app.ads

import android.os.Handler

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties

import checks.Handlers

import mediation.LoadListener
import mediation.RetryLoadListener
import mediation.ShowListener

import mainthread.HandlerHolder
import mainthread.HandlerProvider

import timber.log.Timber

import threading.ThreadFactories

import background.ExecutorProvider

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AdsInitializer : IUnityAdsInitializationListener, 
                                        HandlerProvider,
                                        ExecutorProvider {

    override fun getMainHandler(): Handler {
        val h = HandlerHolder.handler
        // Registers the shared handler with Handlers on every call, before returning it.
        Handlers.register(h)
        return h
    }
    override fun createExecutor(): ExecutorService {
        // Each call builds a new single-thread executor, so the tasks given to one executor run
        // one at a time, in the order they were submitted.
        return Executors.newSingleThreadExecutor(ThreadFactories.threadFactory)
    }

    override fun onInitializationComplete() {
        // Logs only when a Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.d("unity onInitializationComplete")
        }
        if (AdsConfig.unitIdOne.isNotEmpty()) {
            // Throws if Ads.mAdManager is still null, so the manager must be set before this
            // callback fires.
            val session = Ads.mAdManager!!.createSession()
            val callback = Ads.InitCallback()
            if (!SdkProperties.isInitialized()) {
                callback.report("unity sdk not initialized")
            } else {
                UnityAds.load(AdsConfig.unitIdOne, LoadListener(session, callback))
                session.listener = ShowListener(callback, session)
            }


        }
        if (AdsConfig.unitIdTwo.isNotEmpty()) {
            val session = Ads.mAdManager!!.createSession()
            val callback = Ads.RetryCallback()
            if (!SdkProperties.isInitialized()) {
                callback.report("unity sdk not initialized")
            } else {
                UnityAds.load(AdsConfig.unitIdTwo, RetryLoadListener(session, callback))
            }
        }
    }

    override fun onInitializationFailed(
        initError: UnityAds.UnityAdsInitializationError?,
        message: String?
    ) {
        // A failure is only logged, so no session is created and nothing is loaded.
        if (Timber.treeCount() > 0) {
            Timber.d("unity onInitializationFailed $message - $initError")
        }
    }
}
