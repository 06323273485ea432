package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.staticCompositionLocalOf

/*
 * Stand-in for the Android-only composition locals of androidx.compose.ui.platform
 * (AndroidCompositionLocals.android.kt), which Compose desktop lacks. Same package and file name, so
 * Kotlin imports and Java's AndroidCompositionLocals_androidKt compile unchanged. LocalContext is
 * provided by the androidx.activity.compose.setContent stand-in; LocalConfiguration defaults to the
 * configuration of that context's resources.
 */

/** The Android Context the composition runs in. */
val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

/** The Configuration of the current context (screen size in dp, locale, orientation...). */
val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    compositionLocalWithComputedDefaultOf { LocalContext.currentValue.resources.configuration }
