/*
 * Turns error objects from a JSON response into BcovError values and writes them back out.
 * deserialize reads the whole element as a JsonObject and pulls client_geo, error_code,
 * error_subcode and message through extractString, so an absent or non-primitive key becomes an
 * empty string rather than an error. serialize writes the same four fields by element index 0 to
 * 3, which must line up with the element order of BcovDescriptors.ERROR. Decoding needs a JSON
 * decoder, since the structure is read as a JsonElement.
 */
package app.brightcove.serializers;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;


import app.brightcove.model.BcovError;

import kotlinx.serialization.json.JsonElementSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import content.Results;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

public final class BcovErrorSerializer implements KSerializer<BcovError> {
    public final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("app1001.common.service.brightcove.model.BCOVError", new SerialDescriptor[0], BcovDescriptors.ERROR);

    // Reads the string value at the given key; any lookup or conversion failure yields an empty string.
    public static final String extractString(String str, JsonObject root) {
        Object junction;
        try {
            // getValue throws on a missing key and getJsonPrimitive throws on an object or array,
            // and both land in the catch; a JSON null is a primitive whose content is the text
            // null, so {"message": null} yields "null", not an empty string.
            junction = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(root, str)).getContent();
        } catch (Throwable th) {
            junction = ResultKt.createFailure(th);
        }
        return (String) (Results.exceptionOrNull(junction) == null ? junction : "");
    }

    @Override
    public final BcovError deserialize(Decoder decoder) {
        // asJsonDecoder throws when the decoder does not belong to a Json format, and
        // getJsonObject throws when the element is not an object; neither is caught here.
        JsonObject root = JsonElementKt.getJsonObject(JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement());
        return new BcovError(extractString("client_geo", root), extractString("error_code", root), extractString("error_subcode", root), extractString("message", root));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, BcovError value) {
        BcovError serializeValue = (BcovError) value;
        SerialDescriptor pluginDescriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
        compositeEncoder.encodeStringElement(pluginDescriptor, 0, serializeValue.clientGeo);
        compositeEncoder.encodeStringElement(pluginDescriptor, 1, serializeValue.errorCode);
        compositeEncoder.encodeStringElement(pluginDescriptor, 2, serializeValue.errorSubcode);
        compositeEncoder.encodeStringElement(pluginDescriptor, 3, serializeValue.message);
        compositeEncoder.endStructure(pluginDescriptor);
    }
}
