package jump.model;

import java.util.List;

import app.serial.UnknownFieldException;

import app.serial.internal.GeneratedSerializer;
import app.serial.internal.IntSerializer;
import app.serial.internal.PluginGeneratedSerialDescriptor;

import runtime.EmptyList;
import runtime.Intrinsics;

import app.serial.SerializerBase;

import app.navigation.EmptyTypeSerializers;

import app.serial.encoding.CompositeDecoder;
import app.serial.encoding.CompositeEncoder;
import app.serial.encoding.Decoder;
import app.serial.encoding.Encoder;

import app.serial.descriptors.SerialDescriptor;

import encoders.BaseCompositeEncoder;

/**
 * Reads and writes JumpRecommendations with two optional elements: result at index 0 and
 * statusCode at index 1.
 */
public final class JumpRecommendationsSerializer implements GeneratedSerializer {
    public static final JumpRecommendationsSerializer INSTANCE = new JumpRecommendationsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Both elements are marked optional, so input may omit either one. The class constructor
        // then fills in the defaults.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app1001.common.service.jump.model.JumpRecommendations", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("result", true);
        pluginGeneratedSerialDescriptor.addElement("statusCode", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerializerBase[] childSerializers() {
        // The order must match the element indexes: the list serializer for result, then Int for
        // statusCode.
        return new SerializerBase[]{JumpRecommendations.serializers[0], IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int updatedMask;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        SerializerBase[] serializerArr = JumpRecommendations.serializers;
        composite.decodeSequentially();
        List list = null;
        boolean reading = true;
        int statusCode = 0;
        int seenMask = 0;
        // Reads elements until decodeElementIndex returns -1. seenMask records which ones arrived:
        // 1 for result, 2 for statusCode.
        while (reading) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The earlier list is passed as the old value in case result appears more than
                    // once.
                    list = (List) composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializerArr[0], list);
                    updatedMask = seenMask | 1;
                } else if (index == 1) {
                    statusCode = composite.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                    updatedMask = seenMask | 2;
                } else {
                    // Any index other than 0 or 1 fails the whole decode.
                    throw new UnknownFieldException(index);
                }
                seenMask = updatedMask;
            } else {
                reading = false;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // For example, input holding only statusCode gives seenMask 2, so result becomes the empty
        // list.
        return new JumpRecommendations(seenMask, list, statusCode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JumpRecommendations jumpRecommendations = (JumpRecommendations) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(jumpRecommendations, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        JumpRecommendationsCompanion jumpRecommendationsCompanion = JumpRecommendations.Companion;
        // A field equal to its default is skipped unless the encoder asks for defaults. An empty
        // list with statusCode 200 writes neither element.
        if (composite.shouldEncodeDefaults(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(jumpRecommendations.result, EmptyList.INSTANCE)) {
            ((BaseCompositeEncoder) composite).encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, JumpRecommendations.serializers[0], jumpRecommendations.result);
        }
        if (composite.shouldEncodeDefaults(pluginGeneratedSerialDescriptor) || jumpRecommendations.statusCode != 200) {
            ((BaseCompositeEncoder) composite).encodeIntElement(1, jumpRecommendations.statusCode, pluginGeneratedSerialDescriptor);
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final SerializerBase[] typeParametersSerializers() {
        return EmptyTypeSerializers.EMPTY;
    }
}
