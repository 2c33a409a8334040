/*
 * Holds one hour of weather values for a date and hour, and converts them to and from
 * kotlinx.serialization formats. The nested $serializer reads elements by index into locals, sets
 * one bit of the seen0 mask per element read, and passes the mask to the first constructor. That
 * constructor rejects input that lacks a required element and stores null for each absent optional
 * one. The second constructor builds an instance directly with no presence check. Element indices
 * link the descriptor, the $childSerializers array, childSerializers, the decode switch, the
 * encode order and the constructor masks, so they must change together.
 */
package com.sydafen.data.remote;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import unnamed.DrawContextUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashUtils;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.MiscUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlin.DeprecationLevel;
import unnamed.SerializerProvider;
import unnamed.SerializerUtils;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import unnamed.CoroutineSupport;
import unnamed.ColorFactory;

@Serializable
public final class HourlyPoint {
    /**
     * Required element 0, decoded as a string; hashCode calls its hashCode directly, so a null
     * date makes hashCode throw NullPointerException.
     */
    public final String date;
    /**
     * Required element 1, written and read under the serial name "hour", not under the field name.
     */
    public final int hourOfDay;
    /**
     * Elements 2 to 12 are required keys whose values may still be null. Their serial names add a
     * unit suffix, for example "temperature2mC" for this field.
     */
    public final Double temperature2m;
    public final Double dewPoint2m;
    public final Double cloudCoverLow;
    public final Double cloudCoverMid;
    public final Double cloudCoverHigh;
    public final Double precipitationMm;
    public final Double precipitationProbability;
    public final Double windSpeed10m;
    public final Double windDirection10m;
    public final Double capeJkg;
    public final Double freezingLevelHeightM;
    /**
     * Fields from here down to boundaryLayerHeightM are optional elements, except pressureLevels.
     * An absent key leaves them null.
     */
    public final Double surfacePressureHpa;
    public final Double shortwaveRadiationWm2;
    public final Double sunshineDurationS;
    public final Double isDay;
    /**
     * Required element 17, a raw List whose element type is set by the serializer held at index 17
     * of $childSerializers.
     */
    public final List pressureLevels;
    public final Double liftedIndex;
    public final Double convectiveInhibitionJkg;
    public final Double boundaryLayerHeightM;

    public static final HourlyPoint.Companion Companion = new HourlyPoint.Companion();
    /**
     * One entry per element index, 21 in all. An index with a null entry is never read through
     * this array.
     */
    public static final Lazy[] $childSerializers;

