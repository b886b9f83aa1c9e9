package checks

import android.os.Handler

import java.util.Objects

/** The check a provided main handler passes, as the executor beside it does. */
object Handlers {
    fun register(handler: Handler?) {
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method")
    }
}
