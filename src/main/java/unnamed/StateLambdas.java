package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tag 5: whether the copy pager shows the current segment (the copy button's state).
 * Tag 7: the click on the character-limit row, which flips the setting in the store and the state.
 */
public final class StateLambdas implements Function0<Object> {
    public final Object first;
    public final State second;
    public final byte tag;

    public StateLambdas(CopyPagerState pager, State currentIndex, byte tag) {
        this.first = pager;
        this.second = currentIndex;
        this.tag = tag;
    }

    public StateLambdas(SettingsStore store, State charLimit, byte tag) {
        this.first = store;
        this.second = charLimit;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (tag == 5) {
            return ((CopyPagerState) first).getCurrentPage() == ((Number) second.getValue()).intValue();
        }
        boolean enabled = !(Boolean) second.getValue();
        ((SettingsStore) first).setCharLimitEnabled(enabled);
        ((MutableState) second).setValue(enabled);
        return Unit.INSTANCE;
    }
}
