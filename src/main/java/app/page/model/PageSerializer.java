/*
 * Converts Page2 to and from a kotlinx.serialization format under the serial name
 * app1001.common.data.control.model.Page, with seven optional elements indexed 0 to 6 from id to
 * colorsMap. Decoding takes elements in whatever order the decoder reports them, records each one
 * in a bit mask and passes the mask to Page2's mask constructor, which fills defaults for the
 * rest. Encoding writes a field only when the format asks for defaults or the value differs from
 * that default. String fields use StringSerializer; the other four take their serializers from
 * Page2.serializers, so both directions depend on that array's positions.
 */
package app.page.model;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PageSerializer implements GeneratedSerializer {
    /**
     * The single shared serializer, created in the static block before the descriptor that refers
     * to it.
     */
    public static final PageSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Page2 has no type parameters, so there are no serializers to report.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PageSerializer pageSerializer = new PageSerializer();
        instance = pageSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "app1001.common.data.control.model.Page",
                pageSerializer,
                7
        );
        // The order of these calls fixes each element's index, and deserialize's switch, serialize
        // and Page2's bit positions all rely on it; for example, colorsMap is added seventh, so it
        // is index 6 and bit 64. The true argument marks each element optional, which matches
        // Page2 requiring no field.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("template", true);
        pluginGeneratedSerialDescriptor.addElement("contentText", true);
        pluginGeneratedSerialDescriptor.addElement("menuItems", true);
        pluginGeneratedSerialDescriptor.addElement("containerList", true);
        pluginGeneratedSerialDescriptor.addElement("colorsMap", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indexes 0, 1 and 3 are String fields and use StringSerializer.INSTANCE directly. Page2.serializers is null
        // at those positions, so only indexes 2, 4, 5 and 6 are read from the array.
        KSerializer[] serializerArr = Page2.serializers;
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                serializerArr[2],
                StringSerializer.INSTANCE,
                serializerArr[4],
                serializerArr[5],
                serializerArr[6]
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Every decode step goes through this composite decoder, and endStructure must close it
        // after the loop, before the Page2 is built.
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializerArr = Page2.serializers;
        compositeDecoder.decodeSequentially();
        int index;
        // bit mask of the fields read so far
        int seenFields = 0;
        // Fields the decoder never reports stay null here; Page2's constructor ignores them
        // because their mask bit is clear.
        String id = null;
        String title = null;
        PageTemplate pageTemplate = null;
        String contentText = null;
        List menuItems = null;
        List containerList = null;
        Map colorsMap = null;
        boolean reading = true;
        // Reads field indexes until -1. Index n sets bit 1 << n, so menuItems at index 4 sets 16.
        // Any index outside 0 to 6 throws UnknownFieldException.
        while (reading) {
            // decodeElementIndex returns -1 once this structure has no more elements in the input.
            index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    seenFields |= 1;
                    id = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    break;
                case 1:
                    title = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    // If an index appears twice, the local is overwritten, and
                    // decodeSerializableElement receives the earlier value as its previousValue
                    // argument.
                    pageTemplate = (PageTemplate) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, serializerArr[2], pageTemplate);
                    seenFields |= 4;
                    break;
                case 3:
                    contentText = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    menuItems = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, serializerArr[4], menuItems);
                    seenFields |= 16;
                    break;
                case 5:
                    containerList = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 5, serializerArr[5], containerList);
                    seenFields |= 32;
                    break;
                case 6:
                    colorsMap = (Map) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 6, serializerArr[6], colorsMap);
                    seenFields |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        Map decodedColorsMap = colorsMap;
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // For example, input holding only title and menuItems ends with seenFields 18. id and
        // contentText then become empty strings, template becomes PageTemplate.EMPTY, and
        // containerList and colorsMap become empty.
        return new Page2(seenFields, id, title, pageTemplate, contentText, menuItems, containerList, decodedColorsMap);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Each field is written when shouldEncodeElementDefault returns true or when it differs from the
     * default Page2 gives to an absent field. A page with only a title then writes only index 1.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException if obj is not a Page2.
        Page2 self = (Page2) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);

        PageCompanion pageCompanion = Page2.Companion;
        // shouldEncodeElementDefault lets the format force output of a field equal to its default;
        // formats that drop defaults rely on the comparison after it.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(self.id, "")) {
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, self.id);
        }

        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || !Intrinsics.areEqual(self.title, "")) {
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, self.title);
        }

        // template is compared by reference to PageTemplate.EMPTY, the default Page2 assigns when
        // bit 4 is clear.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || self.template != PageTemplate.EMPTY) {
            KSerializer serializer = Page2.serializers[2];
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, serializer, self.template);
        }

        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || !Intrinsics.areEqual(self.contentText, "")) {
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, self.contentText);
        }

        // Intrinsics.areEqual calls equals on the stored list, so any empty List counts as the
        // default here, not only EmptyList.INSTANCE, and is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || !Intrinsics.areEqual(self.menuItems, EmptyList.INSTANCE)) {
            KSerializer serializer = Page2.serializers[4];
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, serializer, self.menuItems);
        }

        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || !Intrinsics.areEqual(self.containerList, EmptyList.INSTANCE)) {
            KSerializer serializer = Page2.serializers[5];
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 5, serializer, self.containerList);
        }

        // The same holds for colorsMap: any empty Map equals MapsKt.emptyMap() and is left out.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || !Intrinsics.areEqual(self.colorsMap, MapsKt.emptyMap())) {
            KSerializer serializer = Page2.serializers[6];
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 6, serializer, self.colorsMap);
        }

        // endStructure closes the object after the last optional field, whether or not that field
        // was written.
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }
}
