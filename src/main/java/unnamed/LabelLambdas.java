package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content that shows one fixed text: the language field's current language and the settings rows'
 * lines (as slot content), and the labels of the menu and theme buttons (as button content).
 */
public final class LabelLambdas implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final String label;

    public LabelLambdas(String label, byte tag) {
        this.label = label;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextViews.plain(label, (UiComposer) composer);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
