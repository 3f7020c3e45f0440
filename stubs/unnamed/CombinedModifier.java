package unnamed;

/** Stand-in for Compose's CombinedModifier: outer, then inner. */
public final class CombinedModifier implements UiModifier {
    public final UiModifier outer;
    public final UiModifier inner;

    public CombinedModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public <T> T find(Class<T> type) {
        // Compose modifiers offer folds, not find; here the outer match wins.
        T found = outer.find(type);
        return found != null ? found : inner.find(type);
    }
}
