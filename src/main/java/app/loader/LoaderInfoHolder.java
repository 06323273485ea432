/*
 * Holds one of several roles chosen by kind, reusing the two Object fields and the paused flag for
 * each role. Kind 0 pairs a loader with its callbacks and, as a lifecycle Observer, forwards each
 * change to onLoadFinished. Kind 2 holds two callable descriptors and a flag and compares type
 * constructors with them. Kind 3 keeps a name-to-logger map and a shared queue for getLogger. The
 * int constructor with any other kind builds a weakly keyed set and a list for remove, pauseAll
 * and stopAll; each method's casts hold only for the kind that set up its fields.
 */
package app.loader;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides;

import androidx.lifecycle.Observer;

import org.slf4j.helpers.SubstituteLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import kc.k_2;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

import org.slf4j.ILoggerFactory;
import kotlin.jvm.internal.Intrinsics;

public final class LoaderInfoHolder implements Observer, KotlinTypeChecker.TypeConstructorEquality, ILoggerFactory {

    /**
     * Fixed at construction; toString switches on it, and the fixed-kind constructors set 0 and 2
     * themselves.
     */
    public final int kind;
    /**
     * Per kind: LoaderCallbacks (0), second CallableDescriptor (2), the LinkedBlockingQueue shared
     * by all loggers (3), otherwise an ArrayList of held-back elements.
     */
    public final Object listeners;
    /**
     * Per kind: the Loader (0), first CallableDescriptor (2), a name-to-SubstituteLogger HashMap
     * (3), otherwise a Set backed by WeakHashMap.
     */
    public final Object requests;
    /**
     * Kind 0: set once data was delivered. Kind 2: flag for areTypeParametersEquivalent. Kind 3:
     * passed to each new logger. Set kinds: when true, pauseAll queues instead of calling f().
     */
    public boolean paused = false;

    @Override
    public final boolean equals(TypeConstructor c1, TypeConstructor c2) {
        boolean z = this.paused;
        // Both casts assume kind 2; a null descriptor throws here before any comparison runs.
        Intrinsics.checkNotNullParameter((CallableDescriptor) this.requests, "$a");
        Intrinsics.checkNotNullParameter((CallableDescriptor) this.listeners, "$b");
        Intrinsics.checkNotNullParameter(c1, "c1");
        Intrinsics.checkNotNullParameter(c2, "c2");
        boolean r = false;
        // Equal inputs return true at once. Otherwise the deeper comparison runs only when both
        // getDeclarationDescriptor() values are TypeParameterDescriptor; any other pair gives false.
        if (Intrinsics.areEqual(c1, c2)) {
            r = true;
        } else {
            ClassifierDescriptor b1 = c1.getDeclarationDescriptor();
            ClassifierDescriptor b2 = c2.getDeclarationDescriptor();
            if ((b1 instanceof TypeParameterDescriptor) && (b2 instanceof TypeParameterDescriptor)) {
                // The callback counts two callables as matching only when x equals requests and y
                // equals listeners, in that order.
                r = DescriptorEquivalenceForOverrides.INSTANCE.areTypeParametersEquivalent((TypeParameterDescriptor) b1, (TypeParameterDescriptor) b2, z, (x, y) -> Intrinsics.areEqual(x, (CallableDescriptor) this.requests) && Intrinsics.areEqual(y, (CallableDescriptor) this.listeners));
            }
        }
        return r;
    }

    public LoaderInfoHolder(int kind) {
        this.kind = kind;
        if (kind != 3) {
            this.requests = Collections.newSetFromMap(new WeakHashMap<hc.b_2, Boolean>());
            this.listeners = new ArrayList();
            return;
        }
        this.paused = false;
        this.requests = new HashMap<String, SubstituteLogger>();
        this.listeners = new LinkedBlockingQueue();
    }

    public LoaderInfoHolder(CallableDescriptor requestComparator, CallableDescriptor listenerComparator, boolean initialValue) {
        this.kind = 2;
        this.paused = initialValue;
        this.requests = requestComparator;
        this.listeners = listenerComparator;
    }

    public LoaderInfoHolder(androidx.loader.content.Loader loader, LoaderCallbacks callbacks) {
        this.kind = 0;
        this.paused = false;
        this.requests = loader;
        this.listeners = callbacks;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object data) {
        ((LoaderCallbacks) this.listeners).onLoadFinished(((androidx.loader.content.Loader) this.requests), data);
        // Here paused records that data was delivered. LoaderViewModel.onCleared reads it to decide
        // whether onLoaderReset is due.
        this.paused = true;
    }

    /**
     * Synchronized so two threads asking for one name get the same instance; the paused value
     * given to a logger is fixed when it is first created.
     */
    @Override
    public final synchronized org.slf4j.Logger getLogger(String name) {
        SubstituteLogger logger = (SubstituteLogger) ((Map) this.requests).get(name);
        if (logger == null) {
            logger = new SubstituteLogger(name, (LinkedBlockingQueue) this.listeners, this.paused);
            ((Map) this.requests).put(name, logger);
        }
        return logger;
    }

    public boolean remove(hc.b_2 e) {
        if (e == null) {
            return true;
        }
        // Both removals run before the OR, so e leaves the set and the list; clear() runs if
        // either held it, e.g. found in the list only still gives true.
        boolean result1 = ((Set)this.requests).remove(e);
        boolean result2 =  ((List)this.listeners).remove(e);
        boolean result = result2 || result1;
        if (result) {
            e.clear();
        }
        return result;
    }

    /**
     * Each element must be an hc.e_2; those with c() and g() both false get clear(), then f(), or
     * are queued in listeners while paused is true.
     */
    public void pauseAll() {
            Iterator it = ((ArrayList<hc.b_2>) k_2.d((Set) this.requests)).iterator();

            while(it.hasNext()) {
                hc.b_2 request = (hc.b_2) it.next();
                hc.e_2 e = (hc.e_2) request;
                if (!e.c() && !e.g()) {
                    e.clear();
                    if (!this.paused) {
                        e.f();
                    } else {
                        ((List<hc.e_2>)this.listeners).add(e);
                    }
                }
            }

    }

    public void stopAll() {
        // paused is cleared before the loop; elements with c() and e() both false get f(), and
        // afterwards the queue is emptied.
        this.paused = false;
            Iterator it = ((ArrayList<hc.b_2>) k_2.d((Set) this.requests)).iterator();

            while(it.hasNext()) {
                hc.e_2 request = (hc.e_2) it.next();
                if (!request.c() && !request.e()) {
                    request.f();
                }
            }

        ((List)this.listeners).clear();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return ((LoaderCallbacks)this.listeners).toString();
            case 1:
                return a3.a.q(new StringBuilder().append(super.toString()).append("{numRequests=").append(((Set<?>)this.requests).size()).append(", isPaused="), this.paused, "}");
            default:
                return super.toString();
        }
    }
}
