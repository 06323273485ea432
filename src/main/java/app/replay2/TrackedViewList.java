/*
 * List of root views that tells every session replay handle when a view enters or leaves it. add
 * notifies each handle in the tracker's views with true before storing the view, and remove by
 * index notifies them with false after taking it out; the lookups return false or -1 for non-View
 * arguments without searching. The class also implements CompositeEncoder: each element method
 * hands the value to tracker when tracker is non-null, and reaches add when tracker is null. Only
 * mode 0 is ever set, by the sole constructor.
 */
package app.replay2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.amplitude.android.sessionreplay.SessionReplay;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

import hooks.ViewHandle;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import recording.ReplayHandle;

public final class TrackedViewList extends ArrayList implements CompositeEncoder {
    // 0: list of root views whose additions and removals are reported to session replay
    public final int mode;
    /**
     * The owning ViewTracker when built through the constructor; held as Object and cast at each
     * use.
     */
    public final Object tracker;

    public TrackedViewList(ViewTracker tracker) {
        super();
        mode = 0;
        this.tracker = tracker;
    }

    @Override
    public boolean contains(Object element) {
        switch (mode) {
            case 0:
                // Example: contains("x") returns false at once, since a non-View never matches.
                return element instanceof View ? super.contains((View) element) : false;
            default:
                return super.contains(element);
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (mode) {
            case 0:
                return element instanceof View ? super.indexOf((View) element) : -1;
            default:
                return super.indexOf(element);
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (mode) {
            case 0:
                return element instanceof View ? super.lastIndexOf((View) element) : -1;
            default:
                return super.lastIndexOf(element);
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (mode) {
            case 0:
                // This override sends no replay notification; only remove by index reports a
                // removal.
                return element instanceof View ? super.remove((View) element) : false;
            default:
                return super.remove(element);
        }
    }

    @Override
    public boolean add(Object element) {
        switch (mode) {
            case 0:
                View view = (View) element;
                // A null element throws here, before any handle is notified or the list changes.
                Intrinsics.checkNotNullParameter(view, "element");
                // Iterating the copy-on-write list walks a snapshot, so handles added or removed
                // during notification do not disturb this pass.
                for (ViewHandle handle : (CopyOnWriteArrayList<ViewHandle>) ((ViewTracker) this.tracker).views) {
                    SessionReplay.f(((ReplayHandle) handle).replay, view, true);
                }
                // Handles are told before the view is stored, so a handle that reads this list
                // during the call does not yet see the view.
                return super.add(view);
            default:
                return super.add(element);
        }
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, boolean b) {
        // tracker is cast to CompositeEncoder on every encode call; when it is null the value goes
        // to add boxed.
        CompositeEncoder encoder = (CompositeEncoder) this.tracker;
        if (encoder != null) {
            encoder.encodeBooleanElement(descriptor, b);
            throw null;
        }
        this.add(b);
    }

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, byte b) {
        CompositeEncoder encoder = (CompositeEncoder) this.tracker;
        if (encoder != null) {
            encoder.encodeByteElement(descriptor, b);
            throw null;
        }
        this.add(b);
    }

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, short s) {
        CompositeEncoder encoder = (CompositeEncoder) this.tracker;
        if (encoder != null) {
            encoder.encodeShortElement(descriptor, s);
            throw null;
        }
        this.add(s);
    }

    @Override
    public void encodeIntElement(SerialDescriptor descriptor, int i) {
        CompositeEncoder encoder = (CompositeEncoder) this.tracker;
        if (encoder != null) {
            encoder.encodeIntElement(descriptor, i);
        }
        this.add(i);
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, long i) {
        CompositeEncoder encoder = (CompositeEncoder) this.tracker;
        if (encoder != null) {
            encoder.encodeLongElement(descriptor, i);
        }
        this.add(i);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, float i) {
        CompositeEncoder encoder = (CompositeEncoder) this.tracker;
        if (encoder != null) {
            encoder.encodeFloatElement(descriptor, i);
            throw null;
        }
        this.add(i);
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, double i) {
        CompositeEncoder encoder = (CompositeEncoder) this.tracker;
        if (encoder != null) {
            encoder.encodeDoubleElement(descriptor, i);
            throw null;
        }
        this.add(i);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, Object obj, SerializationStrategy strategy) {
        CompositeEncoder encoder = (CompositeEncoder) this.tracker;
        if (encoder != null) {
            encoder.encodeSerializableElement(descriptor, obj, strategy);
        }
        this.add(obj);
    }

    @Override
    public final Object remove(int index) {
        switch (mode) {
            case 0:
                // The element is removed before notifying, so an index out of range throws here
                // and no handle hears of it.
                Object removed = super.remove(index);
                // A null stored at that index throws here, after the removal but before any
                // notification.
                Intrinsics.checkNotNullExpressionValue(removed, "super.removeAt(index)");
                View view = (View) removed;
                for (ViewHandle handle : (CopyOnWriteArrayList<ViewHandle>) ((ViewTracker) this.tracker).views) {
                    // false marks a removal, matching the true sent by add.
                    SessionReplay.f(((ReplayHandle) handle).replay, view, false);
                }
                return view;
            default:
                return super.remove(index);
        }
    }

    @Override
    public int size() {
        // Both branches return the ArrayList size.
        switch (mode) {
            case 0:
                return super.size();
            default:
                return super.size();
        }
    }
}
