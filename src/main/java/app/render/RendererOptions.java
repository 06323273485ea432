/*
 * Declares the switches a renderer configuration exposes: hide toggles, debug and verbose queries,
 * a modifier set, a classifier name policy, a modifier renderer and excluded annotations.
 */
package app.render;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;

public interface RendererOptions {
    public void useShortNames();

    public void hideDefinedIn();

    public boolean isDebugMode();

    public void hideAnnotations();

    public void hideTypeArguments();

    public Set getModifiers();

    public boolean isVerbose();

    public void hideParameterNames();

    public void hideReturnTypes();

    /**
     * Both PathNameRenderer and SimpleNameRenderer can be passed here, as both implement
     * ClassifierNamePolicy.
     */
    public void setClassifierNameRenderer(ClassifierNamePolicy classifierNameRenderer);

    public void setModifiers(Set set);

    public void setExcludedAnnotations(LinkedHashSet linkedHashSet);

    public void setModifierRenderer(ModifierRenderer modifierRenderer);

    public void hideSupertypes();

    public void hideBodies();
}
