/*
 * Placement callback that puts one measured item at the origin of the given placement scope,
 * choosing how by variant. Variants 0, 3, 5, 6, 7 and 9 use place. Variants 1, 4, 8 and any other
 * value use placeRelative. Variant 2 computes a direction-aware x offset itself.
 */
package unnamed;

public final class LayoutOffsetPlacer implements ChartDrawable {
    public final int variant;
    public final MeasuredItem item;

    public LayoutOffsetPlacer(MeasuredItem item, int variant) {
        this.variant = variant;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        UnitResult unit = UnitResult.INSTANCE;
        MeasuredItem item = this.item;
        PlacementContext context = (PlacementContext) obj;
        switch (variant) {
            case 0: {
                PlacementContext.place(context, item, 0, 0);
                return unit;
            }
            case 1: {
                PlacementContext.placeRelative(context, item, 0, 0);
                return unit;
            }
            case 2: {
                // A zero parent width skips mirroring, so the item lands at x = 0 exactly as in
                // left-to-right.
                if (context.layoutDirection() == LayoutDir.Ltr || context.parentWidth() == 0) {
                    PlacementContext.attach(context, item);
                    // Both branches call attach before placeAt and add the item's layerOffset to
                    // the computed position.
                    item.placeAt(OffsetMath.add(0L, item.layerOffset), 0.0f, null);
                } else {
                    // Mirror the x position for right-to-left layouts
                    long offset = ((long) (context.parentWidth() - item.width)) << 32;
                    PlacementContext.attach(context, item);
                    item.placeAt(OffsetMath.add(offset, item.layerOffset), 0.0f, null);
                }
                return unit;
            }
            case 3: {
                PlacementContext.place(context, item, 0, 0);
                return unit;
            }
            case 4: {
                PlacementContext.placeRelative(context, item, 0, 0);
                return unit;
            }
            case 5: {
                PlacementContext.place(context, item, 0, 0);
                return unit;
            }
            case 6: {
                PlacementContext.place(context, item, 0, 0);
                return unit;
            }
            case 7: {
                PlacementContext.place(context, item, 0, 0);
                return unit;
            }
            case 8: {
                PlacementContext.placeRelative(context, item, 0, 0);
                return unit;
            }
            case 9: {
                PlacementContext.place(context, item, 0, 0);
                return unit;
            }
            default: {
                PlacementContext.placeRelative(context, item, 0, 0);
                return unit;
            }
        }
    }
}
