/*
 * Holds a forecast response and converts it to and from serialized form with
 * kotlinx.serialization. The response covers coordinates, an optional elevation, hourly and daily
 * lists, a UTC offset and a timezone. The nested $serializer describes seven elements in a fixed
 * index order. deserialize records in a bit mask which indexes it read and passes the mask to the
 * mask-taking constructor, which rejects input lacking any of the first five and fills defaults
 * for the last two. serialize writes the elements in the same index order, and pointsByDate groups
 * the hourly points by date.
 */
package com.sydafen.data.remote;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ColorFactory;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashCombiner;
import unnamed.HashUtils;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.MiscUtils;
import unnamed.MissingFieldErrors;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlin.DeprecationLevel;
import unnamed.SerializerProvider;
import unnamed.Serializers;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class HourlyForecastData {
    public static final Companion Companion = new Companion();
    /**
     * One slot per element index. Only slots 3 and 4, the two lists, hold lazily built
     * serializers; PUBLICATION mode may run a builder more than once under concurrent first
     * access, but every caller sees one published value.
     */
    public static final Lazy[] serializers = {null, null, null, MiscUtils.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(20)), MiscUtils.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(21)), null, null};
    public final double latitude;
    public final double longitude;
    /**
     * The key is required in the input, but its value may be null.
     */
    public final Double elevation;
    public final List<HourlyPoint> hourlyPoints;
    public final List dailyForecasts;
    /**
     * Becomes 0 when the input omits it.
     */
    public final int utcOffsetSeconds;
    /**
     * Becomes null when the input omits it.
     */
    public final String timezone;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<HourlyForecastData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            // The 7 is the element count. The addElement calls assign indexes 0 to 6 in call
            // order, and deserialize and serialize use those indexes; the boolean marks an element
            // optional, which is true only for utcOffsetSeconds and timezone.
            PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("com.sydafen.data.remote.HourlyForecastData", INSTANCE, 7);
            plugin.addElement("latitude", false);
            plugin.addElement("longitude", false);
            plugin.addElement("elevation", false);
            plugin.addElement("hourlyPoints", false);
            plugin.addElement("dailyForecasts", false);
            plugin.addElement("utcOffsetSeconds", true);
            plugin.addElement("timezone", true);
            descriptor = plugin;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ColorFactory.EMPTY_SERIALIZERS;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyArr = HourlyForecastData.serializers;
            // Entries must line up with the descriptor indexes. elevation and timezone are wrapped
            // as nullable, and the two lists use the shared lazy slots.
            return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, Serializers.nullable(DoubleSerializer.INSTANCE), (KSerializer) lazyArr[3].getValue(), (KSerializer) lazyArr[4].getValue(), IntSerializer.INSTANCE, Serializers.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final HourlyForecastData deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] buf = HourlyForecastData.serializers;
            // Bit mask of the elements that were present in the input.
            int seenMask = 0;
            String strDecodeNullableSerializableElement = null;
            List listDecodeSerializableElement = null;
            List listDecodeSerializableElement2 = null;
            Double dDecodeNullableSerializableElement = null;
            double dDecodeDoubleElement = 0;
            int iDecodeIntElement = 0;
            boolean zDecodeSequentially = true;
            double dDecodeDoubleElement2 = 0;
            // Loops until the decoder returns -1, meaning no elements remain. Each case is keyed
            // by element index, so input may supply elements in any order.
            while (zDecodeSequentially) {
                int elementIndex = input.decodeElementIndex(desc);
                switch (elementIndex) {
                    case -1:
                        zDecodeSequentially = false;
                        break;
                    case 0:
                        dDecodeDoubleElement2 = input.decodeDoubleElement(desc, 0);
                        // Each case sets bit 1 << index, so element 0 sets 0x1 and element 6 sets
                        // 0x40.
                        seenMask |= 1;
                        break;
                    case 1:
                        dDecodeDoubleElement = input.decodeDoubleElement(desc, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        dDecodeNullableSerializableElement = (Double) input.decodeNullableSerializableElement(desc, 2, DoubleSerializer.INSTANCE, dDecodeNullableSerializableElement);
                        seenMask |= 4;
                        break;
                    case 3:
                        // The previously decoded value is passed in so the decoder can merge a
                        // repeated element.
                        listDecodeSerializableElement = (List) input.decodeSerializableElement(desc, 3, (KSerializer) buf[3].getValue(), listDecodeSerializableElement);
                        seenMask |= 8;
                        break;
                    case 4:
                        listDecodeSerializableElement2 = (List) input.decodeSerializableElement(desc, 4, (KSerializer) buf[4].getValue(), listDecodeSerializableElement2);
                        seenMask |= 0x10;
                        break;
                    case 5:
                        iDecodeIntElement = input.decodeIntElement(desc, 5);
                        seenMask |= 0x20;
                        break;
                    case 6:
                        strDecodeNullableSerializableElement = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, strDecodeNullableSerializableElement);
                        seenMask |= 0x40;
                        break;
                    default:
                        // An index outside 0 to 6 throws UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(desc);
            // Elements that never appeared still hold their initial 0, 0.0 or null here; the
            // constructor uses the mask to decide whether that is allowed.
            return new HourlyForecastData(seenMask, dDecodeDoubleElement2, dDecodeDoubleElement, dDecodeNullableSerializableElement, listDecodeSerializableElement, listDecodeSerializableElement2, iDecodeIntElement, strDecodeNullableSerializableElement);
        }

        @Override
        public final void serialize(Encoder encoder, HourlyForecastData value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] buf = HourlyForecastData.serializers;
            CompositeEncoder elementEncoder = output;
            elementEncoder.encodeDoubleElement(desc, 0, value.latitude);
            elementEncoder.encodeDoubleElement(desc, 1, value.longitude);
            elementEncoder.encodeNullableSerializableElement(desc, 2, DoubleSerializer.INSTANCE, value.elevation);
            elementEncoder.encodeSerializableElement(desc, 3, (KSerializer) buf[3].getValue(), value.hourlyPoints);
            elementEncoder.encodeSerializableElement(desc, 4, (KSerializer) buf[4].getValue(), value.dailyForecasts);
            // Optional elements are only written when they differ from their defaults.
            if (elementEncoder.shouldEncodeElementDefault(desc, 5) || value.utcOffsetSeconds != 0) {
                elementEncoder.encodeIntElement(desc, 5, value.utcOffsetSeconds);
            }
            // A null timezone is likewise left out and read back as null.
            if (elementEncoder.shouldEncodeElementDefault(desc, 6) || value.timezone != null) {
                elementEncoder.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.timezone);
            }
            output.endStructure(desc);
        }
    }

    /**
     * Called by deserialize, with seenMask telling which elements were read.
     */
    public HourlyForecastData(int seenMask, double latitude, double longitude, Double elevation, List hourlyPoints, List dailyForecasts, int utcOffsetSeconds, String timezone) {
        // The first five elements are required.
        if (31 != (seenMask & 0x1f)) {
            MissingFieldErrors.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
            // Stops the constructor from falling through: if the helper returned, this line would
            // throw NullPointerException.
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
        this.hourlyPoints = hourlyPoints;
        this.dailyForecasts = dailyForecasts;
        // If bit 0x20 is clear, utcOffsetSeconds was not in the input, so the field takes 0
        // whatever the argument is.
        if ((seenMask & 0x20) == 0) {
            this.utcOffsetSeconds = 0;
        } else {
            this.utcOffsetSeconds = utcOffsetSeconds;
        }
        // Same rule for timezone with bit 0x40, defaulting to null.
        if ((seenMask & 0x40) == 0) {
            this.timezone = null;
        } else {
            this.timezone = timezone;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null elevation or timezone
        // contributes 0, and the last field is added without a further multiply.
        int result = Double.hashCode(this.latitude) * 31;
        result = HashUtils.combineDouble(this.longitude, result, 31);
        Double elevation = this.elevation;
        result = (result + (elevation == null ? 0 : elevation.hashCode())) * 31;
        result = HashUtils.combineObject(this.hourlyPoints, result, 31);
        result = HashUtils.combineObject(this.dailyForecasts, result, 31);
        result = HashCombiner.combineInt(this.utcOffsetSeconds, result, 31);
        String timezone = this.timezone;
        return result + (timezone != null ? timezone.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HourlyForecastData)) {
            return false;
        }
        HourlyForecastData hourlyForecastData = (HourlyForecastData) other;
        // Compares the fields in declaration order and returns false at the first difference.
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Double.compare(this.latitude, hourlyForecastData.latitude) != 0 ? false : Double.compare(this.longitude, hourlyForecastData.longitude) != 0 ? false : ColorFactory.equal(this.elevation, hourlyForecastData.elevation) ? ColorFactory.equal(this.hourlyPoints, hourlyForecastData.hourlyPoints) ? ColorFactory.equal(this.dailyForecasts, hourlyForecastData.dailyForecasts) ? this.utcOffsetSeconds != hourlyForecastData.utcOffsetSeconds ? false : ColorFactory.equal(this.timezone, hourlyForecastData.timezone) : false : false : false;
    }

    @Override
    public final String toString() {
        return "HourlyForecastData(latitude=" + this.latitude + ", longitude=" + this.longitude + ", elevation=" + this.elevation + ", hourlyPoints=" + this.hourlyPoints + ", dailyForecasts=" + this.dailyForecasts + ", utcOffsetSeconds=" + this.utcOffsetSeconds + ", timezone=" + this.timezone + ")";
    }

    /**
     * Direct constructor with no mask: every field, including utcOffsetSeconds and timezone, is
     * taken as given, with no presence checks.
     */
    public HourlyForecastData(double latitude, double longitude, Double elevation, ArrayList<HourlyPoint> hourlyPoints, List dailyForecasts, int utcOffsetSeconds, String timezone) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
        this.hourlyPoints = hourlyPoints;
        this.dailyForecasts = dailyForecasts;
        this.utcOffsetSeconds = utcOffsetSeconds;
        this.timezone = timezone;
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance, used for both encoding and decoding.
         */
        public final KSerializer<HourlyForecastData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Groups hourlyPoints by date. The LinkedHashMap keeps dates in first-seen order and each list
     * keeps input order, so dates A, A, B, A give {A=[p1, p2, p4], B=[p3]}; an empty hourlyPoints
     * yields an empty map.
     */
    public final LinkedHashMap<String, List<HourlyPoint>> pointsByDate() {
        LinkedHashMap<String, List<HourlyPoint>> linkedHashMap = new LinkedHashMap<>();
        for (HourlyPoint hp : this.hourlyPoints) {
            // Creates a date's list when that date first appears, so each distinct date gets
            // exactly one list.
            List<HourlyPoint> orPut = linkedHashMap.get(hp.date);
            if (orPut == null) {
                ArrayList arrayList = new ArrayList();
                linkedHashMap.put(hp.date, arrayList);
                orPut = arrayList;
            }
            orPut.add(hp);
        }
        return linkedHashMap;
    }
}
