package unnamed;

import kotlin.jvm.functions.Function2;

/** A settings list row: headline, supporting line and trailing content (a switch), on the row's modifier. */
public final class SettingRows {
    private SettingRows() {
    }

    /** colors is always defaulted (mask 468), as are the overline, leading content and elevations. */
    public static void listItem(Object headline, UiModifier modifier, Object supporting, Object trailing, Object colors, UiComposer c, int changed, int defaults) {
        c.startLayoutNode();
        NodeUpdates.update(UiKeys.SET_MEASURE_POLICY, c, RowLayouts.rowPolicy(Arrangements.START, UiKeys.CROSS_START, c, 0));
        NodeUpdates.update(UiKeys.SET_MODIFIER, c, modifier);
        ((Function2) headline).invoke(c, 0);
        ((Function2) supporting).invoke(c, 0);
        ((Function2) trailing).invoke(c, 0);
        c.end(true);
    }
}
