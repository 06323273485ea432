package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

import yg.g0_2;

/**
 * Pairs a SharedPreferences with a key set. Only prefs is checked; keys is stored as given.
 */
public final class PrefsSnapshot {
    public final Set keys;
    public final SharedPreferences prefs;

    public PrefsSnapshot(SharedPreferences sharedPreferences, Set set) {
        g0_2.Z(sharedPreferences, "prefs");
        this.prefs = sharedPreferences;
        this.keys = set;
    }
}
