/*
 * Fills the language menu with one text button per language option, each labelled with the
 * option's own name. A click does three things in order: it writes the code into the shared
 * selected state, stores it through SettingsStore, and collapses the menu by setting isExpanded to
 * false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The language menu: one item per LanguageOptions entry. A click selects the language's code
 * ("" = system default), stores it and closes the menu.
 */
public final class LanguageMenuContent implements Function3<Object, Object, Object, Object> {
    public final MutableState selected;
    public final SettingsStore store;
    public final MutableState isExpanded;

    public LanguageMenuContent(MutableState selected, SettingsStore store, MutableState isExpanded, byte tag) {
        this.selected = selected;
        this.store = store;
        this.isExpanded = isExpanded;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        for (Object item : LanguageOptions.LANGUAGES) {
            LanguageOption option = (LanguageOption) item;
            // Each closure captures its own option, so every button applies the language it shows.
            Function0<Object> choose = () -> {
                // The shown state is updated directly as well as stored, so the field's label
                // changes at once.
                selected.setValue(option.code);
                store.setLanguage(option.code);
                isExpanded.setValue(false);
                return Unit.INSTANCE;
            };
            ComposeUtils.textButton(choose, null, false, null, null, null, null, new LabelLambdas(option.name, (byte) 27), c, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
