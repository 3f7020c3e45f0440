package unnamed;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The copy screen's effect: when the run's index changes, the pager moves to that segment. */
public final class ScreenCoroutines extends SuspendBlock {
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
    public Continuation<Object> r(Continuation<Object> completion, Object value) {
        return new ScreenCoroutines(pager, segments, currentIndex, completion, (byte) 20);
    }

    @Override
    public Object t(Object result) {
        ResultKt.throwOnFailure(result);
        int index = ((Number) currentIndex.getValue()).intValue();
        if (index >= 0 && index < ((List) segments.getValue()).size()) {
            pager.scrollToPage(index);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object h(Object scope, Object completion) {
        return ((ScreenCoroutines) r((Continuation<Object>) completion, scope)).t(Unit.INSTANCE);
    }
}
