package unnamed;

import kotlin.jvm.functions.Function0;

/** The "done" count of the copy screen's queue line: the pages before the one shown. */
public final class ProgressLambdas implements Function0<Object> {
    public final CopyPagerState pager;

    public ProgressLambdas(CopyPagerState pager, byte tag) {
        this.pager = pager;
    }

    @Override
    public Object invoke() {
        return pager.getCurrentPage();
    }
}
