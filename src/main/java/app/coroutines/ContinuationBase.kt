package app.coroutines

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal abstract class ContinuationBase(val completion: Continuation<Any?>?) : Continuation<Any?>, Serializable {
    /**
     * Runs the next step; unless it suspends, releases the intercepted continuation and passes the
     * outcome, value or exception, to the completion.
     */
    final override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        releaseIntercepted()
        completion!!.resumeWith(outcome)
    }

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    protected open fun releaseIntercepted() {}

    override fun toString(): String = "Continuation at ${this::class.java.name}"
}
