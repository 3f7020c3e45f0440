package unnamed;

/** Stand-in for Box's measure policy: it marks a node as a box. */
public final class BoxPolicy {
    public final BoxAlignment alignment;

    public BoxPolicy(BoxAlignment alignment) {
        this.alignment = alignment;
    }
}
