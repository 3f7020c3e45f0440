package unnamed;

/** Stand-in for Compose's RowScope: the receiver handed to row content. */
public final class RowScope {
    public static final RowScope INSTANCE = new RowScope();

    private RowScope() {
    }
}