    /**
     * Used by deserialize; seen0 holds one bit per element index (bit n = 1 << n) that was present
     * in the input.
     */
    public HourlyPoint(int seen0, String date, int hour, Double temperature2m, Double dewPoint2m, Double cloudCoverLow, Double cloudCoverMid, Double cloudCoverHigh, Double precipitationMm, Double precipitationProbability, Double windSpeed10m, Double windDirection10m, Double capeJkg, Double freezingLevelHeightM, Double surfacePressureHpa, Double shortwaveRadiationWm2, Double sunshineDurationS, Double isDay, List pressureLevels, Double liftedIndex, Double convectiveInhibitionJkg, Double boundaryLayerHeightM) {
        super();
        // Every required field must have been present in the decoded input.
        if (139263 != (139263 & seen0)) {
            // 139263 is bits 0 to 12 (8191) plus bit 17 (131072): date, hour, the eleven doubles
            // through freezingLevelHeightM, and pressureLevels. Input whose only optional key is
            // isDay gives seen0 = 139263 | 65536 = 204799, and the check passes. Input without
            // pressureLevels clears bit 17, the AND no longer equals 139263, and this call runs.
            CoroutineSupport.throwMissingField(seen0, 139263, $serializer.INSTANCE.getDescriptor());
            // If throwMissingField returns, throwing null still raises NullPointerException, so no
            // instance is built with required fields unset.
            throw null;
        }

        this.date = date;
        this.hourOfDay = hour;
        this.temperature2m = temperature2m;
        this.dewPoint2m = dewPoint2m;
        this.cloudCoverLow = cloudCoverLow;
        this.cloudCoverMid = cloudCoverMid;
        this.cloudCoverHigh = cloudCoverHigh;
        this.precipitationMm = precipitationMm;
        this.precipitationProbability = precipitationProbability;
        this.windSpeed10m = windSpeed10m;
        this.windDirection10m = windDirection10m;
        this.capeJkg = capeJkg;
        this.freezingLevelHeightM = freezingLevelHeightM;
        // Each optional field keeps its argument only when its bit is set; otherwise it is null.
        // For example, bit 13 (8192) guards surfacePressureHpa.
        if ((seen0 & 8192) == 0) {
            this.surfacePressureHpa = null;
        } else {
            this.surfacePressureHpa = surfacePressureHpa;
        }

        if ((seen0 & 16384) == 0) {
            this.shortwaveRadiationWm2 = null;
        } else {
            this.shortwaveRadiationWm2 = shortwaveRadiationWm2;
        }

        if ((seen0 & '耀') == 0) {
            this.sunshineDurationS = null;
        } else {
            this.sunshineDurationS = sunshineDurationS;
        }

        if ((seen0 & 65536) == 0) {
            this.isDay = null;
        } else {
            this.isDay = isDay;
        }

        // Stored without a bit test, because bit 17 is part of the required mask already checked
        // above.
        this.pressureLevels = pressureLevels;
        if ((seen0 & 262144) == 0) {
            this.liftedIndex = null;
        } else {
            this.liftedIndex = liftedIndex;
        }

        if ((seen0 & 524288) == 0) {
            this.convectiveInhibitionJkg = null;
        } else {
            this.convectiveInhibitionJkg = convectiveInhibitionJkg;
        }

        if ((seen0 & 1048576) == 0) {
            this.boundaryLayerHeightM = null;
        } else {
            this.boundaryLayerHeightM = boundaryLayerHeightM;
        }

    }

    /**
     * Direct construction for callers: every value is stored as given, with no presence or null
     * check.
     */
    public HourlyPoint(String date, int hour, Double temperature2m, Double dewPoint2m, Double cloudCoverLow, Double cloudCoverMid, Double cloudCoverHigh, Double precipitationMm, Double precipitationProbability, Double windSpeed10m, Double windDirection10m, Double capeJkg, Double freezingLevelHeightM, Double surfacePressureHpa, Double shortwaveRadiationWm2, Double sunshineDurationS, Double isDay, List pressureLevels, Double liftedIndex, Double convectiveInhibitionJkg, Double boundaryLayerHeightM) {
        super();
        this.date = date;
        this.hourOfDay = hour;
        this.temperature2m = temperature2m;
        this.dewPoint2m = dewPoint2m;
        this.cloudCoverLow = cloudCoverLow;
        this.cloudCoverMid = cloudCoverMid;
        this.cloudCoverHigh = cloudCoverHigh;
        this.precipitationMm = precipitationMm;
        this.precipitationProbability = precipitationProbability;
        this.windSpeed10m = windSpeed10m;
        this.windDirection10m = windDirection10m;
        this.capeJkg = capeJkg;
        this.freezingLevelHeightM = freezingLevelHeightM;
        this.surfacePressureHpa = surfacePressureHpa;
        this.shortwaveRadiationWm2 = shortwaveRadiationWm2;
        this.sunshineDurationS = sunshineDurationS;
        this.isDay = isDay;
        this.pressureLevels = pressureLevels;
        this.liftedIndex = liftedIndex;
        this.convectiveInhibitionJkg = convectiveInhibitionJkg;
        this.boundaryLayerHeightM = boundaryLayerHeightM;
    }

