package unnamed;

/** Stand-in for columnMeasurePolicy (the callers name it rowPolicy). */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowPolicy rowPolicy(MainAxisArrangement arrangement, CrossAxisAlignment alignment, UiComposer composer, int changed) {
        return new RowPolicy(arrangement, alignment);
    }
}
