package app.render;

import reflect.c1_2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PathNameRenderer implements ClassifierNameRenderer {

    public static final PathNameRenderer INSTANCE = new PathNameRenderer();

    @Override
    public String renderClassifier(ai.j_2 classifier, DescriptorRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        // A c1_2 renders by its bare name, the same as in SimpleNameRenderer.
        if (classifier instanceof c1_2) {
            yi.f_2 name = ((c1_2) classifier).getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            return renderer.renderName(name, false);
        }
        // Collect names outwards through the containers while they are ai.g_2 declarations.
        ArrayList segments = new ArrayList();
        ai.m_2 current = classifier;
        // The do-while always adds the classifier's own name. The walk stops at the first
        // container that is not an ai.g_2.
        do {
            segments.add(current.getName());
            current = current.g_4();
        } while (current instanceof ai.g_2);
        // Segments are in inner-to-outer order.
        return rc.a.c0(new yg.c0_2(segments));
    }
}