    @Override
    public final String toString() {
        // Labels follow the serial names, not the field names; hourOfDay prints as "hour=" and
        // temperature2m as "temperature2mC=".
        return "HourlyPoint(date=" + this.date + ", hour=" + this.hourOfDay + ", temperature2mC=" + this.temperature2m + ", dewPoint2mC=" + this.dewPoint2m + ", cloudCoverLowPercent=" + this.cloudCoverLow + ", cloudCoverMidPercent=" + this.cloudCoverMid + ", cloudCoverHighPercent=" + this.cloudCoverHigh + ", precipitationMm=" + this.precipitationMm + ", precipitationProbabilityPercent=" + this.precipitationProbability + ", windSpeed10mKmh=" + this.windSpeed10m + ", windDirection10mDeg=" + this.windDirection10m + ", capeJKg=" + this.capeJkg + ", freezingLevelHeightM=" + this.freezingLevelHeightM + ", surfacePressureHpa=" + this.surfacePressureHpa + ", shortwaveRadiationWm2=" + this.shortwaveRadiationWm2 + ", sunshineDurationS=" + this.sunshineDurationS + ", isDay=" + this.isDay + ", pressureLevels=" + this.pressureLevels + ", liftedIndexC=" + this.liftedIndex + ", convectiveInhibitionJKg=" + this.convectiveInhibitionJkg + ", boundaryLayerHeightM=" + this.boundaryLayerHeightM + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; each null Double adds 0 before
        // the multiply. A field added to equals must also be added here so that equal objects keep
        // equal hashes.
        int result = this.date.hashCode() * 31;
        result = DrawContextUtils.combineHash(this.hourOfDay, result, 31);
        result = (result + (this.temperature2m == null ? 0 : this.temperature2m.hashCode())) * 31;
        result = (result + (this.dewPoint2m == null ? 0 : this.dewPoint2m.hashCode())) * 31;
        result = (result + (this.cloudCoverLow == null ? 0 : this.cloudCoverLow.hashCode())) * 31;
        result = (result + (this.cloudCoverMid == null ? 0 : this.cloudCoverMid.hashCode())) * 31;
        result = (result + (this.cloudCoverHigh == null ? 0 : this.cloudCoverHigh.hashCode())) * 31;
        result = (result + (this.precipitationMm == null ? 0 : this.precipitationMm.hashCode())) * 31;
        result = (result + (this.precipitationProbability == null ? 0 : this.precipitationProbability.hashCode())) * 31;
        result = (result + (this.windSpeed10m == null ? 0 : this.windSpeed10m.hashCode())) * 31;
        result = (result + (this.windDirection10m == null ? 0 : this.windDirection10m.hashCode())) * 31;
        result = (result + (this.capeJkg == null ? 0 : this.capeJkg.hashCode())) * 31;
        result = (result + (this.freezingLevelHeightM == null ? 0 : this.freezingLevelHeightM.hashCode())) * 31;
        result = (result + (this.surfacePressureHpa == null ? 0 : this.surfacePressureHpa.hashCode())) * 31;
        result = (result + (this.shortwaveRadiationWm2 == null ? 0 : this.shortwaveRadiationWm2.hashCode())) * 31;
        result = (result + (this.sunshineDurationS == null ? 0 : this.sunshineDurationS.hashCode())) * 31;
        result = (result + (this.isDay == null ? 0 : this.isDay.hashCode())) * 31;
        result = HashUtils.combineHash(this.pressureLevels, result, 31);
        result = (result + (this.liftedIndex == null ? 0 : this.liftedIndex.hashCode())) * 31;
        result = (result + (this.convectiveInhibitionJkg == null ? 0 : this.convectiveInhibitionJkg.hashCode())) * 31;
        // The last field is added without a trailing multiply by 31.
        return result + (this.boundaryLayerHeightM == null ? 0 : this.boundaryLayerHeightM.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cuts the check; otherwise every field is compared in declaration order
        // and the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof HourlyPoint)) {
            return false;
        } else {
            HourlyPoint point = (HourlyPoint)other;
            if (!ColorFactory.areEqual(this.date, point.date)) {
                return false;
            } else if (this.hourOfDay != point.hourOfDay) {
                return false;
            } else if (!ColorFactory.areEqual(this.temperature2m, point.temperature2m)) {
                return false;
            } else if (!ColorFactory.areEqual(this.dewPoint2m, point.dewPoint2m)) {
                return false;
            } else if (!ColorFactory.areEqual(this.cloudCoverLow, point.cloudCoverLow)) {
                return false;
            } else if (!ColorFactory.areEqual(this.cloudCoverMid, point.cloudCoverMid)) {
                return false;
            } else if (!ColorFactory.areEqual(this.cloudCoverHigh, point.cloudCoverHigh)) {
                return false;
            } else if (!ColorFactory.areEqual(this.precipitationMm, point.precipitationMm)) {
                return false;
            } else if (!ColorFactory.areEqual(this.precipitationProbability, point.precipitationProbability)) {
                return false;
            } else if (!ColorFactory.areEqual(this.windSpeed10m, point.windSpeed10m)) {
                return false;
            } else if (!ColorFactory.areEqual(this.windDirection10m, point.windDirection10m)) {
                return false;
            } else if (!ColorFactory.areEqual(this.capeJkg, point.capeJkg)) {
                return false;
            } else if (!ColorFactory.areEqual(this.freezingLevelHeightM, point.freezingLevelHeightM)) {
                return false;
            } else if (!ColorFactory.areEqual(this.surfacePressureHpa, point.surfacePressureHpa)) {
                return false;
            } else if (!ColorFactory.areEqual(this.shortwaveRadiationWm2, point.shortwaveRadiationWm2)) {
                return false;
            } else if (!ColorFactory.areEqual(this.sunshineDurationS, point.sunshineDurationS)) {
                return false;
            } else if (!ColorFactory.areEqual(this.isDay, point.isDay)) {
                return false;
            } else if (!ColorFactory.areEqual(this.pressureLevels, point.pressureLevels)) {
                return false;
            } else if (!ColorFactory.areEqual(this.liftedIndex, point.liftedIndex)) {
                return false;
            } else if (!ColorFactory.areEqual(this.convectiveInhibitionJkg, point.convectiveInhibitionJkg)) {
                return false;
            } else {
                // Reached only when all 20 earlier fields matched; the result then depends on
                // boundaryLayerHeightM alone.
                return ColorFactory.areEqual(this.boundaryLayerHeightM, point.boundaryLayerHeightM);
            }
        }
    }

