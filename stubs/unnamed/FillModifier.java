package unnamed;

/** Stand-in for Compose's FillElement: fillMaxWidth / fillMaxSize. */
public final class FillModifier implements UiModifier {
    /**
     * Keeps no fill fraction, unlike Compose's FillElement.
     */
    public final boolean width;
    public final boolean height;

    public FillModifier(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }
}
