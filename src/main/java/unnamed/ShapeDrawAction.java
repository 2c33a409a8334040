/*
 * Deferred draw call: stores a brush, width, height, transform and seed, and on invocation hands
 * them, with the composer, to drawer.draw.
 */
package unnamed;

public final class ShapeDrawAction implements Function2 {
    public final ShapeDrawer drawer;
    public final f62 brush;
    public final float width;
    public final float height;
    public final ShapeTransform transform;
    public final long seed;

    public ShapeDrawAction(ShapeDrawer drawer, f62 brush, float width, float height, ShapeTransform transform, long seed, int flags) {
        this.drawer = drawer;
        this.brush = brush;
        this.width = width;
        this.height = height;
        this.transform = transform;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer typedComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags come from a fixed constant, not from changed.
        int i = SharedBase.updateChangedFlags(196609);
        this.drawer.draw(this.brush, this.width, this.height, this.transform, this.seed, typedComposer, i);
        return Unit.INSTANCE;
    }
}
