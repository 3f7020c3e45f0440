/*
 * Places the parts of a text field inside a layout scope. The background goes at the origin and
 * the icons at the two ends, vertically centred. Leading text, label, helper text and trailing
 * text are placed at vertical offsets from FieldLayout.verticalOffset, and the bottom indicator
 * goes under the rest. The centre item is placed at a position blended between two computed
 * points. Values are captured by the constructor, except the centre item, which is read from
 * container on each call. Null optional items are skipped, while background and label are placed
 * without a check.
 */
package unnamed;

public final class IconTextPlacer implements Callback1 {
    public final FieldLayout owner;
    public final int width;
    public final int height;
    public final PlacedItem leadingIcon;
    public final PlacedItem trailingIcon;
    public final PlacedItem leadingText;
    public final PlacedItem trailingText;
    public final PlacedItem label;
    public final ValueRef container;
    public final PlacedItem helperText;
    public final PlacedItem background;
    public final PlacedItem bottomIndicator;
    public final MeasureContext measureScope;
    public final float density;

    public IconTextPlacer(
        FieldLayout owner,
        int width,
        int height,
        PlacedItem leadingIcon,
        PlacedItem trailingIcon,
        PlacedItem leadingText,
        PlacedItem trailingText,
        PlacedItem label,
        ValueRef container,
        PlacedItem helperText,
        PlacedItem background,
        PlacedItem bottomIndicator,
        MeasureContext measureScope,
        float density
    ) {
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.label = label;
        this.container = container;
        this.helperText = helperText;
        this.background = background;
        this.bottomIndicator = bottomIndicator;
        this.measureScope = measureScope;
        this.density = density;
    }

