/*
 * Composable lambda that captures drawing parameters and forwards them, with the composer, to the
 * owner's draw method each time it is invoked.
 */
package unnamed;

public final class ParamsInvoker implements TwoArgFunction {

    public final ControlRenderer owner;
    public final boolean enabled;
    public final boolean visible;
    public final ShapeSpec shape;
    public final UiModifier colors;
    public final BorderSpec border;
    public final ElevationSpec elevation;
    public final float width;
    public final float height;
    public final int padding;
    public final int flags;

    public ParamsInvoker(ControlRenderer owner, boolean enabled, boolean visible, ShapeSpec shape, UiModifier colors, BorderSpec border, ElevationSpec elevation, float width, float height, int padding, int flags) {
        this.owner = owner;
        this.enabled = enabled;
        this.visible = visible;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.elevation = elevation;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.flags = flags;
    }

    @Override 
    public Object invoke(Object composerArg, Object changedArg) {
            ComposeContext composer = (ComposeContext) composerArg;
            // The captured padding value seeds the changed flags: its lowest bit is set before
            // ChangeFlags.update, and flags is passed on unchanged as the last argument. The
            // second invoke argument is never read.
            int changedFlags = ChangeFlags.update(padding | 1);
            owner.draw(enabled, visible, shape, colors, border, elevation, width, height, composer, changedFlags, flags);
            return VoidResult.INSTANCE;
    }
}
