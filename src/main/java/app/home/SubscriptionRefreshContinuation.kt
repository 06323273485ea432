package app.home

private fun MainViewModel.subscriptionRefresh() {
    tnHelper.launchSuspend {
        // Configuration loads first, then the onboarding state is updated, in that order.
        loadAppConfiguration()
        updateOnboardingState()
    }
}