    @Override
    public final Object invoke(Object layoutScope) {
        PlacementHost layoutScopeActual = (PlacementHost) layoutScope;
        // Read at placement time, so it may be null, which skips the whole centre-item block.
        PlacedItem center = (PlacedItem) this.container.value;
        MeasureContext measureScope = this.measureScope;

        float densityLocal = measureScope.density();
        LayoutDir layoutDirection = measureScope.getLayoutDirection();

        FieldLayout owner = this.owner;
        // The horizontal gap in pixels is subtracted from each side's padding when an icon sits on
        // that side.
        float xOffsetg = measureScope.toPx(owner.horizontalGap);
        LabelState inputState = owner.labelState;
        Padding contentPadding = owner.padding;

        PlacementHost.placeAt(layoutScopeActual, this.background, 0, 0);

        PlacedItem bottomIndicator = this.bottomIndicator;
        // The bottom indicator's height is reserved at the bottom, and 0 is reserved when there is
        // none.
        int bottomWidth = bottomIndicator != null ? bottomIndicator.height : 0;

        // The width field minus that reserve is the vertical span used below: with width 56 and an
        // indicator 2 high, measuredWidth is 54, and icons are centred in it with the indicator
        // placed at y 54.
        int measuredWidth = this.width - bottomWidth;
        // Top padding is converted to pixels by multiplying by density and rounding.
        int paddingTopActual = MathUtil.roundToInt(contentPadding.top() * densityLocal);

        PlacedItem leadingIcon = this.leadingIcon;
        if (leadingIcon != null) {
            // Vertically centred: with measuredWidth 54 and an icon 24 high, y = round(30 / 2) =
            // 15.
            PlacementHost.placeRelativeAt(layoutScopeActual, leadingIcon, 0,
                    Math.round((measuredWidth - leadingIcon.height) / 2.0F * 1.0F));
        }

        int height = this.height;

        PlacedItem trailingIcon = this.trailingIcon;

        if (center != null) {
            // This is the resting y: centred in measuredWidth when centerLabel is set, otherwise
            // at the top padding.
            int centerXOffset = owner.centerLabel
                    ? Math.round((measuredWidth - center.height) / 2.0F * 1.0F)
                    : paddingTopActual;
            // The moved y is minus half the centre item's height, which puts its midline on y 0.
            int centerWidthInt = -(center.height / 2);
            float densityVal = this.density;
            // The density field drives this y blend and also the x blend further down.
            int xOffsetCalc = MathUtil.lerpInt(densityVal, centerXOffset, centerWidthInt);

            // Start and end paddings follow the layout direction and are converted to pixels.
            float leadingIconWidthCalc = PaddingUtil.startPadding(contentPadding, layoutDirection) * densityLocal;
            float trailingIconWidthCalc = PaddingUtil.endPadding(contentPadding, layoutDirection) * densityLocal;

            float leadingTextWidthCalc;
            // Without an icon the inset is just the padding; with one it is the icon width plus
            // any padding beyond the gap, clamped at zero, so padding 16, gap 12 and an icon 48
            // wide give 48 + 4 = 52.
            if (leadingIcon == null) {
                leadingTextWidthCalc = leadingIconWidthCalc;
            } else {
                float leadingIconWidth = leadingIcon.width;
                float remainingSpace = leadingIconWidthCalc - xOffsetg;
                leadingTextWidthCalc = leadingIconWidth + (remainingSpace < 0.0F ? 0.0F : remainingSpace);
            }

            float trailingTextWidthCalc;
            if (trailingIcon == null) {
                trailingTextWidthCalc = trailingIconWidthCalc;
            } else {
                float trailingIconWidth = trailingIcon.width;
                float remainingSpace = trailingIconWidthCalc - xOffsetg;
                trailingTextWidthCalc = trailingIconWidth + (remainingSpace < 0.0F ? 0.0F : remainingSpace);
            }

            LayoutDir ltrCheck = LayoutDir.Ltr;

            // In right-to-left layout the trailing side's values serve as the start offsets.
            float iconStartOffset = layoutDirection == ltrCheck ? leadingIconWidthCalc : trailingIconWidthCalc;
            float iconEndOffset = layoutDirection == ltrCheck ? leadingTextWidthCalc : trailingTextWidthCalc;

            int centerHeight = center.width;
            // The factor 1 + (-1 or 1) is 0 in left-to-right and 2 in right-to-left, so
            // left-to-right reduces to iconEndOffset; right-to-left with height 300, insets
            // rounding to 104 and a centre item 80 wide adds 2 * 58 = 116.
            float centreBoundingBox = Math.round((1.0F + (layoutDirection == ltrCheck ? -1.0F : -1.0F * -1.0F))
                    * ((height - MathUtil.roundToInt(leadingTextWidthCalc + trailingTextWidthCalc) - centerHeight) / 2.0F))
                    + iconEndOffset;

            Snapshots.read(inputState);

            // The second point repeats that formula with the padding-only insets and
            // iconStartOffset, and the blended value is rounded before placing with z 0.
            int centerHeight2 = center.width;
            // Blend between the resting and the moved horizontal position of the label.
            layoutScopeActual.placeWithZ(center, MathUtil.roundToInt(MathUtil.lerpFloat(centreBoundingBox,
                    Math.round((1.0F + (layoutDirection == ltrCheck ? -1.0F : -1.0F * -1.0F))
                    * ((height - MathUtil.roundToInt(leadingIconWidthCalc + trailingIconWidthCalc) - centerHeight2) / 2.0F))
                    + iconStartOffset, densityVal)), xOffsetCalc, 0.0F);
        }

        PlacedItem leadingText = this.leadingText;
        // Leading text starts right after the leading icon, or at x 0 without one.
        if (leadingText != null) {
            PlacementHost.placeRelativeAt(layoutScopeActual, leadingText, leadingIcon != null ? leadingIcon.width : 0,
                    FieldLayout.verticalOffset(0, owner, measuredWidth, paddingTopActual, center, leadingText));
        }

        // The combined width of leading icon and leading text, where label and helper text start;
        // an icon 48 wide and text 20 wide give 68.
        int leadingSpace = (leadingIcon != null ? leadingIcon.width : 0) + (leadingText != null ? leadingText.width : 0);

        PlacedItem label = this.label;
        PlacementHost.placeRelativeAt(layoutScopeActual, label, leadingSpace,
                FieldLayout.verticalOffset(0, owner, measuredWidth, paddingTopActual, center, label));

        PlacedItem helperText = this.helperText;
        if (helperText != null) {
            PlacementHost.placeRelativeAt(layoutScopeActual, helperText, leadingSpace,
                    FieldLayout.verticalOffset(0, owner, measuredWidth, paddingTopActual, center, helperText));
        }

        PlacedItem trailingText = this.trailingText;
        if (trailingText != null) {
            // Trailing text ends where the trailing icon begins: with height 300, an icon 48 wide
            // and text 30 wide, x = 300 - 48 - 30 = 222.
            PlacementHost.placeRelativeAt(layoutScopeActual, trailingText,
                    height - (trailingIcon != null ? trailingIcon.width : 0) - trailingText.width,
                    FieldLayout.verticalOffset(0, owner, measuredWidth, paddingTopActual, center, trailingText));
        }

        if (trailingIcon != null) {
            // The height field acts as the horizontal extent, so the trailing icon is flush with
            // its end and centred vertically like the leading icon.
            PlacementHost.placeRelativeAt(layoutScopeActual, trailingIcon, height - trailingIcon.width,
                    Math.round((measuredWidth - trailingIcon.height) / 2.0F * 1.0F));
        }

        if (bottomIndicator != null) {
            // The indicator goes at x 0, directly below the reserved span.
            PlacementHost.placeRelativeAt(layoutScopeActual, bottomIndicator, 0, measuredWidth);
        }

        return UnitValue.INSTANCE;
    }
}
