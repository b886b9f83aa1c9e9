/*
 * Serializable lazy holder that can act as a Kotlin property delegate. Reading value runs the
 * initializer on first access. The result is cached in a volatile field, where the
 * UninitializedValue sentinel marks the not-yet-computed state.
 */
package app.functional

import sentinel.UninitializedValue

import java.io.Serializable
import kotlin.reflect.KProperty

class SafeLazy<out T>(
    private var initializer: (() -> T)?
) : Serializable {
   @Volatile private var _value: Any? = UninitializedValue
    /**
     * Locks on the instance itself, so outside code that synchronizes on the same instance
     * contends with initialization.
     */
    private val lock = this

    // Double-checked locking: the initializer runs at most once and is released afterwards
    @Suppress("UNCHECKED_CAST")
    val value: T get() {
        val v1 = _value
        if (v1 !== UninitializedValue) {
            return v1 as T
        }
        return synchronized(lock) {
            val v2 = _value

            if (v2 !== UninitializedValue) {
                v2 as T
            } else {
                // If the initializer throws, nothing is stored and the initializer is kept, so the
                // next access tries again.
                val typedValue = initializer!!()

                _value = typedValue
                initializer = null
                typedValue
            }
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun toString(): String {
        // Checks the sentinel first, so printing never triggers the initializer.
        return if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
    }
}
