package unnamed;

/** Stand-in for Material3's Shapes. */
public final class ShapeSet {
    /**
     * Keeps only the medium slot; Material3's Shapes has five sizes.
     */
    public final CornerShape mediumShape;

    public ShapeSet(CornerShape mediumShape) {
        this.mediumShape = mediumShape;
    }
}
