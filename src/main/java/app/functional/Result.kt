/*
 * Holds the Failure wrapper and a static helper that pulls its exception out of an untyped result.
 */
package app.functional

import java.io.Serializable

class Result<out T> : Serializable {
    companion object {
        /**
         * Returns null for any value that is not a Failure, including null itself.
         */
        @JvmStatic
        fun exceptionOrNull(result: Any?): Throwable? = if (result is Failure) result.exception else null
    }
    internal class Failure(@JvmField val exception: Throwable) : Serializable {
        override fun toString(): String = "Failure(${exception})"

        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()
    }
}
