/*
 * Adapts SharedPreferences to the KeyValueStore interface for long values and key removal, writing
 * each change synchronously with commit.
 */
package app.session;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.amplitude.id.utilities.KeyValueStore;

public final class PreferenceStore implements KeyValueStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public final void deleteKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The commit result is discarded here, unlike in putLong.
        this.preferences.edit().remove(key).commit();
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.getLong(key, defaultValue);
    }

    @Override
    public final boolean putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // commit blocks until the write finishes and returns whether it succeeded, which putLong
        // passes back to the caller.
        return this.preferences.edit().putLong(key, value).commit();
    }
}
