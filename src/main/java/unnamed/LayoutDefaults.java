/*
 * Holds default layout values and computes a scroll offset for an item in a paged layout. The
 * offset is cut back by a viewport-based amount and clamped so it never goes below zero.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final UnitScale DEFAULT_OPTIONS = new UnitScale((byte) 0);
    public static final PagedLayoutInfo DEFAULT_STYLE = new PagedLayoutInfo(0, 0, 0, 0, 0, 0, EmptyValues.INSTANCE, new MeasureResultStub((byte) 1), ScopeFactory.create(EmptyContext.INSTANCE), DEFAULT_OPTIONS, SizeConstraints.create(0, 0, 0, 0, 0xf));

    public static final long computeOffset(PagedLayoutInfo config, int index) {
        int spacing = config.itemSpacing;
        // Spacing is counted once per item and once subtracted. With leading 20, trailing 30, size
        // 100, spacing 10 and index 3: -20 + 330 + 30 - 10 = 330. Multiplying in long keeps large
        // indices from overflowing int.
        long offset =
            -config.leadingPadding +
            (long) (config.itemSize + spacing) * (long) index +
            config.trailingPadding -
            spacing;

        // Viewport size along the main axis, packed as width (high 32 bits) and height (low 32 bits)
        int viewport = (int) (config.orientation == ScrollAxis.Horizontal ? config.viewportSize() >> 32 : config.viewportSize() & 0xffffffffL);
        offset -= viewport - RuntimeHelpers.anchorOffset(0, 0, viewport);
        // A negative result is clamped to 0.
        if (offset < 0) {
            return 0L;
        }
        return offset;
    }
}
