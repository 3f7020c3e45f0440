package unnamed;

import kotlin.jvm.functions.Function3;

/** Stand-in for FlowRow(modifier, horizontalArrangement, verticalArrangement) { content }. */
public final class FlowRows {
    private FlowRows() {
    }

    public static void flowRow(UiModifier modifier, SpacedArrangement horizontal, SpacedArrangement vertical, Object overflow,
            int maxItemsInEachRow, int maxLines, Object content, UiComposer composer, int changed) {
        // Ignores the arrangements, overflow and limits, which FlowRow applies.
        ComposeUtils.openNode(composer, "FlowRow", modifier);
        ((Function3<Object, Object, Object, Object>) content).invoke(RowScope.INSTANCE, composer, 0);
        composer.end(true);
    }
}
