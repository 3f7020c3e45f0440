package unnamed;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** The copy pager's page count: the size of the segment list held in the state. */
public final class SizeLambdas implements Function0<Object> {
    public final State segments;

    public SizeLambdas(State segments, byte tag) {
        this.segments = segments;
    }

    @Override
    public Object invoke() {
        return ((List) segments.getValue()).size();
    }
}
