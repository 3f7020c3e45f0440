package unnamed;

/** Stand-in for Compose's Alignment (2D). */
public final class BoxAlignment {
    public final String name;

    public BoxAlignment(String name) {
        this.name = name;
    }
}
