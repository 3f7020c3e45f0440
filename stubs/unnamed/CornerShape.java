package unnamed;

/** Stand-in for Compose's rounded-corner shapes: the corner radius in dp. */
public final class CornerShape {
    /** Fully rounded ends (CircleShape). */
    public static final CornerShape CIRCLE = new CornerShape(Float.MAX_VALUE);

    public final float radius;

    public CornerShape(float radius) {
        this.radius = radius;
    }
}
