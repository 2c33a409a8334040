package com.sydafen.data.remote;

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
import kotlinx.serialization.Serializable;
import unnamed.SerializerUtils;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class ParaglidingEarthFeature {
    public static final Companion Companion = new Companion();
    public final String id;
    public final ParaglidingEarthGeometry geometry;
    public final ParaglidingEarthProperties properties;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParaglidingEarthFeature)) {
            return false;
        }
        ParaglidingEarthFeature paraglidingEarthFeature = (ParaglidingEarthFeature) other;
        return ColorFactory.areEqual(this.id, paraglidingEarthFeature.id) && ColorFactory.areEqual(this.geometry, paraglidingEarthFeature.geometry) && ColorFactory.areEqual(this.properties, paraglidingEarthFeature.properties);
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        ParaglidingEarthGeometry paraglidingEarthGeometry = this.geometry;
        int hashCode2 = (hashCode + (paraglidingEarthGeometry == null ? 0 : paraglidingEarthGeometry.coordinates.hashCode())) * 31;
        ParaglidingEarthProperties paraglidingEarthProperties = this.properties;
        return hashCode2 + (paraglidingEarthProperties != null ? paraglidingEarthProperties.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ParaglidingEarthFeature(id=" + this.id + ", geometry=" + this.geometry + ", properties=" + this.properties + ")";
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
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sydafen.data.remote.ParaglidingEarthFeature", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("geometry", true);
            pluginGeneratedSerialDescriptor.addElement("properties", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{SerializerUtils.nullable(StringSerializer.INSTANCE), SerializerUtils.nullable(ParaglidingEarthGeometry.$serializer.INSTANCE), SerializerUtils.nullable(ParaglidingEarthProperties.Companion.serializer())};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ColorFactory.EMPTY_SERIALIZERS;
        }

        @Override
        public final ParaglidingEarthFeature deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            String str = null;
            ParaglidingEarthGeometry paraglidingEarthGeometry = null;
            ParaglidingEarthProperties paraglidingEarthProperties = null;
            int i = 0;
            boolean z = true;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    paraglidingEarthGeometry = (ParaglidingEarthGeometry) beginStructure.decodeNullableSerializableElement(descriptor2, 1, ParaglidingEarthGeometry.$serializer.INSTANCE, paraglidingEarthGeometry);
                    i |= 2;
                } else if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    paraglidingEarthProperties = beginStructure.decodeNullableSerializableElement(descriptor2, 2, ParaglidingEarthProperties.Companion.serializer(), paraglidingEarthProperties);
                    i |= 4;
                }
            }
            beginStructure.endStructure(descriptor2);
            return new ParaglidingEarthFeature(i, str, paraglidingEarthGeometry, paraglidingEarthProperties);
        }

        public final void serialize(Encoder encoder, ParaglidingEarthFeature value) {
            ParaglidingEarthProperties properties = value.properties;
            ParaglidingEarthGeometry geometry = value.geometry;
            String id = value.id;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // All elements are optional and written only when non-null or when defaults are forced
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || id != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, id);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || geometry != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 1, ParaglidingEarthGeometry.$serializer.INSTANCE, geometry);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || properties != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 2, ParaglidingEarthProperties.Companion.serializer(), properties);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ParaglidingEarthFeature) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ParaglidingEarthFeature(int seen0, String str, ParaglidingEarthGeometry paraglidingEarthGeometry, ParaglidingEarthProperties paraglidingEarthProperties) {
        if ((seen0 & 1) == 0) {
            this.id = null;
        } else {
            this.id = str;
        }
        if ((seen0 & 2) == 0) {
            this.geometry = null;
        } else {
            this.geometry = paraglidingEarthGeometry;
        }
        if ((seen0 & 4) == 0) {
            this.properties = null;
        } else {
            this.properties = paraglidingEarthProperties;
        }
    }
}
