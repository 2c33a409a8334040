/*
 * Declares abstract conversions among float values, pixels and packed long offsets, a fling call
 * and a mutable int velocity field.
 */
package unnamed;

/** Foundation's internal ScrollingLogic as ComposeLambda case 15 uses it. */
public abstract class Scrollable {
    public int velocity;

    public abstract long toOffset(float value);

    public abstract float toPx(float value);

    public abstract float toValue(long offset);

    public abstract long fling(int source, long offset, int mode);
}
