package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A node of the composed tree (stand-in for Compose UI's LayoutNode): what it shows and what a
 * click on it does. Nothing is measured or drawn.
 */
public final class LayoutNode {
    /** The box or column policy the screen set, or the widget's name ("Text", "Button", ...). */
    public Object policy;
    public UiModifier modifier = EmptyModifier.INSTANCE;
    public String text;
    /** A text field's label. */
    public String label;
    public Function0<?> onClick;
    /** A text field's change handler. */
    public Function1<Object, ?> onValueChange;
    /** A switch's state. */
    public Boolean checked;
    public LocalMap locals;
    public int compositeKey;
    public List<LayoutNode> children = new ArrayList<>();

    /** The click handler: the node's own, else the one of a clickable modifier. */
    public Function0<?> clickHandler() {
        if (onClick != null) {
            return onClick;
        }
        ClickableModifier clickable = modifier.find(ClickableModifier.class);
        return clickable == null ? null : clickable.onClick;
    }

    /** The label and the (non-empty) text of this node and its descendants, depth-first. */
    void collectTexts(List<String> out) {
        if (label != null) {
            out.add(label);
        }
        if (text != null && !text.isEmpty()) {
            out.add(text);
        }
        for (LayoutNode child : children) {
            child.collectTexts(out);
        }
    }

    /** The path from this node to the first node whose text or label is the given one. */
    boolean findPath(String shown, List<LayoutNode> path) {
        path.add(this);
        if (shown.equals(text) || shown.equals(label)) {
            return true;
        }
        for (LayoutNode child : children) {
            if (child.findPath(shown, path)) {
                return true;
            }
        }
        path.remove(path.size() - 1);
        return false;
    }
}
