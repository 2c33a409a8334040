/*
 * Exposes the stdlib's uninitialized marker as one shared instance, so checks against it compare
 * references.
 */
package unnamed;

import kotlin.UNINITIALIZED_VALUE;

/**
 * kotlin.UNINITIALIZED_VALUE, the marker of a lazy value not computed yet.
 */
public final class Sentinels {
    public static final Object UNINITIALIZED = UNINITIALIZED_VALUE.INSTANCE;

    private Sentinels() {
    }
}
