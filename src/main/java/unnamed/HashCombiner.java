/*
 * Folds an int into a running hash; for example, value 7, acc 31 and multiplier 31 give (31 + 7) *
 * 31 = 1178.
 */
package unnamed;

/**
 * A step of Kotlin's generated hashCode: (acc + hash(v)) * m.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
