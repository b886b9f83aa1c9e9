/*
 * Holds one shared default ThreadFactory from Executors, built on the object's first access.
 */
package threading

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

object ThreadFactories {
    val threadFactory: ThreadFactory = Executors.defaultThreadFactory()
}
