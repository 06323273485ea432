package app.render;

import java.util.Set;

public abstract class TypeAnnotationNames {
    /**
     * Built once at class load. It holds the fully qualified names kotlin.internal.NoInfer and
     * kotlin.internal.Exact.
     */
    public static final Set typeAnnotationFqNames = yg.g0_2.L1(new yi.c_2[]{new yi.c_2("kotlin.internal.NoInfer"), new yi.c_2("kotlin.internal.Exact")});
}
