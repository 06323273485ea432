package app.strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** StringResourcesKt.resolveString in Kotlin's call form: the override named like [resId], else its string. */
@Composable
fun resolveString(@StringRes resId: Int): String = StringResourcesKt.resolveString(resId, currentComposer, 0)
