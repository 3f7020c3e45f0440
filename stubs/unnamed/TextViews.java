package unnamed;

/** Stand-in for Material3's Text: a node that shows the text. Nothing is drawn, so style and colour go unused. */
public final class TextViews {
    private TextViews() {
    }

    /** Text(...) in its $default form; mask bit 2 marks the modifier as defaulted. */
    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextLook style, UiComposer composer, int changed, int changed1, int defaults) {
        LayoutNode node = ComposeUtils.openNode(composer, "Text", (defaults & 2) != 0 ? null : modifier);
        node.text = text;
        composer.end(true);
    }

    /** Text(text) with every default. */
    public static void plain(String text, UiComposer composer) {
        text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
