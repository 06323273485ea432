/*
 * Deletes a named SharedPreferences file through the given Context after null-checking both
 * arguments, and returns the platform's boolean unchanged.
 */
package app.prefs;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class SharedPrefsDeleter {
    public static final boolean deleteSharedPreferences(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        return context.deleteSharedPreferences(name);
    }
}
