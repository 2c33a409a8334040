package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * The serializer GeoJsonLineString names in its @Serializable annotation (spatialk's
 * LineSerializer); the app never serializes a line string.
 */
public abstract class GeoJsonLineStringSerializer implements KSerializer<GeoJsonLineString> {
}
