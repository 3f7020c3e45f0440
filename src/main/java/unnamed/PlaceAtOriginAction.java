/*
 * A one-argument callback that places a fixed element at the origin of whatever placing scope it
 * receives and returns the unit value.
 */
package unnamed;

public final class PlaceAtOriginAction extends LambdaBase implements UnaryCallback {
    /**
     * Chooses a switch branch only; all branches behave the same.
     */
    public final byte variant;
    public final PlacedElement target;

    public PlaceAtOriginAction(PlacedElement target, byte variant) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    // Places the target at (0, 0) in the given scope; every variant does the same
    @Override
    public final Object accept(Object obj) {
        // The argument must be a PlacingScope; any other type throws ClassCastException.
        switch (variant) {
            case 0:
                PlacingScope.placeAt((PlacingScope) obj, target, 0, 0);
                return UnitValue.INSTANCE;
            case 1:
                PlacingScope.placeAt((PlacingScope) obj, target, 0, 0);
                return UnitValue.INSTANCE;
            default:
                PlacingScope.placeAt((PlacingScope) obj, target, 0, 0);
                return UnitValue.INSTANCE;
        }
    }
}
