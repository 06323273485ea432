package app.domain

import app.domain.repository.LocaleRepository
import app.settings.PreferencesRepository

/**
 * The locale the user picked, kept in the device settings store (pref_locale).
 */
class DefaultLocaleRepository(val source: PreferencesRepository) : LocaleRepository
