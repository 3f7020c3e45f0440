package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Stand-in for DropdownMenu (composed only while the caller shows it) and Modifier.clickable. */
public final class Menus {
    private Menus() {
    }

    public static void dropdownMenu(Function0<?> onDismiss, PopupConfig properties, Object content, UiComposer composer, int changed) {
        ComposeUtils.openNode(composer, "DropdownMenu", null);
        ((Function3<Object, Object, Object, Object>) content).invoke(ColumnScope.INSTANCE, composer, 0);
        composer.end(true);
    }

    /** Modifier.clickable(onClick); mask 15 leaves every other parameter at its default. */
    public static UiModifier clickable(UiModifier modifier, boolean enabled, Object interactionSource, Function0<?> onClick, int defaults) {
        return modifier.then(new ClickableModifier(onClick));
    }
}
