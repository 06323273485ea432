package app.dialog

/** Default factory for the colour palette local; fails when no palette has been provided. */
internal val missingColorPalette: () -> Nothing = { error("No ElevateColorPalette provided") }

/** Default factory for the locale code local; fails when no locale code has been provided. */
internal val missingLocaleCode: () -> Nothing = { error("ElevateLocal LocaleCode not present") }
