/*
 * Runs as a launched effect that reads the current index and the segment list once and scrolls the
 * pager there. An index below 0 or past the end leaves the pager where it is. It has no suspension
 * point of its own, so one invoke ends after one pass.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The copy screen's effect: when the run's index changes, the pager moves to that segment. */
public final class ScreenCoroutines extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CopyPagerState pager;
    public final State segments;
    public final State currentIndex;

    public ScreenCoroutines(CopyPagerState pager, State segments, State currentIndex, Continuation completion, byte tag) {
        super(2, completion);
        this.pager = pager;
        this.segments = segments;
        this.currentIndex = currentIndex;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The given value is dropped, and every copy shares the same pager and state objects.
        return new ScreenCoroutines(pager, segments, currentIndex, completion, (byte) 20);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int index = ((Number) currentIndex.getValue()).intValue();
        // Example: with 3 segments, index 3 (past the last) or -1 does nothing, while index 2
        // scrolls to the third page.
        if (index >= 0 && index < ((List) segments.getValue()).size()) {
            pager.scrollToPage(index);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ScreenCoroutines) create(scope, (Continuation<Object>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
