/*
 * The Kotlin runtime's suspend-lambda base (kotlin.coroutines.jvm.internal.SuspendLambda) for
 * state-machine bodies that take the raw resumed value: create calls createCopy, invokeSuspend calls
 * resumeBody with the result's raw value. Real kotlinx launch, withContext and dispatchers drive
 * the subclasses.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /** Builds a fresh copy bound to [completion], with [value] as the lambda's argument. */
    abstract fun createCopy(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /** Runs the body from its current label; the result is the raw resumed value. */
    abstract fun resumeBody(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createCopy(completion as Continuation<Any?>, value) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = resumeBody(result.value)

    /** Rethrows the failure that a resumed raw result carries (Result.throwOnFailure). */
    protected fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** Runs a suspend call with this body as its continuation: its value, or COROUTINE_SUSPENDED. */
    protected fun suspendCall(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)
}
