/*
 * Supplies Gson with a fresh ArrayDeque on each construct call and offers two toArray helpers that
 * copy a collection into an array. Both take the reported size as a first guess, grow the array
 * when the iterator yields more and trim it when it yields fewer. A collection whose size changes
 * during copying therefore still comes out whole. The two-argument form reuses the caller's array
 * when it is big enough.
 */
package app.util.collections

import com.google.gson.internal.Excluder
import com.google.gson.internal.ObjectConstructor
import java.util.ArrayDeque

class CollectionToArray : ObjectConstructor<Any> {

    override fun construct(): Any = ArrayDeque<Any?>()

    companion object {

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val factory = Excluder()

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        result[index++] = iterator.next()
                        // Example: size 4 but five elements. After four writes index is 4 and
                        // newSize is 13 ushr 1 = 6; the fifth element goes in, and copyOf(5) trims
                        // the rest.
                        if (index >= result.size) {
                            if (!iterator.hasNext()) return result
                            // More elements than the reported size: grow by about half, capped near Int.MAX_VALUE
                            var newSize = (index * 3 + 1) ushr 1
                            // True only when index*3+1 passes the unsigned 32-bit range, above
                            // about 1.43 billion; the size then jumps to the cap.
                            if (newSize <= index) {
                                if (index >= 2147483645) throw OutOfMemoryError()
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than reported: size 4 with two yielded returns a
                            // length-2 copy.
                            return result.copyOf(index)
                        }
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                // For an empty collection, the caller's array comes back with slot 0 nulled.
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            var index = 0
            var result = when {
                size <= array.size -> array
                else -> java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    // More elements than the reported size: grow by about half, capped near Int.MAX_VALUE
                    var newSize = (index * 3 + 1) ushr 1
                    if (newSize <= index) {
                        if (index >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The caller's array was big enough: mark the end with null
                    if (result === array) {
                        array[index] = null
                        return array
                    }
                    return result.copyOf(index)
                }
            }
        }
    }
}
