package app.page.model;

import java.util.List;
import java.util.Map;

import pk.e0_2;
import pk.e1_2;
import pk.q1_2;

import yg.w_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for Page2. The seven names are registered in index order 0 to 6. deserialize,
 * serialize and Page2.serializers all rely on that order.
 */
public final class PageSerializer implements e0_2 {
    public static final PageSerializer instance;
    public static final e1_2 descriptor;

    @Override
    public final mk.b_2[] typeParametersSerializers() {
        return n5.i_2.j;
    }

    static {
        PageSerializer pageSerializer = new PageSerializer();
        instance = pageSerializer;
        // The size 7 must match the number of names registered below.
        e1_2 pluginGeneratedSerialDescriptor = new e1_2(
                "app1001.common.data.control.model.Page",
                pageSerializer,
                7
        );
        pluginGeneratedSerialDescriptor.j("id", true);
        pluginGeneratedSerialDescriptor.j("title", true);
        pluginGeneratedSerialDescriptor.j("template", true);
        pluginGeneratedSerialDescriptor.j("contentText", true);
        pluginGeneratedSerialDescriptor.j("menuItems", true);
        pluginGeneratedSerialDescriptor.j("containerList", true);
        pluginGeneratedSerialDescriptor.j("colorsMap", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mk.b_2[] childSerializers() {
        // Indexes 0, 1 and 3 are String fields and use q1_2.a directly. Page2.serializers is null
        // at those positions, so only indexes 2, 4, 5 and 6 are read from the array.
        mk.b_2[] serializerArr = Page2.serializers;
        return new mk.b_2[]{
                q1_2.a,
                q1_2.a,
                serializerArr[2],
                q1_2.a,
                serializerArr[4],
                serializerArr[5],
                serializerArr[6]
        };
    }

    @Override
    public final Object deserialize(ok.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        e1_2 pluginGeneratedSerialDescriptor = descriptor;
        ok.a compositeDecoder = decoder.a(pluginGeneratedSerialDescriptor);
        mk.b_2[] serializerArr = Page2.serializers;
        compositeDecoder.k();
        int index;
        // bit mask of the fields read so far
        int seenFields = 0;
        String id = null;
        String title = null;
        PageTemplate pageTemplate = null;
        String contentText = null;
        List menuItems = null;
        List containerList = null;
        Map colorsMap = null;
        boolean reading = true;
        // Reads field indexes until -1. Index n sets bit 1 << n, so menuItems at index 4 sets 16.
        // Any index outside 0 to 6 throws mk.m_2.
        while (reading) {
            index = compositeDecoder.l(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    seenFields |= 1;
                    id = compositeDecoder.u(pluginGeneratedSerialDescriptor, 0);
                    break;
                case 1:
                    title = compositeDecoder.u(pluginGeneratedSerialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    pageTemplate = (PageTemplate) compositeDecoder.w(pluginGeneratedSerialDescriptor, 2, serializerArr[2], pageTemplate);
                    seenFields |= 4;
                    break;
                case 3:
                    contentText = compositeDecoder.u(pluginGeneratedSerialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    menuItems = (List) compositeDecoder.w(pluginGeneratedSerialDescriptor, 4, serializerArr[4], menuItems);
                    seenFields |= 16;
                    break;
                case 5:
                    containerList = (List) compositeDecoder.w(pluginGeneratedSerialDescriptor, 5, serializerArr[5], containerList);
                    seenFields |= 32;
                    break;
                case 6:
                    colorsMap = (Map) compositeDecoder.w(pluginGeneratedSerialDescriptor, 6, serializerArr[6], colorsMap);
                    seenFields |= 64;
                    break;
                default:
                    throw new mk.m_2(index);
            }
        }
        Map decodedColorsMap = colorsMap;
        compositeDecoder.b(pluginGeneratedSerialDescriptor);
        // The mask lets Page2 give each field that never appeared its default.
        return new Page2(seenFields, id, title, pageTemplate, contentText, menuItems, containerList, decodedColorsMap);
    }

    @Override
    public final nk.g_2 getDescriptor() {
        return descriptor;
    }

    /**
     * Each field is written when compositeEncoder.i returns true or when it differs from the
     * default Page2 gives to an absent field. A page with only a title then writes only index 1.
     */
    @Override
    public final void serialize(ok.d_2 encoder, Object obj) {
        Page2 self = (Page2) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        e1_2 pluginGeneratedSerialDescriptor = descriptor;
        ok.b_2 compositeEncoder = encoder.a(pluginGeneratedSerialDescriptor);

        PageCompanion pageCompanion = Page2.Companion;
        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(self.id, "")) {
            ((lb.a) compositeEncoder).C0(pluginGeneratedSerialDescriptor, 0, self.id);
        }

        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(self.title, "")) {
            ((lb.a) compositeEncoder).C0(pluginGeneratedSerialDescriptor, 1, self.title);
        }

        // template is compared by identity, which is enough for an enum constant.
        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || self.template != PageTemplate.EMPTY) {
            mk.b_2 serializer = Page2.serializers[2];
            ((lb.a) compositeEncoder).B0(pluginGeneratedSerialDescriptor, 2, serializer, self.template);
        }

        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(self.contentText, "")) {
            ((lb.a) compositeEncoder).C0(pluginGeneratedSerialDescriptor, 3, self.contentText);
        }

        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(self.menuItems, yg.v_2.a_2)) {
            mk.b_2 serializer = Page2.serializers[4];
            ((lb.a) compositeEncoder).B0(pluginGeneratedSerialDescriptor, 4, serializer, self.menuItems);
        }

        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(self.containerList, yg.v_2.a_2)) {
            mk.b_2 serializer = Page2.serializers[5];
            ((lb.a) compositeEncoder).B0(pluginGeneratedSerialDescriptor, 5, serializer, self.containerList);
        }

        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(self.colorsMap, w_2.a)) {
            mk.b_2 serializer = Page2.serializers[6];
            ((lb.a) compositeEncoder).B0(pluginGeneratedSerialDescriptor, 6, serializer, self.colorsMap);
        }

        compositeEncoder.b(pluginGeneratedSerialDescriptor);
    }
}
