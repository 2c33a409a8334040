package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * R8 holder of kotlin.jvm.internal.Reflection: the Kotlin class of a Java class.
 */
public final class ClassReflection {
    private ClassReflection() {
    }

    // Reflection.getOrCreateKotlinClass
    public static <T> KClass<T> kotlinClassOf(Class<T> type) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(type);
    }
}
