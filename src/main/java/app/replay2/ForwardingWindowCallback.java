/*
 * Base for window callbacks that wrap an existing Window.Callback: each method declared here
 * passes its arguments to the wrapped callback and returns its result unchanged. The class is
 * abstract and declares none of dispatchKeyEvent, dispatchTouchEvent, onContentChanged or
 * onWindowFocusChanged, so a concrete subclass has to supply them. Every forwarding method is
 * final, so a subclass cannot change how these calls reach the delegate.
 */
package app.replay2;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public abstract class ForwardingWindowCallback implements Window.Callback {
    /**
     * Receives every forwarded call; it is set once and never replaced, so a wrapper cannot be
     * re-pointed at another callback.
     */
    public final Window.Callback delegate;

    public ForwardingWindowCallback(Window.Callback delegate) {
        // No null check: a null delegate fails with NullPointerException on the first forwarded
        // call, not at construction.
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(final KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(final MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(final MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final View onCreatePanelView(final int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public final boolean onCreatePanelMenu(final int featureId, final Menu menu) {
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(final int featureId, final View view, final Menu menu) {
        // The delegate's boolean decides whether the panel is shown, and it is returned as is.
        return delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onMenuOpened(final int featureId, final Menu menu) {
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onMenuItemSelected(final int featureId, final MenuItem item) {
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public final void onWindowAttributesChanged(final WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public final void onPanelClosed(final int featureId, final Menu menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        // Each onSearchRequested overload goes to the same overload, so the delegate's own
        // handling of the SearchEvent variant is kept.
        return delegate.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(final SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(
            final ActionMode.Callback callback,
            final int type
    ) {
        // The type argument is passed on, so the delegate can still tell a floating action mode
        // from a primary one.
        return delegate.onWindowStartingActionMode(callback, type);
    }

    @Override
    public final void onActionModeStarted(final ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public final void onActionModeFinished(final ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public final void onProvideKeyboardShortcuts(
            final List<KeyboardShortcutGroup> data,
            final Menu menu,
            final int deviceId
    ) {
        // The caller's list is passed through, so shortcut groups the delegate adds to it reach
        // the caller.
        delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public final void onPointerCaptureChanged(final boolean hasCapture) {
        delegate.onPointerCaptureChanged(hasCapture);
    }
}
