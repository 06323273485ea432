package app.strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** A CMS text key in the current language: its override, else the string named [key], else the key itself. */
@Composable
fun localizedString(key: String): String = StringResourcesKt.formatNamedString(key, emptyArray(), currentComposer)

/** The string [resId] in the current language (its override, else the packaged string). */
@Composable
fun localizedString(@StringRes resId: Int): String = resolveString(resId)
