/*
 * A plain immutable holder of two objects; neither is checked for null.
 */
package unnamed;

/** A key and its value, as MapUtils puts them into a map. */
public class FloatPair {
    public final Object first;
    public final Object second;

    public FloatPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
