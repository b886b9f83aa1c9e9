/*
 * Exercises small runtime helpers through what they return. SafeLazy must cache a success yet
 * rerun its initializer after a throw. CollectionToArray must size its output from what the
 * iterator yields rather than from size(), and grow or fill a caller's array as needed. Pair and
 * NullScope must compare by value, and Result.exceptionOrNull must pick out failures. An
 * InterceptedContinuation must run through the context's interceptor and hand that wrapper back
 * for release once it completes.
 */
package runtime

import app.coroutines.InterceptedContinuation
import app.coroutines.Sentinel
import app.functional.Pair
import app.functional.SafeLazy
import app.scope.NullScope
import app.util.collections.CollectionToArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

class RuntimeTest {
    /** Reports [reported] as its size but iterates [items]. */
    private class Misreported(val reported: Int, vararg val items: String) : AbstractCollection<String>() {
        override val size get() = reported
        override fun iterator() = items.iterator()
    }

    @Test
    fun safeLazyRunsOnceAndRetriesAfterAThrow() {
        var calls = 0
        val lazy = SafeLazy { if (++calls == 1) error("first") else "v$calls" }
        assertThrows(IllegalStateException::class.java) { lazy.value }
        // The failed first run leaves the lazy uninitialized, so the next read runs the
        // initializer again.
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        val value: String by lazy
        assertEquals("v2", value)
        assertEquals("v2", value)
        // One failed run plus one successful run; the second read of value reuses the cached "v2".
        assertEquals(2, calls)
    }

    @Test
    fun toArrayFollowsTheElementsNotTheReportedSize() {
        // size() claims 1 but the iterator yields three elements, and all three come back; with
        // size() 4 and one element, no trailing nulls are added.
        assertArrayEquals(arrayOf("a", "b", "c"), CollectionToArray.toArray(Misreported(1, "a", "b", "c")))
        assertArrayEquals(arrayOf("a"), CollectionToArray.toArray(Misreported(4, "a")))

        @Suppress("UNCHECKED_CAST")
        val grown = CollectionToArray.toArray(Misreported(1, "a", "b", "c"), arrayOfNulls<String>(1) as Array<Any?>)
        assertArrayEquals(arrayOf("a", "b", "c"), grown)
        assertEquals(Array<String>::class.java, grown.javaClass)

        val given = arrayOf<Any?>("x", "x", "x", "x")
        // The given array fits both elements, so it is filled in place and returned. The slot
        // after the last element is set to null, and slot 3 keeps "x".
        assertSame(given, CollectionToArray.toArray(Misreported(3, "a", "b"), given))
        assertArrayEquals(arrayOf("a", "b", null, "x"), given)
    }

    @Test
    fun valueTypes() {
        assertEquals(Pair(1, null), Pair(1, null))
        // The expected hash is 31 * first + second: 31 * 1 + 2 = 33.
        assertEquals(33, Pair(1, 2).hashCode())
        val error = IllegalStateException()
        // A Failure gives back the exact throwable it wraps; any other value, such as "ok", gives
        // null.
        assertSame(error, app.functional.Result.exceptionOrNull(app.functional.Result.Failure(error)))
        assertNull(app.functional.Result.exceptionOrNull("ok"))
        assertEquals(NullScope(), NullScope())
        assertEquals(NullScope().hashCode(), NullScope().hashCode())
    }

    @Test
    fun interceptedContinuationIsReleasedThroughTheInterceptorOnce() {
        val released = mutableListOf<Continuation<*>>()
        val interceptor = object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
            // Returns a new continuation that forwards to the original, so the intercepted object
            // differs from step.
            override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
                Continuation(continuation.context) { continuation.resumeWith(it) }

            override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
                released += continuation
            }
        }
        var outcome: Result<Any?>? = null
        // The completion records the outcome, and invokeSuspend appends "!" to the resumed value.
        val step = object : InterceptedContinuation(Continuation(interceptor) { outcome = it }) {
            override fun invokeSuspend(result: Result<Any?>): Any? = "${result.getOrThrow()}!"
        }
        val intercepted = step.intercepted()
        intercepted.resumeWith(Result.success("go"))
        assertEquals("go!", outcome!!.getOrThrow())
        // Exactly one release, and it hands back the wrapper the interceptor made.
        assertEquals(listOf(intercepted), released)
        // After release, intercepted() is expected to return the UNINTERCEPTED marker rather than
        // the wrapper.
        assertSame(Sentinel.UNINTERCEPTED, step.intercepted())
    }
}
