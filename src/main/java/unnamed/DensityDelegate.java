/*
 * Implements g32 purely by forwarding: every override passes its arguments unchanged to the
 * ItemListProvider held in density and returns that provider's result, so these calls add no
 * behaviour of their own. Construction also pulls a ResourcePool out of the context's poolHolder,
 * calls PoolRegistry.create(), and builds a new ObjectCache, in that order.
 */
package unnamed;

import java.util.Map;

public final class DensityDelegate implements g32 {
    public final ResourceContext context;
    /**
     * Not null-checked in the constructor; a null here surfaces as a NullPointerException on the
     * first forwarded call.
     */
    public final ItemListProvider density;
    public final ResourcePool pool;
    public final ObjectCache cache;

    public DensityDelegate(ResourceContext context, ItemListProvider density) {
        this.context = context;
        this.density = density;
        // Throws NullPointerException for a null context and ClassCastException if poolHolder
        // holds a value of another type.
        this.pool = (ResourcePool) context.poolHolder.get();
        PoolRegistry.create();
        this.cache = new ObjectCache();
    }

    @Override
    public final float J(long sp) {
        return this.density.J(sp);
    }

    @Override
    public final f32 O(int width, int height, Map alignmentLines, ChartDrawable placementBlock, ChartDrawable layoutBlock) {
        return this.density.O(width, height, alignmentLines, placementBlock, layoutBlock);
    }

    @Override
    public final int P(float dp) {
        return this.density.P(dp);
    }

    @Override
    public final long a0(long sp) {
        return this.density.a0(sp);
    }

    @Override
    public final float b() {
        return this.density.b();
    }

    @Override
    public final float e0(long px) {
        return this.density.e0(px);
    }

    @Override
    public final f32 f0(int width, int height, Map alignmentLines, ChartDrawable placementBlock) {
        return this.density.f0(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.density.getLayoutDirection();
    }

    @Override
    public final float k() {
        return this.density.k();
    }

    @Override
    public final long n0(float dp) {
        return this.density.n0(dp);
    }

    @Override
    public final boolean r() {
        return this.density.r();
    }

    @Override
    public final float t0(int px) {
        return this.density.t0(px);
    }

    @Override
    public final long u(float sp) {
        return this.density.u(sp);
    }

    @Override
    public final long v(long size) {
        return this.density.v(size);
    }

    @Override
    public final float w0(float px) {
        return this.density.w0(px);
    }

    @Override
    public final float y(float px) {
        return this.density.y(px);
    }
}
