/*
 * kotlinx.serialization serializer for NavMenu. The static block builds one descriptor with five
 * elements in a fixed order, and both deserialize and serialize address elements by those indexes.
 * The index order in the descriptor, in childSerializers and in both methods must therefore stay
 * aligned. deserialize records which fields arrived as bits in seenFields and passes that mask to
 * NavMenu's constructor along with the values.
 */
package app.page.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for NavMenu, in the form of PageSerializer: title, icon, page,
 * hiddenWhenUserAuthenticated and requireAuthentication at indexes 0 to 4; only page is required.
 */
public final class MenuItemSerializer implements GeneratedSerializer {
    /**
     * The one shared instance, created in the static block before the descriptor that refers to
     * it.
     */
    public static final MenuItemSerializer INSTANCE;
    /**
     * Shared by every call. Its serial name is NavMenu's fully qualified class name, and its
     * element indexes 0 to 4 are the ones deserialize and serialize use.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        MenuItemSerializer serializer = new MenuItemSerializer();
        INSTANCE = serializer;
        // The descriptor receives this serializer and an element count of 5, which must match the
        // five addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app1001.common.data.control.model.NavMenu", serializer, 5);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("icon", true);
        pluginGeneratedSerialDescriptor.addElement("page", false);
        pluginGeneratedSerialDescriptor.addElement("hiddenWhenUserAuthenticated", true);
        pluginGeneratedSerialDescriptor.addElement("requireAuthentication", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // NavMenu has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions match descriptor indexes 0 to 4. page uses PageSerializer.instance, the
        // same serializer both methods pass for index 2.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, PageSerializer.instance, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Bit mask of decoded fields: bit 0 title, 1 icon, 2 page, 3 hiddenWhenUserAuthenticated,
        // 4 requireAuthentication. For example, input holding only title and page gives 1 | 4 = 5.
        int seenFields = 0;
        String title = null;
        String icon = null;
        Page2 page = null;
        boolean hiddenWhenUserAuthenticated = false;
        boolean requireAuthentication = false;
        // Elements may arrive in any order or be absent. The loop reads until decodeElementIndex
        // returns -1, the decoder's end-of-structure value.
        boolean reading = true;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    title = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    icon = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    // The page decoded so far is passed as the previous value; on a first
                    // occurrence it is null.
                    page = (Page2) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, PageSerializer.instance, page);
                    seenFields |= 4;
                    break;
                case 3:
                    hiddenWhenUserAuthenticated = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    requireAuthentication = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 4);
                    seenFields |= 16;
                    break;
                default:
                    // Any index other than -1 to 4 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure is reached only when the loop ends normally; an exception from any element
        // skips it.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Fields that never arrived are still null or false here. The seenFields mask lets the
        // constructor tell them apart from values that were decoded.
        return new NavMenu(seenFields, title, icon, page, hiddenWhenUserAuthenticated, requireAuthentication);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NavMenu self = (NavMenu) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Null arguments are rejected before any output is begun.
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // This code writes all five elements on every call, optional ones included, always in
        // index order 0 to 4.
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, self.title);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, self.icon);
        // page goes through PageSerializer.instance, the same serializer childSerializers lists
        // for index 2.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, PageSerializer.instance, self.page);
        compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 3, self.hiddenWhenUserAuthenticated);
        compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 4, self.requireAuthentication);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }
}
