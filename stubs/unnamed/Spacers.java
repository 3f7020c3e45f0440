package unnamed;

/** Stand-in for Spacer(modifier). */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        ComposeUtils.openNode(composer, "Spacer", modifier);
        composer.end(true);
    }

    /** The outlined pair Spacer(modifier.height(height)) then stringResource(resId). */
    public static String spacerThenText(UiModifier modifier, float height, UiComposer composer, int resId, UiComposer sameComposer) {
        spacer(composer, SizeModifiers.height(modifier, height));
        return Strings.text(resId, sameComposer);
    }
}
