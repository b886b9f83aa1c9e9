/*
 * Adds interceptor caching on top of ContinuationBase, with the context taken from the completion
 * continuation. intercepted() asks that context's ContinuationInterceptor once and caches the
 * result. releaseIntercepted hands a cached wrapper back to the interceptor and then marks the
 * field with a sentinel.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptedContinuation(completion: Continuation<Any?>?) :
    ContinuationBase(completion) {
    @Transient
    private var intercepted: Continuation<Any?>? = null

    private val completionContext: CoroutineContext? = completion?.context

    /**
     * Throws NullPointerException when the object was built with a null completion, since there is
     * then no context to inherit.
     */
    override val context: CoroutineContext get() = completionContext!!

    /**
     * Asks the context's interceptor for the continuation to resume and stores it until released.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted ?: (context[ContinuationInterceptor.Key]?.interceptContinuation(this) ?: this)
            .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Release is skipped when nothing was cached or when the interceptor returned this object
        // itself.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor.Key]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = Sentinel.UNINTERCEPTED
    }
}
