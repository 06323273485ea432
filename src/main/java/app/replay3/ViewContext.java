/*
 * Bundles a non-null Context and logger; imageLoader and resourceLoader are public, mutable and
 * not set by the constructor, so they stay null until assigned.
 */
package app.replay3;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ViewContext
{
    public final Context context;

    public final DelegatingLogger logger;

    public ea.d_2 imageLoader;

    public o6.e_2 resourceLoader;

    public ViewContext(final Context context, final DelegatingLogger logger) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.context = context;
        this.logger = logger;
    }
}
