package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Modifier.clickable: the node's click handler. */
public final class ClickableModifier implements UiModifier {
    public final Function0<?> onClick;

    public ClickableModifier(Function0<?> onClick) {
        this.onClick = onClick;
    }
}
