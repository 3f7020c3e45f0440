/*
 * Feedback for the copy run: kind 9 shows a "copied" toast (below Android 13, which confirms a copy
 * itself); kind 10 posts an error message to the view model's pendingUpdates for the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.dormemex.tapcopy.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose pendingUpdates receives kind 10's payload.
     */
    public final SegmentsViewModel viewModel;
    /**
     * Kind 9 expects a Context here; kind 10 expects the message to emit.
     */
    public final Object payload;
    public final byte kind;
    /**
     * 0 on the first run, and 1 once the emit has started and may have suspended.
     */
    public int label;

    public FeedbackCoroutine(SegmentsViewModel viewModel, Object payload, Continuation continuation, byte kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh coroutine carrying the same view model, payload and kind.
        return new FeedbackCoroutine(viewModel, payload, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FeedbackCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Runs again only when resumed after a suspended emit. At that point the emit is done, so
        // the coroutine just finishes.
        if (label != 0) {
            return Unit.INSTANCE;
        }
        if (kind == 9) {
            // The toast needs the Context in payload, and it completes without suspending.
            Toast.makeText((Context) payload, R.string.copied_waiting, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // The label is set before emitting, so a resume after suspension lands in the check for
        // label != 0.
        label = 1;
        Object outcome = viewModel.pendingUpdates.emit(payload, this);
        // If emit suspends, the suspension marker is passed up, and the result arrives later
        // through invokeSuspend.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }
}
