package unnamed;

/** The value handed to AppScreenLambda's bar (id 1): its colour, and the bar's size in dp. */
public final class BarColor {
    public static final float HEIGHT = 4.0F;
    public static final float VERTICAL_PADDING = 8.0F;

    public final long color;

    public BarColor(long color) {
        this.color = color;
    }
}
