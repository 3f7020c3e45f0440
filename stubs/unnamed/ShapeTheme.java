package unnamed;

/** Stand-in for LocalShapes. */
public final class ShapeTheme {
    public static final LocalKey LOCAL = new LocalKey(new ShapeSet(new CornerShape(12.0F)));

    private ShapeTheme() {
    }
}
