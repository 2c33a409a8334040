/*
 * Holds a daily forecast as four lists (time, maximum and minimum temperatures, and weather codes)
 * and converts it with kotlinx.serialization. Its $serializer decodes elements by index, marks
 * each one in the seen0 mask, and hands the mask to the constructor, which rejects input that
 * lacks any of the four keys. The list serializer for each element comes from the same index of
 * $childSerializers. That index is read by childSerializers, deserialize and serialize, so their
 * order must match the descriptor.
 */
package com.sydafen.data.remote;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.CoroutineSupport;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashUtils;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.SerializerProvider;
import unnamed.MiscUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import unnamed.SerializerFactory;
import kotlin.DeprecationLevel;
import kotlinx.serialization.UnknownFieldException;
import unnamed.ColorFactory;

@Serializable
public final class OpenMeteoDailyResponse {
    /**
     * Element 0, key "time"; required and decoded as a raw List.
     */
    public final List time;
    /**
     * Elements 1 to 3 use the snake_case keys temperature_2m_max, temperature_2m_min and
     * weather_code, not the field names.
     */
    public final List temperatureMaxCelsius;
    public final List temperatureMinCelsius;
    public final List weatherCodes;

    public static final OpenMeteoDailyResponse.Companion Companion = new OpenMeteoDailyResponse.Companion();
    public static final Lazy[] $childSerializers;

    /**
     * Only constructor; seen0 has bit n set when element n was read.
     */
    public OpenMeteoDailyResponse(int seen0, List time, List temperatureMaxCelsius, List temperatureMinCelsius, List weatherCodes) {
        // All four lists are required.
        if (15 != (seen0 & 15)) {
            // 15 is bits 0 to 3, one for each list. Input without weather_code gives seen0 = 7,
            // and 7 & 15 = 7 ≠ 15, so this call reports the missing field.
            CoroutineSupport.throwMissingField(seen0, 15, $serializer.INSTANCE.getDescriptor());
            // If throwMissingField returns, throwing null still raises NullPointerException, so no
            // instance is built with a list unset.
            throw null;
        }

        this.time = time;
        this.temperatureMaxCelsius = temperatureMaxCelsius;
        this.temperatureMinCelsius = temperatureMinCelsius;
        this.weatherCodes = weatherCodes;
    }

    @Override
    public final String toString() {
        return "OpenMeteoDailyResponse(time=" + this.time + ", temperatureMaxCelsius=" + this.temperatureMaxCelsius + ", temperatureMinCelsius=" + this.temperatureMinCelsius + ", weatherCodes=" + this.weatherCodes + ")";
    }

    @Override
    public final int hashCode() {
        // time and weatherCodes have hashCode called directly, so either being null throws
        // NullPointerException. weatherCodes is added last without a multiply.
        int result = this.time.hashCode() * 31;
        result = HashUtils.combineHash(this.temperatureMaxCelsius, result, 31);
        result = HashUtils.combineHash(this.temperatureMinCelsius, result, 31);
        return this.weatherCodes.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cut, then the four lists are compared in declaration order.
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenMeteoDailyResponse)) {
            return false;
        } else {
            OpenMeteoDailyResponse response = (OpenMeteoDailyResponse)other;
            if (!ColorFactory.areEqual(this.time, response.time)) {
                return false;
            } else if (!ColorFactory.areEqual(this.temperatureMaxCelsius, response.temperatureMaxCelsius)) {
                return false;
            } else if (!ColorFactory.areEqual(this.temperatureMinCelsius, response.temperatureMinCelsius)) {
                return false;
            } else {
                return ColorFactory.areEqual(this.weatherCodes, response.weatherCodes);
            }
        }
    }

    static {
        // The same thread-safety mode applies to all four lazy entries, one per element index.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{MiscUtils.createLazy(mode, new SerializerProvider(28)), MiscUtils.createLazy(mode, new SerializerProvider(29)), MiscUtils.createLazy(mode, new SerializerFactory(0)), MiscUtils.createLazy(mode, new SerializerFactory(1))};
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final OpenMeteoDailyResponse.$serializer INSTANCE = new OpenMeteoDailyResponse.$serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
            super();
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Returns the four list serializers in element order, creating any not yet created.
            Lazy[] serializers = OpenMeteoDailyResponse.$childSerializers;
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), (KSerializer) serializers[1].getValue(),
                    (KSerializer) serializers[2].getValue(), (KSerializer) serializers[3].getValue()};
        }

        @Override
        public final OpenMeteoDailyResponse deserialize(Decoder decoder) {
            // Same scheme as the other serializers: read indices until -1, store each list, set
            // its bit, then validate through the constructor.
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] serializers = OpenMeteoDailyResponse.$childSerializers;
            // Bit mask of the elements that were present in the input.
            int seen0 = 0;
            List time = null;
            List temperatureMaxCelsius = null;
            List temperatureMinCelsius = null;
            List weatherCodes = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Passing the current local as the previous value means a repeated key is
                        // decoded again and its bit stays set.
                        time = (List) input.decodeSerializableElement(serialDesc, 0, (KSerializer) serializers[0].getValue(), time);
                        seen0 |= 1;
                        break;
                    case 1:
                        temperatureMaxCelsius = (List) input.decodeSerializableElement(serialDesc, 1, (KSerializer) serializers[1].getValue(), temperatureMaxCelsius);
                        seen0 |= 2;
                        break;
                    case 2:
                        temperatureMinCelsius = (List) input.decodeSerializableElement(serialDesc, 2, (KSerializer) serializers[2].getValue(), temperatureMinCelsius);
                        seen0 |= 4;
                        break;
                    case 3:
                        weatherCodes = (List) input.decodeSerializableElement(serialDesc, 3, (KSerializer) serializers[3].getValue(), weatherCodes);
                        seen0 |= 8;
                        break;
                    default:
                        // Indices beyond 3 end decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            // Any list whose key was absent is still null here, and the mask check rejects it.
            return new OpenMeteoDailyResponse(seen0, time, temperatureMaxCelsius, temperatureMinCelsius, weatherCodes);
        }

        /**
         * All four lists are written unconditionally in index order, because none of the elements
         * is optional.
         */
        public final void serialize(Encoder encoder, OpenMeteoDailyResponse value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] serializers = OpenMeteoDailyResponse.$childSerializers;
            CompositeEncoder structure = output;
            structure.encodeSerializableElement(serialDesc, 0, (KSerializer)serializers[0].getValue(), value.time);
            structure.encodeSerializableElement(serialDesc, 1, (KSerializer)serializers[1].getValue(), value.temperatureMaxCelsius);
            structure.encodeSerializableElement(serialDesc, 2, (KSerializer)serializers[2].getValue(), value.temperatureMinCelsius);
            structure.encodeSerializableElement(serialDesc, 3, (KSerializer)serializers[3].getValue(), value.weatherCodes);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so it has no per-parameter serializers.
            return ColorFactory.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts and delegates; a value of another type throws ClassCastException.
            serialize(encoder, (OpenMeteoDailyResponse) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Four elements, each added with optional false, which matches the required mask 15 in
            // the constructor.
            PluginGeneratedSerialDescriptor var1 = new PluginGeneratedSerialDescriptor("com.sydafen.data.remote.OpenMeteoDailyResponse", INSTANCE, 4);
            var1.addElement("time", false);
            var1.addElement("temperature_2m_max", false);
            var1.addElement("temperature_2m_min", false);
            var1.addElement("weather_code", false);
            descriptor = var1;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared $serializer instance.
            return OpenMeteoDailyResponse.$serializer.INSTANCE;
        }
    }
}
