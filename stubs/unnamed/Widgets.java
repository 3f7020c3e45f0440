package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Stand-in for HorizontalPager, HorizontalDivider and Switch. */
public final class Widgets {
    private static final int PAGE_KEY = 1001;

    private Widgets() {
    }

    /** HorizontalPager(state, modifier, contentPadding) { page -> }: composes the current page only. */
    public static void horizontalPager(CopyPagerState state, UiModifier modifier, InsetsPadding contentPadding, Object pageSize,
            Object beyondViewportPageCount, Object pageSpacing, Object verticalAlignment, Object flingBehavior,
            Object userScrollEnabled, Object pageContent, UiComposer composer, int changed) {
        // Content padding, page size, spacing, alignment, fling and scroll flags are ignored,
        // unlike Compose's HorizontalPager.
        ComposeUtils.openNode(composer, "HorizontalPager", modifier);
        int page = state.getCurrentPage();
        if (page >= 0 && page < state.getPageCount()) {
            composer.startKeyedGroup(PAGE_KEY, page);
            ((Function4<Object, Object, Object, Object, Object>) pageContent).invoke(PagerScope.INSTANCE, page, composer, 0);
            composer.end(false);
        }
        composer.end(true);
    }

    public static void divider(UiModifier modifier, float thickness, long color, UiComposer composer, int changed, int defaults) {
        // Thickness and color are ignored, whereas Compose's HorizontalDivider draws with both.
        ComposeUtils.openNode(composer, "Divider", (defaults & 1) != 0 ? null : modifier);
        composer.end(true);
    }

    /** Switch(checked, onCheckedChange): a click reports the other state. */
    public static void switchToggle(boolean checked, Function1<Object, ?> onCheckedChange, UiComposer composer) {
        LayoutNode node = ComposeUtils.openNode(composer, "Switch", null);
        node.checked = checked;
        node.onClick = () -> {
            onCheckedChange.invoke(!checked);
            return Unit.INSTANCE;
        };
        composer.end(true);
    }
}
