package unnamed;

/** Stand-in for Compose's Alignment.Horizontal. */
public final class CrossAxisAlignment {
    public final String name;

    public CrossAxisAlignment(String name) {
        this.name = name;
    }
}
