package unnamed;

/** Stand-in for Arrangement.spacedBy(space): the space between children, in dp. */
public final class SpacedArrangement extends MainAxisArrangement {
    public final float space;

    public SpacedArrangement(float space, boolean rtlMirror, Object alignment) {
        super("spacedBy");
        this.space = space;
    }
}
