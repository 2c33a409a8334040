/*
 * Unwraps a KClass to the java.lang.Class behind it; for Int::class the result is the primitive
 * int class.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Static holder of kotlin.jvm.JvmClassMappingKt: the Java class of a Kotlin class.
 */
public final class KClassExtensions {
    private KClassExtensions() {
    }

    // KClass.java
    public static <T> Class<T> javaClassOf(KClass<T> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
