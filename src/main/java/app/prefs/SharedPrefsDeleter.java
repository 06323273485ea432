package app.prefs;

import android.content.Context;

import yg.g0_2;

public abstract class SharedPrefsDeleter {
    /**
     * Returns what Context.deleteSharedPreferences reports, after both arguments are checked.
     */
    public static final boolean deleteSharedPreferences(Context context, String name) {
        g0_2.Z(context, "context");
        g0_2.Z(name, "name");
        return context.deleteSharedPreferences(name);
    }
}
