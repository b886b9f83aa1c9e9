/*
 * Contract for objects that hand out a Handler through getMainHandler.
 */
package mainthread

import android.os.Handler

interface HandlerProvider {
    fun getMainHandler(): Handler
}
