package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** derivedStateOf {} on the real snapshot runtime. */
public final class DerivedStates {
    private DerivedStates() {
    }

    public static State<Object> derivedOf(Function0<?> calculation) {
        return SnapshotStateKt.derivedStateOf((Function0<Object>) calculation);
    }
}
