/*
 * Holds the builder blocks that declare the elements of the Brightcove class descriptors for a
 * video, an error and a video list. A serializer hands one of these blocks to its descriptor
 * builder. Element indices follow declaration order, so any encoder or decoder that works by index
 * depends on the order written here.
 */
package app.brightcove.serializers

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Element declarations of the Brightcove serializers' class descriptors, in the order and with the
 * indices their serialize() writes.
 */
internal object BcovDescriptors {
    /**
     * Indices run from 0 (id) to 7 (custom_fields). Names are the snake_case JSON keys, and
     * custom_fields is a map from string to string.
     */
    @JvmField
    val VIDEO: (ClassSerialDescriptorBuilder) -> Unit = {
        it.element("id", String.serializer().descriptor)
        it.element("name", String.serializer().descriptor)
        it.element("description", String.serializer().descriptor)
        it.element("long_description", String.serializer().descriptor)
        it.element("offline_enabled", Boolean.serializer().descriptor)
        it.element("published_at", String.serializer().descriptor)
        it.element("reference_id", String.serializer().descriptor)
        it.element("custom_fields", MapSerializer(String.serializer(), String.serializer()).descriptor)
    }

    /**
     * Indices 0 to 3 follow the same order as BcovError's constructor parameters.
     */
    @JvmField
    val ERROR: (ClassSerialDescriptorBuilder) -> Unit = {
        it.element("client_geo", String.serializer().descriptor)
        it.element("error_code", String.serializer().descriptor)
        it.element("error_subcode", String.serializer().descriptor)
        it.element("message", String.serializer().descriptor)
    }

    /** The list's videos and errors, each described by the list's own serializers. */
    @JvmStatic
    fun videoList(serializer: BcovVideoListSerializer): (ClassSerialDescriptorBuilder) -> Unit = {
        it.element("videos", ListSerializer(serializer.videoSerializer).descriptor)
        it.element("errors", ListSerializer(serializer.errorSerializer).descriptor)
    }
}
