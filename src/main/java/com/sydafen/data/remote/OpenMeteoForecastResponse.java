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
import kotlin.DeprecationLevel;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class OpenMeteoForecastResponse {
    public static final Companion Companion = new Companion();
    public final OpenMeteoDailyResponse daily;

    public OpenMeteoForecastResponse(OpenMeteoDailyResponse daily) {
        this.daily = daily;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenMeteoForecastResponse)) {
            return false;
        }
        OpenMeteoForecastResponse openMeteoForecastResponse = (OpenMeteoForecastResponse) other;
        return ColorFactory.areEqual(this.daily, openMeteoForecastResponse.daily);
    }

    @Override
    public final int hashCode() {
        return this.daily.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenMeteoForecastResponse(daily=" + this.daily + ")";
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
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sydafen.data.remote.OpenMeteoForecastResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("daily", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{OpenMeteoDailyResponse.$serializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ColorFactory.EMPTY_SERIALIZERS;
        }

        @Override
        public final OpenMeteoForecastResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            OpenMeteoDailyResponse openMeteoDailyResponse = null;
            int i = 1;
            int i2 = 0;
            while (i != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    i = 0;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    openMeteoDailyResponse = (OpenMeteoDailyResponse) beginStructure.decodeSerializableElement(descriptor2, 0, OpenMeteoDailyResponse.$serializer.INSTANCE, openMeteoDailyResponse);
                    i2 = 1;
                }
            }
            beginStructure.endStructure(descriptor2);
            return new OpenMeteoForecastResponse(i2, openMeteoDailyResponse);
        }

        public final void serialize(Encoder encoder, OpenMeteoForecastResponse value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            OpenMeteoDailyResponse.$serializer dailySerializer = OpenMeteoDailyResponse.$serializer.INSTANCE;
            OpenMeteoDailyResponse daily = value.daily;
            beginStructure.encodeSerializableElement(descriptor2, 0, dailySerializer, daily);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (OpenMeteoForecastResponse) value);
        }
    }

    public OpenMeteoForecastResponse(int seen0, OpenMeteoDailyResponse daily) {
        // seen0 is the bitmask of decoded elements; "daily" is required
        if (1 != (seen0 & 1)) {
            CoroutineSupport.throwMissingField(seen0, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.daily = daily;
    }
}
