package unnamed;

/** OpenMeteoPressureMapper's (pressure level, hourly values) pair: FloatPair under the name its lines give. */
public final class ValuePair extends FloatPair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
