/*
 * Holds a fixed, read-only set of two annotation names: kotlin.internal.NoInfer and
 * kotlin.internal.Exact.
 */
package app.render;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class TypeAnnotationNames {
    public static final Set typeAnnotationFqNames = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
}
