package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The language menu's open state: tag 10 toggles it (the language field), tag 11 closes it. */
public final class MenuLambdas implements Function0<Object> {
    public final MutableState isExpanded;
    public final byte tag;

    public MenuLambdas(MutableState isExpanded, byte tag) {
        this.isExpanded = isExpanded;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        isExpanded.setValue(tag == 10 && !(Boolean) isExpanded.getValue());
        return Unit.INSTANCE;
    }
}
