package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content that shows one fixed text, given or as a string resource: the language field's current
 * language and the settings rows' lines (as slot content), and the labels of the menu, theme and
 * settings buttons (as button content).
 */
public final class LabelLambdas implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final String label;
    public final int textId;

    public LabelLambdas(String label, byte tag) {
        this.label = label;
        this.textId = 0;
    }

    public LabelLambdas(int textId, byte tag) {
        this.label = null;
        this.textId = textId;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        TextViews.plain(label != null ? label : Strings.text(textId, c), c);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
