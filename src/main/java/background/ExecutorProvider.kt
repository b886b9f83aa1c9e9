/*
 * Lets callers obtain an ExecutorService without knowing how it is built.
 */
package background

import java.util.concurrent.ExecutorService

interface ExecutorProvider {
    fun createExecutor(): ExecutorService
}
