package app.render;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

/**
 * Renders a classifier by its own short name when it is a type parameter, and by its fully qualified name
 * otherwise.
 */
public final class SimpleNameRenderer implements ClassifierNamePolicy {

    public static final SimpleNameRenderer INSTANCE = new SimpleNameRenderer();

    @Override
    public String renderClassifier(ClassifierDescriptor classifier, DescriptorRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        // A type parameter never gets a qualified name here.
        if (classifier instanceof TypeParameterDescriptor) {
            Name name = ((TypeParameterDescriptor) classifier).getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            return renderer.renderName(name, false);
        }
        FqNameUnsafe fqName = DescriptorUtils.getFqName(classifier);
        Intrinsics.checkNotNullExpressionValue(fqName, "getFqName(...)");
        return renderer.renderFqName(fqName);
    }
}
