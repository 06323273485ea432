/*
 * Immutable bundle of the locale, Wi-Fi-only download and cast dialog settings.
 */
package app1001.common.domain.model

data class ApplicationPreferences(
    val localeCode: String,
    val downloadOnlyOnWifi: Boolean,
    val isCastDialogDisabled: Boolean,
)
