/*
 * Decides whether a view is masked and caches one screenshot record per view hash. resolveMask
 * first looks up a cached record, then makes sure a dirty-view tracker exists for the view's tree
 * observer, and consumes the view's dirty flag. A cached record is returned while it is still
 * fresh for its capture type. Otherwise masking is decided from the view's mask tag and the
 * privacy level, and a new time-stamped record replaces the cached one.
 */
package app.replay3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amplitude.android.sessionreplay.config.MaskLevel;
import com.amplitude.android.sessionreplay.config.PrivacyConfig;

import android.util.LruCache;

import java.util.LinkedHashMap;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ViewMaskResolver {
    /**
     * Not final; a new value affects only records built afterwards, because cached records keep
     * their masked flag until they are replaced.
     */
    public PrivacyConfig privacyConfig;
    public final DelegatingLogger logger;
    /**
     * Holds at most 1000 records keyed by the caller's view hash, evicting the least recently
     * used.
     */
    public final LruCache resultCache;
    public final Lazy lazyTracker;
    public final ViewTreeRegistry viewTreeRegistry;
    /**
     * Created on first use; ViewDetachListener removes entries from it when views detach.
     */
    public final Lazy lazyMaskState;

    public ViewMaskResolver(PrivacyConfig privacyConfig, DelegatingLogger logger) {
        Intrinsics.checkNotNullParameter(privacyConfig, "privacyConfig");
        this.privacyConfig = privacyConfig;
        this.logger = logger;
        this.resultCache = new LruCache(1000);
        this.lazyTracker = LazyKt.lazy(BitmapPoolFactory.INSTANCE);
        this.viewTreeRegistry = new ViewTreeRegistry();
        this.lazyMaskState = LazyKt.lazy(LinkedHashMapFactory.INSTANCE);
    }

    /**
     * viewHash keys the result cache while view.hashCode() keys the dirty set, so callers must
     * pass a stable hash per view; a null amplitudeMask falls through to the privacy level.
     */
    public final ViewScreenshot resolveMask(View view, int viewHash, String amplitudeMask) {
        boolean masked;
        Intrinsics.checkNotNullParameter(view, "view");
        LruCache lruCache = this.resultCache;
        Object cached = lruCache.get(viewHash);
        ViewScreenshot screenshot = cached instanceof ViewScreenshot ? (ViewScreenshot) cached : null;
        ViewTreeRegistry viewTreeRegistry = this.viewTreeRegistry;
        viewTreeRegistry.getClass();
        // Trackers are keyed by the tree observer, so all views sharing one observer share one
        // tracker.
        int observerHash = view.getViewTreeObserver().hashCode();
        LinkedHashMap linkedHashMap = (LinkedHashMap) viewTreeRegistry.trackers;
        Object tracker = linkedHashMap.get(observerHash);
        if (tracker == null) {
            DirtyViewTracker dirtyViewTracker = new DirtyViewTracker(view);
            // Attached views get the pre-draw listener now; detached ones get it when they attach.
            if (view.isAttachedToWindow()) {
                view.getViewTreeObserver().addOnPreDrawListener(dirtyViewTracker);
            } else {
                view.addOnAttachStateChangeListener(new AttachPreDrawListener(view, dirtyViewTracker));
            }
            if (!view.isAttachedToWindow()) {
                view.getViewTreeObserver().removeOnPreDrawListener(dirtyViewTracker);
                ((LinkedHashMap) viewTreeRegistry.trackers).remove(observerHash);
            } else {
                // Attached views also get a listener built with the registry and observer hash, to
                // run when they detach.
                view.addOnAttachStateChangeListener(new DetachCleanupListener(view, dirtyViewTracker, viewTreeRegistry, observerHash));
            }
            linkedHashMap.put(observerHash, dirtyViewTracker);
            tracker = dirtyViewTracker;
        }
        // Removing the hash both reads and clears the dirty flag, so each change is reported to
        // one call only, even when the cached record is then reused.
        boolean wasDirty = ((DirtyViewTracker) tracker).dirtyViewHashes.remove(view.hashCode());
        if (screenshot != null) {
            ViewKind viewKind = screenshot.captureType;
            // Capture type becomes a 1-based ordinal, or -1 for null. Type 1 is reused while clean
            // or within captureDelayMs; type 2 is reused until dirty; types 3 and 4 are reused for
            // 1000 ms. Any other value is always reused. For example, a type 3 record stamped at
            // 5000 is returned at 5800 but rebuilt at 6100.
            int kind = viewKind == null ? -1 : viewKind.ordinal() + 1;
            long currentTimeMillis = System.currentTimeMillis();
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4 || currentTimeMillis - screenshot.timestamp <= 1000) {
                            return screenshot;
                        }
                    } else if (currentTimeMillis - screenshot.timestamp <= 1000) {
                        return screenshot;
                    }
                } else if (!wasDirty) {
                    return screenshot;
                }
            } else if (!wasDirty || currentTimeMillis - screenshot.timestamp <= screenshot.captureDelayMs) {
                return screenshot;
            }
        }
        DelegatingLogger delegatingLogger = this.logger;
        // The pool is created on the first rebuild, not at construction.
        BitmapPool bitmapPool = (BitmapPool) this.lazyTracker.getValue();
        PrivacyConfig privacyConfig = this.privacyConfig;
        Intrinsics.checkNotNullParameter(privacyConfig, "<this>");
        // "amp-unmask" always unmasks and "amp-mask" always masks. Otherwise a null mask level
        // leaves the view unmasked. Level 1 masks only sensitive (password) views, level 2 adds
        // EditText, and level 3 adds TextView. Any other level throws.
        if (Intrinsics.areEqual(amplitudeMask, "amp-unmask")) {
            masked = false;
        } else {
            masked = true;
            if (!Intrinsics.areEqual(amplitudeMask, "amp-mask")) {
                MaskLevel maskLevel = privacyConfig.getMaskLevel();
                int level = maskLevel == null ? -1 : maskLevel.ordinal() + 1;
                if (level == -1) {
                    masked = false;
                } else if (level == 1) {
                    masked = SensitiveViews.isSensitive(view);
                } else if (level == 2) {
                    if (!SensitiveViews.isSensitive(view) && !(view instanceof EditText)) {
                        masked = false;
                    }
                } else {
                    if (level != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (!SensitiveViews.isSensitive(view) && !SensitiveViews.isSensitive(view) && !(view instanceof EditText) && !(view instanceof TextView)) {
                        masked = false;
                    }
                }
            }
        }
        // The new timestamp drives the freshness checks above on later calls.
        ViewScreenshot viewScreenshot = new ViewScreenshot(view, delegatingLogger, bitmapPool, masked, System.currentTimeMillis());
        // Stored under the caller's hash, replacing any stale record and possibly evicting the
        // least recently used one.
        lruCache.put(viewHash, viewScreenshot);
        return viewScreenshot;
    }
}
