/*
 * Reads and writes JumpSearchResults in any kotlinx.serialization format, using a descriptor with
 * result at index 0 and statusCode at index 1, both optional. During decoding it loops over the
 * indices the decoder reports and sets a mask bit for each field found. It then builds the object
 * through the mask-taking constructor, which supplies defaults for the rest. Encoding drops fields
 * equal to those defaults unless the format asks to keep them. Positions in childSerializers, the
 * descriptor and the mask must stay in step with each other.
 */
package jump.model;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JumpSearchResultsSerializer implements GeneratedSerializer {
    /**
     * Single instance; the descriptor below is built with it as owner.
     */
    public static final JumpSearchResultsSerializer INSTANCE = new JumpSearchResultsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app1001.common.service.jump.model.JumpSearchResults", INSTANCE, 2);
        // Marking both elements optional lets an input with either or both missing decode without
        // error.
        pluginGeneratedSerialDescriptor.addElement("result", true);
        pluginGeneratedSerialDescriptor.addElement("statusCode", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Must match the descriptor order: the list of ContentItem first, the int status second.
        return new KSerializer[]{JumpSearchResults.serializers[0], IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int updatedMask;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializerArr = JumpSearchResults.serializers;
        composite.decodeSequentially();
        // Passed back into decodeSerializableElement as the previous value. It stays null when no
        // result element arrives, and the constructor then swaps in EmptyList.
        List list = null;
        boolean reading = true;
        int statusCode = 0;
        int seenMask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // A returned index of -1 stops the loop. Index 0 adds bit 1 and index 1 adds bit 2,
            // while an unexpected index throws UnknownFieldException.
            if (index != -1) {
                if (index == 0) {
                    list = (List) composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializerArr[0], list);
                    updatedMask = seenMask | 1;
                } else if (index == 1) {
                    statusCode = composite.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                    updatedMask = seenMask | 2;
                } else {
                    throw new UnknownFieldException(index);
                }
                seenMask = updatedMask;
            } else {
                reading = false;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Example: an input with only a result list of two items gives mask 1, keeping the list
        // and setting status to 200.
        return new JumpSearchResults(seenMask, list, statusCode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JumpSearchResults jumpSearchResults = (JumpSearchResults) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(jumpSearchResults, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        JumpSearchResultsCompanion jumpSearchResultsCompanion = JumpSearchResults.Companion;
        // The list is written only if the format encodes defaults or it differs from the empty
        // default. Status is likewise written only when it is not 200, so status 404 is always
        // written.
        if (composite.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(jumpSearchResults.result, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, JumpSearchResults.serializers[0], jumpSearchResults.result);
        }
        if (composite.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || jumpSearchResults.statusCode != 200) {
            composite.encodeIntElement(pluginGeneratedSerialDescriptor, 1, jumpSearchResults.statusCode);
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Nothing to report because JumpSearchResults takes no type parameters.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
