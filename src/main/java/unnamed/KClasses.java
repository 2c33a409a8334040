/*
 * Returns the Kotlin class wrapper for a Java class; the unchecked cast restores the type
 * parameter that Reflection's raw KClass result lacks.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Static holder of kotlin.jvm.internal.Reflection: the Kotlin class of a Java class.
 */
public final class KClasses {
    private KClasses() {
    }

    // Reflection.getOrCreateKotlinClass
    public static <T> KClass<T> of(Class<T> type) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(type);
    }
}
