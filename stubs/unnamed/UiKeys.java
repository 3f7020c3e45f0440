package unnamed;

import kotlin.Unit;

/** Stand-in for ComposeUiNode's setters and the Alignment constants the screens use. */
public final class UiKeys {
    public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> {
        ((LayoutNode) node).policy = value;
        return Unit.INSTANCE;
    };
    public static final NodeSetter SET_LOCAL_MAP = (node, value) -> {
        ((LayoutNode) node).locals = (LocalMap) value;
        return Unit.INSTANCE;
    };
    public static final NodeSetter SET_COMPOSITE_KEY = (node, value) -> {
        ((LayoutNode) node).compositeKey = (Integer) value;
        return Unit.INSTANCE;
    };
    public static final NodeSetter SET_MODIFIER = (node, value) -> {
        ((LayoutNode) node).modifier = (UiModifier) value;
        return Unit.INSTANCE;
    };
    public static final CrossAxisAlignment CROSS_START = new CrossAxisAlignment("Start");
    public static final CrossAxisAlignment CROSS_CENTER = new CrossAxisAlignment("CenterHorizontally");
    public static final BoxAlignment BOX_CENTER = new BoxAlignment("Center");

    private UiKeys() {
    }
}
