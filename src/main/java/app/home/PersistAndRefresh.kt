package app.home

import app.domain.DefaultLocaleRepository

class PersistAndRefresh(
    private val viewModel: HomeViewModel,
    private val value: String
) {

    suspend operator fun invoke() {

        // The picked locale is stored in the settings the locale repository reads.
        val localeStore = (viewModel.localeRepository as DefaultLocaleRepository).source
        localeStore.setLocale(value)

        // State reloads last, so the configuration comes back in the new language.
        viewModel.reloadState()
    }
}
