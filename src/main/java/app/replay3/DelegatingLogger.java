package app.replay3;

import com.amplitude.common.Logger;
import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Forwards to the delegate. With a null delegate every call does nothing, and isLoggable returns
 * false.
 */
public final class DelegatingLogger implements Logger
{

    public final Logger delegate;

    public DelegatingLogger(final Logger delegate) {
        this.delegate = delegate;
        // Each new instance replaces the shared ViewCounter.config, so the last one built wins.
        ViewCounter.config = this;
    }

    @Override
    public final void debug(final String s) {
        Intrinsics.checkNotNullParameter(s, "message");
		if (delegate != null) {
            delegate.debug(s);
        }
    }

    @Override
	public final Logger.LogMode getLogMode() {
        if (delegate != null) {
            final Logger.LogMode logMode = delegate.getLogMode();
            if (logMode != null) {
                return logMode;
            }
        }
        // INFO is used when there is no delegate or the delegate reports none.
        return Logger.LogMode.INFO;
    }

    @Override
    public final void setLogMode(final Logger.LogMode logMode) {
        if (delegate != null) {
            delegate.setLogMode(logMode);
        }
    }
    
    /**
     * Writes two error lines, first the supplied message, then the throwable's stack trace.
     */
    public final void logException(final Throwable t, final Function0 function0) {
        if (delegate != null && isLoggable(4)) {
            delegate.error((String) function0.invoke());
            delegate.error(ExceptionsKt.stackTraceToString(t));
        }
    }

    public final void debugLazy(final Function0 function0) {
        if (delegate != null && isLoggable(1)) {
            delegate.debug((String) function0.invoke());
        }
    }

    /**
     * True when the delegate level is at most n. For example, with level 2, isLoggable(1) is false
     * and isLoggable(3) is true. A delegate without a mode, or n of 0, throws NullPointerException.
     */
    public final boolean isLoggable(final int n) {
        if (delegate != null) {
            final Logger.LogMode logMode = delegate.getLogMode();
            // Levels count from 1: DEBUG 1, INFO 2, WARN 3, ERROR 4, OFF 5; 0 is no mode.
            final int logLevel = logMode == null ? 0 : logMode.ordinal() + 1;
            if (logLevel == 0 || n == 0) {
                throw null;
            }
            if (logLevel - n <= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
	public final void error(final String s) {
        Intrinsics.checkNotNullParameter(s, "message");
        if (delegate != null) {
            delegate.error(s);
        }
    }

    /**
     * The supplier runs only when the level passes, so an unlogged message is never built. Levels
     * are debug 1, info 2, warn 3, error 4.
     */
    public final void errorLazy(final Function0 function0) {
        if (delegate != null && isLoggable(4)) {
            delegate.error((String) function0.invoke());
        }
    }

    public final void infoLazy(final Function0 function0) {
        if (delegate != null && isLoggable(2)) {
            delegate.info((String) function0.invoke());
        }
    }

    public final void warnLazy(final Function0 function0) {
        if (delegate != null && isLoggable(3)) {
            delegate.warn((String) function0.invoke());
        }
    }

    @Override
    public final void info(final String s) {
        Intrinsics.checkNotNullParameter(s, "message");
        if (delegate != null) {
            delegate.info(s);
        }
    }

    @Override
    public final void warn(final String message) {
        Intrinsics.checkNotNullParameter(message, "message");
		if (delegate != null) {
            delegate.warn(message);
        }
    }
}
