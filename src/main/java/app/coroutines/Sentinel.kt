package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal object Sentinel {
    /**
     * Stored once the intercepted continuation has been released; it cannot be resumed.
     */
    val UNINTERCEPTED: Continuation<Any?> = object : Continuation<Any?> {
        override val context: CoroutineContext get() = error("This continuation is already complete")

        override fun resumeWith(result: Result<Any?>) = error("This continuation is already complete")
    }
}
