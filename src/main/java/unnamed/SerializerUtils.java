/*
 * Gives Java the nullable form of a kotlinx serializer. Kotlin exposes nullable as an extension
 * property, whose getter Java calls as getNullable(serializer).
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Static holder of kotlinx.serialization.builtins: the nullable serializer of a serializer.
 */
public final class SerializerUtils {
    private SerializerUtils() {
    }

    // KSerializer.nullable
    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
