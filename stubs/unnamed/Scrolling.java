package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Stand-in for rememberScrollState() and Modifier.verticalScroll: the state is the scroll offset. */
public final class Scrolling {
    private Scrolling() {
    }

    /**
     * Only remembers by position; Compose's rememberScrollState uses rememberSaveable and gives a
     * ScrollState.
     */
    public static Object rememberScroll(UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == Slots.EMPTY) {
            state = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        return state;
    }

    public static UiModifier scrollable(UiModifier modifier, Object state) {
        return modifier.then(new LayoutModifier("verticalScroll", state));
    }
}
