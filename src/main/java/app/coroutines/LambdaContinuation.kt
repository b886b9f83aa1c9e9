/*
 * Marks an intercepted continuation as a two-argument function. toString renders unbound instances
 * as lambdas, while bound instances use the base text.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class LambdaContinuation(completion: Continuation<Any?>?) : InterceptedContinuation(completion),
    FunctionBase<Any?> {
    override val arity: Int get() = 2

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString() // bound to a completion
}
