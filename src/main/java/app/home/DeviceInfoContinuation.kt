package app.home

/**
 * Passes the view model's current device info to the account fetch.
 */
suspend fun deviceInfo(viewModel: MainViewModel) {
    val deviceInfo = viewModel.deviceInfo
    viewModel.contextProvider.accountRepository.fetchAccount(deviceInfo)
}
