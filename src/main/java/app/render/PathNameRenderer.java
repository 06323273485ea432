package app.render;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingUtilsKt;

public final class PathNameRenderer implements ClassifierNamePolicy {

    public static final PathNameRenderer INSTANCE = new PathNameRenderer();

    @Override
    public String renderClassifier(ClassifierDescriptor classifier, DescriptorRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        // A type parameter renders by its bare name, the same as in SimpleNameRenderer.
        if (classifier instanceof TypeParameterDescriptor) {
            Name name = ((TypeParameterDescriptor) classifier).getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            return renderer.renderName(name, false);
        }
        // Collect names outwards through the containers while they are class declarations.
        ArrayList segments = new ArrayList();
        DeclarationDescriptor current = classifier;
        // The do-while always adds the classifier's own name. The walk stops at the first
        // container that is not a ClassDescriptor.
        do {
            segments.add(current.getName());
            current = current.getContainingDeclaration();
        } while (current instanceof ClassDescriptor);
        // Segments are in inner-to-outer order, so they are rendered reversed.
        return RenderingUtilsKt.renderFqName(CollectionsKt.asReversed(segments));
    }
}
