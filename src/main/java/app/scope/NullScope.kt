package app.scope

// Scope without a value: all instances are equal
class NullScope {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison: a subclass instance is never equal.
        if (other == null || this::class != other::class) return false

        return true
    }

    override fun hashCode(): Int {
        // Constant, as equals holds for every instance.
        return 0
    }

    override fun toString(): String {
        return "Scope['null']"
    }
}
