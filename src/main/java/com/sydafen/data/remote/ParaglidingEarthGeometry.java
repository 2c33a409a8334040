/*
 * Holds a geometry's coordinate list and converts it to and from a kotlinx.serialization structure
 * with one optional element named "coordinates". The nested serializer reads that element using
 * the shared lazy serializer array and records whether it appeared in a bit mask. It then passes
 * the list and the mask to the two-argument constructor, which substitutes an empty list when the
 * bit is clear. Writing uses the same array and leaves out an empty list. Equality, hash and text
 * form depend only on the coordinates.
 */
package com.sydafen.data.remote;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.ColorFactory;
import unnamed.SerializerProvider;
import unnamed.MiscUtils;
import kotlin.DeprecationLevel;

@Serializable
public final class ParaglidingEarthGeometry {
    /**
     * Has a single slot, at index 0, matching the descriptor's only element index;
     * childSerializers, deserialize and serialize all read that slot, so the slots must stay
     * aligned with the element order.
     */
    public static final Lazy[] coordinateSerializers;
    public static final Companion Companion = new Companion();
    public final List coordinates;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Created in the static block below and returned by Companion.serializer, so every caller
         * shares one stateless instance.
         */
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sydafen.data.remote.ParaglidingEarthGeometry", serializer, 1);
            // The true flag marks the element optional, so input without "coordinates" decodes
            // without error and takes the default.
            pluginGeneratedSerialDescriptor.addElement("coordinates", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return ColorFactory.EMPTY_SERIALIZERS;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Reports the same lazily built serializer that is used for encoding and decoding the
            // element.
            return new KSerializer[]{(KSerializer) coordinateSerializers[0].getValue()};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final ParaglidingEarthGeometry deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder _mutableDeserialize_input = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = ParaglidingEarthGeometry.coordinateSerializers;
            // Starts as null with mask 0. For input "{}" the loop sees -1 at once, the mask stays
            // 0, and the constructor stores the empty list.
            List coordinates = null;
            boolean _coordinates_isMutable = true;
            int _coordinates_bitField = 0;
            while (_coordinates_isMutable) {
                int _mutableDeserialize_index = _mutableDeserialize_input.decodeElementIndex(serialDescriptor);
                switch (_mutableDeserialize_index) {
                    case -1:
                        _coordinates_isMutable = false;
                        break;
                    case 0:
                        // The current value is passed in as the previous value, so a repeated
                        // "coordinates" key is handed to the element serializer along with what
                        // was read before.
                        coordinates = (List) _mutableDeserialize_input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), coordinates);
                        _coordinates_bitField = 1;
                        break;
                    default:
                        // Only index 0 exists in the descriptor, so any other index is an element
                        // this class cannot place.
                        throw new UnknownFieldException(_mutableDeserialize_index);
                }
            }
            // Closes the structure only after the loop has consumed every element.
            _mutableDeserialize_input.endStructure(serialDescriptor);
            return new ParaglidingEarthGeometry(coordinates, _coordinates_bitField);
        }

        public final void serialize(Encoder encoder, ParaglidingEarthGeometry value) {
            List coordinates = value.coordinates;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder out = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = ParaglidingEarthGeometry.coordinateSerializers;
            // Coordinates are written only when they differ from the default empty list, unless defaults are forced
            if (out.shouldEncodeElementDefault(serialDescriptor, 0) || !ColorFactory.areEqual(coordinates, EmptyList.INSTANCE)) {
                KSerializer serializer = (KSerializer) serializers[0].getValue();
                out.encodeSerializableElement(serialDescriptor, 0, serializer, coordinates);
            }
            out.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped strategy method to the typed overload; a value of another class
            // fails the cast.
            serialize(encoder, (ParaglidingEarthGeometry) value);
        }
    }

    @Override
    public final int hashCode() {
        // Derived from coordinates alone, which keeps it consistent with equals.
        return this.coordinates.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ParaglidingEarthGeometry) && ColorFactory.areEqual(this.coordinates, ((ParaglidingEarthGeometry) obj).coordinates);
    }

    @Override
    public final String toString() {
        return "ParaglidingEarthGeometry(coordinates=" + this.coordinates + ')';
    }

    // Bit 0 of the mask marks coordinates as present; otherwise the empty default list is used
    public ParaglidingEarthGeometry(List list, int i) {
        // With mask 1 and list [a, b], the list is kept. With mask 0, any passed list is ignored
        // and the empty list is used.
        if ((i & 1) == 0) {
            this.coordinates = EmptyList.INSTANCE;
        } else {
            this.coordinates = list;
        }
    }

    static {
        // PUBLICATION mode lets concurrent first reads each build a serializer, but only one value
        // is published and seen by all later reads.
        Lazy[] serializers = {MiscUtils.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(11))};
        coordinateSerializers = serializers;
    }

    public static final class Companion {
        /**
         * Gives callers the shared generated serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
