// Stand-in for the Amplitude session-replay SDK's Diagnostics (the SDK is not served): counts the
// errors by where they happened and the capture times, and hands them over as JSON with each
// upload, starting anew after.
package com.amplitude.android.sessionreplay

import com.google.gson.Gson

object Diagnostics {
    private val errors = LinkedHashMap<String, Int>()
    private val captureMs = ArrayList<Long>()

    @Synchronized
    fun trackError(throwable: Throwable, where: String) {
        val key = where + ": " + throwable.javaClass.simpleName
        errors[key] = (errors[key] ?: 0) + 1
    }

    @Synchronized
    fun trackCaptureMs(ms: Long) {
        captureMs.add(ms)
    }

    @Synchronized
    fun toJsonAndClear(gson: Gson): String {
        val json = gson.toJson(mapOf("errors" to errors, "captureMs" to captureMs))
        errors.clear()
        captureMs.clear()
        return json
    }
}
