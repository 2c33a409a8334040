/*
 * Composable lambda that holds its drawing inputs as fields and, when invoked with a
 * ComposeSession, hands all of them to CurveMarkerDrawer.draw. It returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ForecastBoxContent implements BinaryFunction {

    public final Selection isVisible;
    public final UiModifier modifier;
    public final LayoutSpec layout;
    public final ScrollPosition place;
    public final long padding;
    public final float weight;
    public final LabelStyle textStyle;
    public final OutlineShape shape;

    /**
     * Parameters arrive in a different order from the fields: the label style comes second, the
     * selection third and the scroll position fourth.
     */
    public ForecastBoxContent(UiModifier modifier, LabelStyle labelStyle, Selection selection, ScrollPosition scrollPosition, LayoutSpec layoutSpec, long j, float f, OutlineShape outlineShape, int i) {
        this.modifier = modifier;
        this.textStyle = labelStyle;
        this.isVisible = selection;
        this.place = scrollPosition;
        this.layout = layoutSpec;
        this.padding = j;
        this.weight = f;
        this.shape = outlineShape;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ComposeSession composer = (ComposeSession) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is only unboxed, so a null value throws NullPointerException; the
        // flags passed on come from updateFlags(385), not from that Integer.
        int flags = ComposeSupport.updateFlags(385);
        CurveMarkerDrawer.draw(this.modifier, this.textStyle, this.isVisible, this.place, this.layout, this.padding, this.weight, this.shape, composer, flags);
        return UnitResult.INSTANCE;
    }
}
