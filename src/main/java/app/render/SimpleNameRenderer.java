package app.render;

import reflect.c1_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders a classifier by its own short name when it is a c1_2, and by its fully qualified name
 * otherwise.
 */
public final class SimpleNameRenderer implements ClassifierNameRenderer {

    public static final SimpleNameRenderer INSTANCE = new SimpleNameRenderer();

    @Override
    public String renderClassifier(ai.j_2 classifier, DescriptorRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        // A c1_2 never gets a qualified name here.
        if (classifier instanceof c1_2) {
            yi.f_2 name = ((c1_2) classifier).getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            return renderer.renderName(name, false);
        }
        yi.e_2 fqName = bj.e_2.g(classifier);
        Intrinsics.checkNotNullExpressionValue(fqName, "getFqName(...)");
        return renderer.renderFqName(fqName);
    }
}
