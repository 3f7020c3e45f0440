/*
 * A draw callback that prepares the host, then draws the outline of the stored shape with the
 * stored paint spec, but only when the needs thunk yields true. When isfirstFrame is set, the
 * drawing happens inside a saved canvas state with a flipped transform. Every path returns the
 * unit value.
 */
package unnamed;

public final class ConditionalTransformOp implements Callback1 {
    public final Thunk needs;
    public final boolean isfirstFrame;
    public final ShapeSpec transform;
    public final PaintSpec saved;

    public ConditionalTransformOp(Thunk input, boolean isFirstFrame, ShapeSpec transform, PaintSpec saved) {
        this.needs = input;
        this.isfirstFrame = isFirstFrame;
        this.transform = transform;
        this.saved = saved;
    }

    @Override
    public final Object invoke(Object visitor) {
        DrawHost visitorActual = (DrawHost) visitor;
        visitorActual.prepare();
        DrawScopeImpl scope = visitorActual.drawScope;

        // The thunk is evaluated on every invocation; false skips all drawing.
        boolean needsValue = ((Boolean) needs.invoke()).booleanValue();
        UnitValue result = UnitValue.INSTANCE;
        if (!needsValue) {
            return result;
        }

        boolean isFirstFrame = this.isfirstFrame;
        ShapeSpec transform = this.transform;
        PaintSpec saved = this.saved;

        if (isFirstFrame) {
            // Draws mirrored along the x axis around the scope's centre.
            long pivot = scope.centerOffset();
            CanvasContext block = scope.drawContext;
            // The size is read before the save so the same value can be handed back to the restore
            // call.
            long scroll = block.getSize();
            block.getCanvas().save();
            // Scaling x by -1 about the pivot maps a point at centre plus 10 to centre minus 10,
            // while y is unchanged.
            try {
                ((TransformImpl) block.transform).scale(-1.0f, 1.0f, pivot);
                DrawHelpers.drawOutline(visitorActual, transform, saved, 46);
            } finally {
                CanvasRestorer.restore(block, scroll);
            }

            return result;
        }

        DrawHelpers.drawOutline(visitorActual, transform, saved, 46);

        return result;
    }
}
