/*
 * Fetches the account from the user repository with the view model's device info.
 */
package app.home

suspend fun deviceInfo(viewModel: HomeViewModel) {
    val deviceInfo = viewModel.deviceInfo
    viewModel.userRepository.fetchAccount(deviceInfo)
}
