/*
 * Lets hashCode and toString bodies be written as chains of static steps. Each hash step returns
 * the new accumulator, which the caller feeds into the next step, and int arithmetic wraps
 * silently on overflow.
 */
package unnamed;

/**
 * The steps of Kotlin's generated hashCode and toString: a hash step adds the value's hash to the
 * accumulator and multiplies (acc + hash(v)) * m; the string steps append or concatenate the parts
 * in the order given.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Double.hashCode folds the value's bits, so 0.0 hashes to 0 but -0.0 hashes to
     * Integer.MIN_VALUE.
     */
    public static int accumulateDouble(double value, int acc, int multiplier) {
        return (acc + Double.hashCode(value)) * multiplier;
    }

    /**
     * StringBuilder writes a null part as the text null, so a null never stops the chain.
     */
    public static void appendListPair(StringBuilder sb, Object first, String label, Object second, String nextLabel) {
        sb.append(first).append(label).append(second).append(nextLabel);
    }

    /**
     * A prefix of x= with the value 3 gives x=3.
     */
    public static String appendNumber(int value, String prefix) {
        return prefix + value;
    }

    public static int combineDouble(double value, int acc, int multiplier) {
        return (acc + Double.hashCode(value)) * multiplier;
    }

    /**
     * A null value throws NullPointerException; combineList, combineObject and mixHash compute the
     * same way and do the same.
     */
    public static int combineHash(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int combineList(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int combineObject(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so acc 0 with multiplier 31 yields
     * 38161 for true.
     */
    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixHash(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    /**
     * Long.hashCode xors the upper and lower 32 bits, so 1L and 1L << 32 both hash to 1.
     */
    public static int mixLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
