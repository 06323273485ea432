/*
 * Delegated property that can always be read, but can be written only while the linked renderer
 * options are unlocked. setValue checks the lock first. When the options are locked, it throws
 * IllegalStateException and leaves the value unchanged.
 */
package app.render;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
public final class ReadOnlyCheckedProperty implements ReadWriteProperty {

    /**
     * The lock is read on each write, so locking the options later blocks all writes after that
     * point.
     */
    public final DescriptorRendererOptionsImpl options;

    public Object value;

    public ReadOnlyCheckedProperty(Object value, DescriptorRendererOptionsImpl rendererOptionsImpl) {
        this.options = rendererOptionsImpl;
        this.value = value;
    }

    public final String describeValue() {
        return "ObservableProperty(value=" + this.value + ")";
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        if (this.options.isLocked()) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        this.value = newValue;
    }

    /**
     * Prints as ObservableProperty(value=...), for example ObservableProperty(value=true).
     */
    public String toString() {
        return describeValue();
    }
}
