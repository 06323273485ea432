/*
 * Decodes a JSON object with optional videos and errors arrays into a BcovVideoList, and encodes
 * such a list back. Each array element goes through the BcovVideoSerializer or BcovErrorSerializer
 * given to the constructor. The descriptor is built by passing this instance to
 * BcovDescriptors.videoList. serialize looks elements up by the names videos and errors, so that
 * descriptor must declare both.
 */
package app.brightcove.serializers;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.brightcove.model.BcovError;
import app.brightcove.model.BcovVideo;
import app.brightcove.model.BcovVideoList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElementSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;


public final class BcovVideoListSerializer implements KSerializer<BcovVideoList> {

    public final BcovVideoSerializer videoSerializer;
    public final BcovErrorSerializer errorSerializer;
    public final SerialDescriptor descriptor;

    /**
     * Both element serializers are stored before this is handed to BcovDescriptors.videoList, so
     * they are already set if the descriptor builder reads them.
     */
    public BcovVideoListSerializer(BcovVideoSerializer videoSerializer, BcovErrorSerializer errorSerializer) {
        this.videoSerializer = videoSerializer;
        this.errorSerializer = errorSerializer;
        this.descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("app1001.common.service.brightcove.model.BCOVVideoList", new SerialDescriptor[0], BcovDescriptors.videoList(this));
    }

    @Override
    public final BcovVideoList deserialize(Decoder decoder) {
        List videos;
        List errors;
        JsonArray jsonArrayNode = null;
        // An absent "videos" or "errors" key falls back to an empty list below instead of failing the
        // decode.
        JsonObject root = JsonElementKt.getJsonObject(JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement());
        JsonElement videosNode = (JsonElement) root.get("videos");
        // A videos key holding something other than an array makes getJsonArray throw, failing the
        // whole decode; only a missing key takes the empty-list path.
        JsonArray videoArray = videosNode != null ? JsonElementKt.getJsonArray(videosNode) : null;
        JsonElement errorsNode = (JsonElement) root.get("errors");
        if (errorsNode != null) {
            jsonArrayNode = JsonElementKt.getJsonArray(errorsNode);
        }
        if (videoArray != null) {
            // collectionSizeOrDefault returns the array's own size here, so the list is sized
            // exactly; for three video objects the capacity is 3.
            videos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videoArray, 10));
            for (Iterator iterator = videoArray.iterator(); iterator.hasNext();) {
                JsonElement node = (JsonElement) iterator.next();
                // Each element is decoded with Json.Default rather than the caller's Json
                // instance, so the caller's Json settings do not reach the nested serializers; a
                // failure in any one video fails the whole list.
                videos.add((BcovVideo) Json.Default.decodeFromJsonElement(this.videoSerializer, node));
            }
        } else {
            videos = EmptyList.INSTANCE;
        }
        if (jsonArrayNode != null) {
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonArrayNode, 10));
            for (Iterator iterator2 = jsonArrayNode.iterator(); iterator2.hasNext();) {
                JsonElement node2 = (JsonElement) iterator2.next();
                // Errors go through the error serializer the same way, so an error object with
                // missing keys still decodes, with empty strings in its place.
                arrayList.add((BcovError) Json.Default.decodeFromJsonElement(this.errorSerializer, node2));
            }
            errors = arrayList;
        } else {
            errors = EmptyList.INSTANCE;
        }
        return new BcovVideoList(videos, errors);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, BcovVideoList value) {
        BcovVideoList listValue = (BcovVideoList) value;
        Encoder encoderImpl;
        Collection videos = (Collection) listValue.videos;
        videos.size();

        encoderImpl = encoder;
        SerialDescriptor pluginDescriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoderImpl.beginStructure(pluginDescriptor);
        int index = 0;
        List<BcovVideo> videoList = new ArrayList<>(videos.size());
        // The videos are collected into one list, written as the "videos" element
        for (Object obj : videos) {
            int i = index + 1;
            // index only goes negative after passing Int.MAX_VALUE elements, which
            // throwIndexOverflow turns into an exception.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BcovVideo videoValue = (BcovVideo) obj;
            videoList.add(videoValue);
            index = i;
        }
        // getElementIndex resolves each position by name, so these two writes stay correct
        // whatever order the descriptor gives videos and errors.
        compositeEncoder.encodeSerializableElement(pluginDescriptor, pluginDescriptor.getElementIndex("videos"), BuiltinSerializersKt.ListSerializer(this.videoSerializer), videoList);
        compositeEncoder.encodeSerializableElement(pluginDescriptor, pluginDescriptor.getElementIndex("errors"), BuiltinSerializersKt.ListSerializer(this.errorSerializer), listValue.errors);
        compositeEncoder.endStructure(pluginDescriptor);
    }
}
