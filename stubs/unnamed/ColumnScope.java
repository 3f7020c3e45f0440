package unnamed;

/** Stand-in for Compose's ColumnScope: the receiver handed to column content. */
public final class ColumnScope {
    public static final ColumnScope INSTANCE = new ColumnScope();

    private ColumnScope() {
    }
}
