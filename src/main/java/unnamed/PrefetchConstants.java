/*
 * Holds a single int constant of zero, and the private constructor means the class is never
 * instantiated.
 */
package unnamed;

/** A constant LazyLayout reads before it chains the prefetch modifier (a class-init read; its value is unused). */
public final class PrefetchConstants {
    public static final int VALUE = 0;

    private PrefetchConstants() {
    }
}
