package app.coroutines

import lambdas.ArityFunction
import lambdas.LambdaReflection

import suspension.Resumable

internal abstract class LambdaContinuation(completion: Resumable<Any?>?) : InterceptedContinuation(completion),
    ArityFunction<Any?> {
    /**
     * The arity is fixed at 2.
     */
    override val arity: Int get() = 2

    /**
     * An unbound lambda is rendered through reflection, while one bound to a completion uses the
     * base form.
     */
    override fun toString(): String =
        if (completion == null)
            LambdaReflection.factory.renderLambdaToString(this)
        else
            super.toString() // bound to a completion
}
