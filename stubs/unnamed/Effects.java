package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.StateFlow;

/** Stand-in for LaunchedEffect, rememberCoroutineScope, rememberComposableLambda and collectAsState. */
public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(key) { block }: launched in the composition's scope, relaunched when the key changes. */
    public static void launchedEffect(Function2<Object, Object, Object> block, UiComposer composer, Object key) {
        boolean keyChanged = composer.changed(key);
        Object effect = composer.rememberedValue();
        if (keyChanged || effect == Slots.EMPTY) {
            composer.updateRememberedValue(new EffectJob(composer.scope, block));
        }
    }

    public static <T> T composableLambda(int key, T block, UiComposer composer) {
        // Returns the block as given, unlike rememberComposableLambda, which remembers it wrapped
        // in a ComposableLambda under the key.
        return block;
    }

    /** The caller remembers the scope; it is cancelled when its slot is forgotten. */
    public static CoroutineScope rememberScope(UiComposer composer) {
        // Builds a new scope on every call and remembers nothing itself, unlike
        // rememberCoroutineScope, which keeps one scope across recompositions.
        return new CompositionScope(composer.scope.getCoroutineContext());
    }

    /** collectAsState(): a state that follows the flow while this point stays composed. */
    public static MutableState<Object> collectAsState(StateFlow<?> flow, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Slots.EMPTY) {
            remembered = SnapshotStateKt.mutableStateOf(flow.getValue(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        @SuppressWarnings("unchecked")
        MutableState<Object> state = (MutableState<Object>) remembered;
        // A plain Function2 works as a suspend block: launch wraps it and resumes it when collect does.
        launchedEffect((scope, continuation) -> flow.collect((value, emitted) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        }, (Continuation) continuation), composer, flow);
        return state;
    }

    /** A launched effect: runs while remembered. */
    private static final class EffectJob implements RememberObserver {
        private final CoroutineScope scope;
        private final Function2<Object, Object, Object> block;
        private Job job;

        EffectJob(CoroutineScope scope, Function2<Object, Object, Object> block) {
            this.scope = scope;
            this.block = block;
        }

        @Override
        public void onRemembered() {
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel((CancellationException) null);
            }
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }

    /** A child scope of the composition's scope. */
    private static final class CompositionScope implements CoroutineScope, RememberObserver {
        private final CoroutineContext context;

        CompositionScope(CoroutineContext parent) {
            this.context = parent.plus(JobKt.Job(JobKt.getJob(parent)));
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return context;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            JobKt.getJob(context).cancel((CancellationException) null);
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }
}
