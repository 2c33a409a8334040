/*
 * Adds no behaviour to FloatPair and only passes both values to its constructor.
 */
package unnamed;

/** OpenMeteoPressureMapper's (pressure level, hourly values) pair: FloatPair under the name OpenMeteoPressureMapper uses. */
public final class ValuePair extends FloatPair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
