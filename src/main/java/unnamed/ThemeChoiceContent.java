package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The theme choices: one button per design; the selected one is a filled button. A click sets the
 * design state and stores it.
 */
public final class ThemeChoiceContent implements Function3<Object, Object, Object, Object> {
    /** Stored code and label of each design ("" = follow the system). */
    static final String[][] DESIGNS = {{"", "System"}, {"light", "Light"}, {"dark", "Dark"}, {"amoled", "AMOLED"}};

    public final SettingsStore store;
    public final State selectedDesign;

    public ThemeChoiceContent(SettingsStore store, State selectedDesign, byte tag) {
        this.store = store;
        this.selectedDesign = selectedDesign;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        for (String[] design : DESIGNS) {
            Function0<Object> choose = () -> {
                ((MutableState) selectedDesign).setValue(design[0]);
                store.setTheme(design[0]);
                return Unit.INSTANCE;
            };
            LabelLambdas label = new LabelLambdas(design[1], (byte) 27);
            if (design[0].equals(selectedDesign.getValue())) {
                c.startReplaceGroup(1);
                ComposeUtils.button(choose, null, false, null, null, null, null, null, label, c, 805306368, 510);
            } else {
                c.startReplaceGroup(2);
                ComposeUtils.textButton(choose, null, false, null, null, null, null, label, c, 805306368, 510);
            }
            c.end(false);
        }
        return Unit.INSTANCE;
    }
}
