package unnamed;

/** Stand-in for Modifier.padding(...) and PaddingValues(horizontal): the modifier keeps the padding. */
public final class Paddings {
    private Paddings() {
    }

    public static UiModifier insetPadding(UiModifier modifier, InsetsPadding padding) {
        return modifier.then(new LayoutModifier("padding", padding));
    }

    public static UiModifier allPadding(UiModifier modifier, float all) {
        return insetPadding(modifier, new PaddingValues(all, all, all, all));
    }

    public static UiModifier symmetricPadding(UiModifier modifier, float horizontal, float vertical) {
        return insetPadding(modifier, new PaddingValues(horizontal, vertical, horizontal, vertical));
    }

    /** padding(start, top, end, bottom); a set bit of the mask (1 start, 2 top, 4 end, 8 bottom) means 0. */
    public static UiModifier edgePadding(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return insetPadding(modifier, new PaddingValues((defaults & 1) != 0 ? 0.0F : start, (defaults & 2) != 0 ? 0.0F : top,
                (defaults & 4) != 0 ? 0.0F : end, (defaults & 8) != 0 ? 0.0F : bottom));
    }

    /** PaddingValues(horizontal, vertical); mask bit 2 defaults vertical to 0. */
    public static InsetsPadding contentPadding(int defaults, float horizontal) {
        return new PaddingValues(horizontal, 0.0F, horizontal, 0.0F);
    }
}
