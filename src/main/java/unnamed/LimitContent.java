/*
 * Draws the char-limit switch from the char-limit state. Each change builds a StateLambdas with
 * tag 7 and runs it, so the flip goes through the same code as the row.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The character-limit row's switch; changing it flips the setting as the row click does. */
public final class LimitContent implements Function2<Object, Object, Object> {
    public final SettingsStore store;
    public final State charLimit;

    public LimitContent(SettingsStore store, State charLimit, byte tag) {
        this.store = store;
        this.charLimit = charLimit;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The checked value that the switch passes in is ignored. Each change flips the current
        // setting instead.
        Widgets.switchToggle((Boolean) charLimit.getValue(),
                checked -> new StateLambdas(store, charLimit, (byte) 7).invoke(), (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