    static {
        // Only the pressure level list needs a lazily created serializer.
        $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, MiscUtils.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(22)), null, null, null};
    }

    /**
     * Converts HourlyPoint to and from kotlinx.serialization encoders and decoders using the
     * descriptor built in its static block. Companion.serializer returns its INSTANCE.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Single shared instance; the private constructor prevents others.
         */
        public static final HourlyPoint.$serializer INSTANCE = new HourlyPoint.$serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
            super();
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = HourlyPoint.$childSerializers;
            // The array is filled by element index and must match the descriptor order: string at
            // 0, int at 1, nullable doubles at 2 to 16 and 18 to 20, and the list at 17.
            Object[] result = new KSerializer[21];
            result[0] = StringSerializer.INSTANCE;
            result[1] = IntSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            result[2] = SerializerUtils.nullable(doubleSerializer);
            result[3] = SerializerUtils.nullable(doubleSerializer);
            result[4] = SerializerUtils.nullable(doubleSerializer);
            result[5] = SerializerUtils.nullable(doubleSerializer);
            result[6] = SerializerUtils.nullable(doubleSerializer);
            result[7] = SerializerUtils.nullable(doubleSerializer);
            result[8] = SerializerUtils.nullable(doubleSerializer);
            result[9] = SerializerUtils.nullable(doubleSerializer);
            result[10] = SerializerUtils.nullable(doubleSerializer);
            result[11] = SerializerUtils.nullable(doubleSerializer);
            result[12] = SerializerUtils.nullable(doubleSerializer);
            result[13] = SerializerUtils.nullable(doubleSerializer);
            result[14] = SerializerUtils.nullable(doubleSerializer);
            result[15] = SerializerUtils.nullable(doubleSerializer);
            result[16] = SerializerUtils.nullable(doubleSerializer);
            // Index 17 takes the lazily created list serializer from $childSerializers, the only
            // entry in that array that is not null.
            result[17] = serializers[17].getValue();
            result[18] = SerializerUtils.nullable(doubleSerializer);
            result[19] = SerializerUtils.nullable(doubleSerializer);
            result[20] = SerializerUtils.nullable(doubleSerializer);
            return (KSerializer[]) result;
        }

        @Override
        public final HourlyPoint deserialize(Decoder decoder) {
            // Decodes one structure: reads element indices until the decoder reports the end,
            // stores each value in a local, records its bit in seen0, and then builds the object
            // through the validating constructor.
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] serializers = HourlyPoint.$childSerializers;
            String date = null;
            int hour = 0;
            Double temperature2m = null;
            Double dewPoint2m = null;
            Double cloudCoverLow = null;
            Double cloudCoverMid = null;
            Double cloudCoverHigh = null;
            Double precipitationMm = null;
            Double precipitationProbability = null;
            Double windSpeed10m = null;
            Double windDirection10m = null;
            Double capeJkg = null;
            Double freezingLevelHeightM = null;
            Double surfacePressureHpa = null;
            Double shortwaveRadiationWm2 = null;
            Double sunshineDurationS = null;
            Double isDay = null;
            List pressureLevels = null;
            Double liftedIndex = null;
            Double convectiveInhibitionJkg = null;
            Double boundaryLayerHeightM = null;
            // Bit mask of the elements that were present in the input.
            int seen0 = 0;
            // Keys may arrive in any order, so the loop runs until index -1 rather than for a
            // fixed count.
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal, so the loop exits here.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        date = input.decodeStringElement(serialDesc, 0);
                        seen0 |= 1;
                        break;
                    case 1:
                        hour = input.decodeIntElement(serialDesc, 1);
                        seen0 |= 2;
                        break;
                    case 2:
                        // The current local is passed as the previous value. If a key repeats, the
                        // later decode replaces it and the bit stays set.
                        temperature2m = (Double) input.decodeNullableSerializableElement(serialDesc, 2, DoubleSerializer.INSTANCE, temperature2m);
                        seen0 |= 4;
                        break;
                    case 3:
                        dewPoint2m = (Double) input.decodeNullableSerializableElement(serialDesc, 3, DoubleSerializer.INSTANCE, dewPoint2m);
                        seen0 |= 8;
                        break;
                    case 4:
                        cloudCoverLow = (Double) input.decodeNullableSerializableElement(serialDesc, 4, DoubleSerializer.INSTANCE, cloudCoverLow);
                        seen0 |= 16;
                        break;
                    case 5:
                        cloudCoverMid = (Double) input.decodeNullableSerializableElement(serialDesc, 5, DoubleSerializer.INSTANCE, cloudCoverMid);
                        seen0 |= 32;
                        break;
                    case 6:
                        cloudCoverHigh = (Double) input.decodeNullableSerializableElement(serialDesc, 6, DoubleSerializer.INSTANCE, cloudCoverHigh);
                        seen0 |= 64;
                        break;
                    case 7:
                        precipitationMm = (Double) input.decodeNullableSerializableElement(serialDesc, 7, DoubleSerializer.INSTANCE, precipitationMm);
                        seen0 |= 128;
                        break;
                    case 8:
                        precipitationProbability = (Double) input.decodeNullableSerializableElement(serialDesc, 8, DoubleSerializer.INSTANCE, precipitationProbability);
                        seen0 |= 256;
                        break;
                    case 9:
                        windSpeed10m = (Double) input.decodeNullableSerializableElement(serialDesc, 9, DoubleSerializer.INSTANCE, windSpeed10m);
                        seen0 |= 512;
                        break;
                    case 10:
                        windDirection10m = (Double) input.decodeNullableSerializableElement(serialDesc, 10, DoubleSerializer.INSTANCE, windDirection10m);
                        seen0 |= 1024;
                        break;
                    case 11:
                        capeJkg = (Double) input.decodeNullableSerializableElement(serialDesc, 11, DoubleSerializer.INSTANCE, capeJkg);
                        seen0 |= 2048;
                        break;
                    case 12:
                        freezingLevelHeightM = (Double) input.decodeNullableSerializableElement(serialDesc, 12, DoubleSerializer.INSTANCE, freezingLevelHeightM);
                        seen0 |= 4096;
                        break;
                    case 13:
                        surfacePressureHpa = (Double) input.decodeNullableSerializableElement(serialDesc, 13, DoubleSerializer.INSTANCE, surfacePressureHpa);
                        seen0 |= 8192;
                        break;
                    case 14:
                        shortwaveRadiationWm2 = (Double) input.decodeNullableSerializableElement(serialDesc, 14, DoubleSerializer.INSTANCE, shortwaveRadiationWm2);
                        seen0 |= 16384;
                        break;
                    case 15:
                        sunshineDurationS = (Double) input.decodeNullableSerializableElement(serialDesc, 15, DoubleSerializer.INSTANCE, sunshineDurationS);
                        seen0 |= 32768;
                        break;
                    case 16:
                        isDay = (Double) input.decodeNullableSerializableElement(serialDesc, 16, DoubleSerializer.INSTANCE, isDay);
                        seen0 |= 65536;
                        break;
                    case 17:
                        // Non-nullable decode for the required list, using the same lazy
                        // serializer as serialize and childSerializers.
                        pressureLevels = (List) input.decodeSerializableElement(serialDesc, 17, (KSerializer) serializers[17].getValue(), pressureLevels);
                        seen0 |= 131072;
                        break;
                    case 18:
                        liftedIndex = (Double) input.decodeNullableSerializableElement(serialDesc, 18, DoubleSerializer.INSTANCE, liftedIndex);
                        seen0 |= 262144;
                        break;
                    case 19:
                        convectiveInhibitionJkg = (Double) input.decodeNullableSerializableElement(serialDesc, 19, DoubleSerializer.INSTANCE, convectiveInhibitionJkg);
                        seen0 |= 524288;
                        break;
                    case 20:
                        boundaryLayerHeightM = (Double) input.decodeNullableSerializableElement(serialDesc, 20, DoubleSerializer.INSTANCE, boundaryLayerHeightM);
                        seen0 |= 1048576;
                        break;
                    default:
                        // Any index outside 0 to 20 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // Ends the structure before construction, so a missing-field error from the
            // constructor arises only after the whole input has been read.
            input.endStructure(serialDesc);
            // Locals of absent optional elements are still null here, and the constructor nulls
            // them again from the mask. Absent required elements cause a throw.
            return new HourlyPoint(seen0, date, hour, temperature2m, dewPoint2m, cloudCoverLow, cloudCoverMid, cloudCoverHigh, precipitationMm, precipitationProbability, windSpeed10m, windDirection10m, capeJkg, freezingLevelHeightM, surfacePressureHpa, shortwaveRadiationWm2, sunshineDurationS, isDay, pressureLevels, liftedIndex, convectiveInhibitionJkg, boundaryLayerHeightM);
        }

        /**
         * Writes elements in index order. Indices 0 to 12 and 17 are always written, even when a
         * nullable value is null.
         */
        public final void serialize(Encoder encoder, HourlyPoint value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] serializers = HourlyPoint.$childSerializers;
            CompositeEncoder structure = output;
            structure.encodeStringElement(serialDesc, 0, value.date);
            structure.encodeIntElement(serialDesc, 1, value.hourOfDay);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            structure.encodeNullableSerializableElement(serialDesc, 2, doubleSerializer, value.temperature2m);
            structure.encodeNullableSerializableElement(serialDesc, 3, doubleSerializer, value.dewPoint2m);
            structure.encodeNullableSerializableElement(serialDesc, 4, doubleSerializer, value.cloudCoverLow);
            structure.encodeNullableSerializableElement(serialDesc, 5, doubleSerializer, value.cloudCoverMid);
            structure.encodeNullableSerializableElement(serialDesc, 6, doubleSerializer, value.cloudCoverHigh);
            structure.encodeNullableSerializableElement(serialDesc, 7, doubleSerializer, value.precipitationMm);
            structure.encodeNullableSerializableElement(serialDesc, 8, doubleSerializer, value.precipitationProbability);
            structure.encodeNullableSerializableElement(serialDesc, 9, doubleSerializer, value.windSpeed10m);
            structure.encodeNullableSerializableElement(serialDesc, 10, doubleSerializer, value.windDirection10m);
            structure.encodeNullableSerializableElement(serialDesc, 11, doubleSerializer, value.capeJkg);
            structure.encodeNullableSerializableElement(serialDesc, 12, doubleSerializer, value.freezingLevelHeightM);
            // Optional elements are skipped while null unless defaults must be written.
            if (structure.shouldEncodeElementDefault(serialDesc, 13) || value.surfacePressureHpa != null) {
                structure.encodeNullableSerializableElement(serialDesc, 13, doubleSerializer, value.surfacePressureHpa);
            }

            if (structure.shouldEncodeElementDefault(serialDesc, 14) || value.shortwaveRadiationWm2 != null) {
                structure.encodeNullableSerializableElement(serialDesc, 14, doubleSerializer, value.shortwaveRadiationWm2);
            }

            if (structure.shouldEncodeElementDefault(serialDesc, 15) || value.sunshineDurationS != null) {
                structure.encodeNullableSerializableElement(serialDesc, 15, doubleSerializer, value.sunshineDurationS);
            }

            if (structure.shouldEncodeElementDefault(serialDesc, 16) || value.isDay != null) {
                structure.encodeNullableSerializableElement(serialDesc, 16, doubleSerializer, value.isDay);
            }

            // The required list is written between elements 16 and 18 to keep index order, with no
            // null or default test.
            structure.encodeSerializableElement(serialDesc, 17, (KSerializer)serializers[17].getValue(), value.pressureLevels);
            if (structure.shouldEncodeElementDefault(serialDesc, 18) || value.liftedIndex != null) {
                structure.encodeNullableSerializableElement(serialDesc, 18, doubleSerializer, value.liftedIndex);
            }

            if (structure.shouldEncodeElementDefault(serialDesc, 19) || value.convectiveInhibitionJkg != null) {
                structure.encodeNullableSerializableElement(serialDesc, 19, doubleSerializer, value.convectiveInhibitionJkg);
            }

            if (structure.shouldEncodeElementDefault(serialDesc, 20) || value.boundaryLayerHeightM != null) {
                structure.encodeNullableSerializableElement(serialDesc, 20, doubleSerializer, value.boundaryLayerHeightM);
            }

            // Closes the structure opened at the start of this method; every element write happens
            // between the two calls.
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // HourlyPoint has no type parameters, so no per-parameter serializers exist.
            return ColorFactory.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point: casts and delegates, so a value that is not a HourlyPoint
            // throws ClassCastException.
            serialize(encoder, (HourlyPoint) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Serial name is the fully qualified class name, with 21 elements. The boolean on each
            // addElement marks the element optional.
            PluginGeneratedSerialDescriptor var1 = new PluginGeneratedSerialDescriptor("com.sydafen.data.remote.HourlyPoint", INSTANCE, 21);
            // These names are the keys read and written; they must stay in index order, matching
            // the decode switch cases.
            var1.addElement("date", false);
            var1.addElement("hour", false);
            var1.addElement("temperature2mC", false);
            var1.addElement("dewPoint2mC", false);
            var1.addElement("cloudCoverLowPercent", false);
            var1.addElement("cloudCoverMidPercent", false);
            var1.addElement("cloudCoverHighPercent", false);
            var1.addElement("precipitationMm", false);
            var1.addElement("precipitationProbabilityPercent", false);
            var1.addElement("windSpeed10mKmh", false);
            var1.addElement("windDirection10mDeg", false);
            var1.addElement("capeJKg", false);
            var1.addElement("freezingLevelHeightM", false);
            // The optional flags set true here (indices 13 to 16 and 18 to 20) must agree with the
            // bits left out of the 139263 mask.
            var1.addElement("surfacePressureHpa", true);
            var1.addElement("shortwaveRadiationWm2", true);
            var1.addElement("sunshineDurationS", true);
            var1.addElement("isDay", true);
            // Not optional, which keeps bit 17 inside the required mask.
            var1.addElement("pressureLevels", false);
            var1.addElement("liftedIndexC", true);
            var1.addElement("convectiveInhibitionJKg", true);
            var1.addElement("boundaryLayerHeightM", true);
            descriptor = var1;
        }
    }

    /**
     * Entry point for looking up the serializer; it returns the shared $serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return HourlyPoint.$serializer.INSTANCE;
        }
    }
}
