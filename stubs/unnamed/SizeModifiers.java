package unnamed;

/** Stand-in for fillMaxSize(), fillMaxWidth() and height(dp). */
public final class SizeModifiers {
    public static final FillModifier FILL_SIZE = new FillModifier(true, true);
    public static final FillModifier FILL_WIDTH = new FillModifier(true, false);

    private SizeModifiers() {
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return modifier.then(new LayoutModifier("height", height));
    }
}
