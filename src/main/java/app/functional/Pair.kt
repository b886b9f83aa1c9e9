/*
 * Immutable, serializable pair whose equality compares both components by value.
 */
package app.functional

import java.io.Serializable

class Pair<out A, out B>(
    val first: A,
    val second: B
): Serializable {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is Pair<*, *> && this.first == other.first && this.second == other.second
    }

    /**
     * Null components hash as 0. For example, hashes 2 and 3 give 2*31+3 = 65.
     */
    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)

    override fun toString(): String = "($first, $second)"

}
