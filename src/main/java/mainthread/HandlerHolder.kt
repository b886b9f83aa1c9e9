package mainthread

import android.os.Handler
import android.os.Looper

/** One handler on the main thread. */
object HandlerHolder {
    val handler = Handler(Looper.getMainLooper())
}
