/*
 * Stands in for the Kotlin runtime's suspend-lambda base (kotlin.coroutines.jvm.internal.SuspendLambda)
 * under the method names that the compiled Kotlin lambdas use: r = create, t = invokeSuspend with the
 * raw result, f = invoke. Real kotlinx launch, withContext and dispatchers drive the subclasses.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /** Builds a fresh copy bound to [completion], with [value] as the lambda's argument. */
    abstract fun r(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /** Runs the body from its current label; the result is the raw resumed value. */
    abstract fun t(result: Any?): Any?

    /** The lambda's invoke: a fresh copy started with Unit. */
    abstract fun f(p1: Any?, p2: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        r(completion as Continuation<Any?>, value) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = t(result.value)

    override fun invoke(p1: Any?, p2: Any?): Any? = f(p1, p2)

    /** Rethrows the failure that a resumed raw result carries (Result.throwOnFailure). */
    protected fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** Runs a suspend call with this body as its continuation: its value, or COROUTINE_SUSPENDED. */
    protected fun suspendCall(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)
}
