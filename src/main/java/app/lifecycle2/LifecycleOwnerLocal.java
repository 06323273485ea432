package app.lifecycle2;

import androidx.lifecycle.v_2;

import event.AppLaunchEvent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;


import w0.s1_2;

import xg.c_2;
import xg.m_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks Compose UI's lifecycle owner local by reflection when it can be reached, otherwise a new
 * androidx.compose.runtime.StaticProvidableCompositionLocal built from AppLaunchEvent.instance.
 */
public abstract class LifecycleOwnerLocal {

    public static final s1_2 lifecycleOwnerLocal;

    static {
        Object localResult;
        Object result;
        try {
            ClassLoader classLoader = v_2.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            // A missing class or method throws here and is caught below, which ends in the
            // fallback.
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner");
            Annotation[] annotations = method.getAnnotations();
            // The Compose UI local is only reused when its getter carries no c_2 annotation.
            boolean notAnnotated = true;
            int annotationCount = annotations.length;
            int index = 0;
            while (true)
                if (index < annotationCount) {
                    if (annotations[index] instanceof c_2) {
                        notAnnotated = false;
                        break;
                    }
                    index++;
                } else
                    break;

            Object value;
            if (notAnnotated && (value = method.invoke(null)) instanceof s1_2) {
                result = (s1_2) value;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // An m_2 result counts as null, so the field is always either the reflected s1_2 or the
        // fallback.
        if (result instanceof m_2) {
            result = null;
        }
        localResult = result;
        if (localResult == null) {
            localResult = new androidx.compose.runtime.StaticProvidableCompositionLocal(AppLaunchEvent.instance);
        }
        lifecycleOwnerLocal = (s1_2) localResult;
    }
}
