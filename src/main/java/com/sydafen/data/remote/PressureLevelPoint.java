/*
 * Holds one pressure-level record as an immutable value and converts it to and from a
 * kotlinx.serialization structure of nine indexed elements. Decoding in $serializer reads elements
 * in whatever order the decoder reports them and sets one bit per element in a mask. It then
 * passes the values and the mask to the mask-checking constructor. That constructor rejects a
 * record missing any of the first six elements and fills defaults for the last three. Encoding
 * always writes the six required elements, but writes the three optional ones only when they
 * differ from those defaults or the format asks for defaults.
 */
package com.sydafen.data.remote;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import unnamed.BuiltinSerializers;
import unnamed.ColorFactory;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.CoroutineSupport;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashUtils;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.DeprecationLevel;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class PressureLevelPoint {
    public final int pressureHpa;
    public final double temperatureC;
    /**
     * Elements 2–5 are required yet nullable, so null here is written and read as an explicit null
     * rather than being left out.
     */
    public final Double dewPointC;
    public final Double windSpeedKmh;
    public final Double windDirectionDeg;
    public final Double geopotentialHeightM;
    public final Double relativeHumidityPercent;
    /**
     * Optional elements 6–8; when they were never decoded, the mask-checking constructor gives
     * them null, null and false.
     */
    public final Double cloudCoverPercent;
    public final boolean isSynthetic;

    public static final Companion Companion = new Companion();

    /**
     * Builds a point from decoded values, where bit n of seen is set when element n arrived; an
     * argument whose bit is clear holds the zero or null placeholder that deserialize started
     * with.
     */
    public PressureLevelPoint(int seen, int pressureHpa, double temperatureC, Double dewPointC, Double windSpeedKmh, Double windDirectionDeg, Double geopotentialHeightM, Double relativeHumidityPercent, Double cloudCoverPercent, boolean isSynthetic) {
        // 63 covers bits 0–5, that is pressureHpa through geopotentialHeightM. Example: seen =
        // 0x3D lacks bit 1 (temperatureC), so 0x3D & 63 = 61, which is not 63, and the
        // missing-field path is taken.
        if (63 != (seen & 63)) {
            CoroutineSupport.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            // Makes sure execution never continues past a failed check, which also keeps the final
            // fields definitely assigned for the compiler.
            throw null;
        }
        this.pressureHpa = pressureHpa;
        this.temperatureC = temperatureC;
        this.dewPointC = dewPointC;
        this.windSpeedKmh = windSpeedKmh;
        this.windDirectionDeg = windDirectionDeg;
        this.geopotentialHeightM = geopotentialHeightM;
        // Bits 64, 128 and 256 stand for elements 6, 7 and 8; a clear bit discards the argument in
        // favour of the default.
        if ((seen & 64) == 0) {
            this.relativeHumidityPercent = null;
        } else {
            this.relativeHumidityPercent = relativeHumidityPercent;
        }
        if ((seen & 128) == 0) {
            this.cloudCoverPercent = null;
        } else {
            this.cloudCoverPercent = cloudCoverPercent;
        }
        if ((seen & 256) == 0) {
            this.isSynthetic = false;
        } else {
            this.isSynthetic = isSynthetic;
        }
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        /**
         * Shared by every encode and decode call; the index order set below must match
         * childSerializers, deserialize and serialize.
         */
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.sydafen.data.remote.PressureLevelPoint", INSTANCE, 9);
            // The boolean marks an element optional: the first six are required and the last three
            // may be absent from the input.
            serialDescriptor.addElement("pressureHpa", false);
            serialDescriptor.addElement("temperatureC", false);
            serialDescriptor.addElement("dewPointC", false);
            serialDescriptor.addElement("windSpeedKmh", false);
            serialDescriptor.addElement("windDirectionDeg", false);
            serialDescriptor.addElement("geopotentialHeightM", false);
            serialDescriptor.addElement("relativeHumidityPercent", true);
            serialDescriptor.addElement("cloudCoverPercent", true);
            serialDescriptor.addElement("isSynthetic", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            KSerializer serializer1 = BuiltinSerializers.nullable(doubleSerializer);
            KSerializer serializer2 = BuiltinSerializers.nullable(doubleSerializer);
            KSerializer serializer3 = BuiltinSerializers.nullable(doubleSerializer);
            KSerializer serializer4 = BuiltinSerializers.nullable(doubleSerializer);
            KSerializer serializer5 = BuiltinSerializers.nullable(doubleSerializer);
            KSerializer serializer6 = BuiltinSerializers.nullable(doubleSerializer);
            return new KSerializer[]{IntSerializer.INSTANCE, doubleSerializer, serializer1, serializer2, serializer3, serializer4, serializer5,
                    serializer6, BooleanSerializer.INSTANCE};
        }

        @Override
        public final PressureLevelPoint deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Double relativeHumidity = null;
            double temperature = 0.0;
            Double cloudCover = null;
            Double dewPoint = null;
            Double windSpeed = null;
            Double windDirection = null;
            Double geopotentialHeight = null;
            int seen = 0;
            int pressure = 0;
            boolean synthetic = false;
            // An int loop flag; it becomes 0 only when the decoder reports the end of the
            // structure.
            int reading = 1;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal.
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        pressure = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        temperature = input.decodeDoubleElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // The value read so far is passed as the previous value, so a repeated
                        // element is decoded with the earlier result available.
                        dewPoint = (Double) input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, dewPoint);
                        seen |= 4;
                        continue;
                    case 3:
                        windSpeed = (Double) input.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, windSpeed);
                        seen |= 8;
                        continue;
                    case 4:
                        windDirection = (Double) input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, windDirection);
                        seen |= 0x10;
                        continue;
                    case 5:
                        geopotentialHeight = (Double) input.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, geopotentialHeight);
                        seen |= 0x20;
                        continue;
                    case 6:
                        relativeHumidity = (Double) input.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, relativeHumidity);
                        seen |= 0x40;
                        continue;
                    case 7:
                        cloudCover = (Double) input.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, cloudCover);
                        seen |= 0x80;
                        continue;
                    case 8:
                        synthetic = input.decodeBooleanElement(descriptor, 8);
                        seen |= 0x100;
                        continue;
                    // An index outside 0–8 names an element the descriptor does not have.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure has to close the read before the object is built; a missing required
            // element is only detected in the constructor call that follows.
            input.endStructure(descriptor);
            return new PressureLevelPoint(seen, pressure, temperature, dewPoint, windSpeed, windDirection, geopotentialHeight, relativeHumidity, cloudCover, synthetic);
        }

        /**
         * Writes the elements in index order inside one structure, which must be closed with
         * endStructure.
         */
        public final void serialize(Encoder encoder, PressureLevelPoint point) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            int pressure = point.pressureHpa;
            boolean synthetic = point.isSynthetic;
            Double cloudCover = point.cloudCoverPercent;
            Double relativeHumidity = point.relativeHumidityPercent;
            CompositeEncoder structureEncoder = output;
            // Elements 0–5 are always written, nulls included, because decoding needs their bits
            // to pass the constructor check.
            structureEncoder.encodeIntElement(descriptor, 0, pressure);
            structureEncoder.encodeDoubleElement(descriptor, 1, point.temperatureC);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            structureEncoder.encodeNullableSerializableElement(descriptor, 2, doubleSerializer, point.dewPointC);
            structureEncoder.encodeNullableSerializableElement(descriptor, 3, doubleSerializer, point.windSpeedKmh);
            structureEncoder.encodeNullableSerializableElement(descriptor, 4, doubleSerializer, point.windDirectionDeg);
            structureEncoder.encodeNullableSerializableElement(descriptor, 5, doubleSerializer, point.geopotentialHeightM);
            // Optional elements are written only when non-default or when defaults are requested
            if (structureEncoder.shouldEncodeElementDefault(descriptor, 6) || relativeHumidity != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 6, doubleSerializer, relativeHumidity);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor, 7) || cloudCover != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 7, doubleSerializer, cloudCover);
            }
            // Since false is the default, true is always written and false only when defaults are
            // requested. Example: with both optional Doubles null and isSynthetic false, an
            // encoder that skips defaults emits only elements 0–5; decoding then yields seen = 63
            // and the constructor restores null, null and false.
            if (structureEncoder.shouldEncodeElementDefault(descriptor, 8) || synthetic) {
                structureEncoder.encodeBooleanElement(descriptor, 8, synthetic);
            }
            output.endStructure(descriptor);
        }

        /**
         * Returns the shared array constant, since PressureLevelPoint declares no type parameters.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return ColorFactory.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Untyped entry point for the interface; it casts and delegates, so any object that is not
         * a PressureLevelPoint fails with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PressureLevelPoint) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /**
     * Exposes the single serializer instance, so callers do not construct $serializer themselves.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Builds a point in which each set bit of defaultsMask replaces its argument with a default.
     * Example: defaultsMask = 192 (64 | 128) makes relativeHumidityPercent and cloudCoverPercent
     * null whatever was passed in.
     */
    public PressureLevelPoint(int pressureHpa, double temperatureC, Double dewPointC, Double windSpeedKmh, Double windDirectionDeg, Double geopotentialHeightM, Double relativeHumidityPercent, Double cloudCoverPercent, int defaultsMask) {
        this.pressureHpa = pressureHpa;
        this.temperatureC = temperatureC;
        this.dewPointC = dewPointC;
        this.windSpeedKmh = windSpeedKmh;
        this.windDirectionDeg = windDirectionDeg;
        this.geopotentialHeightM = geopotentialHeightM;
        this.relativeHumidityPercent = (defaultsMask & 64) != 0 ? null : relativeHumidityPercent;
        this.cloudCoverPercent = (defaultsMask & 128) != 0 ? null : cloudCoverPercent;
        this.isSynthetic = (defaultsMask & 256) != 0 ? false : true;
    }

    /**
     * Folds the fields into a running value, multiplying by 31 at each step, in the same order
     * that equals compares them. Null Doubles add 0. The boolean's Boolean.hashCode (1231 for
     * true, 1237 for false) is added last without another multiply.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.pressureHpa);
        int i1 = HashUtils.combineDouble(this.temperatureC, result * 31, 31);
        Double dewPoint = this.dewPointC;
        int i2 = (i1 + (dewPoint == null ? 0 : dewPoint.hashCode())) * 31;
        Double windSpeed = this.windSpeedKmh;
        int i3 = (i2 + (windSpeed == null ? 0 : windSpeed.hashCode())) * 31;
        Double windDirection = this.windDirectionDeg;
        int i4 = (i3 + (windDirection == null ? 0 : windDirection.hashCode())) * 31;
        Double geopotentialHeight = this.geopotentialHeightM;
        int i5 = (i4 + (geopotentialHeight == null ? 0 : geopotentialHeight.hashCode())) * 31;
        Double relativeHumidity = this.relativeHumidityPercent;
        int i6 = (i5 + (relativeHumidity == null ? 0 : relativeHumidity.hashCode())) * 31;
        Double cloudCover = this.cloudCoverPercent;
        int i7 = (i6 + (cloudCover != null ? cloudCover.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.isSynthetic) + i7;
    }

    /**
     * Compares field by field and stops at the first difference. temperatureC uses Double.compare,
     * so two NaN values count as equal and 0.0 differs from -0.0, which agrees with Double's hash
     * codes.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PressureLevelPoint)) {
            return false;
        }
        PressureLevelPoint pressureLevelPoint = (PressureLevelPoint) obj;
        if (this.pressureHpa != pressureLevelPoint.pressureHpa) {
            return false;
        }
        if (Double.compare(this.temperatureC, pressureLevelPoint.temperatureC) != 0) {
            return false;
        }
        if (!ColorFactory.areEqual(this.dewPointC, pressureLevelPoint.dewPointC)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.windSpeedKmh, pressureLevelPoint.windSpeedKmh)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.windDirectionDeg, pressureLevelPoint.windDirectionDeg)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.geopotentialHeightM, pressureLevelPoint.geopotentialHeightM)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.relativeHumidityPercent, pressureLevelPoint.relativeHumidityPercent)) {
            return false;
        }
        if (!ColorFactory.areEqual(this.cloudCoverPercent, pressureLevelPoint.cloudCoverPercent)) {
            return false;
        }
        return this.isSynthetic == pressureLevelPoint.isSynthetic;
    }

    @Override
    public final String toString() {
        int pressure = this.pressureHpa;
        double temperature = this.temperatureC;
        Double dewPoint = this.dewPointC;
        Double windSpeed = this.windSpeedKmh;
        Double windDirection = this.windDirectionDeg;
        Double geopotentialHeight = this.geopotentialHeightM;
        Double relativeHumidity = this.relativeHumidityPercent;
        Double cloudCover = this.cloudCoverPercent;
        boolean synthetic = this.isSynthetic;
        StringBuilder sb = new StringBuilder();
        sb.append("PressureLevelPoint(pressureHpa=");
        sb.append(pressure);
        sb.append(", temperatureC=");
        sb.append(temperature);
        sb.append(", dewPointC=");
        sb.append(dewPoint);
        sb.append(", windSpeedKmh=");
        sb.append(windSpeed);
        sb.append(", windDirectionDeg=");
        sb.append(windDirection);
        sb.append(", geopotentialHeightM=");
        sb.append(geopotentialHeight);
        sb.append(", relativeHumidityPercent=");
        sb.append(relativeHumidity);
        sb.append(", cloudCoverPercent=");
        sb.append(cloudCover);
        sb.append(", isSynthetic=");
        sb.append(synthetic);
        sb.append(")");
        return sb.toString();
    }
}
