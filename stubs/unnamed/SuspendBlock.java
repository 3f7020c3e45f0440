package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/*
 * Stands in for the Kotlin runtime's suspend-lambda base (kotlin.coroutines.jvm.internal.SuspendLambda)
 * under the method names that the compiled Java lambdas use: r = create, t = invokeSuspend with the
 * raw result, h = invoke. Real kotlinx launch, withContext and dispatchers drive the subclasses.
 */
public abstract class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public SuspendBlock(final int arity, final Continuation<Object> completion) {
        super(arity, completion);
    }

    /** Builds a fresh copy bound to completion, with value as the lambda's argument. */
    public abstract Continuation<Object> r(Continuation<Object> completion, Object value);

    /** Runs the body from its current label; result is the raw resumed value. */
    public abstract Object t(Object result);

    /** The lambda's invoke: a fresh copy started with Unit. */
    public abstract Object h(Object p1, Object p2);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) r((Continuation<Object>) completion, value);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        return t(result);
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        return h(p1, p2);
    }
}
