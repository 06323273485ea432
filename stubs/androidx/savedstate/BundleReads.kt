package androidx.savedstate

/*
 * Stand-in: on Android a SavedState is a Bundle, read with Bundle's getters; the desktop
 * savedstate artifact on this build's class path has only its reader. These are those getters,
 * with Bundle's answers for a missing key (null, false, 0).
 */

fun SavedState.getString(key: String): String? = read { getStringOrNull(key) }

fun SavedState.getBoolean(key: String): Boolean = read { getBooleanOrNull(key) ?: false }

fun SavedState.getLong(key: String): Long = read { getLongOrNull(key) ?: 0L }
