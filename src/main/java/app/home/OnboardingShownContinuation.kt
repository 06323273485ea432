package app.home

private fun MainViewModel.onboardingShown() {
    // This only records that onboarding was shown and leaves screen state unchanged.
    tnHelper.launchSuspend { onboardingRepository.setUserOnboardingShown() }
}
