/*
 * The run view model's long-lived and closing coroutines: kind 0 listens for copy-next presses and
 * kind 2 posts the all-segments-completed message (both through SegmentCompletionNotifier); kind 1
 * listens for new runs split from a document; kind 3 for the run notification service's start.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * One state machine for all kinds. label 0 starts the kind's work, and label 1 is where a
 * suspended collect or run resumes and ends.
 */
public final class SegmentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SegmentsViewModel viewModel;
    public final byte kind;
    public int label;

    public SegmentsCoroutine(SegmentsViewModel viewModel, Continuation continuation, byte kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // kind is carried into the copy, so the copy runs the same branch.
        return new SegmentsCoroutine(viewModel, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SegmentsCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // Kinds 1 and 3 collect shared flows, which do not complete normally, so those
            // coroutines stay suspended until cancelled. Any other kind, including 0 and 2, goes
            // to SegmentCompletionNotifier with the kind passed on.
            Object outcome = kind == 1
                    ? AppEvents.segments.collect(new SegmentEventCollector(viewModel, (byte) 0), this)
                    : kind == 3 ? ServiceEvents.started.collect(new SegmentEventCollector(viewModel, (byte) 2), this)
                    : new SegmentCompletionNotifier(viewModel, kind).run(this);
            // When nothing suspended, the coroutine ends at once with Unit.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
            return Unit.INSTANCE;
        }
        if (label == 1) {
            // Reached on resume after a suspension. It rethrows a failure, otherwise it finishes.
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
}
