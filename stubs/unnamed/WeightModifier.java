/*
 * Compares by identity, unlike Compose's LayoutWeightElement, which compares weight and fill.
 */
package unnamed;

/** Stand-in for Compose's LayoutWeightElement (ColumnScope.weight). */
public final class WeightModifier implements UiModifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
