/*
 * Draws the copy screen's main button label as a single text, the copy_next string resolved
 * through the composer passed in. The scope and changed arguments are not read, so the label is
 * the same in every copy phase.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.dormemex.tapcopy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The label of the copy screen's main button. */
public final class ButtonLabelLambdas implements Function3<Object, Object, Object, Object> {
    public final State copyState;

    public ButtonLabelLambdas(State copyState, byte tag) {
        this.copyState = copyState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // The string is looked up through the composer on each pass, so it follows the current
        // resources.
        TextViews.plain(Strings.text(R.string.copy_next, c), c);
        return Unit.INSTANCE;
    }
}
