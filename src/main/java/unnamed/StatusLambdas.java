package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The phase of the page shown: before the current segment it is pasted, after it locked; the
 * current one is copied once the copied index (rangeStart) points at it, else ready to copy.
 */
public final class StatusLambdas implements Function0<Object> {
    public final CopyPagerState pager;
    public final State currentIndex;
    public final State rangeStart;

    public StatusLambdas(CopyPagerState pager, State currentIndex, State rangeStart, byte tag) {
        this.pager = pager;
        this.currentIndex = currentIndex;
        this.rangeStart = rangeStart;
    }

    @Override
    public Object invoke() {
        int page = pager.getCurrentPage();
        int index = ((Number) currentIndex.getValue()).intValue();
        if (page < index) {
            return CopyPhase.PASTED;
        }
        if (page > index) {
            return CopyPhase.LOCKED;
        }
        return Intrinsics.areEqual(rangeStart.getValue(), index) ? CopyPhase.COPIED : CopyPhase.READY;
    }
}
