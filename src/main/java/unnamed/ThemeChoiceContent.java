/*
 * Loops over the DESIGNS and LABELS arrays in step, using the same index for both. It compares
 * each stored code with the current value of selectedDesign to choose between a filled button and
 * a text button. One click lambda both updates the state and writes the store, so the screen and
 * the stored setting change together.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.dormemex.tapcopy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The theme choices: one button per design; the selected one is a filled button. A click sets the
 * design state and stores it.
 */
public final class ThemeChoiceContent implements Function3<Object, Object, Object, Object> {
    /** Stored code of each design ("" = follow the system), and its label. */
    static final String[] DESIGNS = {"", "light", "dark", "amoled"};
    static final int[] LABELS = {R.string.theme_system, R.string.theme_light, R.string.theme_dark, R.string.theme_amoled};

    public final SettingsStore store;
    public final State selectedDesign;

    public ThemeChoiceContent(SettingsStore store, State selectedDesign, byte tag) {
        this.store = store;
        this.selectedDesign = selectedDesign;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        for (int i = 0; i < DESIGNS.length; i++) {
            String design = DESIGNS[i];
            // Captures this iteration's design, so a click on the third button sets and stores the
            // third code.
            Function0<Object> choose = () -> {
                ((MutableState) selectedDesign).setValue(design);
                store.setTheme(design);
                return Unit.INSTANCE;
            };
            LabelLambdas label = new LabelLambdas(LABELS[i], (byte) 27);
            // The match is on the stored code: with the state holding "dark", only the third
            // button is filled, and a value matching no code leaves every button as a text button.
            if (design.equals(selectedDesign.getValue())) {
                // The two branches use separate group keys, which keeps their composition slots
                // apart when a button switches between filled and text.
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
