package app.home

private fun MainViewModel.subscriptionCheck() {
    tnHelper.launchSuspend {
        // The result is discarded; nothing here reacts to success or failure.
        subscriptionRepository.load()
    }
}
