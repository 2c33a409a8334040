package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8 holder of kotlin.jvm.internal.Intrinsics checks.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    // Intrinsics.throwUninitializedPropertyAccessException
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
