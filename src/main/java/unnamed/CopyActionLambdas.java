package unnamed;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The copy screen's main button ("copy next"): it brings the pager back to the current segment
 * if needed, then copies that segment, or, once it is on the clipboard, moves on and copies the
 * next one, as the notification's copy-next action does.
 */
public final class CopyActionLambdas implements Function0<Object> {
    public final SegmentsViewModel viewModel;
    public final CoroutineScope scope;
    public final State copyState;
    public final CopyPagerState pager;
    public final State currentIndex;

    public CopyActionLambdas(SegmentsViewModel viewModel, CoroutineScope scope, State copyState, CopyPagerState pager, State currentIndex, byte tag) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.copyState = copyState;
        this.pager = pager;
        this.currentIndex = currentIndex;
    }

    @Override
    public Object invoke() {
        int index = ((Number) currentIndex.getValue()).intValue();
        List segments = (List) viewModel.segments.getValue();
        if (index < 0 || index >= segments.size()) {
            return Unit.INSTANCE;
        }
        if (!(Boolean) copyState.getValue()) {
            pager.scrollToPage(index);
        }
        viewModel.copyNext("button", true);
        return Unit.INSTANCE;
    }
}
