package app.home

import app.domain.DefaultLocaleRepository
import app.settings.SettingsRepository

class PersistAndRefresh(
    private val viewModel: HomeViewModel,
    private val value: String
) {

    suspend operator fun invoke() {

        (viewModel.appSettingsRepository.b as SettingsRepository).setLocale(value)

        // Pass the stored locale on to the locale tracker
        val localeStore = (viewModel.localeRepository as DefaultLocaleRepository).source.store
        val tracker = localeStore.localeTracker()
        // The tracker gets the locale read back from settings after setLocale, and state reloads
        // last.
        tracker.onLocaleChanged(localeStore.settings.currentLocale())

        viewModel.reloadState()
    }
}
