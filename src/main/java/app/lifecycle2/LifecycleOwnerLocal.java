package app.lifecycle2;

import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;


import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Deprecated;
import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks Compose UI's lifecycle owner local by reflection when it can be reached, otherwise a new
 * androidx.compose.runtime.StaticProvidableCompositionLocal whose default fails: no owner was provided.
 */
public abstract class LifecycleOwnerLocal {

    public static final ProvidableCompositionLocal lifecycleOwnerLocal;

    static {
        Object localResult;
        Object result;
        try {
            ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            // A missing class or method throws here and is caught below, which ends in the
            // fallback.
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner");
            Annotation[] annotations = method.getAnnotations();
            // The Compose UI local is only reused when its getter carries no Deprecated annotation.
            boolean notAnnotated = true;
            int annotationCount = annotations.length;
            int index = 0;
            while (true)
                if (index < annotationCount) {
                    if (annotations[index] instanceof Deprecated) {
                        notAnnotated = false;
                        break;
                    }
                    index++;
                } else
                    break;

            Object value;
            if (notAnnotated && (value = method.invoke(null)) instanceof ProvidableCompositionLocal) {
                result = (ProvidableCompositionLocal) value;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // A Result.Failure counts as null, so the field is always either the reflected ProvidableCompositionLocal or the
        // fallback.
        if (result instanceof Result.Failure) {
            result = null;
        }
        localResult = result;
        if (localResult == null) {
            localResult = new androidx.compose.runtime.StaticProvidableCompositionLocal(() -> {
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            });
        }
        lifecycleOwnerLocal = (ProvidableCompositionLocal) localResult;
    }
}
