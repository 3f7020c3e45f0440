package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Material3's TextField(value, onValueChange, modifier, label). */
public final class TextFields {
    private TextFields() {
    }

    /**
     * The label is a plain string here; Material3 takes composable content.
     */
    public static void textField(String value, Function1<Object, ?> onValueChange, String label, UiModifier modifier, UiComposer composer) {
        LayoutNode node = ComposeUtils.openNode(composer, "TextField", modifier);
        node.text = value;
        node.label = label;
        node.onValueChange = onValueChange;
        composer.end(true);
    }
}
