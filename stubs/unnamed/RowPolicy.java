package unnamed;

/** Stand-in for Column's measure policy (the callers name it a row): it marks a node as a column. */
public final class RowPolicy {
    public final MainAxisArrangement arrangement;
    public final CrossAxisAlignment alignment;

    public RowPolicy(MainAxisArrangement arrangement, CrossAxisAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
