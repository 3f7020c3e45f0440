package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Pager state of the copy screen: the current page as snapshot state, and the page count read
 * through the callback in pageCountSource, which the screen sets on every pass.
 */
public final class CopyPagerState {
    /** The screen remembers the state by position, so the saver has nothing to do here. */
    public static final StateSaver SAVER = new StateSaver() {
    };

    public final MutableState<Object> currentPageState;
    public final MutableState<Object> pageCountSource;

    public CopyPagerState(int initialPage, float offsetFraction, Function0 pageCount) {
        this.currentPageState = SnapshotStateKt.mutableStateOf(initialPage, SnapshotStateKt.structuralEqualityPolicy());
        this.pageCountSource = SnapshotStateKt.mutableStateOf(pageCount, SnapshotStateKt.structuralEqualityPolicy());
    }

    public int getCurrentPage() {
        return (Integer) currentPageState.getValue();
    }

    public int getPageCount() {
        return ((Number) ((Function0) pageCountSource.getValue()).invoke()).intValue();
    }

    /** Moves to page, kept inside [0, pageCount - 1]. */
    public void scrollToPage(int page) {
        currentPageState.setValue(Math.max(0, Math.min(page, getPageCount() - 1)));
    }
}
