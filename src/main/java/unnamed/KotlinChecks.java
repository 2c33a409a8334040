/*
 * Always throws UninitializedPropertyAccessException naming the property, as reading a lateinit
 * before assignment does; it never returns normally.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static holder of kotlin.jvm.internal.Intrinsics checks.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    // Intrinsics.throwUninitializedPropertyAccessException
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
