package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The phase of the page shown: before the current segment it is pasted, after it locked; the
 * current one is copied once copiedIndex points at it, else ready to copy.
 */
public final class StatusLambdas implements Function0<Object> {
    public final CopyPagerState pager;
    public final State currentIndex;
    public final State copiedIndex;

    public StatusLambdas(CopyPagerState pager, State currentIndex, State copiedIndex, byte tag) {
        this.pager = pager;
        this.currentIndex = currentIndex;
        this.copiedIndex = copiedIndex;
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
        return Intrinsics.areEqual(copiedIndex.getValue(), index) ? CopyPhase.COPIED : CopyPhase.READY;
    }
}
