/*
 * Hands out kotlinx.serialization serializers for lists of nullable numbers, chosen by an int id
 * fixed when the object is built. invoke switches on that id. Each branch first reads a response
 * Companion into a local, which makes the JVM initialize that response class if it has not been
 * initialized yet. It then returns an ArrayListSerializer over a nullable element serializer. Ids
 * 0 and 1 read OpenMeteoDailyResponse.Companion, and all other ids read
 * OpenMeteoHourlyResponse.Companion.
 */
package unnamed;

import com.sydafen.data.remote.OpenMeteoDailyResponse;
import com.sydafen.data.remote.OpenMeteoHourlyResponse;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Each call to a builds a new ArrayListSerializer; nothing is cached between calls.
 */
public final class SerializerFactory implements Function0 {
    /**
     * The branch selector never changes after construction, so every invoke on one instance gives
     * the same kind of serializer. Example: id 1 gives a nullable-Int list serializer, while 7 or
     * -3 give a nullable-Double one.
     */
    public final int id;

    public SerializerFactory(int id) {
        this.id = id;
    }

    /**
     * The return type is Object because Function0.invoke is untyped, but the value is always an
     * ArrayListSerializer.
     */
    @Override
    public final Object invoke() {
        Object companion;
        switch (this.id) {
            case 0:
                // This is one of only two branches that read the daily response class. Its
                // elements are nullable Double, the same element type as ids 2 through 28.
                companion = OpenMeteoDailyResponse.Companion;
                // getNullable lets an entry be null, so a list such as [1.5, null, 2.0] encodes
                // and decodes with the null kept in place.
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            // Only id 1 builds a list of nullable Int; every other id, including negatives and ids
            // above 28, a list of nullable Double.
            case 1:
                companion = OpenMeteoDailyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE));
            case 2:
                // Ids 2 through 28 are identical: an hourly companion read and nullable Double
                // elements. Each is its own case, so one id's result can change without touching
                // the others.
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 3:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 4:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 5:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 6:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 7:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 8:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 9:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 10:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 11:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 12:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 13:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 14:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 15:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 16:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 17:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 18:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 19:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 20:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 21:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 22:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 23:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 24:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 25:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 26:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 27:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            case 28:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            // No id makes invoke throw. This branch matches case 28 exactly.
            default:
                companion = OpenMeteoHourlyResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
        }
    }
}
