package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/*
 * Stands in for the Kotlin-compiled launch call (kotlinx BuildersKt.launch$default) that the Java
 * callers make: a real launch on the scope, with the empty context when none is given.
 */
public final class KotlinRuntime {
    private KotlinRuntime() {
    }

    /** launch(scope, context, DEFAULT, block); mask is the compiled default-argument mask. */
    @SuppressWarnings("unchecked")
    public static Job launchCoroutine(
            final CoroutineScope scope, final CoroutineContext context, final Function2 block, final int mask) {
        return BuildersKt.launch(
                scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
