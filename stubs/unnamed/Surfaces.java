package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in for Material3's clickable Surface(onClick, modifier, shape, color) { content }. */
public final class Surfaces {
    private Surfaces() {
    }

    /** Mask bit 4 marks enabled as defaulted (so the surface is enabled). */
    public static void clickableSurface(Function0<?> onClick, UiModifier modifier, boolean enabled, CornerShape shape,
            long color, long contentColor, float elevation, Object border, Object interactionSource, Object content,
            UiComposer composer, int changed, int defaults) {
        LayoutNode node = ComposeUtils.openNode(composer, "Surface", modifier);
        node.onClick = (defaults & 4) != 0 || enabled ? onClick : null;
        ((Function2<Object, Object, Object>) content).invoke(composer, 0);
        composer.end(true);
    }
}
