/*
 * Builds list serializers on demand, keyed by id: each case wraps one element serializer in
 * ArrayListSerializer. An id with no case throws IllegalArgumentException with the id in its
 * message.
 */
package unnamed;

import com.sydafen.data.remote.HourlyPoint;
import com.sydafen.data.remote.ParaglidingEarthFeature;
import com.sydafen.data.remote.PressureLevelPoint;
import com.sydafen.model.DailyForecast;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lambdas of the serializer plugin (Function0): each id builds the list serializer of one list
 * element of the remote models.
 */
public final class SerializerProvider implements Function0 {
    /**
     * Ids are sparse (10, 11, 20 to 22, 28 and 29), and any id in the gaps falls through to the
     * exception.
     */
    public final int id;

    public SerializerProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // A new list serializer is built on every invoke; nothing is cached here.
        switch (this.id) {
            // ParaglidingEarthFeatureCollection.features
            case 10:
                // The element serializers are shared singletons, and only the list wrapper is new
                // each time.
                return new ArrayListSerializer(ParaglidingEarthFeature.$serializer.INSTANCE);
            // ParaglidingEarthGeometry.coordinates
            case 11:
                return new ArrayListSerializer(DoubleSerializer.INSTANCE);
            // HourlyForecastData.hourlyPoints
            case 20:
                return new ArrayListSerializer(HourlyPoint.$serializer.INSTANCE);
            // HourlyForecastData.dailyForecasts
            case 21:
                // DailyForecast's element serializer comes from its companion's serializer()
                // rather than from a $serializer object.
                return new ArrayListSerializer(DailyForecast.Companion.serializer());
            // HourlyPoint.pressureLevels
            case 22:
                return new ArrayListSerializer(PressureLevelPoint.$serializer.INSTANCE);
            // OpenMeteoDailyResponse.time
            case 28:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            // OpenMeteoDailyResponse.temperatureMaxCelsius
            case 29:
                // getNullable lets list elements be null, so a missing temperature decodes as a
                // null entry instead of failing.
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE));
            default:
                // The message carries the id, so an unknown id 12 reads "no serializer 12".
                throw new IllegalArgumentException("no serializer " + this.id);
        }
    }
}
