package com.sydafen.data.remote;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.ColorFactory;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.DeprecationLevel;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MiscUtils;
import kotlinx.serialization.Serializable;
import unnamed.SerializerProvider;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class ParaglidingEarthFeatureCollection {
    public static final Companion Companion = new Companion();
    // Lazily created serializer for the "features" list
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(10))};
    public final List<ParaglidingEarthFeature> features;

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
        if (!(other instanceof ParaglidingEarthFeatureCollection)) {
            return false;
        }
        ParaglidingEarthFeatureCollection paraglidingEarthFeatureCollection = (ParaglidingEarthFeatureCollection) other;
        return ColorFactory.areEqual(this.features, paraglidingEarthFeatureCollection.features);
    }

    @Override
    public final int hashCode() {
        return this.features.hashCode();
    }

    @Override
    public final String toString() {
        return "ParaglidingEarthFeatureCollection(features=" + this.features + ")";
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
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sydafen.data.remote.ParaglidingEarthFeatureCollection", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("features", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) ParaglidingEarthFeatureCollection.serializers[0].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ColorFactory.EMPTY_SERIALIZERS;
        }

        @Override
        public final ParaglidingEarthFeatureCollection deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            Lazy[] lazySerializerArr = ParaglidingEarthFeatureCollection.serializers;
            Object obj = null;
            int i = 1;
            int i2 = 0;
            while (i != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    i = 0;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    obj = beginStructure.decodeSerializableElement(descriptor2, 0, (KSerializer) lazySerializerArr[0].getValue(), obj);
                    i2 = 1;
                }
            }
            beginStructure.endStructure(descriptor2);
            return new ParaglidingEarthFeatureCollection((List) obj, i2);
        }

        public final void serialize(Encoder encoder, ParaglidingEarthFeatureCollection value) {
            List features = value.features;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            Lazy[] lazySerializerArr = ParaglidingEarthFeatureCollection.serializers;
            // An empty list is the default and is skipped unless defaults are forced
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !ColorFactory.areEqual(features, MiscUtils.EMPTY_LIST)) {
                KSerializer featuresSerializer = (KSerializer) lazySerializerArr[0].getValue();
                beginStructure.encodeSerializableElement(descriptor2, 0, featuresSerializer, features);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ParaglidingEarthFeatureCollection) value);
        }
    }

    public ParaglidingEarthFeatureCollection(List list, int seen0) {
        if ((seen0 & 1) == 0) {
            this.features = MiscUtils.EMPTY_LIST;
        } else {
            this.features = list;
        }
    }
}
