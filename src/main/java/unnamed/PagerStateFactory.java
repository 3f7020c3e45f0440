package unnamed;

import kotlin.jvm.functions.Function0;

/** Creates the copy screen's pager state at the initial page with the page-count callback. */
public final class PagerStateFactory implements Function0<Object> {
    public final int initialPage;
    public final Function0 pageCount;

    public PagerStateFactory(int initialPage, Function0 pageCount) {
        this.initialPage = initialPage;
        this.pageCount = pageCount;
    }

    @Override
    public Object invoke() {
        return new CopyPagerState(initialPage, 0.0F, pageCount);
    }
}
