package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Stand-in for Material3's Button and TextButton, and an int read of a state. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int readInt(State<?> state) {
        return ((Number) state.getValue()).intValue();
    }

    /** Button(onClick, modifier, enabled) { content }; mask bit 2 (and 4) marks modifier (and enabled) as defaulted. */
    public static void button(Function0<?> onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, UiComposer composer, int changed,
            int defaults) {
        clickableRow("Button", onClick, modifier, enabled, content, composer, defaults);
    }

    public static void textButton(Function0<?> onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Object contentPadding, Object content, UiComposer composer, int changed, int defaults) {
        clickableRow("TextButton", onClick, modifier, enabled, content, composer, defaults);
    }

    private static void clickableRow(String kind, Function0<?> onClick, Object modifier, boolean enabled, Object content,
            UiComposer composer, int defaults) {
        LayoutNode node = openNode(composer, kind, (defaults & 2) != 0 ? null : modifier);
        node.onClick = (defaults & 4) != 0 || enabled ? onClick : null;
        ((Function3<Object, Object, Object, Object>) content).invoke(RowScope.INSTANCE, composer, 0);
        composer.end(true);
    }

    /** Starts a widget node of the given kind and modifier (null: none); close it with end(true). */
    static LayoutNode openNode(UiComposer composer, String kind, Object modifier) {
        LayoutNode node = composer.startLayoutNode();
        node.policy = kind;
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : (UiModifier) modifier;
        return node;
    }
}
