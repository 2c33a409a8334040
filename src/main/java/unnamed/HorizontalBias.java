/*
 * Aligns an item of a given size within the available horizontal space by a bias where -1 is the
 * start edge, 0 the centre and 1 the end edge; the sign flips for any direction other than Ltr.
 */
package unnamed;

public final class HorizontalBias implements b9 {
    public final float bias;

    public HorizontalBias(float bias) {
        super();
        this.bias = bias;
    }

    @Override
    public final int a(int size, int space, LayoutDirection layoutDirection) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        float bias = this.bias;
        // e.g. size 20, space 100, bias 0.5: Ltr gives round(1.5 * 40) = 60, Rtl gives round(0.5 *
        // 40) = 20; bias is not clamped.
        return Math.round((1.0F + (layoutDirection != ltr ? bias * -1.0F : bias)) * ((space - size) / 2.0F));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias that = (HorizontalBias) other;
        return Float.compare(this.bias, that.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return DrawContextUtils.appendFloatAndClose(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
