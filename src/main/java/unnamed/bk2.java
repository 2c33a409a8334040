package unnamed;

/** AtmosphereUtil's (pressure, altitude) pair of the standard atmosphere table: FloatPair under the name its lines give. */
public final class bk2 extends FloatPair {
    public bk2(Object first, Object second) {
        super(first, second);
    }
}
