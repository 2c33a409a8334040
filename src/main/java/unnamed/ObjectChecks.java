/*
 * Compares without failing on null: two nulls are equal, a single null is not, and otherwise
 * first.equals(second) decides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static holder of kotlin.jvm.internal.Intrinsics: areEqual, the == of Kotlin on objects.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    // Intrinsics.areEqual
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
