package app.device

import android.content.Context
import app.domain.repository.ContextProvider

/**
 * The application context as HomeViewModel reaches it (its contextProvider).
 */
class ContextResources(override val context: Context) : ContextProvider
