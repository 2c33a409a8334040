/*
 * Singleton accessor that returns the shared kotlinx.serialization KSerializer,
 * ForecastDataSerialization.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ForecastDataSerializer {
    public static final ForecastDataSerializer INSTANCE = new ForecastDataSerializer();

    public KSerializer serializer() {
        return ForecastDataSerialization.INSTANCE;
    }
}
