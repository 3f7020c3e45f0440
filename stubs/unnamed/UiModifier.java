package unnamed;

/** Stand-in for Compose's Modifier: a chain of elements that a node keeps. */
public interface UiModifier {
    default UiModifier then(UiModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new CombinedModifier(this, other);
    }

    /** The first element of the chain of the given type, or null. */
    default <T> T find(Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : null;
    }
}
