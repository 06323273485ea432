package app.replay2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.amplitude.android.sessionreplay.SessionReplay;

import descriptors.ElementDescriptor;

import encoding.ElementEncoder;
import encoding.ElementWriter;
import encoding.ValueStrategy;

import hooks.ViewHandle;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import recording.ReplayHandle;

/**
 * ArrayList that is also an element encoder. The constructor always sets mode 0, where it holds
 * root views. Each replay registered in the tracker is told about a view when it is added and when
 * it is removed by index.
 */
public final class TrackedViewList extends ArrayList implements ElementEncoder {
    // 0: list of root views whose additions and removals are reported to session replay
    public final int mode;
    /**
     * In mode 0 this is the owning ViewTracker.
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
                // In mode 0, non-View arguments, including null, count as absent and are never
                // passed to ArrayList.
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
                // A null view is rejected before any replay hears about it.
                Intrinsics.checkNotNullParameter(view, "element");
                // Each replay is told of the new view (true) before it joins the list. Iterating
                // the copy-on-write list walks a snapshot, so handles added meanwhile are not
                // visited.
                for (ViewHandle handle : (CopyOnWriteArrayList<ViewHandle>) ((ViewTracker) this.tracker).views) {
                    SessionReplay.f(((ReplayHandle) handle).replay, view, true);
                }
                return super.add(view);
            default:
                return super.add(element);
        }
    }

    @Override
    public void encodeBoolean(ElementDescriptor descriptor, boolean b) {
        ElementWriter encoder = (ElementWriter) this.tracker;
        if (encoder != null) {
            encoder.encodeBoolean(descriptor, b);
            throw null;
        }
        this.add(b);
    }

    @Override
    public void encodeByte(ElementDescriptor descriptor, byte b) {
        ElementWriter encoder = (ElementWriter) this.tracker;
        if (encoder != null) {
            encoder.encodeByte(descriptor, b);
            throw null;
        }
        this.add(b);
    }

    @Override
    public void encodeShort(ElementDescriptor descriptor, short s) {
        ElementWriter encoder = (ElementWriter) this.tracker;
        if (encoder != null) {
            encoder.encodeShort(descriptor, s);
            throw null;
        }
        this.add(s);
    }

    @Override
    public void encodeInt(ElementDescriptor descriptor, int i) {
        ElementWriter encoder = (ElementWriter) this.tracker;
        if (encoder != null) {
            encoder.encodeInt(descriptor, i);
        }
        this.add(i);
    }

    @Override
    public void encodeLong(ElementDescriptor descriptor, long i) {
        ElementWriter encoder = (ElementWriter) this.tracker;
        if (encoder != null) {
            encoder.encodeLong(descriptor, i);
        }
        this.add(i);
    }

    @Override
    public void encodeFloat(ElementDescriptor descriptor, float i) {
        ElementWriter encoder = (ElementWriter) this.tracker;
        if (encoder != null) {
            encoder.encodeFloat(descriptor, i);
            throw null;
        }
        this.add(i);
    }

    @Override
    public void encodeDouble(ElementDescriptor descriptor, double i) {
        ElementWriter encoder = (ElementWriter) this.tracker;
        if (encoder != null) {
            encoder.encodeDouble(descriptor, i);
            throw null;
        }
        this.add(i);
    }

    @Override
    public void encodeValue(ElementDescriptor descriptor, Object obj, ValueStrategy strategy) {
        ElementWriter encoder = (ElementWriter) this.tracker;
        if (encoder != null) {
            encoder.encodeValue(descriptor, obj, strategy);
        }
        this.add(obj);
    }

    @Override
    public final Object remove(int index) {
        switch (mode) {
            case 0:
                // The view leaves the list first; replays are told afterwards (false), and the
                // removed view is returned.
                Object removed = super.remove(index);
                Intrinsics.checkNotNullExpressionValue(removed, "super.removeAt(index)");
                View view = (View) removed;
                for (ViewHandle handle : (CopyOnWriteArrayList<ViewHandle>) ((ViewTracker) this.tracker).views) {
                    SessionReplay.f(((ReplayHandle) handle).replay, view, false);
                }
                return view;
            default:
                return super.remove(index);
        }
    }

    @Override
    public int size() {
        // Both branches give the same size.
        switch (mode) {
            case 0:
                return super.size();
            default:
                return super.size();
        }
    }
}
