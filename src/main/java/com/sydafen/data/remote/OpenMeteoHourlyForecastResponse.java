package com.sydafen.data.remote;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.ColorFactory;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.CoroutineSupport;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlin.DeprecationLevel;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashUtils;
import kotlinx.serialization.internal.IntSerializer;
import unnamed.DrawContextUtils;
import kotlinx.serialization.Serializable;
import unnamed.SerializerUtils;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class OpenMeteoHourlyForecastResponse {
    public static final Companion Companion = new Companion();
    public final Double elevation;
    public final OpenMeteoDailyResponse daily;
    public final OpenMeteoHourlyResponse hourly;
    public final double latitude;
    public final double longitude;
    public final String timezone;
    public final int utcOffsetSeconds;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenMeteoHourlyForecastResponse)) {
            return false;
        }
        OpenMeteoHourlyForecastResponse openMeteoHourlyForecastResponse = (OpenMeteoHourlyForecastResponse) other;
        return Double.compare(this.latitude, openMeteoHourlyForecastResponse.latitude) == 0 && Double.compare(this.longitude, openMeteoHourlyForecastResponse.longitude) == 0 && ColorFactory.areEqual(this.elevation, openMeteoHourlyForecastResponse.elevation) && this.utcOffsetSeconds == openMeteoHourlyForecastResponse.utcOffsetSeconds && ColorFactory.areEqual(this.timezone, openMeteoHourlyForecastResponse.timezone) && ColorFactory.areEqual(this.daily, openMeteoHourlyForecastResponse.daily) && ColorFactory.areEqual(this.hourly, openMeteoHourlyForecastResponse.hourly);
    }

    @Override
    public final int hashCode() {
        int latitudeHash = Double.hashCode(this.latitude) * 31;
        int longitudeHash = HashUtils.accumulateDouble(this.longitude, latitudeHash, 31);
        Double elevation = this.elevation;
        int elevationHash = (longitudeHash + (elevation == null ? 0 : elevation.hashCode())) * 31;
        int offsetHash = DrawContextUtils.accumulateInt(this.utcOffsetSeconds, elevationHash, 31);
        String str = this.timezone;
        int hashCode = (offsetHash + (str == null ? 0 : str.hashCode())) * 31;
        OpenMeteoDailyResponse openMeteoDailyResponse = this.daily;
        int dailyHash = (hashCode + (openMeteoDailyResponse != null ? openMeteoDailyResponse.hashCode() : 0)) * 31;
        return this.hourly.hashCode() + dailyHash;
    }

    @Override
    public final String toString() {
        return "OpenMeteoHourlyForecastResponse(latitude=" + this.latitude + ", longitude=" + this.longitude + ", elevation=" + this.elevation + ", utcOffsetSeconds=" + this.utcOffsetSeconds + ", timezone=" + this.timezone + ", daily=" + this.daily + ", hourly=" + this.hourly + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sydafen.data.remote.OpenMeteoHourlyForecastResponse", INSTANCE, 7);
            pluginGeneratedSerialDescriptor.addElement("latitude", false);
            pluginGeneratedSerialDescriptor.addElement("longitude", false);
            pluginGeneratedSerialDescriptor.addElement("elevation", true);
            pluginGeneratedSerialDescriptor.addElement("utc_offset_seconds", true);
            pluginGeneratedSerialDescriptor.addElement("timezone", true);
            pluginGeneratedSerialDescriptor.addElement("daily", true);
            pluginGeneratedSerialDescriptor.addElement("hourly", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{doubleSerializer, doubleSerializer, SerializerUtils.nullable(doubleSerializer), IntSerializer.INSTANCE, SerializerUtils.nullable(StringSerializer.INSTANCE), SerializerUtils.nullable(OpenMeteoDailyResponse.$serializer.INSTANCE), OpenMeteoHourlyResponse.Companion.serializer()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ColorFactory.EMPTY_SERIALIZERS;
        }

        @Override
        public final OpenMeteoHourlyForecastResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            double d = 0.0d;
            int i = 0;
            int i2 = 1;
            int i3 = 0;
            double d2 = 0.0d;
            Object obj = null;
            Object obj2 = null;
            OpenMeteoHourlyResponse openMeteoHourlyResponse = null;
            Object obj3 = null;
            while (i2 != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        i2 = 0;
                        break;
                    case 0:
                        d = beginStructure.decodeDoubleElement(descriptor2, 0);
                        i |= 1;
                        break;
                    case 1:
                        d2 = beginStructure.decodeDoubleElement(descriptor2, 1);
                        i |= 2;
                        break;
                    case 2:
                        obj = beginStructure.decodeNullableSerializableElement(descriptor2, 2, DoubleSerializer.INSTANCE, obj);
                        i |= 4;
                        break;
                    case 3:
                        i3 = beginStructure.decodeIntElement(descriptor2, 3);
                        i |= 8;
                        break;
                    case 4:
                        obj2 = beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, obj2);
                        i |= 16;
                        break;
                    case 5:
                        obj3 = beginStructure.decodeNullableSerializableElement(descriptor2, 5, OpenMeteoDailyResponse.$serializer.INSTANCE, obj3);
                        i |= 32;
                        break;
                    case 6:
                        openMeteoHourlyResponse = beginStructure.decodeSerializableElement(descriptor2, 6, OpenMeteoHourlyResponse.Companion.serializer(), openMeteoHourlyResponse);
                        i |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            return new OpenMeteoHourlyForecastResponse(i, d, d2, (Double) obj, i3, (String) obj2, (OpenMeteoDailyResponse) obj3, openMeteoHourlyResponse);
        }

        public final void serialize(Encoder encoder, OpenMeteoHourlyForecastResponse value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            double latitude = value.latitude;
            OpenMeteoDailyResponse daily = value.daily;
            String timezone = value.timezone;
            int utcOffsetSeconds = value.utcOffsetSeconds;
            Double elevation = value.elevation;
            CompositeEncoder encoderImpl = beginStructure;
            encoderImpl.encodeDoubleElement(descriptor2, 0, latitude);
            encoderImpl.encodeDoubleElement(descriptor2, 1, value.longitude);
            // Optional elements are written only when they differ from their defaults
            if (encoderImpl.shouldEncodeElementDefault(descriptor2, 2) || elevation != null) {
                encoderImpl.encodeNullableSerializableElement(descriptor2, 2, DoubleSerializer.INSTANCE, elevation);
            }
            if (encoderImpl.shouldEncodeElementDefault(descriptor2, 3) || utcOffsetSeconds != 0) {
                encoderImpl.encodeIntElement(descriptor2, 3, utcOffsetSeconds);
            }
            if (encoderImpl.shouldEncodeElementDefault(descriptor2, 4) || timezone != null) {
                encoderImpl.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, timezone);
            }
            if (encoderImpl.shouldEncodeElementDefault(descriptor2, 5) || daily != null) {
                encoderImpl.encodeNullableSerializableElement(descriptor2, 5, OpenMeteoDailyResponse.$serializer.INSTANCE, daily);
            }
            encoderImpl.encodeSerializableElement(descriptor2, 6, OpenMeteoHourlyResponse.Companion.serializer(), value.hourly);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (OpenMeteoHourlyForecastResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public OpenMeteoHourlyForecastResponse(int seen0, double latitude, double longitude, Double elevation, int utcOffsetSeconds, String timezone, OpenMeteoDailyResponse daily, OpenMeteoHourlyResponse hourly) {
        // latitude, longitude and hourly are required
        if (67 != (seen0 & 67)) {
            CoroutineSupport.throwMissingField(seen0, 67, $serializer.INSTANCE.getDescriptor());
        }
        this.latitude = latitude;
        this.longitude = longitude;
        if ((seen0 & 4) == 0) {
            this.elevation = null;
        } else {
            this.elevation = elevation;
        }
        if ((seen0 & 8) == 0) {
            this.utcOffsetSeconds = 0;
        } else {
            this.utcOffsetSeconds = utcOffsetSeconds;
        }
        if ((seen0 & 16) == 0) {
            this.timezone = null;
        } else {
            this.timezone = timezone;
        }
        if ((seen0 & 32) == 0) {
            this.daily = null;
        } else {
            this.daily = daily;
        }
        this.hourly = hourly;
    }
}
