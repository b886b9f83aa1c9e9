package app.coroutines

import suspension.ExecutionContext
import suspension.Interceptor
import suspension.Resumable

internal abstract class InterceptedContinuation(completion: Resumable<Any?>?) :
    ContinuationBase(completion) {
    /**
     * This field is skipped when the object is serialized.
     */
    @Transient
    private var intercepted: Resumable<Any?>? = null

    private val completionContext: ExecutionContext? = completion?.context

    /**
     * This throws if the object was built with a null completion.
     */
    override val context: ExecutionContext get() = completionContext!!

    /**
     * The interceptor in the context releases the stored continuation unless it is this object
     * itself. The field is then set to the sentinel.
     */
    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[Interceptor.Key]!!.release(intercepted)
        }
        this.intercepted = Sentinel.UNINTERCEPTED
    }
}
