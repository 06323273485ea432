package app.domain.repository


import android.content.Context

/**
 * Hands the application context to code that needs Android services.
 */
interface ContextProvider {
    val context: Context
}
